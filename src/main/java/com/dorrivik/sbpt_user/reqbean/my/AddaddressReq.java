/*
 * Request body for saving a delivery address: contact name and phone, address text, detail and
 * coordinates. addressid picks the address to change when cmd is not the default addAddress.
 */
package com.dorrivik.sbpt_user.reqbean.my;

/**
 * cmd defaults to addAddress; editing sets editAddress and the address id.
 */
public class AddaddressReq {
    private String cmd = "addAddress";
    private String uid;
    private String name;
    private String tell;
    private String address;
    private String detailAddress;
    /**
     * lat and lon are strings here, while AddressBean.dizhi holds them as doubles, so callers
     * convert them before setting.
     */
    private String lat;
    private String lon;
    private String addressid;

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTell(String tell) {
        this.tell = tell;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    /**
     * The setter name drops a letter, but it writes the addressid field.
     */
    public void setAdressid(String adressid) {
        this.addressid = adressid;
    }
}
