// Stand-in for the BeeCloud Android SDK's BCPay (billing; the Android SDK is not served and no
// payment can be made from here). WeChat counts as not installed, and every payment request ends
// unpaid: the callback gets a FAIL result on a background thread (the callers hand it to their own
// main-thread Handler).
package cn.beecloud;

import android.content.Context;

import cn.beecloud.async.BCCallback;
import cn.beecloud.entity.BCPayResult;
import cn.beecloud.entity.BCReqParams;

import java.util.Map;

public class BCPay {

    public static class PayParams {
        public BCReqParams.BCChannelTypes channelType;
        public String billTitle;
        /** In fen (cents). */
        public Integer billTotalFee;
        public String billNum;
        public Map<String, String> optional;
    }

    private BCPay() {
    }

    /** Returns null: nothing to set up, so nothing failed. */
    public static String initWechatPay(Context context, String wechatAppId) {
        return null;
    }

    public static boolean isWXAppInstalledAndSupported() {
        return false;
    }

    public static boolean isWXPaySupported() {
        return false;
    }

    public static BCPay getInstance(Context context) {
        return new BCPay();
    }

    public void reqPaymentAsync(final PayParams params, final BCCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                callback.done(new BCPayResult("FAIL", -1, "PAY_SERVICE_UNAVAILABLE",
                        "支付服务不可用，订单 " + params.billNum + " 未支付"));
            }
        }).start();
    }
}
