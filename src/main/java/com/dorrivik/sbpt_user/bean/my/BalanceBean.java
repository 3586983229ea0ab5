/*
 * Holds balance figures as double values on top of BaseBean, each read and written through a plain
 * getter and setter pair.
 */
package com.dorrivik.sbpt_user.bean.my;

import com.dorrivik.sbpt_user.bean.BaseBean;

public class BalanceBean extends BaseBean {

    private double money;//余额
    private double withdrawMoney;//可提现金额,
    /**
     * Defaults to 0.0 until setIng is called, as do the other two amounts.
     */
    private double ing;
    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public double getWithdrawMoney() {
        return withdrawMoney;
    }

    public void setWithdrawMoney(double withdrawMoney) {
        this.withdrawMoney = withdrawMoney;
    }

    public double getIng() {
        return ing;
    }

    public void setIng(double ing) {
        this.ing = ing;
    }
}
