/*
 * Pairs a command, preset to detailInvoice but replaceable through setCmd, with an id.
 */
package com.dorrivik.sbpt_user.reqbean.my;

public class InvoiceReq {
    private String cmd = "detailInvoice";
    private String id;

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setId(String id) {
        this.id = id;
    }
}
