package com.dorrivik.sbpt_user.utils;

/*
 * 替身（stand-in）：代替 PayPal 支付的帮助类。PayPal 属于付费/支付服务，这里不接入任何 SDK，
 * 不发起付款：start/stop 服务什么也不做，doPayPalPay 不付款（结果等同未支付）。
 */

import android.app.Activity;
import android.content.Context;

import com.dorrivik.sbpt_user.R;

/**
 * PayPal 支付入口（替身）
 */
public class PayPalHelper {

    private static PayPalHelper instance;

    private PayPalHelper() {
    }

    public static PayPalHelper getInstance() {
        if (instance == null) {
            instance = new PayPalHelper();
        }
        return instance;
    }

    /**
     * 启动 PayPal 服务（替身：无操作）
     */
    public void startPayPalService(Context context) {
    }

    /**
     * 停止 PayPal 服务（替身：无操作）
     */
    public void stopPayPalService(Context context) {
    }

    /**
     * 发起 PayPal 付款（替身：不付款，只提示未支付）
     *
     * @param amount 金额
     * @param title  商品说明
     */
    public void doPayPalPay(Activity activity, String amount, String title) {
        AppToast.showCenterText(R.string.paypal_unpaid);
    }
}
