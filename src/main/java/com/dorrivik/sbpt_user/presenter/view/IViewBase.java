/*
 * Generic view contract with start, error, fail and completion callbacks, each payload typed
 * separately.
 */
package com.dorrivik.sbpt_user.presenter.view;

public interface IViewBase<Start, Error, Fail> {

    void start(Start start);

    void error(Error error);//连接网络失败

    void fail(Fail fail);//请求数据错误

    void onActComplete();

}
