package com.dorrivik.sbpt_user.bean.home;

import com.dorrivik.sbpt_user.bean.BaseBean1;

import java.util.List;

/**
 * Weight ranges offered when placing an order; each entry is shown as minweight-maxweight.
 */
public class WightBean extends BaseBean1 {
    private List<Wight> dataList;

    public List<Wight> getDataList() {
        return dataList;
    }

    public static class Wight {
        private String minweight;//最小重量
        private String maxweight;//最大重量

        public String getMinweight() {
            return minweight;
        }

        public String getMaxweight() {
            return maxweight;
        }
    }
}
