/*
 * Request body asking for the balance of the user in uid; cmd is fixed.
 */
package com.dorrivik.sbpt_user.reqbean.my;

public class BalanceReq {
    private String cmd = "getBalance";
    private String uid;

    public void setUid(String uid) {
        this.uid = uid;
    }
}
