package com.dorrivik.sbpt_user.bean;

/**
 * Response of balance payment and icon upload. object is the relative path of the uploaded icon.
 */
public class YuEBean {
    private String result;
    private String resultNote;//结果说明
    private String object;

    public String getResult() {
        return result;
    }

    public String getResultNote() {
        return resultNote;
    }

    public String getObject() {
        return object;
    }
}
