package com.dorrivik.sbpt_user.bean;

/**
 * Public links and the service phone. urlA is the about page, urlB the protocol, urlC the order
 * notice.
 */
public class PublicInfoBean {
    private String result;
    private String resultNote;//结果说明
    private String urlA;//关于我们
    private String urlB;//用户协议
    private String urlC;//下单须知
    private String userphone;//客服电话

    public String getResult() {
        return result;
    }

    public String getUrlA() {
        return urlA;
    }

    public String getUrlB() {
        return urlB;
    }

    public String getUrlC() {
        return urlC;
    }

    public String getUserphone() {
        return userphone;
    }
}
