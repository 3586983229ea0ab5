/*
 * Declares the user's profile, balance, invoice, message, address, bank card and password calls.
 * Each returns an rx Observable that sends its request only when subscribed, on the subscribing
 * thread. All but one POST a single form field named json to the shared service path, so the
 * request's meaning lives entirely inside that string. The declared bean type decides how Gson
 * reads the reply. Gson leaves bean fields at their defaults when the reply lacks them and skips
 * reply keys the bean does not declare.
 */
package com.dorrivik.sbpt_user.httpservice;

import com.dorrivik.sbpt_user.bean.BaseBean;
import com.dorrivik.sbpt_user.bean.YuEBean;
import com.dorrivik.sbpt_user.bean.my.AddressBean;
import com.dorrivik.sbpt_user.bean.my.BalanceBean;
import com.dorrivik.sbpt_user.bean.my.BankBean;
import com.dorrivik.sbpt_user.bean.my.DetailBean;
import com.dorrivik.sbpt_user.bean.my.InvoiceDetailBean;
import com.dorrivik.sbpt_user.bean.my.InvoiceListBean;
import com.dorrivik.sbpt_user.bean.my.NewsBean;
import com.dorrivik.sbpt_user.bean.my.QuesstionBean;
import com.dorrivik.sbpt_user.bean.my.UserBean;
import com.dorrivik.sbpt_user.bean.my.UserInfoBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * feedBack is the exception: it posts to addFeedback with two fields, uid and content, so no json
 * string has to be built. If either argument is null, Retrofit drops that field from the body.
 * postIcon parses its reply as YuEBean. The write calls, such as recharge, withdraw, saveUserInfo
 * and the address and bank card edits, parse into BaseBean. Because the path and field name are
 * shared, choosing a different method for the same json string sends an identical request and only
 * changes which bean the reply is read into.
 */
public interface MyService {
    /**
     * 用户信息
     */
    @FormUrlEncoded
    @POST("xuzhoupaotui/api/service")
    Observable<UserInfoBean> userInfo(@Field("json") String json);

    /**
     * 用户资料
     */
    @FormUrlEncoded
    @POST("xuzhoupaotui/api/service")
    Observable<UserBean> getUserInfo(@Field("json") String json);

    /**
     * 明细列表
     */
    @FormUrlEncoded
    @POST("xuzhoupaotui/api/service")
    Observable<DetailBean> getDetailList(@Field("json") String json);

    /**
     * 余额
     */
    @FormUrlEncoded
    @POST("xuzhoupaotui/api/service")
    Observable<BalanceBean> getBalance(@Field("json") String json);

    /**
     * 充值
     */
    @FormUrlEncoded
    @POST("xuzhoupaotui/api/service")
    Observable<BaseBean> recharge(@Field("json") String json);

    /**
     * 提现
     */
    @FormUrlEncoded
    @POST("xuzhoupaotui/api/service")
    Observable<BaseBean> withdraw(@Field("json") String json);

    /**
     * 投诉司机
     */
    @FormUrlEncoded
    @POST("xuzhoupaotui/api/service")
    Observable<BaseBean> complaintDriver(@Field("json") String json);

    /**
     * 常见问题
     */
    @FormUrlEncoded
    @POST("xuzhoupaotui/api/service")
    Observable<QuesstionBean> dcommenProblem(@Field("json") String json);

    /**
     * 消息列表
     */
    @FormUrlEncoded
    @POST("xuzhoupaotui/api/service")
    Observable<NewsBean> getNewslList(@Field("json") String json);

    /**
     * 收发票详情
     */
    @FormUrlEncoded
    @POST("xuzhoupaotui/api/service")
    Observable<InvoiceDetailBean> detailInvoice(@Field("json") String json);

    /**
     * 发票列表
     */
    @FormUrlEncoded
    @POST("xuzhoupaotui/api/service")
    Observable<InvoiceListBean> getInvoiceList(@Field("json") String json);

    /**
     * 意见反馈
     */
    @FormUrlEncoded
    @POST("xuzhoupaotui/api/addFeedback")
    Observable<BaseBean> feedBack(@Field("uid") String uid,
                                  @Field("content") String content);

    /**
     * 地址列表
     */
    @FormUrlEncoded
    @POST("xuzhoupaotui/api/service")
    Observable<AddressBean> getAddressList(@Field("json") String json);

    /**
     * 更改用户信息
     */
    @FormUrlEncoded
    @POST("xuzhoupaotui/api/service")
    Observable<BaseBean> saveUserInfo(@Field("json") String json);

    /**
     * 删除消息
     */
    @FormUrlEncoded
    @POST("xuzhoupaotui/api/service")
    Observable<BaseBean> deleteNews(@Field("json") String json);

    /**
     * 添加银行卡
     */
    @FormUrlEncoded
    @POST("xuzhoupaotui/api/service")
    Observable<BaseBean> addBankCard(@Field("json") String json);

    /**
     * 银行卡列表信息
     */
    @FormUrlEncoded
    @POST("xuzhoupaotui/api/service")
    Observable<BankBean> getBankCardList(@Field("json") String json);

    /**
     * 添加地址信息
     */
    @FormUrlEncoded
    @POST("xuzhoupaotui/api/service")
    Observable<BaseBean> addAddress(@Field("json") String json);

    /**
     * 修改地址信息
     */
    @FormUrlEncoded
    @POST("xuzhoupaotui/api/service")
    Observable<BaseBean> editAddress(@Field("json") String json);

    /**
     * 地址信息删除
     */
    @FormUrlEncoded
    @POST("xuzhoupaotui/api/service")
    Observable<BaseBean> deleteAddress(@Field("json") String json);

    /**
     * 修改银行卡
     */
    @FormUrlEncoded
    @POST("xuzhoupaotui/api/service")
    Observable<BaseBean> editBankCard(@Field("json") String json);

    /**
     * 删除银行卡
     */
    @FormUrlEncoded
    @POST("xuzhoupaotui/api/service")
    Observable<BaseBean> deleteBankCard(@Field("json") String json);

    /**
     * 设置支付密码
     */
    @FormUrlEncoded
    @POST("xuzhoupaotui/api/service")
    Observable<BaseBean> setPayPwd(@Field("json") String json);

    /**
     * 重置支付密码
     */
    @FormUrlEncoded
    @POST("xuzhoupaotui/api/service")
    Observable<BaseBean> resetPayPassword(@Field("json") String json);

    /**
     * 重置登录密码
     */
    @FormUrlEncoded
    @POST("xuzhoupaotui/api/service")
    Observable<BaseBean> resetLoginPassword(@Field("json") String json);

    /**
     * 上传头像
     */
    @FormUrlEncoded
    @POST("xuzhoupaotui/api/service")
    Observable<YuEBean> postIcon(@Field("json") String json);

}
