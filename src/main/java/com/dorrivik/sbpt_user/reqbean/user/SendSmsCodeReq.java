/*
 * Holds the fixed sendSmsCode command with the target phone and a sign string, both stored
 * unchanged.
 */
package com.dorrivik.sbpt_user.reqbean.user;

public class SendSmsCodeReq {
    private String cmd = "sendSmsCode";
    private String phone;
    private String sign;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
