package com.dorrivik.sbpt_user.reqbean.order;

public class BidReq {
    private String cmd = "getFocusDriver";
    private String uid;

    /** The caller hands in the user's id: getFocusDriver lists the riders that user follows. */
    public void setGoodsId(String uid) {
        this.uid = uid;
    }
}
