/*
 * Holds the fixed getFocusDriver command and the uid set through setUid.
 */
package com.dorrivik.sbpt_user.reqbean.order;

public class FocusDriverReq {
    private String cmd = "getFocusDriver";
    private String uid;

    public void setUid(String uid) {
        this.uid = uid;
    }
}
