/*
 * Extends BaseBean with five string fields: lcFee, sdFee, tqFee, distance and money, each with a
 * getter and setter. The values stay as text, and nothing here converts or checks them.
 */
package com.dorrivik.sbpt_user.bean.home;

import com.dorrivik.sbpt_user.bean.BaseBean;

public class SystemPriceBean extends BaseBean {
    private String lcFee;
    private String sdFee;
    private String tqFee;

    public String getLcFee() {
        return lcFee;
    }

    public void setLcFee(String lcFee) {
        this.lcFee = lcFee;
    }

    public String getSdFee() {
        return sdFee;
    }

    public void setSdFee(String sdFee) {
        this.sdFee = sdFee;
    }

    public String getTqFee() {
        return tqFee;
    }

    public void setTqFee(String tqFee) {
        this.tqFee = tqFee;
    }

    /**
     * Also stored as text, so callers must parse distance and money before doing any arithmetic.
     */
    private String distance;
    private String money;

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
