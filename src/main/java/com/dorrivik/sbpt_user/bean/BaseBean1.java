package com.dorrivik.sbpt_user.bean;

/**
 * Base of the list and detail beans that keep their own dataList; it holds only result and
 * resultNote.
 */
public class BaseBean1 {
    private String result;
    private String resultNote;//结果说明

    public String getResult() {
        return result;
    }

    public String getResultNote() {
        return resultNote;
    }
}
