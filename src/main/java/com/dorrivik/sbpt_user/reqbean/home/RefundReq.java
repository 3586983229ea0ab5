/*
 * Request holding an order id, with cmd defaulting to "isRefund".
 */
package com.dorrivik.sbpt_user.reqbean.home;

public class RefundReq {
    private String cmd = "isRefund";

    /**
     * Replaces the default command.
     */
    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    private String orderId;
}
