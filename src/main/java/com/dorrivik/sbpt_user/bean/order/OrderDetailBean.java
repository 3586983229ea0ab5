package com.dorrivik.sbpt_user.bean.order;

/**
 * One row of the order list. typeid is the order kind ("0" 代买, "1" 代送, "2" 代办, "3" 代取);
 * typeid, orderstatus and isTalk are compared without a null check.
 */
public class OrderDetailBean {
    private String id;//订单id
    private String typeid;//订单类型
    private String orderstatus;//订单状态
    private String isTalk;//是否评价，0否
    private String driverid;//司机id
    private String goodstype;//物品类型
    private String ordertime;//下单时间
    private String buyaddrss;
    private String deliveraddress;
    private String purchasetime;
    private String deliverytime;
    private String errandfee;//跑腿费
    private String goodsvalue;//物品单价
    private String goodsnum;//物品数量

    public String getId() {
        return id;
    }

    public String getTypeid() {
        return typeid;
    }

    public String getOrderstatus() {
        return orderstatus;
    }

    public String getIsTalk() {
        return isTalk;
    }

    public String getDriverid() {
        return driverid;
    }

    public String getGoodstype() {
        return goodstype;
    }

    public String getOrdertime() {
        return ordertime;
    }

    public String getBuyaddrss() {
        return buyaddrss;
    }

    public String getDeliveraddress() {
        return deliveraddress;
    }

    public String getPurchasetime() {
        return purchasetime;
    }

    public String getDeliverytime() {
        return deliverytime;
    }

    public String getErrandfee() {
        return errandfee;
    }

    public String getGoodsvalue() {
        return goodsvalue;
    }

    public String getGoodsnum() {
        return goodsnum;
    }
}
