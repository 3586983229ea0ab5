/*
 * Adds a typed success callback carrying the result to the String-message IAction.
 */
package com.dorrivik.sbpt_user.mode.action;

/**
 * 模型接口
 */
public interface IActionSuccess<T> extends IAction {

    void success(T value);
}
