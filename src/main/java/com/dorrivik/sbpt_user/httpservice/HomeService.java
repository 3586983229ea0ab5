/*
 * Declares the home-screen, pricing, driver and payment calls as Retrofit methods that return rx
 * Observables. Most of them send a form-encoded POST to the shared service path with a single
 * field, json, that holds the whole request. The server tells operations apart by that string; the
 * client differs only in which bean type Gson parses the reply into. Form encoding percent-escapes
 * the string, so any & or = inside it stays within the one field. A null json is omitted by
 * Retrofit, which leaves an empty body. getversion and the payment calls at the end use their own
 * paths.
 */
package com.dorrivik.sbpt_user.httpservice;

import com.dorrivik.sbpt_user.bean.BaseBean;
import com.dorrivik.sbpt_user.bean.YuEBean;
import com.dorrivik.sbpt_user.bean.home.GoodsTypFirstBean;
import com.dorrivik.sbpt_user.bean.home.GoodsTypSecondBean;
import com.dorrivik.sbpt_user.bean.home.SystemPriceBean;
import com.dorrivik.sbpt_user.bean.home.ValueBean;
import com.dorrivik.sbpt_user.bean.home.VersionBean;
import com.dorrivik.sbpt_user.bean.home.WightBean;
import com.dorrivik.sbpt_user.bean.my.Driver;
import com.dorrivik.sbpt_user.bean.order.DriverBean;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface HomeService {
    /**
     * 重量价格
     */
    @FormUrlEncoded
    @POST("xuzhoupaotui/api/service")
    Observable<WightBean> getWight(@Field("json") String json);

    /**
     * 一级物品类型
     */
    @FormUrlEncoded
    @POST("xuzhoupaotui/api/service")
    Observable<GoodsTypFirstBean> getGoodsTypeFirstList(@Field("json") String json);

    /**
     * 二级物品类型
     */
    @FormUrlEncoded
    @POST("xuzhoupaotui/api/service")
    Observable<GoodsTypSecondBean> getGoodsTypeSecondList(@Field("json") String json);

    /**
     * 物品价值
     */
    @FormUrlEncoded
    @POST("xuzhoupaotui/api/service")
    Observable<ValueBean> getValue(@Field("json") String json);

    /**
     * 创建订单
     */
    @FormUrlEncoded
    @POST("xuzhoupaotui/api/service")
    Observable<BaseBean> creatOrder(@Field("json") String json);

    /**
     * 系统估价
     */
    @FormUrlEncoded
    @POST("xuzhoupaotui/api/service")
    Observable<SystemPriceBean> getSystemPrice(@Field("json") String json);

    /**
     * 指定司机
     */
    @FormUrlEncoded
    @POST("xuzhoupaotui/api/service")
    Observable<BaseBean> addDriver(@Field("json") String json);

    /**
     * 密码验证
     */
    @FormUrlEncoded
    @POST("xuzhoupaotui/api/service")
    Observable<BaseBean> checkPwd(@Field("json") String json);

    /**
     * 关注的司机
     */
    @FormUrlEncoded
    @POST("xuzhoupaotui/api/service")
    Observable<DriverBean> getFocusDriver(@Field("json") String json);

    /**
     * 删除
     */
    @FormUrlEncoded
    @POST("xuzhoupaotui/api/service")
    Observable<BaseBean> deletedDriver(@Field("json") String json);

    /**
     * 查看司机
     */
    @FormUrlEncoded
    @POST("xuzhoupaotui/api/service")
    Observable<Driver> seeDriver(@Field("json") String json);

    /**
     * 验证支付密码
     */
    @FormUrlEncoded
    @POST("xuzhoupaotui/api/service")
    Observable<BaseBean> verifyPayPassword(@Field("json") String json);

    /**
     * 升级
     */
    @FormUrlEncoded
    @POST("xuzhoupaotui/api/getversion")
    Observable<VersionBean> getversion(@Field("json") String json);
    /**
     * 余额支付
     */
    @FormUrlEncoded
    @POST("xuzhoupaotui/api/service")
    Observable<YuEBean> payYuE(@Field("json") String json);


    /**
     *  paypal
     */
    @FormUrlEncoded
    @POST("xuzhoupaotui/api/paypalTest")
    Observable<BaseBean> paypal(@FieldMap Map<String,String> map);


    /**
     *  stripe
     */
    @FormUrlEncoded
    @POST("xuzhoupaotui/api/UserStripePay")
    Observable<BaseBean> strip(@FieldMap Map<String,String> map);

    /**
     * Sends its argument under the form key S, not json, and parses the reply as YuEBean.
     */
    @FormUrlEncoded
    @POST("xuzhoupaotui/api/PaypalGetToken")
    Observable<YuEBean> paypalGetToken(@Field("S") String json);

    /**
     * Like paypal and strip, posts the map entries as individual form fields to its own path.
     */
    @FormUrlEncoded
    @POST("xuzhoupaotui/api/UserPaypalExecut")
    Observable<BaseBean> userPaypalExecut(@FieldMap Map<String,String> map);
}
