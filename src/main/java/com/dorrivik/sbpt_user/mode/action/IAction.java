/*
 * Fixes all three IActionBase message types to String for the start, error and fail callbacks.
 */
package com.dorrivik.sbpt_user.mode.action;

/**
 * 模型接口
 */
public interface IAction extends IActionBase<String, String, String> {

    @Override
    void start(String message);

    @Override
    void error(String message);

    @Override
    void fail(String message);

    @Override
    void onActCompleted();
}
