/*
 * Bridges the user screens and ModeUser for SMS code, public info, login, registration, password,
 * third-party login, bind and zhuxiao requests. Each request method passes its string body
 * unchanged to the matching ModeUser call and subscribes to the returned rx Observable. Each
 * emitted item goes to the IViewSuccess the caller supplies for that call. Failures go to mIView,
 * the view field inherited from PresenterBase. onCompleted is empty in every method, so the view
 * is not told when a stream ends.
 */
package com.dorrivik.sbpt_user.presenter;

import com.dorrivik.sbpt_user.bean.BaseBean;
import com.dorrivik.sbpt_user.bean.PublicInfoBean;
import com.dorrivik.sbpt_user.bean.ThirdBean;
import com.dorrivik.sbpt_user.mode.ModeUser;
import com.dorrivik.sbpt_user.presenter.view.IView;
import com.dorrivik.sbpt_user.presenter.view.IViewSuccess;

import rx.Observer;

public class PresenterUser extends PresenterBase  {
    /**
     * One model per presenter, created with it; every request method uses it and releaseAll hands
     * it the cleanup.
     */
    private ModeUser mModeUser = new ModeUser();

    public PresenterUser(IView iView) {
        super(iView);
    }

    /**
     * Passes no view to the base class; results still reach the per-call success callbacks.
     */
    public PresenterUser() {

    }

    @Override
    public void releaseAll() {
        // The presenter holds nothing else to free, so releasing the model is the whole teardown.
        mModeUser.releaseAll();
    }


    //请求发送验证码
    public void sendSmsCode(String body, final IViewSuccess<BaseBean> iViewSuccess){
        // Subscribing starts the request; the returned Subscription is not kept, so this class
        // never unsubscribes it.
        mModeUser.sendSmsCode(body).subscribe(new Observer<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {   //网络问题在此执行
                // Guards the error report so an exception from the view (for example one already
                // torn down) is printed instead of escaping from onError.
                try {
                    // toString gives the exception class plus its message, e.g.
                    // "java.net.SocketTimeoutException: timeout", not just the message text.
                    mIView.error(e.toString()); //请求失败回调

                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNext(BaseBean baseBean) {  //请求成功问题在此执行
                // Unlike the error path this call is not wrapped; in RxJava 1, subscribe wraps the
                // observer so an exception thrown here is passed on to onError above.
                iViewSuccess.success(baseBean);//请求成功回调

            }
        });
    }

    //请求公共信息
    public void getPublicInfo(String body, final IViewSuccess<PublicInfoBean> iViewSuccess){
        // Same flow as sendSmsCode, but the success callback receives a PublicInfoBean.
        mModeUser.getPublicInfo(body).subscribe(new Observer<PublicInfoBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {   //网络问题在此执行
                try {
                    mIView.error(e.toString()); //请求失败回调

                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNext(PublicInfoBean publicInfoBean) {  //请求成功问题在此执行
                iViewSuccess.success(publicInfoBean);//请求成功回调

            }
        });
    }

    //验证码登录
    public void smsLogin(String body, final IViewSuccess<BaseBean> iViewSuccess){

        // Same flow, with the result as a BaseBean.
        mModeUser.smsLogin(body).subscribe(new Observer<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {   //网络问题在此执行
                try {
                    mIView.error(e.toString()); //请求失败回调

                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNext(BaseBean baseBean) {  //请求成功问题在此执行
                iViewSuccess.success(baseBean);//请求成功回调

            }
        });
    }
    // 密码登录
    public void passLogin(String body, final IViewSuccess<BaseBean> iViewSuccess){
        // Same flow, using the password-login call on the model.
        mModeUser.passLogin(body).subscribe(new Observer<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {   //网络问题在此执行
                try {
                    mIView.error(e.toString()); //请求失败回调

                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNext(BaseBean baseBean) {  //请求成功问题在此执行
                iViewSuccess.success(baseBean);//请求成功回调

            }
        });
    }

    //请求注册
    public void register(String body, final IViewSuccess<BaseBean> iViewSuccess){
        // Same flow; the caller builds the registration body.
        mModeUser.register(body).subscribe(new Observer<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {   //网络问题在此执行
                try {
                    mIView.error(e.toString()); //请求失败回调

                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNext(BaseBean baseBean) {  //请求成功问题在此执行
                iViewSuccess.success(baseBean);//请求成功回调

            }
        });
    }

    //请求修改密码
    public void forgetPassword(String body, final IViewSuccess<BaseBean> iViewSuccess){
        // Same flow, going through the model's forgetPassword call.
        mModeUser.forgetPassword(body).subscribe(new Observer<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {   //网络问题在此执行
                try {
                    mIView.error(e.toString()); //请求失败回调

                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNext(BaseBean baseBean) {  //请求成功问题在此执行
                iViewSuccess.success(baseBean);//请求成功回调

            }
        });
    }



    //第三方登录
    public void thirdLogin(String body, final IViewSuccess<ThirdBean> iViewSuccess){
        // Same flow; the only one here that hands a ThirdBean to its success callback.
        mModeUser.thirdLogin(body).subscribe(new Observer<ThirdBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {   //网络问题在此执行
                try {
                    mIView.error(e.toString()); //请求失败回调

                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNext(ThirdBean thirdBean) {  //请求成功问题在此执行
                iViewSuccess.success(thirdBean);//请求成功回调

            }
        });
    }

    //绑定
    public void bind(String body, final IViewSuccess<BaseBean> iViewSuccess){
        // Same flow, with a BaseBean result.
        mModeUser.bind(body).subscribe(new Observer<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {   //网络问题在此执行
                try {
                    mIView.error(e.toString()); //请求失败回调

                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNext(BaseBean baseBean) {  //请求成功问题在此执行
                iViewSuccess.success(baseBean);//请求成功回调

            }
        });
    }

    //注销
    public void zhuxiao(String body, final IViewSuccess<BaseBean> iViewSuccess){
        // Same flow; the last request method, with a BaseBean result.
        mModeUser.zhuxiao(body).subscribe(new Observer<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {   //网络问题在此执行
                try {
                    mIView.error(e.toString()); //请求失败回调

                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNext(BaseBean baseBean) {  //请求成功问题在此执行
                iViewSuccess.success(baseBean);//请求成功回调

            }
        });
    }

}
