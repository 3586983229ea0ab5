/*
 * Request body for a complaint about a driver on an order. It carries uid, id, order number and
 * reason text, and has no setter for cmd.
 */
package com.dorrivik.sbpt_user.reqbean.my;

public class ComplaintDriverReq {
    private String cmd = "complaintDriver";
    private String uid;
    private String id;
    private String ordernum;
    private String reason;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrdernum(String ordernum) {
        this.ordernum = ordernum;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
