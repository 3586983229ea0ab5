/*
 * Holds the fixed applayRefund command with the uid, the orderId and a free-text reason, each
 * stored as given.
 */
package com.dorrivik.sbpt_user.reqbean.order;

public class RefundReq {
    private String cmd = "applayRefund";
    private String uid;
    private String orderId;
    private String reason;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
