/*
 * Extends BaseBean with a single uid string that is read and written through its accessors.
 */
package com.dorrivik.sbpt_user.bean;

public class LoginBean extends BaseBean {
    String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
