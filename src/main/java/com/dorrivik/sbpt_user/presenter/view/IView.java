/*
 * Fixes every IViewBase payload to String; PresenterUser reports errors through it.
 */
package com.dorrivik.sbpt_user.presenter.view;

public interface IView extends IViewBase<String, String, String> {

    void start(String start);

    void error(String error);//连接网络失败

    void fail(String fail);//请求数据错误

    @Override
    void onActComplete();

}
