/*
 * Shows a caller-supplied layout as a centred, non-cancelable dialog at 80% of the screen width
 * and routes clicks on four given view ids to a listener. The content view and the click wiring
 * are set up in onCreate, so they exist only once the dialog is first shown. The listener has to
 * be set before any click, because onClick calls it without a null check.
 */
package com.dorrivik.sbpt_user.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.utils.ScreenSizeUtil;

/**
 * 隐私政策对话框。显示传入的布局，并监听传入的 4 个控件 id，按顺序对应：
 * 用户协议、隐私政策、不同意、同意。
 */
public class PolicyDialog extends Dialog implements View.OnClickListener {

    private int layoutResID;
    private int[] listenedItems;
    /**
     * 为 true 时点击 不同意/同意 后关闭对话框；查看协议不关闭，返回后还能继续选择
     */
    private boolean isDismiss;
    private OnCustomItemClickListener listener;

    public PolicyDialog(Context context, int layoutResID, int[] listenedItems, boolean isDismiss) {
        super(context, R.style.dialog);
        this.layoutResID = layoutResID;
        this.listenedItems = listenedItems;
        this.isDismiss = isDismiss;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutResID);
        getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // On a screen 1080 px wide this gives 864 px; the cast drops any fraction.
        lp.width = (int) (ScreenSizeUtil.getScreenWidth(getContext()) * 0.8);
        getWindow().setAttributes(lp);
        // 必须在对话框里做出选择
        setCancelable(false);
        for (int id : listenedItems) {
            // Every id has to exist in the layout, or findViewById returns null and this line
            // throws; onClick also reads the first four entries, so the array needs at least four
            // ids.
            findViewById(id).setOnClickListener(this);
        }
    }

    public void setOnCustomItemClickListener(OnCustomItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The ids are compared in array order, so each role follows its position from 0 to 3, not
        // the id's value.
        if (id == listenedItems[0]) {
            listener.onShowRegisterAgreement();
        } else if (id == listenedItems[1]) {
            listener.onShowPrivateAgreement();
        } else if (id == listenedItems[2]) {
            if (isDismiss) {
                // With isDismiss set, the dialog closes before the listener runs.
                dismiss();
            }
            listener.onCancel();
        } else if (id == listenedItems[3]) {
            if (isDismiss) {
                dismiss();
            }
            listener.onConfirm();
        }
    }

    public interface OnCustomItemClickListener {
        // 用户协议
        void onShowRegisterAgreement();

        // 隐私政策
        void onShowPrivateAgreement();

        // 不同意
        void onCancel();

        // 同意
        void onConfirm();
    }
}
