/*
 * Order calls for the user app: each method forwards its arguments unchanged to the same-named
 * method on the order service obtained from ApiFactory. It then sets the returned Observable to
 * subscribe on the RxJava IO scheduler and to deliver on the Android main thread. Because the
 * class itself implements OrderService, it can be used wherever that interface is expected. No
 * state is kept between calls and nothing is subscribed here; each request starts only when a
 * caller subscribes.
 */
package com.dorrivik.sbpt_user.mode;

import com.dorrivik.sbpt_user.bean.BaseBean;
import com.dorrivik.sbpt_user.bean.order.BidderBean;
import com.dorrivik.sbpt_user.bean.order.EvaluateOrdeBean;
import com.dorrivik.sbpt_user.bean.order.OrderBean;
import com.dorrivik.sbpt_user.bean.order.OrderDetailBean1;
import com.dorrivik.sbpt_user.bean.order.VoucherBean;
import com.dorrivik.sbpt_user.http.ApiFactory;
import com.dorrivik.sbpt_user.httpservice.OrderService;

import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ModeOrder extends ModeBase implements OrderService {
    @Override
    public Observable<OrderBean> getOrderList(String params) {
        // subscribeOn moves the subscription, and with it the service call, onto the IO scheduler,
        // while observeOn moves onNext, onError and onCompleted to the main thread, so observers
        // may update views directly.
        return ApiFactory.getFactory()
                .getOrderService().getOrderList(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Each call builds a fresh Observable and no result is cached here, so a caller that needs
     * both list and detail subscribes to each separately.
     */
    @Override
    public Observable<OrderDetailBean1> getOrderDetail(String params) {
        return ApiFactory.getFactory()
                .getOrderService().getOrderDetail(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseBean> applayRefund(String params) {
        return ApiFactory.getFactory()
                .getOrderService().applayRefund(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseBean> rewardDriver(String params) {
        return ApiFactory.getFactory()
                .getOrderService().rewardDriver(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A request that fails with a Throwable reaches the subscriber through onError on the main
     * thread; any refusal the server sends back as a decoded body arrives as an ordinary BaseBean
     * in onNext.
     */
    @Override
    public Observable<BaseBean> verifyPayPassword(String params) {
        return ApiFactory.getFactory()
                .getOrderService().verifyPayPassword(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseBean> confirmOrder(String params) {
        return ApiFactory.getFactory()
                .getOrderService().confirmOrder(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<VoucherBean> checkVoucher(String params) {
        return ApiFactory.getFactory()
                .getOrderService().checkVoucher(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseBean> cancleOrder(String params) {
        return ApiFactory.getFactory()
                .getOrderService().cancleOrder(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseBean> evaluateOrder(Map<String, String> m1, Map<String, RequestBody> m2) {
        // Unlike the other methods this takes two maps, m1 of string values and m2 of OkHttp
        // RequestBody values, both handed to the service unchanged; no keys are checked here.
        return ApiFactory.getFactory()
                .getOrderService().evaluateOrder(m1, m2).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<EvaluateOrdeBean> checkEvaluateOrder(String params) {
        return ApiFactory.getFactory()
                .getOrderService().checkEvaluateOrder(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BidderBean> getBidderList(String params) {
        return ApiFactory.getFactory()
                .getOrderService().getBidderList(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseBean> acceptBidder(String params) {
        return ApiFactory.getFactory()
                .getOrderService().acceptBidder(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
