/*
 * Implements HomeService by forwarding each call, with its argument unchanged, to the HomeService
 * that ApiFactory supplies, and threading the returned Observable. subscribeOn(io) runs the
 * service work on RxJava's io scheduler, and observeOn(mainThread) delivers every result and error
 * on Android's main thread, so subscribers can update views directly. No reply is cached, checked
 * or transformed. The class is built with the no-argument ModeBase constructor, so it uses neither
 * mIAction nor the base's subscription set.
 */
package com.dorrivik.sbpt_user.mode;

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
import com.dorrivik.sbpt_user.http.ApiFactory;
import com.dorrivik.sbpt_user.httpservice.HomeService;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ModeHome extends ModeBase implements HomeService {
    /**
     * 获取一级分类
     *
     * @param json
     * @return
     */
    @Override
    public Observable<GoodsTypFirstBean> getGoodsTypeFirstList(String json) {
        // ApiFactory.getApiFactory() is called on every request rather than kept in a field, so
        // each call uses whatever service the factory holds at that moment.
        return ApiFactory.getApiFactory().getHomeService().getGoodsTypeFirstList(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取二级分类
     *
     * @param json
     * @return
     */
    @Override
    public Observable<GoodsTypSecondBean> getGoodsTypeSecondList(String json) {
        // observeOn affects only the steps after it, so the caller's onNext, onError and
        // onCompleted all run on the main thread; subscribeOn works wherever it sits in the chain.
        return ApiFactory.getApiFactory().getHomeService().getGoodsTypeSecondList(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * 获取物品价格
     *
     * @param json
     * @return
     */
    @Override
    public Observable<SystemPriceBean> getSystemPrice(String json) {
        // As in every method here, the JSON string goes to the service exactly as given. Nothing
        // is validated or added, so the caller must build the whole request body.
        return ApiFactory.getApiFactory().getHomeService().getSystemPrice(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取重量集合
     *
     * @param json
     * @return
     */
    @Override
    public Observable<WightBean> getWight(String json) {
        // The WightBean reply reaches the subscriber unchanged; turning it into display values is
        // left to the caller.
        return ApiFactory.getApiFactory().getHomeService().getWight(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取价值集合
     *
     * @param json
     * @return
     */
    @Override
    public Observable<ValueBean> getValue(String json) {
        return ApiFactory.getApiFactory().getHomeService().getValue(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 创建订单
     *
     * @param json
     * @return
     */
    @Override
    public Observable<BaseBean> creatOrder(String json) {
        // A failure on the io side is not swallowed here; it reaches the subscriber's onError,
        // also on the main thread.
        return ApiFactory.getApiFactory().getHomeService().creatOrder(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取关注司机列表
     *
     * @param json
     * @return
     */
    @Override
    public Observable<DriverBean> getFocusDriver(String json) {
        // This reply is a DriverBean, while seeDriver below yields a Driver, so the list and the
        // detail calls parse into different types.
        return ApiFactory.getApiFactory().getHomeService().getFocusDriver(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 取消关注
     * @param json
     * @return
     */
    @Override
    public Observable<BaseBean> deletedDriver(String json) {
        // Removing and adding a followed driver both return BaseBean, so callers read the outcome
        // from its fields rather than from the type.
        return ApiFactory.getApiFactory().getHomeService().deletedDriver(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 添加关注
     * @param json
     * @return
     */
    @Override
    public Observable<BaseBean> addDriver(String json) {
        return ApiFactory.getApiFactory().getHomeService().addDriver(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 验证支付密码
     * @param json
     * @return
     */
    @Override
    public Observable<BaseBean> verifyPayPassword(String json) {
        // verifyPayPassword and checkPwd go to two separate service methods, even though both
        // return BaseBean.
        return ApiFactory.getApiFactory().getHomeService().verifyPayPassword(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 查看司机详情
     * @param json
     * @return
     */
    @Override
    public Observable<Driver> seeDriver(String json) {
        return ApiFactory.getApiFactory().getHomeService().seeDriver(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 验证密码
     * @param json
     * @return
     */
    @Override
    public Observable<BaseBean> checkPwd(String json) {
        return ApiFactory.getApiFactory().getHomeService().checkPwd(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 余额支付
     * @param json
     * @return
     */
    @Override
    public Observable<YuEBean> payYuE(String json) {
        // Balance payment and paypalGetToken both answer with YuEBean, so one bean type carries
        // both replies.
        return ApiFactory.getApiFactory().getHomeService().payYuE(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseBean> strip(Map<String, String> map) {
        // Unlike the JSON methods, strip takes a string map, which is passed to the service as is;
        // the caller chooses its keys.
        return ApiFactory.getApiFactory().getHomeService().strip(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * paypal支付
     * @param map
     * @return
     */
    @Override
    public Observable<BaseBean> paypal(Map<String, String> map) {
        // Uses the same map form as strip; neither the keys nor the values are checked here.
        return ApiFactory.getApiFactory().getHomeService().paypal(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * paypal支付随机码
     * @param json
     * @return
     */
    @Override
    public Observable<YuEBean> paypalGetToken(String json) {
        return ApiFactory.getApiFactory().getHomeService().paypalGetToken(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseBean> userPaypalExecut(Map<String, String> map) {
        // Also map-based, with the same threading as the JSON calls, so its reply arrives on the
        // main thread.
        return ApiFactory.getApiFactory().getHomeService().userPaypalExecut(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取版本信息
     * @param json
     * @return
     */
    @Override
    public Observable<VersionBean> getversion(String json) {
        // The version reply is parsed as VersionBean and delivered unchanged to the subscriber.
        return ApiFactory.getApiFactory().getHomeService().getversion(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
