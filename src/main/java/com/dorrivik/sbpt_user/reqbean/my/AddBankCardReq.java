/*
 * Request body for saving a bank card: uid, holder name, bank name and card number. carid names
 * the card to change when cmd is switched from its default.
 */
package com.dorrivik.sbpt_user.reqbean.my;

/**
 * cmd defaults to addBankCard; editing sets editBankCard and the card id (carid).
 */
public class AddBankCardReq {
    private String cmd = "addBankCard";
    private String uid;
    private String name;
    private String bankname;
    private String num;
    /**
     * Left null when adding a new card.
     */
    private String carid;

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setCarid(String carid) {
        this.carid = carid;
    }
}
