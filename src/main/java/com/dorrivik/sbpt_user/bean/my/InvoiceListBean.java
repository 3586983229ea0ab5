/*
 * Wraps a list of Invoice rows on top of BaseBean1, exposed as invoiceList through getInvoiceList
 * and setInvoiceList over a field named dataList. Each Invoice keeps ten text fields, all with
 * getters and setters, the same ten that open InvoiceDetailBean.InDetail.
 */
package com.dorrivik.sbpt_user.bean.my;

import com.dorrivik.sbpt_user.bean.BaseBean1;

import java.io.Serializable;
import java.util.List;

public class InvoiceListBean extends BaseBean1{

    /**
     * Null until setInvoiceList runs or the field is filled directly; the getter hands back this
     * same list, so changes to it change the bean.
     */
    private List<Invoice> dataList;

    public List<Invoice> getInvoiceList() {
        return dataList;
    }

    public void setInvoiceList(List<Invoice> dataList) {
        this.dataList = dataList;
    }

    /**
     * Being an inner class, an Invoice built with new needs an enclosing InvoiceListBean instance;
     * no constructor or setter here checks any value.
     */
    public class Invoice implements Serializable{

        private String id;
        private String ordernum;
        /**
         * Amounts, rates and times are all Strings, so numeric work needs parsing first and must
         * allow for null.
         */
        private String invoicemoneycunt;
        private String shuilv;
        private String invoicetime;
        private String ratemoney;
        private String invoicetitle;
        private String invoicetitleen;
        private String uid;
        private String invoiceid;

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
