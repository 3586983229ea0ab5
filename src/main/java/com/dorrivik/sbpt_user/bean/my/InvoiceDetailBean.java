/*
 * Carries one invoice reply: a result string, its note and a single InDetail record, which repeats
 * the ten fields of InvoiceListBean.Invoice and adds company, address and further text fields.
 * Unlike the list bean, this class does not extend BaseBean1 and declares result and resultNote
 * itself. Every value, including amounts and times, is held as a String behind a getter and setter
 * pair.
 */
package com.dorrivik.sbpt_user.bean.my;

import java.io.Serializable;

public class InvoiceDetailBean {
    /**
     * Null until set; this class gives it no default and no check.
     */
    private String result;
    private String resultNote; // 结果说明,
    /**
     * Holds one record, not a list; null until setObject runs or the field is filled directly, so
     * callers should check it before reading its fields.
     */
    private InDetail object;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getResultNote() {
        return resultNote;
    }

    public void setResultNote(String resultNote) {
        this.resultNote = resultNote;
    }

    public InDetail getObject() {
        return object;
    }

    public void setObject(InDetail object) {
        this.object = object;
    }

    /**
     * An inner class, so new InDetail needs an enclosing InvoiceDetailBean; its first ten fields
     * share names and order with InvoiceListBean.Invoice, and renaming one set without the other
     * makes the two records differ.
     */
    public class InDetail implements Serializable{

        private String id;//发票ID
        private String ordernum;
        /**
         * Amounts such as this one and ratemoney are Strings, so callers parse them before any
         * arithmetic and must handle null or non-numeric text.
         */
        private String invoicemoneycunt;
        private String shuilv;
        private String invoicetime;//发票创建时间
        private String ratemoney;
        private String invoicetitle;
        private String invoicetitleen;
        private String uid;
        private String invoiceid;
        /**
         * These five fields exist only in InDetail, not in the list record.
         */
        private String companyUrl;
        private String companyTel;
        private String address;
        private String helptype;
        private String hst;

        public String getHst() {
            return hst;
        }

        public void setHst(String hst) {
            this.hst = hst;
        }

        public String getHelptype() {
            return helptype;
        }

        public void setHelptype(String helptype) {
            this.helptype = helptype;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCompanyUrl() {
            return companyUrl;
        }

        public void setCompanyUrl(String companyUrl) {
            this.companyUrl = companyUrl;
        }

        public String getCompanyTel() {
            return companyTel;
        }

        public void setCompanyTel(String companyTel) {
            this.companyTel = companyTel;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getInvoiceid() {
            return invoiceid;
        }

        public void setInvoiceid(String invoiceid) {
            this.invoiceid = invoiceid;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getInvoicetitleen() {
            return invoicetitleen;
        }

        public void setInvoicetitleen(String invoicetitleen) {
            this.invoicetitleen = invoicetitleen;
        }

        public String getInvoicetitle() {
            return invoicetitle;
        }

        public void setInvoicetitle(String invoicetitle) {
            this.invoicetitle = invoicetitle;
        }

        public String getInvoicemoneycunt() {
            return invoicemoneycunt;
        }

        public void setInvoicemoneycunt(String invoicemoneycunt) {
            this.invoicemoneycunt = invoicemoneycunt;
        }

        public String getShuilv() {
            return shuilv;
        }

        public void setShuilv(String shuilv) {
            this.shuilv = shuilv;
        }

        public String getRatemoney() {
            return ratemoney;
        }

        public void setRatemoney(String ratemoney) {
            this.ratemoney = ratemoney;
        }


        public String getOrdernum() {
            return ordernum;
        }

        public void setOrdernum(String ordernum) {
            this.ordernum = ordernum;
        }

        public String getInvoicetime() {
            return invoicetime;
        }

        public void setInvoicetime(String invoicetime) {
            this.invoicetime = invoicetime;
        }
    }
}
