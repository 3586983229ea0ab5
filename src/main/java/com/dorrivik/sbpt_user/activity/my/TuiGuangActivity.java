/*
 * Shows the phone number from the launching intent as a row of large single-character labels and
 * lets the user share it through a bottom dialog of four share targets. initView reads the "phone"
 * extra and builds the label row. The share button's click builds the dialog in showType. Each
 * target icon passes the phone string, and this activity as listener, to UmengShare and then
 * dismisses the dialog. The share callbacks only log, and onActivityResult forwards results to
 * UMShareAPI so the share SDK can finish its round trip.
 */
package com.dorrivik.sbpt_user.activity.my;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.base.BaseActivity;
import com.dorrivik.sbpt_user.utils.LogUtils;
import com.dorrivik.sbpt_user.utils.PreferenceManager;
import com.dorrivik.sbpt_user.utils.ScreenSizeUtil;
import com.dorrivik.sbpt_user.utils.UmengShare;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class TuiGuangActivity extends BaseActivity implements UMShareListener{

    private LinearLayout mLinearLayout;
    private TextView mShareTv;
    private String uid;
    private String phone;
    private ImageView wechat,pengyouquan,qq,zone;
    /**
     * Created on the first showType call and reused afterwards; the dialog branches in onClick
     * dismiss it, so they depend on showType having run first.
     */
    private Dialog dialog1;
    private TextView mCancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tui_guang);
    }

    @Override
    protected void initView() {
        super.initView();
        initTopTitleBar(0, getstring(R.string.wodetuiguang));
        mShareTv = mFindViewUtils.findViewById(R.id.share_tv);
        mLinearLayout = mFindViewUtils.findViewById(R.id.ll);
        // The "phone" extra must be present, because setView walks its characters; the same string
        // is the content handed to every share call.
        phone = getIntent().getStringExtra("phone");
        setView(phone);
        uid = PreferenceManager.getInstance().getUid();
    }

    @Override
    protected void setData() {
        super.setData();

    }

    @Override
    protected void setListener() {
        super.setListener();
        // Only the share button is wired here; the dialog's icons and cancel label get this
        // listener each time showType inflates the popup.
        mShareTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // One handler serves both the page button and the dialog views, told apart by view id.
        switch (view.getId()){
            case R.id.share_tv:
                showType();
                break;
            case R.id.pengyouquan_image:
                UmengShare.UmengShare(TuiGuangActivity.this,SHARE_MEDIA.WEIXIN_CIRCLE,phone,this);
                dialog1.dismiss();
                break;
            case R.id.wechat_image:
                UmengShare.UmengShare(TuiGuangActivity.this,SHARE_MEDIA.WEIXIN,phone,this);
                dialog1.dismiss();
                break;
            case R.id.qq_image:
                UmengShare.UmengShare(TuiGuangActivity.this,SHARE_MEDIA.QQ,phone,this);
                dialog1.dismiss();
                break;
            case R.id.qqzone_image:
                UmengShare.UmengShare(TuiGuangActivity.this,SHARE_MEDIA.QZONE,phone,this);
                dialog1.dismiss();
                break;
            case R.id.cancle_tv:
                dialog1.dismiss();
                break;
        }
    }


    private void showType() {
        if(dialog1==null) {
            dialog1 = new Dialog(TuiGuangActivity.this, R.style.dialog_bottom_style);
        }
        // A fresh popup layout is inflated on every call and replaces the dialog's content, so the
        // icon fields always refer to the views currently on screen.
        View view = View.inflate(TuiGuangActivity.this, R.layout.popup_window, null);

        wechat = view.findViewById(R.id.wechat_image);
        pengyouquan = view.findViewById(R.id.pengyouquan_image);
        qq = view.findViewById(R.id.qq_image);
        zone = view.findViewById(R.id.qqzone_image);
        mCancel = view.findViewById(R.id.cancle_tv);
        wechat.setOnClickListener(this);
        pengyouquan.setOnClickListener(this);
        qq.setOnClickListener(this);
        zone.setOnClickListener(this);
        mCancel.setOnClickListener(this);

        dialog1.setContentView(view);
        Window window = dialog1.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Stretches the dialog window to the full screen width and pins it to the bottom edge, so
        // it appears as a bottom sheet.
        lp.width = ScreenSizeUtil.getScreenWidth(TuiGuangActivity.this);
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);

        dialog1.show();
    }



    @Override
    public void onStart(SHARE_MEDIA share_media) {
        // None of the four share callbacks changes the UI; each only writes a log line, with
        // onError adding the throwable's text.
        LogUtils.Loge("分享开始");
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        LogUtils.Loge("分享成功啦");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        LogUtils.Loge("分享失败啦"+throwable.toString());
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        LogUtils.Loge("分享取消了");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that come back after a share in another app arrive here; passing them to
        // UMShareAPI lets the SDK process them and report through the callbacks above.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }



    private void setView(String phone){
        // Adds one TextView per character. For example, "138" gives three labels "1", "3" and "8",
        // each 26sp, with 8px padding and centred, wrapping its width and filling the row's
        // height.
        for (int i = 0; i < phone.length(); i++) {
            TextView textView=new TextView(TuiGuangActivity.this);
            textView.setText(phone.substring(i,i+1));
            textView.setTextSize(26f);
            textView.setTextColor(getResources().getColor(R.color.yellow_zi));
            textView.setPadding(8,8,8,8);
            textView.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT);
            textView.setLayoutParams(layoutParams);
            mLinearLayout.addView(textView);
        }
    }
}
