/*
 * Holds the fields of a price query, with cmd defaulting to "getSystemPrice" and changeable
 * through setCmd. Most values are written through setters. city is the only field that also has a
 * getter. secondtypeid and distance have no setters and are public, so callers assign them
 * directly. Every value is a String, and unset fields stay null.
 */
package com.dorrivik.sbpt_user.reqbean.home;

public class SystemPriceReq {
    private String cmd = "getSystemPrice";

    /**
     * The only accessor in the class that reads a value back.
     */
    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    private String city;

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Stored as text like every other value; callers format any count themselves.
     */
    public void setPriceCount(String priceCount) {
        this.priceCount = priceCount;
    }

    public void setHelpType(String helpType) {
        this.helpType = helpType;
    }

    public void setGoodsWeight(String goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public void setBuyLat(String buyLat) {
        this.buyLat = buyLat;
    }

    public void setBuyLon(String buyLon) {
        this.buyLon = buyLon;
    }

    public void setDeliverLat(String deliverLat) {
        this.deliverLat = deliverLat;
    }

    public void setDeliverLon(String deliverLon) {
        this.deliverLon = deliverLon;
    }

    public void setPurchaseTime(String purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    private String  type;
    private String priceCount;


    /**
     * Public with no setter; assigned directly by callers.
     */
    public String secondtypeid;

    /**
     * Also public and assigned directly; kept as a string.
     */
    public String distance;
    private String helpType;
    private String goodsWeight;
    private String buyLat;
    private String buyLon;
    private String deliverLat;
    private String deliverLon;
    private String purchaseTime;
    private String deliveryTime;
    private String invoice;
    private String price;
    private String goodsNum;
}
