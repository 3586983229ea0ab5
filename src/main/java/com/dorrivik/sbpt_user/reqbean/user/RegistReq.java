/*
 * Gathers sign-up data: phone, password, smsCode, token, city, userType and userInviteCode, plus
 * openid and thirdType. cmd is the only field with a preset value, and setCmd is the only way to
 * change it. The setters store values unchecked, and nothing here ties a field to a command, so
 * the caller decides which fields to fill; any left unset stay null.
 */
package com.dorrivik.sbpt_user.reqbean.user;

/**
 * Request body for registering. cmd defaults to register; binding a third-party account sets
 * bindPhone and fills openid and thirdType instead of password and token.
 */
public class RegistReq {
    private String cmd = "register";
    private String phone;
    private String password;
    private String smsCode;
    private String token;
    private String city;
    private String userType;
    private String userInviteCode;
    private String openid;
    private String thirdType;

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setUserInviteCode(String userInviteCode) {
        this.userInviteCode = userInviteCode;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setThirdType(String thirdType) {
        this.thirdType = thirdType;
    }
}
