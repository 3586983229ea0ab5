package com.dorrivik.sbpt_user.utils;

/**
 * 隐藏手机号/账号中间四位
 */
public class Yincang {

    /**
     * 每段连续 11 位数字的中间四位换成 *，例如 "13812345678" 变成 "138****5678"；
     * 没有 11 位连续数字时原样返回。
     */
    public static String tihuan(String phone) {
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }
}
