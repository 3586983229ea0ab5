// Server stand-in: replaces the app's backend (UrlConstant.BASE / UrlConstant.IMAGE), which can't be had.
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Seed data of the server stand-in: riders near a default location, goods categories, weight and
 * value ranges, FAQ entries, public info and the texts of the pages the app opens.
 */
public final class Seed {
    private Seed() {
    }

    /** Default location (city centre); the seeded riders stand within about 2 km of it. */
    public static final double LAT = 34.2044, LON = 117.2858;

    /** Customer-service phone sent by aboutUs. */
    static final String SERVICE_PHONE = "400-800-6688";
    /** Fee kept when a paid order is cancelled more than 2 minutes after it was placed. */
    static final String CANCEL_FEE = "2.00";
    /** Invoices: tax rate and the issuing company. */
    static final String TAX_RATE = "0.13", HST_NO = "81234 5678 RT0001",
            COMPANY_URL = "www.errand.example", COMPANY_TEL = "400-800-6688", COMPANY_ADDRESS = "解放南路 88 号";

    /** One rider (driver) of the service. */
    public static final class Rider {
        public final String id, name, tell, rate, type, describe;
        public double lat, lon;
        String icon;

        Rider(String[] r) {
            id = r[0];
            name = r[1];
            tell = r[2];
            rate = r[3];
            type = r[4];
            describe = r[5];
            lat = LAT + Double.parseDouble(r[6]);
            lon = LON + Double.parseDouble(r[7]);
        }
    }

    /** id, name, phone, rating, type ("0" personal, "1" company), self-description, lat/lon offset. */
    private static final String[][] RIDERS = {
            {"201", "张师傅", "13900000201", "4.9", "0", "准时送达，熟悉城区路线", "0.004", "0.003"},
            {"202", "李师傅", "13900000202", "4.7", "0", "可代买生鲜和药品", "-0.006", "0.008"},
            {"203", "王师傅", "13900000203", "4.8", "1", "同城配送公司，车辆齐全", "0.011", "-0.005"},
            {"204", "赵师傅", "13900000204", "4.6", "0", "大件物品可送", "-0.009", "-0.012"},
            {"205", "陈师傅", "13900000205", "5.0", "0", "排队代办，耐心细致", "0.015", "0.010"},
    };

    static Map<String, Rider> riders() {
        Map<String, Rider> m = new LinkedHashMap<>();
        for (String[] r : RIDERS) m.put(r[0], new Rider(r));
        return m;
    }

    /** Weight ranges in kg: minweight, maxweight. */
    static final String[][] WEIGHTS = {{"0", "5"}, {"5", "10"}, {"10", "20"}, {"20", "50"}};
    /** Goods value ranges: mingprice, maxgprice. */
    static final String[][] VALUES = {{"0", "100"}, {"100", "500"}, {"500", "1000"}, {"1000", "5000"}};
    /** First-level goods categories: id, name. */
    static final String[][] FIRST_TYPES = {{"1", "餐饮"}, {"2", "文件"}, {"3", "生鲜"}, {"4", "日用品"}, {"5", "其他"}};
    /** Second-level goods categories: id, ftid (first-level id), secondnme. */
    static final String[][] SECOND_TYPES = {
            {"11", "1", "快餐"}, {"12", "1", "饮品"}, {"13", "1", "蛋糕"},
            {"21", "2", "合同"}, {"22", "2", "证件"},
            {"31", "3", "水果"}, {"32", "3", "蔬菜"},
            {"41", "4", "药品"}, {"42", "4", "洗护用品"},
            {"51", "5", "排队"}, {"52", "5", "其他事务"}};

    /** FAQ entries: type ("1" user app, "2" rider app), title, content. */
    static final String[][] FAQ = {
            {"1", "如何下单？", "在首页选择代买、代送、代取或代办，填写地址、时间和物品信息，确认价格后支付即可。"},
            {"1", "订单可以取消吗？", "骑手接单前可以取消。下单 2 分钟内取消不收费，超过 2 分钟将收取取消费，其余退回余额。"},
            {"1", "怎样申请退款？", "订单进行中可在订单详情中申请退款，平台审核通过后退回余额。"},
            {"1", "余额可以提现吗？", "可以。在“我的钱包”中选择银行卡并输入支付密码即可申请提现，审核后到账。"},
            {"1", "配送时间和距离有限制吗？", "服务时间为每天 07:00–22:00，配送距离不超过 50 公里。"},
            {"2", "如何接单？", "骑手在骑手端抢单或投标。"}};

    /** Pages served at xuzhoupaotui/api/about/displayContent?id=N (id 5 is the price page). */
    static final String[][] PAGES = {
            {"1", "关于我们", "同城跑腿服务平台，提供代买、代送、代取和代办服务。客服电话：" + SERVICE_PHONE + "。"},
            {"2", "用户协议", "使用本服务即表示您同意遵守平台规则：如实填写订单信息，不委托运送违禁物品，按时支付费用。"},
            {"3", "下单须知", "请确认取送地址和联系电话准确；贵重物品请选择物品价值以便保价；骑手接单后如需取消请联系客服。"}};
}
