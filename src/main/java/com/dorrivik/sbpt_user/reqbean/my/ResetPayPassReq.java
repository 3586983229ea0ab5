/*
 * Gathers the uid and three password strings for a pay-password command, and setCmd is the only
 * way to change the preset command. No setter compares newpassword with repassword or rejects
 * empty values; each one simply stores what it gets.
 */
package com.dorrivik.sbpt_user.reqbean.my;

/**
 * cmd defaults to addPayPassword; changing the pay password sets resetPayPassword.
 */
public class ResetPayPassReq {
    private String cmd = "addPayPassword";
    private String uid;
    private String oldpassword;
    private String newpassword;
    private String repassword;

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setOldpassword(String oldpassword) {
        this.oldpassword = oldpassword;
    }

    public void setNewpassword(String newpassword) {
        this.newpassword = newpassword;
    }

    public void setRepassword(String repassword) {
        this.repassword = repassword;
    }
}
