/*
 * Holds the fixed getOrderDetail command and one orderId; it carries no uid.
 */
package com.dorrivik.sbpt_user.reqbean.order;

public class OrderDetailReq {
    private String cmd = "getOrderDetail";
    private String orderId;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
