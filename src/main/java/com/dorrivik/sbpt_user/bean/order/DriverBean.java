package com.dorrivik.sbpt_user.bean.order;

import com.dorrivik.sbpt_user.bean.BaseBean1;

import java.io.Serializable;
import java.util.List;

/**
 * Drivers the user follows. The list lives in dataList but is read through getFavoriteList.
 */
public class DriverBean extends BaseBean1 {
    private List<Driver> dataList;

    public List<Driver> getFavoriteList() {
        return dataList;
    }

    /**
     * Returned to the order screens as a Serializable extra when a driver is picked. icon is read
     * with isEmpty(), so it is sent as "" when the driver has none.
     */
    public static class Driver implements Serializable {
        private String id;//司机id
        private String name;//姓名
        private String icon;//头像
        private String tell;//电话
        private String rate;//评分

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getTell() {
            return tell;
        }

        public String getRate() {
            return rate;
        }
    }
}
