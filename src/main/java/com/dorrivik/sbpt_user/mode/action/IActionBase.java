/*
 * Task callbacks whose start, error and fail message types are chosen by implementers.
 */
package com.dorrivik.sbpt_user.mode.action;

public interface IActionBase<Start, Error, Fail> {

    void start(Start message);

    void error(Error message);

    void fail(Fail message);

    void onActCompleted();
}
