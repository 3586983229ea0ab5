/*
 * Holds the fixed acceptBidder command with three ids: the user's uid, a goodsId and a driverId,
 * each stored unchanged.
 */
package com.dorrivik.sbpt_user.reqbean.order;

public class AcceptBidderReq {
    private String cmd = "acceptBidder";
    private String uid;
    private String goodsId;
    private String driverId;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }
}
