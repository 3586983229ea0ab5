/*
 * Holds the fixed passLogin command with phone, password, a type string and a token; each setter
 * only stores its argument, and any field never set stays null.
 */
package com.dorrivik.sbpt_user.reqbean.user;

public class PassLoginReq {
    private String cmd = "passLogin";
    private String phone;
    private String password;
    private String type;
    private String token;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
