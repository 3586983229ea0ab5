/*
 * Declares the order calls: refund, voucher and password checks, bidding, details, cancelling,
 * confirming, and rewarding and rating a driver. All but evaluateOrder are form-encoded POSTs of
 * one json field to the shared service path. Each returns an rx Observable whose reply Gson parses
 * into the declared bean.
 */
package com.dorrivik.sbpt_user.httpservice;

import com.dorrivik.sbpt_user.bean.BaseBean;
import com.dorrivik.sbpt_user.bean.order.BidderBean;
import com.dorrivik.sbpt_user.bean.order.EvaluateOrdeBean;
import com.dorrivik.sbpt_user.bean.order.OrderBean;
import com.dorrivik.sbpt_user.bean.order.OrderDetailBean1;
import com.dorrivik.sbpt_user.bean.order.VoucherBean;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface OrderService {
    /**
     * 申请退款
     */
    @FormUrlEncoded
    @POST("xuzhoupaotui/api/service")
    Observable<BaseBean> applayRefund(@Field("json") String json);

    /**
     * 密码验证
     */
    @FormUrlEncoded
    @POST("xuzhoupaotui/api/service")
    Observable<BaseBean> verifyPayPassword(@Field("json") String json);

    /**
     * 优惠券验证
     */
    @FormUrlEncoded
    @POST("xuzhoupaotui/api/service")
    Observable<VoucherBean> checkVoucher(@Field("json") String json);

    /**
     *获取等审核订单的评价详情
     */
    @FormUrlEncoded
    @POST("xuzhoupaotui/api/service")
    Observable<EvaluateOrdeBean> checkEvaluateOrder(@Field("json") String json);

    /**
     *打赏司机
     */
    @FormUrlEncoded
    @POST("xuzhoupaotui/api/service")
    Observable<BaseBean> rewardDriver(@Field("json") String json);

    /**
     *获取竞价列表
     */
    @FormUrlEncoded
    @POST("xuzhoupaotui/api/service")
    Observable<BidderBean> getBidderList(@Field("json") String json);

    /**
     *确认选定司机
     */
    @FormUrlEncoded
    @POST("xuzhoupaotui/api/service")
    Observable<BaseBean> acceptBidder(@Field("json") String json);

    /**
     *订单详情
     */
    @FormUrlEncoded
    @POST("xuzhoupaotui/api/service")
    Observable<OrderDetailBean1> getOrderDetail(@Field("json") String json);

    /**
     *取消订单
     */
    @FormUrlEncoded
    @POST("xuzhoupaotui/api/service")
    Observable<BaseBean> cancleOrder(@Field("json") String json);

    /**
     *获取订单列表
     */
    @FormUrlEncoded
    @POST("xuzhoupaotui/api/service")
    Observable<OrderBean> getOrderList(@Field("json") String json);

    /**
     *评论
     */
    @Multipart
    @POST("xuzhoupaotui/api/evaluateOrder")
    Observable<BaseBean> evaluateOrder(@QueryMap Map<String,String> map, @PartMap Map<String, RequestBody> urls);

    /**
     *确认订单完成
     */
    @FormUrlEncoded
    @POST("xuzhoupaotui/api/service")
    Observable<BaseBean> confirmOrder(@Field("json") String json);
}
