package com.dorrivik.sbpt_user.reqbean.order;

public class BidReq {
    private String cmd = "getFocusDriver";
    private String goodsId;

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
