/*
 * Adds two doubles through their shortest decimal strings, so the sum is exact in decimal before
 * it is converted back to a double.
 */
package com.dorrivik.sbpt_user.utils;

import java.math.BigDecimal;

/**
 * double 的精确运算
 */
public class DoubleCalculationUtil {

    /**
     * 精确加法，例如 0.1 + 0.2 得 0.3 而不是 0.30000000000000004
     */
    public static double add(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }
}
