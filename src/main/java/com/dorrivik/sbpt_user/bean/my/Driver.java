package com.dorrivik.sbpt_user.bean.my;

import com.dorrivik.sbpt_user.bean.BaseBean1;

/**
 * One driver's card as shown on the driver info screen. type "0" is a personal driver; type1 tells
 * whether the user already follows the driver ("1" followed).
 */
public class Driver extends BaseBean1 {
    private String name;//姓名
    private String icon;//头像
    private String tell;//电话
    private String rate;//评分
    private String type;//0个人
    private String type1;//是否已关注

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getTell() {
        return tell;
    }

    public String getRate() {
        return rate;
    }

    public String getType() {
        return type;
    }

    public String getType1() {
        return type1;
    }
}
