/*
 * Centered confirm dialog with a title, a hint, and left and right buttons. It is sized to four
 * fifths of the screen width, dims what is behind it, and cancels on an outside touch. The left
 * button only dismisses, while the right button calls the callback first and then dismisses.
 */
package com.dorrivik.sbpt_user.weight;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorrivik.sbpt_user.R;

public class CustomDialog extends Dialog {
	private TextView titleTv;
	private TextView hintTv;
	private TextView leftTv;
	private TextView rightTv;

	onRightClickListener onRightClickListener;

	private Context context;

	private void setOnRightClickListener(onRightClickListener onRightClickListener) {
		this.onRightClickListener = onRightClickListener;
	}

	public CustomDialog(Context context, String title, String hint, String left, String right, final onRightClickListener onRightClickListener) {
		super(context, R.style.Theme_dialog);
		this.context = context;
		this.onRightClickListener = onRightClickListener;
		getWindow().setGravity(Gravity.CENTER);
		// Content must be set before the findViewById calls below, or they return null.
		setContentView(R.layout.layout_custom_dialog);
		//根据获取的屏幕宽度设置控件宽度
		Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lps = getWindow().getAttributes();

		// Integer math gives a 1080 px screen a width of 1080 * 4 / 5 = 864 px.
		lps.width = display.getWidth() * 4 / 5;
		lps.dimAmount = 0.5f;//背景黑暗度

		getWindow().setAttributes(lps);
		// FLAG_DIM_BEHIND has to be set for dimAmount to take effect.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

		setCanceledOnTouchOutside(true);

		titleTv = (TextView) findViewById(R.id.titleTv);
		rightTv = (TextView) findViewById(R.id.rightTv);
		leftTv = (TextView) findViewById(R.id.leftTv);
		hintTv = (TextView) findViewById(R.id.hintTv);

		titleTv.setText(title);
		hintTv.setText(hint);
		leftTv.setText(left);
		rightTv.setText(right);

		leftTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		rightTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The callback is called with no null check, so the listener passed to the
				// constructor must not be null. The dialog closes only after the callback returns.
				onRightClickListener.onRightClickListener();
				dismiss();
			}
		});
	}

	/**
	 * 确定按钮的点击事件
	 */
	public interface onRightClickListener{
		void onRightClickListener();
	}

}
