package com.dorrivik.sbpt_user.reqbean.my;

/**
 * cmd defaults to getAddressList; the user info screens set getUserInfo.
 */
public class AddressReq {
    private String cmd = "getAddressList";
    private String uid;

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
