package com.dorrivik.sbpt_user.bean;

/**
 * Response of the third-party login calls. binded "0" means the account has no phone bound yet.
 * The Alipay step fills nickName, avatar and userId.
 */
public class ThirdBean {
    private String result;
    private String resultNote;//结果说明
    private String uid;
    private String binded;//是否绑定手机号，0否
    private String nickName;
    private String avatar;
    private String userId;

    public String getResult() {
        return result;
    }

    public String getUid() {
        return uid;
    }

    public String getBinded() {
        return binded;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUserId() {
        return userId;
    }
}
