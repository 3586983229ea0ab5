/*
 * Address deletion request: uid, address id and a cmd defaulting to "deleteAddress".
 */
package com.dorrivik.sbpt_user.reqbean.my;

public class DeleteAddressReq {
    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * The accessors are spelled adressid but read and write the field addressid.
     */
    public String getAdressid() {
        return addressid;
    }

    public void setAdressid(String adressid) {
        this.addressid = adressid;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    private String uid;//	字符串	必须	用户id
    private String addressid;//	字符串	必须	地址id
    private String cmd="deleteAddress";//	字符串	必须	固定：deleteAddress



    /**
     * The only way to read back the command, default or replaced.
     */
    public String getCmd() {
        return cmd;
    }

}
