/*
 * Request body naming a driver by driverId for the user in uid. cmd defaults to deleteFavorite and
 * can be replaced through setCmd.
 */
package com.dorrivik.sbpt_user.reqbean.my;

public class DeleteDriverReq {
    private String cmd = "deleteFavorite";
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
