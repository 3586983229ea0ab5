// Stand-in for the BeeCloud Android SDK's BeeCloud (billing; the Android SDK is not served and no
// payment can be made from here). Keeps the app id and secret; see BCPay.
package cn.beecloud;

public class BeeCloud {

    static String appId;
    static String appSecret;

    public static void setAppIdAndSecret(String id, String secret) {
        appId = id;
        appSecret = secret;
    }
}
