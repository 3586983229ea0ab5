package com.dorrivik.sbpt_user.reqbean.my;

/**
 * cmd defaults to getBankCardList; the invoice list sets getInvoiceList.
 */
public class BankReq {
    private String cmd = "getBankCardList";
    private String uid;

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
