/*
 * Each method parses both strings, computes the exact result and then rounds once to two places
 * with HALF_UP, so add("0.005", "0") gives "0.01". A null or non-numeric argument makes the
 * BigDecimal constructor throw before any arithmetic happens.
 */
package com.dorrivik.sbpt_user.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额计算。参数是数字字符串，用 BigDecimal 计算避免浮点误差，结果保留两位小数（四舍五入），
 * 例如 multiply("2.5", "3") 得 "7.50"。
 */
public class DecimalUtil {

    public static String add(String v1, String v2) {
        return new BigDecimal(v1).add(new BigDecimal(v2)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String subtract(String v1, String v2) {
        return new BigDecimal(v1).subtract(new BigDecimal(v2)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String multiply(String v1, String v2) {
        return new BigDecimal(v1).multiply(new BigDecimal(v2)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
