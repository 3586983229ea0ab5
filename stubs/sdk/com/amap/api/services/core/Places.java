// Data of the AMap location and search stand-ins (the served SDKs answer only from AMap's online
// service, which can't be had here): the places they know, in Xuzhou around the server stand-in's
// riders, and the look-ups the stand-ins make over them.
package com.amap.api.services.core;

import android.location.Location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class Places {

    /** One known place. */
    public static final class Place {
        public final String name, address, district, city;
        public final double lat, lon;

        Place(String name, String address, String district, String city, double lat, double lon) {
            this.name = name;
            this.address = address;
            this.district = district;
            this.city = city;
            this.lat = lat;
            this.lon = lon;
        }

        /** Metres from the given point. */
        public float metresFrom(double lat, double lon) {
            float[] result = new float[1];
            Location.distanceBetween(lat, lon, this.lat, this.lon, result);
            return result[0];
        }
    }

    private static final String XUZHOU = "徐州市";

    /** Name, address, district, latitude, longitude: in groups of three, each group within 150 m. */
    private static final Object[][] ROWS = {
            {"和平广场", "和平大道88号", "云龙区", 34.2044, 117.2858},
            {"和平大道超市", "和平大道92号", "云龙区", 34.2050, 117.2866},
            {"云龙区政务服务中心", "和平大道80号", "云龙区", 34.2038, 117.2849},
            {"东站花园小区", "站前路16号", "云龙区", 34.2084, 117.2888},
            {"站前路菜市场", "站前路22号", "云龙区", 34.2090, 117.2895},
            {"东站幼儿园", "站前路10号", "云龙区", 34.2079, 117.2880},
            {"徐州东站", "站前广场1号", "云龙区", 34.2244, 117.2958},
            {"东站汽车客运站", "站前广场3号", "云龙区", 34.2250, 117.2948},
            {"站前广场便利店", "站前广场5号", "云龙区", 34.2238, 117.2966},
            {"云龙公园", "民主南路6号", "云龙区", 34.1984, 117.2938},
            {"民主南路药店", "民主南路12号", "云龙区", 34.1990, 117.2946},
            {"云龙体育馆", "民主南路2号", "云龙区", 34.1978, 117.2930},
            {"铜沛路小学", "铜沛路30号", "云龙区", 34.2194, 117.2958},
            {"铜沛路公交站", "铜沛路36号", "云龙区", 34.2200, 117.2965},
            {"铜沛路社区卫生站", "铜沛路24号", "云龙区", 34.2188, 117.2950},
            {"鼓楼生鲜市场", "中山北路120号", "鼓楼区", 34.2154, 117.2808},
            {"中山北路邮局", "中山北路126号", "鼓楼区", 34.2160, 117.2815},
            {"鼓楼区图书馆", "中山北路118号", "鼓楼区", 34.2148, 117.2800},
            {"鼓楼广场", "黄河北路1号", "鼓楼区", 34.2284, 117.2658},
            {"黄河北路书店", "黄河北路9号", "鼓楼区", 34.2290, 117.2666},
            {"鼓楼区政府", "黄河北路15号", "鼓楼区", 34.2278, 117.2650},
            {"泉山商业街", "解放南路201号", "泉山区", 34.1954, 117.2738},
            {"解放南路银行", "解放南路207号", "泉山区", 34.1960, 117.2745},
            {"泉山区人民医院", "解放南路195号", "泉山区", 34.1948, 117.2730},
    };

    private static final List<Place> ALL = new ArrayList<>();

    static {
        for (Object[] r : ROWS) {
            ALL.add(new Place((String) r[0], (String) r[1], (String) r[2], XUZHOU, (Double) r[3], (Double) r[4]));
        }
    }

    private Places() {
    }

    /** The known places, nearest to the point first. */
    private static List<Place> byDistance(final double lat, final double lon) {
        List<Place> list = new ArrayList<>(ALL);
        Collections.sort(list, new Comparator<Place>() {
            @Override
            public int compare(Place a, Place b) {
                return Float.compare(a.metresFrom(lat, lon), b.metresFrom(lat, lon));
            }
        });
        return list;
    }

    public static Place nearest(double lat, double lon) {
        return byDistance(lat, lon).get(0);
    }

    /** The places within radius metres of the point, nearest first. */
    public static List<Place> within(double lat, double lon, float radius) {
        List<Place> list = new ArrayList<>();
        for (Place p : byDistance(lat, lon)) {
            if (p.metresFrom(lat, lon) <= radius) {
                list.add(p);
            }
        }
        return list;
    }

    /** The places whose name or address holds the keyword; in the city (name or its prefix) when one is given. */
    public static List<Place> matching(String keyword, String city) {
        List<Place> list = new ArrayList<>();
        for (Place p : ALL) {
            boolean inCity = city == null || city.isEmpty() || p.city.startsWith(city);
            if (inCity && (p.name.contains(keyword) || p.address.contains(keyword))) {
                list.add(p);
            }
        }
        return list;
    }
}
