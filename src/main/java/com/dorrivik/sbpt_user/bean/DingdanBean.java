/*
 * Holds two strings, a type and a zhuangtai, that the constructor sets and the setters can
 * replace; neither value is checked.
 */
package com.dorrivik.sbpt_user.bean;

public class DingdanBean {
    private String type;
    private String zhuangtai;

    public DingdanBean(String type , String zhuangtai){
        this.type = type;
        this.zhuangtai = zhuangtai;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getZhuangtai() {
        return zhuangtai;
    }

    public void setZhuangtai(String zhuangtai) {
        this.zhuangtai = zhuangtai;
    }
}
