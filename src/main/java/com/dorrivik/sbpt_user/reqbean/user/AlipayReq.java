/*
 * Holds the fixed alipayLogin command and the authCode set through setAuthCode.
 */
package com.dorrivik.sbpt_user.reqbean.user;

public class AlipayReq {
    private String cmd = "alipayLogin";
    private String authCode;

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }
}
