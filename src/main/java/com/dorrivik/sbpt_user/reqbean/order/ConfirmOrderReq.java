/*
 * Holds the fixed confirmOrder command together with the uid and goodsId it applies to.
 */
package com.dorrivik.sbpt_user.reqbean.order;

public class ConfirmOrderReq {
    private String cmd = "confirmOrder";
    private String uid;
    private String goodsId;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
