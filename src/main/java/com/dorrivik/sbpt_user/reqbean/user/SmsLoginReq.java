/*
 * Holds the fixed smsLogin command with phone, smsCode, a type string and a token; each setter
 * only stores its argument, and fields never set stay null.
 */
package com.dorrivik.sbpt_user.reqbean.user;

public class SmsLoginReq {
    private String cmd = "smsLogin";
    private String phone;
    private String smsCode;
    private String type;
    private String token;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
