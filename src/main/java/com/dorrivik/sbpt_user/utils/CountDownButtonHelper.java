/*
 * Drives a TextView through a disabled countdown. start disables the view and runs a
 * CountDownTimer whose ticks rewrite the view's text; when the timer finishes, the view is enabled
 * again and the optional listener is notified. The listener may be set before or after
 * construction, because onFinish reads the field only when it fires. cancle stops the timer
 * without enabling the view again, so the view stays disabled after a cancel.
 */
package com.dorrivik.sbpt_user.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮的倒计时。计时中按钮不可点，文字显示 "提示文字(剩余秒数)"；
 * 结束后恢复可点并回调 OnFinishListener（由调用方恢复按钮文字）。
 */
public class CountDownButtonHelper {

    private CountDownTimer countDownTimer;
    private OnFinishListener listener;
    private TextView button;

    /**
     * @param button        需要显示倒计时的按钮
     * @param defaultString 倒计时时显示在秒数前的文字
     * @param max           需要进行倒计时的最大值，单位是秒
     * @param interval      倒计时的间隔，单位是秒
     */
    public CountDownButtonHelper(final TextView button, final String defaultString, int max, int interval) {
        this.button = button;
        // Seconds are turned into milliseconds as longs, so a max of 60 with an interval of 1
        // becomes 60000 ms and 1000 ms.
        countDownTimer = new CountDownTimer(max * 1000L, interval * 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 向上取整：第一次显示 max，最后一次显示 1
                long seconds = (millisUntilFinished + 999) / 1000;
                button.setText(defaultString + "(" + seconds + ")");
            }

            @Override
            public void onFinish() {
                button.setEnabled(true);
                if (listener != null) {
                    listener.finish();
                }
            }
        };
    }

    /**
     * 开始倒计时
     */
    public void start() {
        button.setEnabled(false);
        countDownTimer.start();
    }

    /**
     * 取消倒计时（页面销毁时调用），不回调 finish
     */
    public void cancle() {
        countDownTimer.cancel();
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.listener = listener;
    }

    /**
     * 倒计时结束的回调
     */
    public interface OnFinishListener {
        void finish();
    }
}
