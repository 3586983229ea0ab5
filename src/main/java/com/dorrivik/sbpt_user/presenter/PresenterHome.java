/*
 * Home-screen requests: each public method subscribes to the matching ModeHome call with an
 * anonymous Observer built on one pattern. Every onNext value goes to the IViewSuccess callback
 * passed with that call, while any Throwable goes to the presenter's shared mIView as its toString
 * text. onCompleted does nothing, so the view's start and onActComplete are never called from
 * here. The Subscription returned by subscribe is discarded, and releaseAll only forwards to the
 * owned ModeHome.
 */
package com.dorrivik.sbpt_user.presenter;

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
import com.dorrivik.sbpt_user.mode.ModeHome;
import com.dorrivik.sbpt_user.presenter.view.IView;
import com.dorrivik.sbpt_user.presenter.view.IViewSuccess;

import java.util.Map;

import rx.Observer;

public class PresenterHome extends PresenterBase {
    /**
     * One ModeHome per presenter, created with it and never replaced; releaseAll acts on this same
     * instance and later calls still use it.
     */
    private ModeHome mModeHome = new ModeHome();

    /**
     * With this constructor mIView stays null, so every onError below throws NullPointerException
     * inside its try and only prints the stack trace; success results still arrive because they
     * use the IViewSuccess argument.
     */
    public PresenterHome() {
    }

    /**
     * The given view receives the error reports of every request this presenter starts.
     */
    public PresenterHome(IView IView) {
        super(IView);
    }

    /**
     * mIView is not cleared here, so error reports can still reach the view if responses arrive
     * after release.
     */
    @Override
    public void releaseAll() {
        mModeHome.releaseAll();
    }


    /**
     * The Mode method called is getGoodsTypeFirstList, not a same-named one; each
     * GoodsTypFirstBean it emits is passed straight to iViewSuccess.
     */
    public void getGoodsTypeList(String s1, IViewSuccess<GoodsTypFirstBean> iViewSuccess) {
        mModeHome.getGoodsTypeFirstList(s1).subscribe(new Observer<GoodsTypFirstBean>() {
            // Left empty, so nothing tells the view that the request finished unless the success
            // callback does.
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
                // e.toString() gives the exception class name plus its message, for example
                // java.net.SocketTimeoutException: timeout, which is the text the view receives;
                // the catch guards only the view call itself, such as a null mIView.
                try{
                    mIView.error(e.toString());
                }catch (Exception e1){
                    e1.printStackTrace();
                }
            }
            @Override
            public void onNext(GoodsTypFirstBean baseBean) {
                // An exception thrown by iViewSuccess.success, including one from a null callback,
                // is caught by the safe subscriber wrapper RxJava puts around this Observer and
                // passed to onError, so it reaches the view as an error string.
                iViewSuccess.success(baseBean);
            }

        });
    }

    /**
     * Independent of getGoodsTypeList; if the caller needs the first list before asking for this
     * one, it has to chain the two calls itself.
     */
    public void getGoodsTypeSecondList(String s1, IViewSuccess<GoodsTypSecondBean> iViewSuccess) {
        mModeHome.getGoodsTypeSecondList(s1).subscribe(new Observer<GoodsTypSecondBean>() {
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
                try{
                    mIView.error(e.toString());
                }catch (Exception e1){
                    e1.printStackTrace();
                }
            }
            @Override
            public void onNext(GoodsTypSecondBean baseBean) {
                iViewSuccess.success(baseBean);
            }

        });
    }
    /**
     * The SystemPriceBean is passed on unchanged; no price is computed in the presenter.
     */
    public void getSystemPrice(String s1, IViewSuccess<SystemPriceBean> iViewSuccess) {
        mModeHome.getSystemPrice(s1).subscribe(new Observer<SystemPriceBean>() {
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
                try{
                    mIView.error(e.toString());
                }catch (Exception e1){
                    e1.printStackTrace();
                }
            }
            @Override
            public void onNext(SystemPriceBean baseBean) {
                iViewSuccess.success(baseBean);
            }

        });
    }

    /**
     * iViewSuccess receives every BaseBean that arrives, whatever it reports; only failures raised
     * as a Throwable take the onError path.
     */
    public void creatOrder(String s1, IViewSuccess<BaseBean> iViewSuccess) {
        mModeHome.creatOrder(s1).subscribe(new Observer<BaseBean>() {
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
                try{
                    mIView.error(e.toString());
                }catch (Exception e1){
                    e1.printStackTrace();
                }
            }
            @Override
            public void onNext(BaseBean baseBean) {
                iViewSuccess.success(baseBean);
            }

        });

    }

    public void dirverPointList(String s1, IViewSuccess<BaseBean> iViewSuccess) {
        mModeHome.creatOrder(s1).subscribe(new Observer<BaseBean>() {
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
                try{
                    mIView.error(e.toString());
                }catch (Exception e1){
                    e1.printStackTrace();
                }
            }
            @Override
            public void onNext(BaseBean baseBean) {
                iViewSuccess.success(baseBean);
            }

        });

    }

    /**
     * Delivers DriverBean results; no copy is kept in the presenter, so each refresh of the view
     * needs a new call.
     */
    public void getFocusDriver(String s1, IViewSuccess<DriverBean> iViewSuccess) {
        mModeHome.getFocusDriver(s1).subscribe(new Observer<DriverBean>() {
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
                try{
                    mIView.error(e.toString());
                }catch (Exception e1){
                    e1.printStackTrace();
                }
            }
            @Override
            public void onNext(DriverBean baseBean) {
                iViewSuccess.success(baseBean);
            }

        });

    }

    /**
     * Errors go to the shared view rather than to iViewSuccess, so when several requests run at
     * once the error text alone does not say which one failed.
     */
    public void deletedDriver(String s1, IViewSuccess<BaseBean> iViewSuccess) {
        mModeHome.deletedDriver(s1).subscribe(new Observer<BaseBean>() {
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
                try{
                    mIView.error(e.toString());
                }catch (Exception e1){
                    e1.printStackTrace();
                }
            }
            @Override
            public void onNext(BaseBean baseBean) {
                iViewSuccess.success(baseBean);
            }

        });

    }

    /**
     * Runs independently of deletedDriver; issuing both at once gives no ordering between their
     * results.
     */
    public void addDriver(String s1, IViewSuccess<BaseBean> iViewSuccess) {
        mModeHome.addDriver(s1).subscribe(new Observer<BaseBean>() {
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
                try{
                    mIView.error(e.toString());
                }catch (Exception e1){
                    e1.printStackTrace();
                }
            }
            @Override
            public void onNext(BaseBean baseBean) {
                iViewSuccess.success(baseBean);
            }

        });

    }

    /**
     * Goes through ModeHome, not ModeOrder, even though that class offers a call with the same
     * name.
     */
    public void verifyPayPassword(String s1, IViewSuccess<BaseBean> iViewSuccess) {
        mModeHome.verifyPayPassword(s1).subscribe(new Observer<BaseBean>() {
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
                try{
                    mIView.error(e.toString());
                }catch (Exception e1){
                    e1.printStackTrace();
                }
            }
            @Override
            public void onNext(BaseBean baseBean) {
                iViewSuccess.success(baseBean);
            }

        });

    }

    /**
     * The result type is Driver, not DriverBean as in getFocusDriver, so the two success callbacks
     * take different types.
     */
    public void seeDriver(String s1, IViewSuccess<Driver> iViewSuccess) {
        mModeHome.seeDriver(s1).subscribe(new Observer<Driver>() {
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
                try{
                    mIView.error(e.toString());
                }catch (Exception e1){
                    e1.printStackTrace();
                }
            }
            @Override
            public void onNext(Driver baseBean) {
                iViewSuccess.success(baseBean);
            }

        });

    }

    public void getWight(String s1, IViewSuccess<WightBean> iViewSuccess) {
        mModeHome.getWight(s1).subscribe(new Observer<WightBean>() {
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
                try{
                    mIView.error(e.toString());
                }catch (Exception e1){
                    e1.printStackTrace();
                }
            }
            @Override
            public void onNext(WightBean baseBean) {
                iViewSuccess.success(baseBean);
            }

        });

    }

    /**
     * getValue and getWight above follow the same pattern with their own bean types; their
     * requests are independent and may complete in either order.
     */
    public void getValue(String s1, IViewSuccess<ValueBean> iViewSuccess) {
        mModeHome.getValue(s1).subscribe(new Observer<ValueBean>() {
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
                try{
                    mIView.error(e.toString());
                }catch (Exception e1){
                    e1.printStackTrace();
                }
            }
            @Override
            public void onNext(ValueBean baseBean) {
                iViewSuccess.success(baseBean);
            }

        });

    }

    /**
     * checkPwd and verifyPayPassword are separate ModeHome calls that both return BaseBean; they
     * are not linked here, so one does not gate the other.
     */
    public void checkPwd(String s1, IViewSuccess<BaseBean> iViewSuccess) {
        mModeHome.checkPwd(s1).subscribe(new Observer<BaseBean>() {
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
                try{
                    mIView.error(e.toString());
                }catch (Exception e1){
                    e1.printStackTrace();
                }
            }
            @Override
            public void onNext(BaseBean baseBean) {
                iViewSuccess.success(baseBean);
            }

        });

    }

    /**
     * Each YuEBean emitted is handed on as is; no check of its contents is made here, so the
     * caller reads the outcome from the bean.
     */
    public void payYuE(String s1, IViewSuccess<YuEBean> iViewSuccess) {
        mModeHome.payYuE(s1).subscribe(new Observer<YuEBean>() {
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
                try{
                    mIView.error(e.toString());
                }catch (Exception e1){
                    e1.printStackTrace();
                }
            }
            @Override
            public void onNext(YuEBean baseBean) {
                iViewSuccess.success(baseBean);
            }

        });

    }

    /**
     * Takes a map, passed to ModeHome as the same object; the presenter neither copies nor checks
     * its entries.
     */
    public void strip(Map<String, String> m1, IViewSuccess<BaseBean> iViewSuccess) {
        mModeHome.strip(m1).subscribe(new Observer<BaseBean>() {
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
                try{
                    mIView.error(e.toString());
                }catch (Exception e1){
                    e1.printStackTrace();
                }
            }
            @Override
            public void onNext(BaseBean baseBean) {
                iViewSuccess.success(baseBean);
            }

        });
    }

    /**
     * Emits a YuEBean, the same type as payYuE, so one success callback type can serve both.
     */
    public void paypalGetToken(String s1, IViewSuccess<YuEBean> iViewSuccess) {
        mModeHome.paypalGetToken(s1).subscribe(new Observer<YuEBean>() {
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
                try{
                    mIView.error(e.toString());
                }catch (Exception e1){
                    e1.printStackTrace();
                }
            }
            @Override
            public void onNext(YuEBean baseBean) {
                iViewSuccess.success(baseBean);
            }

        });

    }

    /**
     * Takes a map like strip and returns BaseBean; it does not wait for paypalGetToken, so any
     * order between the two is up to the caller.
     */
    public void userPaypalExecut(Map<String, String> m1, IViewSuccess<BaseBean> iViewSuccess) {
        mModeHome.userPaypalExecut(m1).subscribe(new Observer<BaseBean>() {
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
                try{
                    mIView.error(e.toString());
                }catch (Exception e1){
                    e1.printStackTrace();
                }
            }
            @Override
            public void onNext(BaseBean baseBean) {
                iViewSuccess.success(baseBean);
            }

        });

    }

    /**
     * Delivers VersionBean; the caller's callback is never told about errors, so with no view
     * attached a failed request only prints a stack trace.
     */
    public void getversion(String s1, IViewSuccess<VersionBean> iViewSuccess) {
        mModeHome.getversion(s1).subscribe(new Observer<VersionBean>() {
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
                try{
                    mIView.error(e.toString());
                }catch (Exception e1){
                    e1.printStackTrace();
                }
            }
            @Override
            public void onNext(VersionBean baseBean) {
                iViewSuccess.success(baseBean);
            }

        });

    }
}
