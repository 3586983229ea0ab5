/*
 * Collects free-text feedback and sends it with the stored uid through PresenterMy, showing a wait
 * dialog during the call. Views are looked up by hand in initView rather than by annotation, so
 * setListener depends on initView having run first. On a "0" result a centered dialog appears, and
 * tapping its view with id a returns to onClick here and closes the screen. onDestroy dismisses
 * that dialog if it is still showing.
 */
package com.dorrivik.sbpt_user.activity.my.setting;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.base.BaseActivity;
import com.dorrivik.sbpt_user.bean.BaseBean;
import com.dorrivik.sbpt_user.presenter.PresenterMy;
import com.dorrivik.sbpt_user.presenter.view.IViewSuccess;
import com.dorrivik.sbpt_user.utils.AppToast;
import com.dorrivik.sbpt_user.utils.PreferenceManager;
import com.dorrivik.sbpt_user.utils.ScreenSizeUtil;

/**
 * Function: 意见反馈
 */
public class SuggessActivity extends BaseActivity {
    private TextView mTijiaoTv;
    private EditText mContentEd;
    private String uid;
    private PresenterMy mPresenterMy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggess);
    }

    @Override
    protected void initView() {
        super.initView();
        initTopTitleBar(0, getstring(R.string.yijianfankui));
        mTijiaoTv = (TextView) mFindViewUtils.findViewById(R.id.tijiao_tv);
        mContentEd = (EditText) mFindViewUtils.findViewById(R.id.content_ed);
        uid = PreferenceManager.getInstance().getUid();
        mPresenterMy = new PresenterMy();
    }

    @Override
    protected void setListener() {
        super.setListener();
        mTijiaoTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tijiao_tv:
                // Only empty text is refused; whitespace-only content is still sent.
                String content = mContentEd.getText().toString();
                if (!content.isEmpty()) {
                    feedBack(content);
                } else {
                    AppToast.showCenterText(getstring(R.string.neirbuweikong));
                }

                break;
            // This id belongs to the view inflated inside the confirmation dialog, whose click
            // listener is this activity.
            case R.id.a:
                finish();
                break;
        }
    }

    private Dialog dialog1;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here, before the window goes away, keeps a showing dialog from outliving the
        // activity.
        if (dialog1 != null && dialog1.isShowing()) {
            dialog1.dismiss();
        }
    }

    private void showType() {
        // The dialog object is reused across calls, but its content view is inflated anew each
        // time.
        if (dialog1 == null) {
            dialog1 = new Dialog(this, R.style.dialog_bottom_style);
        }

        View view = View.inflate(this, R.layout.popup_window_text, null);
        TextView mA = (TextView) view.findViewById(R.id.a);
        mA.setOnClickListener(this);
        dialog1.setContentView(view);
        Window window = dialog1.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The dialog takes 80% of the screen width; for example, a 1080 px screen gives 864 px.
        lp.width = (int) (ScreenSizeUtil.getScreenWidth(this)*0.8);
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
        dialog1.show();

    }

    private void feedBack(String content) {
        showWaitDialog();
        mPresenterMy.feedBack(uid, content, new IViewSuccess<BaseBean>() {
            @Override
            public void success(BaseBean bean) {
                hideWaitDialog();
                if (bean.getResult().equals("0")) {
                    showType();
                } else {
                    AppToast.showCenterText(getString(R.string.chongshi));
                }
            }
        });
    }
}
