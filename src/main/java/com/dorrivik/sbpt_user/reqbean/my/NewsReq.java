package com.dorrivik.sbpt_user.reqbean.my;

/**
 * cmd defaults to getMessage; deleting a message sets deleteOneMessage and id.
 */
public class NewsReq {
    private String cmd = "getMessage";
    private String uid;
    private String id;

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setId(String id) {
        this.id = id;
    }
}
