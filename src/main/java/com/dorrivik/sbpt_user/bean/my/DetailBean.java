/*
 * Wraps a list of Detail rows on top of BaseBean1, reached only through getDetailList and
 * setDetailList, while each Detail exposes its text fields through getters alone. Detail is an
 * inner class, so building one with new needs an enclosing DetailBean instance.
 */
package com.dorrivik.sbpt_user.bean.my;

import com.dorrivik.sbpt_user.bean.BaseBean1;

import java.io.Serializable;
import java.util.List;

public class DetailBean extends BaseBean1{
    /**
     * Null until setDetailList runs or the field is filled directly; the getter returns this same
     * list object, so edits made through it change the bean.
     */
    private List<Detail> dataList;

    public List<Detail> getDetailList() {
        return dataList;
    }

    public void setDetailList(List<Detail> dataList) {
        this.dataList = dataList;
    }

    /**
     * Every field is a String and no member assigns any of them, so values arrive only by writing
     * the fields directly, for example through reflection; unset ones read as null.
     */
    public class Detail implements Serializable{

        private String transfertell;//转入用户电话
        private String orderNum;//订单号
        private String contenttype;//订单类型
        private String statetype;
        private String moneytype;//金额状态，1正常，2为扣款
        private String creattime;//创建时间
        private String howmoney;//小费收入
        private String title;//标题
        private String transfername;//转入用户
        private String num;//交易金额
        private String uid;//uid
        private String driverid;//司机id
        private String mid;//id
        private String paytype;//付款方式
        private String walletpay;//付款方式
        private String invactionpay;//付款方式
        public String getWalletpay() {
            return walletpay;
        }
        public String getInvactionpay() {
            return invactionpay;
        }

        public String getHowmoney() {
            return howmoney;
        }

        public String getMid() {
            return mid;
        }

        public String getUid() {
            return uid;
        }
        public String getPaytype() {
            return paytype;
        }
        public String getOrderNum() {
            return orderNum;
        }


        public String getDriverid() {
            return driverid;
        }

        public String getContenttype() {
            return contenttype;
        }

        public String getMoneytype() {
            return moneytype;
        }

        public String getStatetype() {
            return statetype;
        }


        public String getTransfertell() {
            return transfertell;
        }

        public String getNum() {
            return num;
        }

        public String getCreattime() {
            return creattime;
        }

        public String getTransfername() {
            return transfername;
        }

        public String getTitle() {
            return title;
        }

    }
}
