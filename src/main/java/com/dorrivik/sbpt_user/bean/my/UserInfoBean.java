package com.dorrivik.sbpt_user.bean.my;

import com.dorrivik.sbpt_user.bean.BaseBean1;

import java.io.Serializable;

/**
 * The user's profile. Passed to the profile screen as a Serializable extra. accountNum and
 * nickname are read without a null check, so the server sends them even when empty.
 */
public class UserInfoBean extends BaseBean1 implements Serializable {
    private String accountNum;//账号（手机号）
    private String nickname;//昵称
    private String icon;//头像
    private String firstname;
    private String lastname;
    private String grand;//性别，0男1女
    private String birth;//生日
    private String email;
    private String postcode;//邮编
    private String address;//地址
    private String cancelFee;//取消订单费用

    public String getAccountNum() {
        return accountNum;
    }

    public String getNickname() {
        return nickname;
    }

    public String getIcon() {
        return icon;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getGrand() {
        return grand;
    }

    public String getBirth() {
        return birth;
    }

    public String getEmail() {
        return email;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getAddress() {
        return address;
    }

    public String getCancelFee() {
        return cancelFee;
    }
}
