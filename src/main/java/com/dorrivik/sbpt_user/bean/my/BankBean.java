package com.dorrivik.sbpt_user.bean.my;

import com.dorrivik.sbpt_user.bean.BaseBean1;

import java.io.Serializable;
import java.util.List;

/**
 * The user's bank cards. The list lives in dataList but is read through getBancardList.
 */
public class BankBean extends BaseBean1 {
    private List<Bank> dataList;

    public List<Bank> getBancardList() {
        return dataList;
    }

    /**
     * Passed between screens as a Serializable extra.
     */
    public static class Bank implements Serializable {
        private String id;//银行卡id
        private String name;//持卡人
        private String bankname;//银行名称
        private String num;//卡号

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getBankname() {
            return bankname;
        }

        public String getNum() {
            return num;
        }
    }
}
