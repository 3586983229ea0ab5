package com.dorrivik.sbpt_user.reqbean;

/**
 * Shared request body for the calls that only need a cmd, sometimes with uid, type or buyAddrss.
 * There is no default cmd: every caller sets one.
 */
public class BaseReq {
    private String cmd;
    private String uid;
    private String type;
    private String buyAddrss;

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setBuyAddrss(String buyAddrss) {
        this.buyAddrss = buyAddrss;
    }
}
