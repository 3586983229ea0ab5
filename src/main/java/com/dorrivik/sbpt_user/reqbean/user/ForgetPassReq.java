/*
 * Holds the fixed forgetPassword command with the phone, a password and the smsCode, all kept as
 * plain strings.
 */
package com.dorrivik.sbpt_user.reqbean.user;

public class ForgetPassReq {
    private String cmd = "forgetPassword";
    private String phone;
    private String password;
    private String smsCode;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
