/*
 * One-method callback that PresenterUser calls with each item a request emits.
 */
package com.dorrivik.sbpt_user.presenter.view;

public interface IViewSuccess<T> {
    void success(T t);

}
