/*
 * Relays the user app's account requests from the screens to ModeMy and routes the outcome back.
 * Each public method takes a request string, gets an rx Observable from ModeMy, and subscribes to
 * it at once with a new anonymous Subscriber. Every bean the stream emits goes to the IViewSuccess
 * given with that call, typed to the bean that endpoint yields. A failure goes instead to the view
 * mIView inherited from PresenterBase, as the Throwable's toString text. The single ModeMy
 * instance serves every request and releaseAll; no ordering or caching happens here, so calls may
 * be made in any order and may overlap.
 */
package com.dorrivik.sbpt_user.presenter;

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
import com.dorrivik.sbpt_user.mode.ModeMy;
import com.dorrivik.sbpt_user.presenter.view.IView;
import com.dorrivik.sbpt_user.presenter.view.IViewSuccess;

import rx.Subscriber;

/**
 * Keeps no per-request state. Every method builds its own Subscriber, so two calls never share
 * callbacks, and mModeMy is the only collaborator that lives as long as the presenter.
 */
public class PresenterMy extends PresenterBase {

    /**
     * Passes the view up to PresenterBase, which supplies mIView. Every onError below reports
     * through that view rather than through the IViewSuccess handed to each call.
     */
    public PresenterMy(IView view) {
        super(view);
    }

    /**
     * Java runs field initialisers before either constructor body, so this instance exists by the
     * time any request method runs, whichever constructor built the presenter.
     */
    private ModeMy mModeMy = new ModeMy();

    /**
     * Builds a presenter without handing any view to PresenterBase. Errors still go to mIView. If
     * it is null, the try blocks in the onError handlers catch the resulting NullPointerException
     * and print it, except where a handler has no try block.
     */
    public PresenterMy() {
    }

    /**
     * Hands teardown entirely to ModeMy. The Subscriptions returned by the subscribe calls below
     * are not stored, so this class cannot cancel a single request on its own.
     */
    @Override
    public void releaseAll() {
        mModeMy.releaseAll();
    }

    /**
     * 余额 获取
     *
     * @param param
     * @param iViewSuccess
     */
    public void getBalance(String param, IViewSuccess<BalanceBean> iViewSuccess) {
        // Subscribing happens inside this method and nothing is returned, so the caller gets no
        // handle on the request. Every method below repeats this Subscriber shape: onCompleted
        // does nothing, onError reports to mIView, and onNext forwards the bean.
        mModeMy.getBalance(param).subscribe(new Subscriber<BalanceBean>() {
            // Left empty because completion carries no data. The screen learns the result only
            // through onNext or onError.
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // The try block keeps any exception thrown by the view's error handler inside
                // onError and prints it to standard error instead.
                try {
                    // Throwable.toString gives the class name, then ": " and the message when
                    // there is one. For example, a java.net.SocketTimeoutException whose message
                    // is timeout reaches the view as "java.net.SocketTimeoutException: timeout".
                    mIView.error(e.toString());
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNext(BalanceBean baseBean) {
                // Runs once for each BalanceBean the stream emits, so the callback fires as often
                // as ModeMy's Observable delivers items. Under the Rx contract it is not reached
                // again after onError.
                iViewSuccess.success(baseBean);
            }
        });
    }

    /**
     * 充值
     *
     * @param param
     * @param iViewSuccess
     */
    public void recharge(String param, IViewSuccess<BaseBean> iViewSuccess) {
        // Same flow as getBalance, but success hands back a plain BaseBean rather than a typed
        // payload, so the caller must read the outcome from that base type.
        mModeMy.recharge(param).subscribe(new Subscriber<BaseBean>() {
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
     * 提现
     *
     * @param param
     * @param iViewSuccess
     */
    public void withdraw(String param, IViewSuccess<BaseBean> iViewSuccess) {
        // The param string goes to ModeMy unchanged. This presenter neither checks nor reformats
        // the data inside it.
        mModeMy.withdraw(param).subscribe(new Subscriber<BaseBean>() {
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
     * 收支明细 获取
     *
     * @param param
     * @param iViewSuccess
     */
    public void getDetailList(String param, IViewSuccess<DetailBean> iViewSuccess) {
        // Each DetailBean reaches iViewSuccess in the order the stream emits it. No paging state
        // is kept here, so any paging information has to travel inside param.
        mModeMy.getDetailList(param).subscribe(new Subscriber<DetailBean>() {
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
            public void onNext(DetailBean baseBean) {
                iViewSuccess.success(baseBean);
            }
        });
    }

    /**
     * //消息 获取
     *
     * @param param
     * @param iViewSuccess
     */
    public void getNewslList(String param, IViewSuccess<NewsBean> iViewSuccess) {
        // Errors go to mIView, never to iViewSuccess. A screen that waits only on the success
        // callback therefore gets no signal when this fetch fails.
        mModeMy.getNewslList(param).subscribe(new Subscriber<NewsBean>() {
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
            public void onNext(NewsBean baseBean) {
                iViewSuccess.success(baseBean);
            }
        });
    }

    /**
     * //消息 删除
     *
     * @param param
     * @param iViewSuccess
     */
    public void deleteNews(String param, IViewSuccess<BaseBean> iViewSuccess) {
        // No local list is touched after a delete. Once success delivers the BaseBean, the caller
        // has to drop the item or refetch the list itself.
        mModeMy.deleteNews(param).subscribe(new Subscriber<BaseBean>() {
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
     * //银行卡 列表
     *
     * @param param
     * @param iViewSuccess
     */
    public void getBankCardList(String param, IViewSuccess<BankBean> iViewSuccess) {
        // Delivers BankBean items through the same subscribe-and-forward path as the other list
        // fetches.
        mModeMy.getBankCardList(param).subscribe(new Subscriber<BankBean>() {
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
            public void onNext(BankBean baseBean) {
                iViewSuccess.success(baseBean);
            }
        });
    }

    /**
     * //银行卡 添加
     *
     * @param param
     * @param iViewSuccess
     */
    public void addBankCard(String param, IViewSuccess<BaseBean> iViewSuccess) {
        // Duplicate submissions are not filtered here. Calling this twice subscribes twice and
        // asks ModeMy twice.
        mModeMy.addBankCard(param).subscribe(new Subscriber<BaseBean>() {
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
     * //银行卡 修改
     *
     * @param param
     * @param iViewSuccess
     */
    public void editBankCard(String param, IViewSuccess<BaseBean> iViewSuccess) {
        mModeMy.editBankCard(param).subscribe(new Subscriber<BaseBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // This handler has no try block around the error call, unlike its neighbours.
                // Anything mIView.error throws, including a NullPointerException from a null view,
                // propagates out of onError instead of being printed.
                mIView.error(e.toString());
            }

            @Override
            public void onNext(BaseBean baseBean) {
                iViewSuccess.success(baseBean);
            }
        });
    }

    /**
     * //银行卡 删除
     *
     * @param param
     * @param iViewSuccess
     */
    public void deleteBankCard(String param, IViewSuccess<BaseBean> iViewSuccess) {
        // Like the other deletes, this only reports the BaseBean. The caller refreshes any
        // displayed card list itself.
        mModeMy.deleteBankCard(param).subscribe(new Subscriber<BaseBean>() {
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
     * //支付密码 重置
     *
     * @param param
     * @param iViewSuccess
     */
    public void resetPayPassword(String param, IViewSuccess<BaseBean> iViewSuccess) {
        // The new password data travels inside param exactly as the caller built it. Success is
        // reported only as a BaseBean, so any server-side rejection has to be read from that bean.
        mModeMy.resetPayPassword(param).subscribe(new Subscriber<BaseBean>() {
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
     * //登录密码 重置
     *
     * @param param
     * @param iViewSuccess
     */
    public void resetLoginPassword(String param, IViewSuccess<BaseBean> iViewSuccess) {
        // Handled exactly like resetPayPassword. The two differ only in which ModeMy call builds
        // the Observable.
        mModeMy.resetLoginPassword(param).subscribe(new Subscriber<BaseBean>() {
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
     * //意见反馈
     *
     * @param uid
     * @param iViewSuccess
     */
    public void feedBack(String uid,String content, IViewSuccess<BaseBean> iViewSuccess) {
        // content travels as its own argument next to uid and is handed to ModeMy.feedBack
        // unchanged. Nothing here checks either one for null or empty.
        mModeMy.feedBack(uid,content).subscribe(new Subscriber<BaseBean>() {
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
     * //地址 列表
     *
     * @param param
     * @param iViewSuccess
     */
    public void getAddressList(String param, IViewSuccess<AddressBean> iViewSuccess) {
        // Delivers AddressBean items. As with the other list fetches, nothing here stores the
        // result, so each call fetches again through ModeMy.
        mModeMy.getAddressList(param).subscribe(new Subscriber<AddressBean>() {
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
            public void onNext(AddressBean baseBean) {
                iViewSuccess.success(baseBean);
            }
        });
    }


    /**
     * //地址 添加
     *
     * @param param
     * @param iViewSuccess
     */
    public void addAddress(String param, IViewSuccess<BaseBean> iViewSuccess) {
        // A repeated call submits again; this presenter keeps no record of addresses already
        // added.
        mModeMy.addAddress(param).subscribe(new Subscriber<BaseBean>() {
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
     * //地址 修改
     *
     * @param param
     * @param iViewSuccess
     */
    public void editAddress(String param, IViewSuccess<BaseBean> iViewSuccess) {
        // The record to change has to be identified inside param. This method passes it through
        // without reading it.
        mModeMy.editAddress(param).subscribe(new Subscriber<BaseBean>() {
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
     * //地址 删除
     *
     * @param param
     * @param iViewSuccess
     */
    public void deleteAddress(String param, IViewSuccess<BaseBean> iViewSuccess) {
        // Reports only a BaseBean, so removing the entry from a displayed list is left to the
        // caller.
        mModeMy.deleteAddress(param).subscribe(new Subscriber<BaseBean>() {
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
     * //发票 列表
     *
     * @param param
     * @param iViewSuccess
     */
    public void getInvoiceList(String param, IViewSuccess<InvoiceListBean> iViewSuccess) {
        // The list and detail calls use separate bean types, InvoiceListBean here and
        // InvoiceDetailBean below, so a callback written for one cannot be reused for the other.
        mModeMy.getInvoiceList(param).subscribe(new Subscriber<InvoiceListBean>() {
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
            public void onNext(InvoiceListBean baseBean) {
                iViewSuccess.success(baseBean);
            }
        });
    }


    /**
     * //发票 详情
     *
     * @param param
     * @param iViewSuccess
     */
    public void detailInvoice(String param, IViewSuccess<InvoiceDetailBean> iViewSuccess) {
        // Fetches one invoice's detail and forwards each InvoiceDetailBean the stream emits.
        mModeMy.detailInvoice(param).subscribe(new Subscriber<InvoiceDetailBean>() {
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
            public void onNext(InvoiceDetailBean baseBean) {
                iViewSuccess.success(baseBean);
            }
        });
    }


    /**
     * 获取
     *
     * @param param
     * @param iViewSuccess
     */
    public void getUserInfo(String param, IViewSuccess<UserBean> iViewSuccess) {
        // Delivers UserBean. userInfo further down goes through a different ModeMy call and
        // delivers UserInfoBean, so choose by the bean the screen needs.
        mModeMy.getUserInfo(param).subscribe(new Subscriber<UserBean>() {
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
            public void onNext(UserBean baseBean) {
                iViewSuccess.success(baseBean);
            }
        });
    }


    /**
     * 修改
     *
     * @param param
     * @param iViewSuccess
     */
    public void saveUserInfo(String param, IViewSuccess<BaseBean> iViewSuccess) {
        // Reports the save result as a BaseBean. A screen that shows profile data has to fetch it
        // again to see the stored values.
        mModeMy.saveUserInfo(param).subscribe(new Subscriber<BaseBean>() {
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
     * 上传头像
     *
     * @param param
     * @param iViewSuccess
     */
    public void postIcon(String param, IViewSuccess<YuEBean> iViewSuccess) {
        // Success is typed as YuEBean, not BaseBean, so the callback given for this upload must
        // accept that type.
        mModeMy.postIcon(param).subscribe(new Subscriber<YuEBean>() {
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
            public void onNext(YuEBean baseBean) {
                iViewSuccess.success(baseBean);
            }
        });
    }

    /**
     * 投诉司机
     *
     * @param param
     * @param iViewSuccess
     */
    public void complaintDriver(String param, IViewSuccess<BaseBean> iViewSuccess) {
        // The param string is forwarded as is; this presenter adds no fields to it.
        mModeMy.complaintDriver(param).subscribe(new Subscriber<BaseBean>() {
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
     * 获取用户信息
     *
     * @param param
     * @param iViewSuccess
     */
    public void userInfo(String param, IViewSuccess<UserInfoBean> iViewSuccess) {
        // Separate from getUserInfo above. It goes through its own ModeMy call and its success
        // callback must take UserInfoBean.
        mModeMy.userInfo(param).subscribe(new Subscriber<UserInfoBean>() {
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
            public void onNext(UserInfoBean baseBean) {
                iViewSuccess.success(baseBean);
            }
        });
    }

    /**
     * 设置支付密码
     *
     * @param param
     * @param iViewSuccess
     */
    public void setPayPwd(String param, IViewSuccess<BaseBean> iViewSuccess) {
        // Separate from resetPayPassword, with its own ModeMy call, though both report success as
        // a BaseBean.
        mModeMy.setPayPwd(param).subscribe(new Subscriber<BaseBean>() {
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
     * 常见问题
     *
     * @param param
     * @param iViewSuccess
     */
    public void dcommenProblem(String param, IViewSuccess<QuesstionBean> iViewSuccess) {
        // Delivers QuesstionBean items. Like every method here it returns nothing, and the result
        // arrives only through iViewSuccess.
        mModeMy.dcommenProblem(param).subscribe(new Subscriber<QuesstionBean>() {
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
            public void onNext(QuesstionBean baseBean) {
                iViewSuccess.success(baseBean);
            }
        });
    }


}
