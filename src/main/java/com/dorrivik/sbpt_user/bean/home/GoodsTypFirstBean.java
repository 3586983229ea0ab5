/*
 * Holds the first-level goods type list parsed from a response. result and resultNote come from
 * BaseBean1, and each dataList entry carries one type's id and name.
 */
package com.dorrivik.sbpt_user.bean.home;

import com.dorrivik.sbpt_user.bean.BaseBean1;

import java.util.List;

/**
 * 一级物品类型列表，FenleiActivity 显示；每项 id 为类型 id，name 为类型名称。
 */
public class GoodsTypFirstBean extends BaseBean1 {
    private List<Goodstype> dataList;

    /**
     * Returns the stored list itself, not a copy, so callers share it.
     */
    public List<Goodstype> getDataList() {
        return dataList;
    }

    public static class Goodstype {
        private String id;//类型id
        private String name;//类型名称

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
