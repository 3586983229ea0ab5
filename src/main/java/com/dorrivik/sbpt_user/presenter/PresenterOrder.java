/*
 * Relays order-flow requests through one ModeOrder instance and reports each outcome back to the
 * screen. A method gets an rx Observable from ModeOrder, subscribes to it at once, forwards every
 * emitted bean to the IViewSuccess passed with the call, and reports failures to the inherited
 * mIView as Throwable text. Most calls take a single request string. evaluateOrder instead takes a
 * map of text fields and a map of okhttp RequestBody parts, the shape used for multipart uploads.
 * releaseAll hands teardown to ModeOrder, since no Subscription is kept here.
 */
package com.dorrivik.sbpt_user.presenter;

import com.dorrivik.sbpt_user.bean.BaseBean;
import com.dorrivik.sbpt_user.bean.order.BidderBean;
import com.dorrivik.sbpt_user.bean.order.EvaluateOrdeBean;
import com.dorrivik.sbpt_user.bean.order.OrderBean;
import com.dorrivik.sbpt_user.bean.order.OrderDetailBean1;
import com.dorrivik.sbpt_user.bean.order.VoucherBean;
import com.dorrivik.sbpt_user.mode.ModeOrder;
import com.dorrivik.sbpt_user.presenter.view.IView;
import com.dorrivik.sbpt_user.presenter.view.IViewSuccess;

import java.util.Map;

import okhttp3.RequestBody;

import rx.Subscriber;

public class PresenterOrder extends PresenterBase {
    public PresenterOrder(IView view) {
        super(view);
    }

    /**
     * Created during instance initialisation, before either constructor body runs. It serves all
     * request methods and releaseAll.
     */
    private ModeOrder mModeOrder = new ModeOrder();

    /**
     * No view reaches PresenterBase through this constructor. Failures are still reported through
     * mIView, so the try blocks in onError are what keep an exception from the error call from
     * escaping.
     */
    public PresenterOrder() {
    }

    @Override
    public void releaseAll() {
        // The only release hook in this class. The Subscriptions from the calls below are
        // discarded, so ModeOrder must do any cancelling.
        mModeOrder.releaseAll();
    }

    /**
     * 获取订单列表
     *
     * @param param
     * @param iViewSuccess
     */
    public void getOrderList(String param, IViewSuccess<OrderBean> iViewSuccess) {
        // Each OrderBean the stream emits goes straight to the callback. Any paging or filtering
        // has to be carried in param.
        mModeOrder.getOrderList(param).subscribe(new Subscriber<OrderBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // An exception thrown by the view's error handler is caught here and printed to
                // standard error instead of leaving onError.
                try {
                    // The view receives the Throwable's toString text, which is the class name
                    // followed by ": " and the message when one exists.
                    mIView.error(e.toString());
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNext(OrderBean baseBean) {
                iViewSuccess.success(baseBean);
            }
        });
    }


    /**
     * 获取订单详情
     *
     * @param param
     * @param iViewSuccess
     */
    public void getOrderDetail(String param, IViewSuccess<OrderDetailBean1> iViewSuccess) {
        // Success is typed as OrderDetailBean1, so the callback must accept that bean rather than
        // OrderBean.
        mModeOrder.getOrderDetail(param).subscribe(new Subscriber<OrderDetailBean1>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                try {
                    mIView.error(e.toString());
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNext(OrderDetailBean1 baseBean) {
                iViewSuccess.success(baseBean);
            }
        });
    }

    /**
     * 申请退款
     *
     * @param param
     * @param iViewSuccess
     */
    public void applayRefund(String param, IViewSuccess<BaseBean> iViewSuccess) {
        // The refund request is whatever param holds. Nothing here checks the order's state before
        // sending it.
        mModeOrder.applayRefund(param).subscribe(new Subscriber<BaseBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                try {
                    mIView.error(e.toString());
                } catch (Exception e1) {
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
     * 验证支付密码
     *
     * @param param
     * @param iViewSuccess
     */
    public void verifyPayPassword(String param, IViewSuccess<BaseBean> iViewSuccess) {
        // Success only means a BaseBean arrived. This presenter does not look inside it, so the
        // caller must check the bean to learn whether the password was accepted.
        mModeOrder.verifyPayPassword(param).subscribe(new Subscriber<BaseBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                try {
                    mIView.error(e.toString());
                } catch (Exception e1) {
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
     * 奖励司机
     *
     * @param param
     * @param iViewSuccess
     */
    public void rewardDriver(String param, IViewSuccess<BaseBean> iViewSuccess) {
        // Forwards the BaseBean result. Any amount or target has to be encoded in param by the
        // caller.
        mModeOrder.rewardDriver(param).subscribe(new Subscriber<BaseBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                try {
                    mIView.error(e.toString());
                } catch (Exception e1) {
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
     * 确认收货
     *
     * @param param
     * @param iViewSuccess
     */
    public void confirmOrder(String param, IViewSuccess<BaseBean> iViewSuccess) {
        // Reports only a BaseBean. Refreshing the order's displayed state afterwards is up to the
        // caller.
        mModeOrder.confirmOrder(param).subscribe(new Subscriber<BaseBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                try {
                    mIView.error(e.toString());
                } catch (Exception e1) {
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
     * 检查优惠劵
     *
     * @param param
     * @param iViewSuccess
     */
    public void checkVoucher(String param, IViewSuccess<VoucherBean> iViewSuccess) {
        // Delivers a VoucherBean for each emission, which the caller can read before going ahead
        // with payment.
        mModeOrder.checkVoucher(param).subscribe(new Subscriber<VoucherBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                try {
                    mIView.error(e.toString());
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNext(VoucherBean baseBean) {
                iViewSuccess.success(baseBean);
            }
        });
    }

    /**
     * 取消订单
     *
     * @param param
     * @param iViewSuccess
     */
    public void cancleOrder(String param, IViewSuccess<BaseBean> iViewSuccess) {
        // No local order state is changed here. The screen learns of the cancel only through
        // success or mIView.error.
        mModeOrder.cancleOrder(param).subscribe(new Subscriber<BaseBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                try {
                    mIView.error(e.toString());
                } catch (Exception e1) {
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
     * 评价订单
     *
     * @param fields
     * @param files
     * @param iViewSuccess
     */
    public void evaluateOrder(Map<String, String> fields, Map<String, RequestBody> files, IViewSuccess<BaseBean> iViewSuccess) {
        // Both maps go to ModeOrder exactly as given. Neither is copied here or checked for null
        // or empty.
        mModeOrder.evaluateOrder(fields, files).subscribe(new Subscriber<BaseBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
               // This handler has no try block, so anything mIView.error throws leaves onError
               // rather than being printed as in the other handlers.
               mIView.error(e.toString());
            }

            @Override
            public void onNext(BaseBean baseBean) {
                iViewSuccess.success(baseBean);
            }
        });
    }

    /**
     * 评价详情
     *
     * @param param
     * @param iViewSuccess
     */
    public void checkEvaluateOrder(String param, IViewSuccess<EvaluateOrdeBean> iViewSuccess) {
        // Reads an evaluation back as EvaluateOrdeBean. Nothing links it to evaluateOrder in this
        // class, so the caller decides when to fetch after submitting.
        mModeOrder.checkEvaluateOrder(param).subscribe(new Subscriber<EvaluateOrdeBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                try {
                    mIView.error(e.toString());
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNext(EvaluateOrdeBean baseBean) {
                iViewSuccess.success(baseBean);
            }
        });
    }

    /**
     * //司机竞价列表
     *
     * @param param
     * @param iViewSuccess
     */
    public void getBidderList(String param, IViewSuccess<BidderBean> iViewSuccess) {
        // Delivers BidderBean items in the order the stream emits them.
        mModeOrder.getBidderList(param).subscribe(new Subscriber<BidderBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                try {
                    mIView.error(e.toString());
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNext(BidderBean baseBean) {
                iViewSuccess.success(baseBean);
            }
        });
    }


    /**
     * //接受竞价者
     *
     * @param param
     * @param iViewSuccess
     */
    public void acceptBidder(String param, IViewSuccess<BaseBean> iViewSuccess) {
        // Nothing in this presenter ties this call to getBidderList. It runs with whatever param
        // it is given, whether or not a list was fetched first.
        mModeOrder.acceptBidder(param).subscribe(new Subscriber<BaseBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                try {
                    mIView.error(e.toString());
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNext(BaseBean baseBean) {
                iViewSuccess.success(baseBean);
            }
        });
    }


}
