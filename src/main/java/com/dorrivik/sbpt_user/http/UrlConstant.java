/*
 * Both URLs are read from system properties once, when the interface is initialized; setting a
 * property later has no effect.
 */
package com.dorrivik.sbpt_user.http;

public interface UrlConstant {
    // 系统属性 sbpt.base.url / sbpt.image.url 可替换服务器地址（运行和测试时指向本机的服务端替身）
    String BASE = System.getProperty("sbpt.base.url", "http://203.0.113.10/");
    // 头像、凭证图片和价格说明页所在的服务器
    String IMAGE = System.getProperty("sbpt.image.url", "http://203.0.113.12/");
}
