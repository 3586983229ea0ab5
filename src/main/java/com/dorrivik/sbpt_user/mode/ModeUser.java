/*
 * User account calls: each method hands its params string unchanged to the same-named method on
 * the user service from ApiFactory. It returns that Observable set to run on the RxJava IO
 * scheduler and to report on the Android main thread. The class implements UserService itself,
 * keeps no state such as login results between calls, and starts no request until a caller
 * subscribes.
 */
package com.dorrivik.sbpt_user.mode;

import com.dorrivik.sbpt_user.bean.BaseBean;
import com.dorrivik.sbpt_user.bean.PublicInfoBean;
import com.dorrivik.sbpt_user.bean.ThirdBean;
import com.dorrivik.sbpt_user.http.ApiFactory;
import com.dorrivik.sbpt_user.httpservice.UserService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ModeUser extends ModeBase implements UserService {
    @Override
    public Observable<BaseBean> sendSmsCode(String params) {
        // Nothing here limits how often this can be called; any spacing between repeated code
        // requests has to be enforced by the caller.
        return ApiFactory.getFactory()
                .getUserService().sendSmsCode(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<PublicInfoBean> getPublicInfo(String params) {
        return ApiFactory.getFactory()
                .getUserService().getPublicInfo(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseBean> smsLogin(String params) {
        return ApiFactory.getFactory()
                .getUserService().smsLogin(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseBean> passLogin(String params) {
        return ApiFactory.getFactory()
                .getUserService().passLogin(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseBean> register(String params) {
        return ApiFactory.getFactory()
                .getUserService().register(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseBean> forgetPassword(String params) {
        return ApiFactory.getFactory()
                .getUserService().forgetPassword(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ThirdBean> thirdLogin(String params) {
        // The only call in this class typed as ThirdBean, so its observers receive that type in
        // onNext rather than BaseBean.
        return ApiFactory.getFactory()
                .getUserService().thirdLogin(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseBean> bind(String params) {
        return ApiFactory.getFactory()
                .getUserService().bind(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseBean> zhuxiao(String params) {
        // Like the other account calls, the outcome comes back as a BaseBean in onNext, while a
        // transport failure arrives via onError instead.
        return ApiFactory.getFactory()
                .getUserService().zhuxiao(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
