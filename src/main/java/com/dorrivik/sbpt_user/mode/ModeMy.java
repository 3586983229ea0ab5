/*
 * Implements MyService by forwarding each call, with unchanged arguments, to the MyService that
 * ApiFactory supplies. It applies the same threading to every returned Observable:
 * subscribeOn(Schedulers.io()) moves the service work onto RxJava's io scheduler, and
 * observeOn(AndroidSchedulers.mainThread()) brings results and errors back to the main thread.
 * That covers balance and money movement, news, bank cards, passwords, feedback, addresses,
 * invoices, user profile, avatar, complaints and common questions. No request is built or checked
 * and no reply is cached. The class uses the no-argument ModeBase constructor, so mIAction stays
 * null, and the inherited subscription set is never filled.
 */
package com.dorrivik.sbpt_user.mode;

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
import com.dorrivik.sbpt_user.http.ApiFactory;
import com.dorrivik.sbpt_user.httpservice.MyService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ModeMy extends ModeBase implements MyService {


    @Override
    public Observable<BalanceBean> getBalance(String json) {
        // The factory is looked up on every call, so a service the factory replaces later is
        // picked up by the next request.
        return ApiFactory.getApiFactory().getMyService().getBalance(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseBean> recharge(String json) {
        // Recharge and withdraw both return BaseBean; the caller tells success from failure
        // through its fields.
        return ApiFactory.getApiFactory().getMyService().recharge(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseBean> withdraw(String json) {
        return ApiFactory.getApiFactory().getMyService().withdraw(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<DetailBean> getDetailList(String json) {
        // The JSON string is passed through untouched; whatever paging or filter fields the detail
        // list needs must already be in it.
        return ApiFactory.getApiFactory().getMyService().getDetailList(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<NewsBean> getNewslList(String json) {
        // Errors from this or any call here reach the subscriber's onError on the main thread, not
        // on the io thread.
        return ApiFactory.getApiFactory().getMyService().getNewslList(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseBean> deleteNews(String json) {
        return ApiFactory.getApiFactory().getMyService().deleteNews(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BankBean> getBankCardList(String json) {
        // The bank card list returns BankBean, while edit, add and delete below return only
        // BaseBean, so callers re-fetch the list to see changes.
        return ApiFactory.getApiFactory().getMyService().getBankCardList(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseBean> editBankCard(String json) {
        return ApiFactory.getApiFactory().getMyService().editBankCard(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseBean> addBankCard(String json) {
        return ApiFactory.getApiFactory().getMyService().addBankCard(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseBean> deleteBankCard(String json) {
        return ApiFactory.getApiFactory().getMyService().deleteBankCard(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseBean> resetPayPassword(String json) {
        // Resetting the pay password and resetting the login password go to separate service
        // methods with the same BaseBean reply.
        return ApiFactory.getApiFactory().getMyService().resetPayPassword(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseBean> resetLoginPassword(String json) {
        return ApiFactory.getApiFactory().getMyService().resetLoginPassword(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseBean> feedBack(String uid, String content) {
        // The only method here that takes two separate strings, a user id and the text, instead of
        // one JSON body; both are forwarded in that order.
        return ApiFactory.getApiFactory().getMyService().feedBack(uid, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取地址列表
     *
     * @param json
     * @return
     */
    @Override
    public Observable<AddressBean> getAddressList(String json) {
        // Like the card calls, address edit, add and delete return BaseBean, so a fresh list comes
        // only from this method.
        return ApiFactory.getApiFactory().getMyService().getAddressList(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    @Override
    public Observable<BaseBean> editAddress(String json) {
        return ApiFactory.getApiFactory().getMyService().editAddress(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseBean> addAddress(String json) {
        return ApiFactory.getApiFactory().getMyService().addAddress(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseBean> deleteAddress(String json) {
        return ApiFactory.getApiFactory().getMyService().deleteAddress(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<InvoiceListBean> getInvoiceList(String json) {
        // The invoice list and a single invoice's detail parse into different beans,
        // InvoiceListBean and InvoiceDetailBean.
        return ApiFactory.getApiFactory().getMyService().getInvoiceList(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<InvoiceDetailBean> detailInvoice(String json) {
        return ApiFactory.getApiFactory().getMyService().detailInvoice(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<UserBean> getUserInfo(String json) {
        // getUserInfo yields UserBean, while userInfo below yields UserInfoBean; they are
        // different service methods with different reply types.
        return ApiFactory.getApiFactory().getMyService().getUserInfo(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseBean> saveUserInfo(String json) {
        return ApiFactory.getApiFactory().getMyService().saveUserInfo(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<YuEBean> postIcon(String json) {
        // The avatar upload is sent as a JSON string and answered with YuEBean, the same type as
        // the balance payment in ModeHome.
        return ApiFactory.getApiFactory().getMyService().postIcon(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseBean> complaintDriver(String json) {
        // The complaint JSON is forwarded unchanged; which driver and what reason it names are up
        // to the caller.
        return ApiFactory.getApiFactory().getMyService().complaintDriver(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<UserInfoBean> userInfo(String json) {
        return ApiFactory.getApiFactory().getMyService().userInfo(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    @Override
    public Observable<BaseBean> setPayPwd(String json) {
        // setPayPwd is a separate service method from resetPayPassword above, though both return
        // BaseBean.
        return ApiFactory.getApiFactory().getMyService().setPayPwd(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<QuesstionBean> dcommenProblem(String json) {
        // The common-questions reply is parsed as QuesstionBean and delivered on the main thread
        // like every other call here.
        return ApiFactory.getApiFactory().getMyService().dcommenProblem(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


}
