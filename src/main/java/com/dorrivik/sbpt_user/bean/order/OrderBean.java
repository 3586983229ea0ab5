/*
 * Holds a list of OrderDetailBean entries on BaseBean1, reached as orderList through accessors
 * over the dataList field.
 */
package com.dorrivik.sbpt_user.bean.order;

import com.dorrivik.sbpt_user.bean.BaseBean1;

import java.util.List;

public class OrderBean extends BaseBean1 {
    private List<OrderDetailBean> dataList;

    public List<OrderDetailBean> getOrderList() {
        return dataList;
    }

    public void setOrderList(List<OrderDetailBean> dataList) {
        this.dataList = dataList;
    }
}
