/*
 * Holds the fixed cancleOrder command with a uid, a goodsId and a free-text resaon, all stored
 * exactly as passed.
 */
package com.dorrivik.sbpt_user.reqbean.order;

public class CancleOrderReq {
    private String cmd = "cancleOrder";
    private String uid;
    private String goodsId;
    private String resaon;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setResaon(String resaon) {
        this.resaon = resaon;
    }
}
