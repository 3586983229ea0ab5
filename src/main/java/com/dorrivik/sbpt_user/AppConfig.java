/*
 * Holds app-wide static values: location fields that default to "0" for the coordinates and empty
 * strings for the city and district, plus fixed strings for the currency prefix, SMS signing and
 * the payment and WeChat app ids.
 */
package com.dorrivik.sbpt_user;

/**
 * 全局配置。Lat、Lng、City、Area 由定位回调写入。
 */
public class AppConfig {

    /**
     * 当前定位：纬度、经度（字符串形式的数字）、城市、区县
     */
    public static String Lat = "0";
    /**
     * Coordinates are kept as strings, so any reader must parse them before doing arithmetic.
     */
    public static String Lng = "0";
    public static String City = "";
    public static String Area = "";

    // 金额前缀
    public static final String RMB = "$";

    // 短信验证码签名用的盐值（占位）
    public static final String SIGN = "sign_placeholder";

    // BeeCloud 与微信的应用 id（占位）
    public static final String BEECLOUDAPPID = "beecloud_app_id_placeholder";
    public static final String BEECLOUDAPPSECRET = "beecloud_app_secret_placeholder";
    public static final String WXAPPID = "wx_app_id_placeholder";
}
