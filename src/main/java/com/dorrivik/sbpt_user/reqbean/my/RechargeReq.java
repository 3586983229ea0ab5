/*
 * Holds the fixed recharge command with a uid and a sum that is kept as a string, not as a number.
 */
package com.dorrivik.sbpt_user.reqbean.my;

public class RechargeReq {
    private String cmd = "recharge";
    private String uid;
    private String sum;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }
}
