/*
 * Holds the fixed getBidderList command with the uid and the goodsId it concerns, each stored as
 * given.
 */
package com.dorrivik.sbpt_user.reqbean.order;

public class BidderListReq {
    private String cmd = "getBidderList";
    private String uid;
    private String goodsId;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
