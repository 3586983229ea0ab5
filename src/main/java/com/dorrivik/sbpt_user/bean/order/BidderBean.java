package com.dorrivik.sbpt_user.bean.order;

import com.dorrivik.sbpt_user.bean.BaseBean1;

import java.io.Serializable;
import java.util.List;

/**
 * Bids placed on a bidding order. The list lives in dataList but is read through getBidderList.
 */
public class BidderBean extends BaseBean1 {
    private List<Bidder> dataList;

    public List<Bidder> getBidderList() {
        return dataList;
    }

    /**
     * Passed to the payment screen as a Serializable extra. price is the bid amount the user pays.
     */
    public static class Bidder implements Serializable {
        private String driverId;//司机id
        private String name;//姓名
        private String icon;//头像
        private String tell;//电话
        private String rate;//评分
        private String price;//投标价格
        private String addtime;//投标时间
        private String describe;//描述

        public String getDriverId() {
            return driverId;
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

        public String getPrice() {
            return price;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getDescribe() {
            return describe;
        }
    }
}
