/*
 * Holds the fields of an order-creation request. Values go in through setters only, and nothing
 * here reads them back. Anything that reads the object must therefore access the fields directly,
 * as reflection-based JSON mappers do. Every field is a String, including coordinates, counts,
 * weight, value and fee, so callers do their own number formatting. Fields never set stay null.
 */
package com.dorrivik.sbpt_user.reqbean.home;

public class CreatOrderReq {
    /**
     * Fixed at "creatOrder" with no setter, so every instance carries this command.
     */
    private String cmd = "creatOrder";

    public void setThirdType(String thirdType) {
        this.thirdType = thirdType;
    }

    public void setErrandFee(String errandFee) {
        this.errandFee = errandFee;
    }

    /**
     * The third-party type and errand fee are declared apart from the other fields but are set the
     * same way.
     */
    private String thirdType;
    private String errandFee;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public void setType(String type) {
        this.type = type;
    }

    private String uid;
    private String goodsType;
    private String type;
    /**
     * Field and setter share the spelling buyAddrss; renaming the field changes the key any
     * field-based serializer writes.
     */
    private String buyAddrss;

    public void setBuyAddrss(String buyAddrss) {
        this.buyAddrss = buyAddrss;
    }

    public void setBuyLat(String buyLat) {
        this.buyLat = buyLat;
    }

    public void setBuyLon(String buyLon) {
        this.buyLon = buyLon;
    }

    public void setDeliverAddress(String deliverAddress) {
        this.deliverAddress = deliverAddress;
    }

    public void setDeliverLat(String deliverLat) {
        this.deliverLat = deliverLat;
    }

    public void setDeliverLon(String deliverLon) {
        this.deliverLon = deliverLon;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public void setConsigneePhone(String consigneePhone) {
        this.consigneePhone = consigneePhone;
    }

    public void setPickerName(String pickerName) {
        this.pickerName = pickerName;
    }

    public void setPickerPhone(String pickerPhone) {
        this.pickerPhone = pickerPhone;
    }

    public void setPurchaseTime(String purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setGoodsWeight(String goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public void setGoodsValue(String goodsValue) {
        this.goodsValue = goodsValue;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    /**
     * The delivery address and coordinates pair with the buy address and coordinates above; each
     * latitude and longitude is a separate string.
     */
    private String deliverAddress;
    private String deliverLat;
    private String deliverLon;
    private String orderType;
    private String driverId;
    private String consignee;
    private String consigneePhone;
    private String pickerName;
    private String pickerPhone;
    private String buyLat;
    private String buyLon;
    private String purchaseTime;
    private String deliveryTime;
    private String goodsNum;
    private String goodsWeight;
    private String goodsValue;
    private String remarks;
    private String invoice;
}
