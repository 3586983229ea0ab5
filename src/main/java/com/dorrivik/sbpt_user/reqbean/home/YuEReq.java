/*
 * Payment request whose cmd defaults to "payOrder" and can be replaced; uid, amount and orderNum
 * are strings.
 */
package com.dorrivik.sbpt_user.reqbean.home;

public class YuEReq {
    private String cmd = "payOrder";

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    /**
     * The amount is text, so callers format it themselves.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    private String uid;
    private String amount;
    private String orderNum;
}
