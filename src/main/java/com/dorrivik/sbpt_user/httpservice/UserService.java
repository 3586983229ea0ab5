/*
 * Declares registration, login, password recovery, SMS code, public info, third-party login, bind
 * and zhuxiao calls. All are form-encoded POSTs of one json field to the shared service path and
 * return rx Observables.
 */
package com.dorrivik.sbpt_user.httpservice;

import com.dorrivik.sbpt_user.bean.BaseBean;
import com.dorrivik.sbpt_user.bean.PublicInfoBean;
import com.dorrivik.sbpt_user.bean.ThirdBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Only getPublicInfo and thirdLogin have their own reply beans. Every other method reads the reply
 * as BaseBean, so Gson discards any reply keys that BaseBean does not declare.
 */
public interface UserService {
    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("xuzhoupaotui/api/service")
    Observable<BaseBean> register(@Field("json") String json);
    /**
     * 短信验证码登陆
     */
    @FormUrlEncoded
    @POST("xuzhoupaotui/api/service")
    Observable<BaseBean> smsLogin(@Field("json") String json);
    /**
     * 密码登陆
     */
    @FormUrlEncoded
    @POST("xuzhoupaotui/api/service")
    Observable<BaseBean> passLogin(@Field("json") String json);


    /**
     * 忘记密码
     */
    @FormUrlEncoded
    @POST("xuzhoupaotui/api/service")
    Observable<BaseBean> forgetPassword(@Field("json") String json);

    /**
     * 短信验证码
     */
    @FormUrlEncoded
    @POST("xuzhoupaotui/api/service")
    Observable<BaseBean> sendSmsCode(@Field("json") String json);

    /**
     * 公共信息
     */
    @FormUrlEncoded
    @POST("xuzhoupaotui/api/service")
    Observable<PublicInfoBean> getPublicInfo(@Field("json") String json);

    /**
     * 第三方登陆
     */
    @FormUrlEncoded
    @POST("xuzhoupaotui/api/service")
    Observable<ThirdBean> thirdLogin(@Field("json") String json);

    /**
     * 绑定
     */
    @FormUrlEncoded
    @POST("xuzhoupaotui/api/service")
    Observable<BaseBean> bind(@Field("json") String json);

    /**
     * 账户注销
     */
    @FormUrlEncoded
    @POST("xuzhoupaotui/api/service")
    Observable<BaseBean> zhuxiao(@Field("json") String json);
}
