/*
 * Holds the fixed getOrderList command with a uid and a type string, both stored unchanged.
 */
package com.dorrivik.sbpt_user.reqbean.order;

public class OrderListReq {
    private String cmd = "getOrderList";
    private String uid;
    private String type;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setType(String type) {
        this.type = type;
    }
}
