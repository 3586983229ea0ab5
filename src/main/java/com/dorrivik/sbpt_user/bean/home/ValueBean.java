package com.dorrivik.sbpt_user.bean.home;

import com.dorrivik.sbpt_user.bean.BaseBean1;

import java.util.List;

/**
 * Goods value ranges offered when placing an order; each entry is shown as mingprice-maxgprice.
 */
public class ValueBean extends BaseBean1 {
    private List<Valueb> dataList;

    public List<Valueb> getDataList() {
        return dataList;
    }

    public static class Valueb {
        private String mingprice;//最低价值
        private String maxgprice;//最高价值

        public String getMingprice() {
            return mingprice;
        }

        public String getMaxgprice() {
            return maxgprice;
        }
    }
}
