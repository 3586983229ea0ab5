/*
 * Carries the fixed getDetailList command plus the uid set through setUid.
 */
package com.dorrivik.sbpt_user.reqbean.my;

public class DetailReq {
    private String cmd = "getDetailList";
    private String uid;

    public void setUid(String uid) {
        this.uid = uid;
    }
}
