/*
 * Settings screen whose rows open the security, about, privacy and suggestion screens, dial the
 * service number, show a clear-cache confirmation, log out or cancel the account. initView finds
 * the views and setListener makes this activity the click listener for all of them. onClick
 * dispatches by view id, and it also handles the dialog's buttons. Logging out and a successful
 * account cancellation both clear the stored uid, close every activity, reset the push alias and
 * open the login screen; only cancellation contacts the server first.
 */
package com.dorrivik.sbpt_user.activity.my.setting;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.google.gson.Gson;
import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.activity.LoginActivity;
import com.dorrivik.sbpt_user.activity.home.YonghuXieyiActivity;
import com.dorrivik.sbpt_user.base.AppManager;
import com.dorrivik.sbpt_user.base.BaseActivity;
import com.dorrivik.sbpt_user.bean.BaseBean;
import com.dorrivik.sbpt_user.presenter.PresenterUser;
import com.dorrivik.sbpt_user.presenter.view.IViewSuccess;
import com.dorrivik.sbpt_user.utils.AppToast;
import com.dorrivik.sbpt_user.utils.PreferenceManager;
import com.dorrivik.sbpt_user.utils.ScreenSizeUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class MySettingActivity extends BaseActivity {

    private LinearLayout mSafeLL;
    private LinearLayout mKefuLL;
    private LinearLayout mHuancunLL;
    private LinearLayout mAboutLL;
    private LinearLayout mPolicyLL;
    private LinearLayout mSuggessLL;
    private TextView mExitTv;
    private TextView mHunancunTv;
    private TextView mKefuTv;
    /**
     * Clear-cache confirmation dialog, created on first use and reused; the cancel and OK branches
     * of onClick dismiss it.
     */
    private Dialog dialog1;
    /**
     * Row that starts account cancellation through zhuxiao.
     */
    private LinearLayout zx_ll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_setting);

    }

    @Override
    protected void initView() {
        super.initView();
        initTopTitleBar(0, getstring(R.string.wodeshezhi));
        mSafeLL = (LinearLayout) mFindViewUtils.findViewById(R.id.safe_ll);
        mKefuLL = (LinearLayout) mFindViewUtils.findViewById(R.id.kefu_ll);
        mHuancunLL = (LinearLayout) mFindViewUtils.findViewById(R.id.huancun_ll);
        mAboutLL = (LinearLayout) mFindViewUtils.findViewById(R.id.about_ll);
        mPolicyLL = (LinearLayout) mFindViewUtils.findViewById(R.id.policy_ll);
        mSuggessLL = (LinearLayout) mFindViewUtils.findViewById(R.id.suggess_ll);
        mExitTv = (TextView) mFindViewUtils.findViewById(R.id.exit_tv);
        mHunancunTv = (TextView) mFindViewUtils.findViewById(R.id.huncun_tv);
        mKefuTv = (TextView) mFindViewUtils.findViewById(R.id.kefu_tv);
        zx_ll = (LinearLayout) mFindViewUtils.findViewById(R.id.zx_ll);
    }

    @Override
    protected void setData() {
        super.setData();

        // The service number from preferences is shown here and read back from this view when the
        // kefu row dials it.
        mKefuTv.setText(PreferenceManager.getInstance().getPhone());
    }

    /**
     * Cancels the account by sending uid, type "0" and cmd "zhuxiao" as JSON through
     * PresenterUser. Result "0" clears local login state and returns to the login screen, while
     * any other result only closes the wait dialog.
     */
    private void zhuxiao() {
        showWaitDialog();
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("uid", PreferenceManager.getInstance().getUid());
        mMap.put("type", "0");
        mMap.put("cmd", "zhuxiao");
        String toJson = new Gson().toJson(mMap);

        new PresenterUser().zhuxiao(toJson, new IViewSuccess<BaseBean>() {
            @Override
            public void success(BaseBean baseBean) {
                Log.e("代办分类", new Gson().toJson(baseBean));
                hideWaitDialog();
                if (baseBean.getResult().equals("0")) {
                    // Clears the stored uid before any other screen opens, so the login screen
                    // starts with no uid saved.
                    PreferenceManager.getInstance().setUid("");

                    AppManager.getAppManager().finishAllActivity();
                    // Replaces the device's push alias with an empty one; the callback only logs
                    // the response code.
                    JPushInterface.setAlias(getApplication(), "", new TagAliasCallback() {
                        @Override
                        public void gotResult(int responseCode, String token, Set<String> tags) {
                            Log.d("JFX_MainActivity", "设置别名的结果为=" + responseCode + ",arg1=" + token + ",arg2=" + tags);
                        }
                    });

                    // Login starts after finishAllActivity has closed the open screens.
                    startActivity(new Intent(getApplication(), LoginActivity.class));

                }

            }
        });
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Every row uses this activity as its listener, so each new row needs its own case in
        // onClick.
        mSafeLL.setOnClickListener(this);
        mKefuLL.setOnClickListener(this);
        mHuancunLL.setOnClickListener(this);
        mAboutLL.setOnClickListener(this);
        mPolicyLL.setOnClickListener(this);
        mSuggessLL.setOnClickListener(this);
        mExitTv.setOnClickListener(this);
        zx_ll.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The dialog_btn_cancel and dialog_btn_ok cases arrive here because showType registers
        // this activity on the dialog's buttons.
        switch (v.getId()) {
            //安全设置
            case R.id.safe_ll:
                startActivity(new Intent(getApplication(), PasswordSettingActivity.class));
                break;
            case R.id.zx_ll:
                zhuxiao();
                //注销
                break;

            //客服电话
            case R.id.kefu_ll:
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call.
                Intent phone = new Intent(Intent.ACTION_DIAL);
                phone.setData(Uri.parse("tel:" + mKefuTv.getText().toString().trim()));
                startActivity(phone);
                break;
            //清除缓存
            case R.id.huancun_ll:

                showType();

                break;
            //关于我们
            case R.id.about_ll:
                startActivity(new Intent(getApplication(), AboutActivity.class));
                break;
            //隐私政策
            case R.id.policy_ll:
                startActivity(new Intent(getApplication(), YonghuXieyiActivity.class));

                break;
            //意见建议
            case R.id.suggess_ll:
                startActivity(new Intent(getApplication(), SuggessActivity.class));
                break;
            //取消弹框
            case R.id.dialog_btn_cancel:
                dialog1.dismiss();
                break;
            //确定弹框
            case R.id.dialog_btn_ok:
                // OK shows the ClearCache text and closes the dialog.
                AppToast.showCenterText(getResources().getString(R.string.ClearCache));
                dialog1.dismiss();
                break;
            //退出登录
            case R.id.exit_tv:

                // Logging out repeats the local steps of a successful zhuxiao but sends nothing to
                // the server.
                PreferenceManager.getInstance().setUid("");

                AppManager.getAppManager().finishAllActivity();
                JPushInterface.setAlias(getApplication(), "", new TagAliasCallback() {
                    @Override
                    public void gotResult(int responseCode, String token, Set<String> tags) {
                        Log.d("JFX_MainActivity", "设置别名的结果为=" + responseCode + ",arg1=" + token + ",arg2=" + tags);
                    }
                });

                startActivity(new Intent(getApplication(), LoginActivity.class));

                break;
            default:
                break;
        }
    }

    /**
     * 显示清除缓存
     */
    private void showType() {
        // The Dialog object is kept after the first call, while its content view is inflated and
        // set anew each time.
        if (dialog1 == null) {
            dialog1 = new Dialog(this, R.style.dialog_bottom_style);
        }
        View inflate = View.inflate(this, R.layout.dialog_base_layout, null);
        TextView dialog_title = (TextView) inflate.findViewById(R.id.dialog_title);
        TextView dialog_cancle = (TextView) inflate.findViewById(R.id.dialog_btn_cancel);
        TextView dialog_ok = (TextView) inflate.findViewById(R.id.dialog_btn_ok);
        TextView dialog_content = (TextView) inflate.findViewById(R.id.dialog_content_tv);

        dialog_content.setText(getResources().getString(R.string.qingchuhuancunxinxi));
        dialog_title.setText(getResources().getString(R.string.tishi));

        // Both buttons go to onClick, which closes dialog1 in either case.
        dialog_cancle.setOnClickListener(MySettingActivity.this);
        dialog_ok.setOnClickListener(MySettingActivity.this);

        dialog1.setContentView(inflate);

        Window window = dialog1.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        double screenwidth = ScreenSizeUtil.getScreenWidth(this);
        // Sets the dialog to 80% of the screen width, truncated to int; for example, a 1080 px
        // screen gives 864 px.
        attributes.width = (int) (screenwidth * 0.8);
        window.setAttributes(attributes);
        window.setGravity(Gravity.CENTER);

        dialog1.show();
    }

}
