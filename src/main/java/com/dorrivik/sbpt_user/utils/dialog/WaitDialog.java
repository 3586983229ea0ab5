/*
 * A themed dialog whose wait layout is set in the constructor; taps outside the dialog do not
 * dismiss it.
 */
package com.dorrivik.sbpt_user.utils.dialog;

import android.app.Dialog;
import android.content.Context;

import com.dorrivik.sbpt_user.R;

/**
 * 等待对话框：转圈加提示文字（R.id.tv_progress）。
 * 布局在构造时就设置好，show 之前即可 findViewById 修改文字。
 */
public class WaitDialog extends Dialog {

    public WaitDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_wait);
        // 点击外部不关闭，返回键可以关闭
        setCanceledOnTouchOutside(false);
    }
}
