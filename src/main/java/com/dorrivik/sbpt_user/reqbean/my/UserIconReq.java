/*
 * Holds the fixed postIcon command, a uid and the icon value, each stored as given.
 */
package com.dorrivik.sbpt_user.reqbean.my;

public class UserIconReq {
    private String cmd = "postIcon";
    private String uid;
    private String icon;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
