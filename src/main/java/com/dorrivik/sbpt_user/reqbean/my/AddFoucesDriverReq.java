package com.dorrivik.sbpt_user.reqbean.my;

/**
 * cmd defaults to addDriver; the driver info screen sets seeDriver.
 */
public class AddFoucesDriverReq {
    private String cmd = "addDriver";
    private String uid;
    private String driverId;

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }
}
