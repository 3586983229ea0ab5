/*
 * Bundles the fixed withdraw command with the uid, the amount as a string and the payout bank
 * details: bank name, card number, cardholder and free-text notes. The setters only store these
 * values; none of them is validated or formatted.
 */
package com.dorrivik.sbpt_user.reqbean.my;

public class WithdrawReq {
    private String cmd = "withdraw";
    private String uid;
    private String sum;
    private String bankname;
    private String banknum;
    private String cardholder;
    private String notes;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public void setBanknum(String banknum) {
        this.banknum = banknum;
    }

    public void setCardholder(String cardholder) {
        this.cardholder = cardholder;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }
}
