/*
 * Request body that removes the bank card named by bankcardId for the user in uid; cmd is fixed.
 */
package com.dorrivik.sbpt_user.reqbean.my;

public class DeleteBankReq {
    private String cmd = "deleteBankCard";
    private String uid;
    private String bankcardId;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setBankcardId(String bankcardId) {
        this.bankcardId = bankcardId;
    }
}
