/*
 * Holds the fixed verifyPayPassword command with a uid and the password string, exactly as they
 * were passed in.
 */
package com.dorrivik.sbpt_user.reqbean.order;

public class VerifyPayReq {
    private String cmd = "verifyPayPassword";
    private String uid;
    private String password;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
