package com.dorrivik.sbpt_user.reqbean.user;

/**
 * Holds the fixed thirdLogin command with loginType, userName, userIcon, openId and a token. Each
 * setter only stores its argument, so nothing here checks that openId or loginType is actually
 * present before the request is sent.
 */
public class ThirdLoginReq {
    private String cmd = "thirdLogin";
    private String loginType;
    private String userName;
    private String userIcon;
    private String openId;
    private String token;

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
