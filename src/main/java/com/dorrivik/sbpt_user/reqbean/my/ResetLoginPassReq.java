/*
 * Carries the fixed resetLoginPassword command with the uid and the old and new passwords; the
 * class stores whatever strings it is given and checks nothing itself.
 */
package com.dorrivik.sbpt_user.reqbean.my;

public class ResetLoginPassReq {
    private String cmd = "resetLoginPassword";
    private String uid;
    private String oldpassword;
    private String newpassword;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setOldpassword(String oldpassword) {
        this.oldpassword = oldpassword;
    }

    public void setNewpassword(String newpassword) {
        this.newpassword = newpassword;
    }
}
