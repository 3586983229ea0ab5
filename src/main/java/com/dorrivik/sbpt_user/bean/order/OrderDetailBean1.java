/*
 * Wraps a single OrderDetail record on top of BaseBean1, reached through getOrder and setOrder.
 * OrderDetail keeps every order value, from parties and addresses to fees, coordinates, images and
 * status times, as a String behind a getter and setter pair. Two fields have a second accessor
 * pair: driverphone is also read and written as tell, and remarks as remark, so either name
 * reaches the same value. OrderDetail is an inner class and, unlike the nested records in the my
 * beans, does not implement Serializable.
 */
package com.dorrivik.sbpt_user.bean.order;

import com.dorrivik.sbpt_user.bean.BaseBean1;

public class OrderDetailBean1 extends BaseBean1{
    /**
     * Null until setOrder runs or the field is filled directly, so callers must check it before
     * reading any order value.
     */
    private OrderDetail order;

    public OrderDetail getOrder() {
        return order;
    }

    public void setOrder(OrderDetail order) {
        this.order = order;
    }

    /**
     * An inner class, so new OrderDetail needs an enclosing OrderDetailBean1 instance; nothing in
     * it validates or converts any value.
     */
    public class OrderDetail{
        /**
         * Each field is a String, so ids, counts, money and flags all arrive as text and callers
         * must parse them, allowing for null when a value was never set.
         */
        private String id;
        private String uid;
        private String driverid;
        private String orderType;
        private String drivername;
        private String drivericon;
        /**
         * Held as raw text; this class defines no set of allowed status values, so any code
         * branching on it must agree with whatever produced the data.
         */
        private String orderstatus;
        private String buyaddrss;
        private String advantage;
        /**
         * Addresses are free text; the coordinate fields below are kept separately and nothing
         * here ties them to these strings.
         */
        private String deliveraddress;
        private String consignee;
        private String consigneephone;
        private String content;
        private String pickername;
        private String pickerphone;
        /**
         * typeid and goodstype are separate fields with no link kept between them here; setting
         * one leaves the other unchanged.
         */
        private String typeid;
        private String goodstype;
        /**
         * Count, weight and value are text, so arithmetic on them needs parsing that tolerates
         * null or empty strings.
         */
        private String goodsnum;
        private String goodsweight;
        private String goodsvalue;
        /**
         * This and the other time fields are plain strings with no format enforced here; comparing
         * or ordering them needs parsing first.
         */
        private String purchasetime;
        private String deliverytime;
        /**
         * errandfee and reword are separate text values; this class never sums or checks them.
         */
        private String errandfee;
        private String reword;
        /**
         * invoice is a text value here, not an invoice record, and holds no reference to the
         * invoice beans.
         */
        private String invoice;
        private String ordertime;
        private String receivetime;
        private String completiontime;//配送完成时间
        private String canceltime;
        private String canclereason;
        private String refundtime;
        /**
         * remarks is shared by two accessor pairs, getRemarks/setRemarks and getRemark/setRemark,
         * so writing through either name replaces what both return.
         */
        private String remarks;
        /**
         * Images are six fixed fields rather than a list, so code that gathers them must read each
         * getter and skip null ones; a seventh image has no place here.
         */
        private String images1;
        private String images2;
        private String images3;
        private String images4;
        private String images5;
        private String images6;
        /**
         * refundreason, submitrefundtime, refusetime and refusereason are independent strings;
         * nothing here requires a reason to accompany its time.
         */
        private String refundreason;
        private String submitrefundtime;
        private String bidtime;
        private String refusetime;
        private String refusereason;
        /**
         * Coordinates are text, so they must be parsed before use; Double.parseDouble throws
         * NumberFormatException on non-numeric text and NullPointerException on null. thirdType
         * sits between fromLat and fromLon but is not part of either point.
         */
        private String fromLat;
        private String thirdType;
        private String fromLon;
        private String toLat;
        private String toLon;
        /**
         * driverphone backs both getTell/setTell and getDriverphone/setDriverphone, so the two
         * names always return the same value.
         */
        private String driverphone;
        /**
         * talktime and isTalk, and uptime and isUp, are stored separately; setting a flag does not
         * update its time, or the reverse.
         */
        private String talktime;
        private String uptime;
        private String isUp;
        /**
         * goodspaytime and goodspay are independent fields; this class does not keep them
         * consistent.
         */
        private String goodspaytime;
        private String goodspay;
        private String driverconfirmtime;//司机确认下单时间
        private String isTalk;//是否在聊天;0否
        public String getGoodspay() {
            return goodspay;
        }

        public void setGoodspay(String goodspay) {
            this.goodspay = goodspay;
        }

        public String getUptime() {
            return uptime;
        }

        public void setUptime(String uptime) {
            this.uptime = uptime;
        }

        public String getAdvantage() {
            return advantage;
        }

        public void setAdvantage(String advantage) {
            this.advantage = advantage;
        }

        /**
         * isUp is text, not boolean; callers compare the string themselves.
         */
        public String getIsUp() {
            return isUp;
        }

        public void setIsUp(String isUp) {
            this.isUp = isUp;
        }

        public String getDriverconfirmtime() {
            return driverconfirmtime;
        }

        public void setDriverconfirmtime(String driverconfirmtime) {
            this.driverconfirmtime = driverconfirmtime;
        }

        public String getGoodspaytime() {
            return goodspaytime;
        }

        public void setGoodspaytime(String goodspaytime) {
            this.goodspaytime = goodspaytime;
        }

        public String getTalktime() {
            return talktime;
        }

        public void setTalktime(String talktime) {
            this.talktime = talktime;
        }

        public String getThirdType() {
            return thirdType;
        }

        public void setThirdType(String thirdType) {
            this.thirdType = thirdType;
        }

        /**
         * Second name for the driverphone value; getDriverphone returns the same field.
         */
        public String getTell() {
            return driverphone;
        }

        /**
         * Writes driverphone, so a later getDriverphone sees this value too; setDriverphone
         * overwrites it likewise.
         */
        public void setTell(String driverphone) {
            this.driverphone = driverphone;
        }

        public String getFromLat() {
            return fromLat;
        }

        public void setFromLat(String fromLat) {
            this.fromLat = fromLat;
        }

        public String getFromLon() {
            return fromLon;
        }

        public void setFromLon(String fromLon) {
            this.fromLon = fromLon;
        }

        public String getToLat() {
            return toLat;
        }

        public void setToLat(String toLat) {
            this.toLat = toLat;
        }

        public String getToLon() {
            return toLon;
        }

        public void setToLon(String toLon) {
            this.toLon = toLon;
        }

        /**
         * Same field as getTell; either getter reflects the last call to setTell or
         * setDriverphone.
         */
        public String getDriverphone() {
            return driverphone;
        }

        public void setDriverphone(String driverphone) {
            this.driverphone = driverphone;
        }

        /**
         * Returns the same field as getRemark.
         */
        public String getRemarks() {
            return remarks;
        }

        /**
         * Overwrites the value that getRemark also returns.
         */
        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getDriverid() {
            return driverid;
        }

        public void setDriverid(String driverid) {
            this.driverid = driverid;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getDrivername() {
            return drivername;
        }

        public void setDrivername(String drivername) {
            this.drivername = drivername;
        }

        public String getDrivericon() {
            return drivericon;
        }

        public void setDrivericon(String drivericon) {
            this.drivericon = drivericon;
        }

        public String getOrderstatus() {
            return orderstatus;
        }

        public void setOrderstatus(String orderstatus) {
            this.orderstatus = orderstatus;
        }

        public String getBuyaddrss() {
            return buyaddrss;
        }

        public void setBuyaddrss(String buyaddrss) {
            this.buyaddrss = buyaddrss;
        }

        public String getDeliveraddress() {
            return deliveraddress;
        }

        public void setDeliveraddress(String deliveraddress) {
            this.deliveraddress = deliveraddress;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getConsigneephone() {
            return consigneephone;
        }

        public void setConsigneephone(String consigneephone) {
            this.consigneephone = consigneephone;
        }

        public String getPickername() {
            return pickername;
        }

        public void setPickername(String pickername) {
            this.pickername = pickername;
        }

        public String getPickerphone() {
            return pickerphone;
        }

        public void setPickerphone(String pickerphone) {
            this.pickerphone = pickerphone;
        }

        public String getTypeid() {
            return typeid;
        }

        public void setTypeid(String typeid) {
            this.typeid = typeid;
        }

        public String getGoodstype() {
            return goodstype;
        }

        public void setGoodstype(String goodstype) {
            this.goodstype = goodstype;
        }

        public String getGoodsnum() {
            return goodsnum;
        }

        public void setGoodsnum(String goodsnum) {
            this.goodsnum = goodsnum;
        }

        public String getGoodsweight() {
            return goodsweight;
        }

        public void setGoodsweight(String goodsweight) {
            this.goodsweight = goodsweight;
        }

        public String getGoodsvalue() {
            return goodsvalue;
        }

        public void setGoodsvalue(String goodsvalue) {
            this.goodsvalue = goodsvalue;
        }

        public String getPurchasetime() {
            return purchasetime;
        }

        public void setPurchasetime(String purchasetime) {
            this.purchasetime = purchasetime;
        }

        public String getDeliverytime() {
            return deliverytime;
        }

        public void setDeliverytime(String deliverytime) {
            this.deliverytime = deliverytime;
        }

        public String getErrandfee() {
            return errandfee;
        }

        public void setErrandfee(String errandfee) {
            this.errandfee = errandfee;
        }

        public String getReword() {
            return reword;
        }

        public void setReword(String reword) {
            this.reword = reword;
        }

        public String getInvoice() {
            return invoice;
        }

        public void setInvoice(String invoice) {
            this.invoice = invoice;
        }

        public String getOrdertime() {
            return ordertime;
        }

        public void setOrdertime(String ordertime) {
            this.ordertime = ordertime;
        }

        public String getReceivetime() {
            return receivetime;
        }

        public void setReceivetime(String receivetime) {
            this.receivetime = receivetime;
        }

        public String getCompletiontime() {
            return completiontime;
        }

        public void setCompletiontime(String completiontime) {
            this.completiontime = completiontime;
        }

        public String getCanceltime() {
            return canceltime;
        }

        public void setCanceltime(String canceltime) {
            this.canceltime = canceltime;
        }

        public String getCanclereason() {
            return canclereason;
        }

        public void setCanclereason(String canclereason) {
            this.canclereason = canclereason;
        }

        public String getRefundtime() {
            return refundtime;
        }

        public void setRefundtime(String refundtime) {
            this.refundtime = refundtime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImages1() {
            return images1;
        }

        public void setImages1(String images1) {
            this.images1 = images1;
        }

        public String getImages2() {
            return images2;
        }

        public void setImages2(String images2) {
            this.images2 = images2;
        }

        public String getImages3() {
            return images3;
        }

        public void setImages3(String images3) {
            this.images3 = images3;
        }

        public String getImages4() {
            return images4;
        }

        public void setImages4(String images4) {
            this.images4 = images4;
        }

        public String getImages5() {
            return images5;
        }

        public void setImages5(String images5) {
            this.images5 = images5;
        }

        public String getImages6() {
            return images6;
        }

        public void setImages6(String images6) {
            this.images6 = images6;
        }

        public String getRefundreason() {
            return refundreason;
        }

        public void setRefundreason(String refundreason) {
            this.refundreason = refundreason;
        }

        public String getSubmitrefundtime() {
            return submitrefundtime;
        }

        public void setSubmitrefundtime(String submitrefundtime) {
            this.submitrefundtime = submitrefundtime;
        }

        public String getBidtime() {
            return bidtime;
        }

        public void setBidtime(String bidtime) {
            this.bidtime = bidtime;
        }

        public String getRefusetime() {
            return refusetime;
        }

        public void setRefusetime(String refusetime) {
            this.refusetime = refusetime;
        }

        public String getRefusereason() {
            return refusereason;
        }

        public void setRefusereason(String refusereason) {
            this.refusereason = refusereason;
        }

        /**
         * Returned as stored; no conversion to boolean happens here, so callers compare the text
         * themselves.
         */
        public String getIsTalk() {
            return isTalk;
        }

        public void setIsTalk(String isTalk) {
            this.isTalk = isTalk;
        }
        /**
         * Alias of getRemarks over the same remarks field.
         */
        public String getRemark() {
            return remarks;
        }

        /**
         * Alias of setRemarks; whichever of the two runs last decides what both getters return.
         */
        public void setRemark(String remarks) {
            this.remarks = remarks;
        }
    }

}
