/*
 * Runs the personal-centre tab, linking each row to its own screen and showing the current user's
 * name and avatar. If a user id is stored, onStart fetches user info through PresenterMy and fills
 * the labels; otherwise it shows logged-out text. The fetch runs again whenever the RxManager
 * "userInfo" event carries a non-null value. A bottom-style dialog switches between English and
 * Simplified Chinese: the choice changes the resource locale, is saved to SharedPreferences under
 * "isEn", and the activity stack is rebuilt from MainActivity. showType has to run before the two
 * language options can be clicked, because it creates dialog1 and binds them.
 */
package com.dorrivik.sbpt_user.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dorrivik.sbpt_user.MainActivity;
import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.activity.my.QuestionActivity;
import com.dorrivik.sbpt_user.activity.my.TuiGuangActivity;
import com.dorrivik.sbpt_user.activity.my.UserInfoActivity;
import com.dorrivik.sbpt_user.activity.my.address.AddAddressActivity;
import com.dorrivik.sbpt_user.activity.my.card.MyCardActivity;
import com.dorrivik.sbpt_user.activity.my.fapiao.MyFapiaoActivity;
import com.dorrivik.sbpt_user.activity.my.guanzhu.MyGuanzhuActivity;
import com.dorrivik.sbpt_user.activity.my.money.MyMoneyActivity;
import com.dorrivik.sbpt_user.activity.my.news.MyNewsActivity;
import com.dorrivik.sbpt_user.activity.my.setting.MySettingActivity;
import com.dorrivik.sbpt_user.base.AppManager;
import com.dorrivik.sbpt_user.base.BaseFragment;
import com.dorrivik.sbpt_user.bean.my.UserInfoBean;
import com.dorrivik.sbpt_user.presenter.PresenterMy;
import com.dorrivik.sbpt_user.presenter.view.IViewSuccess;
import com.dorrivik.sbpt_user.reqbean.my.AddressReq;
import com.dorrivik.sbpt_user.utils.GlideUtil;
import com.dorrivik.sbpt_user.utils.PreferenceManager;
import com.dorrivik.sbpt_user.utils.ScreenSizeUtil;
import com.dorrivik.sbpt_user.utils.Yincang;
import com.dorrivik.sbpt_user.weight.RoundImageView;

import java.util.Locale;

import rx.functions.Action1;

public class MyFragment extends BaseFragment {

    private RelativeLayout mMoneyRl;
    private RelativeLayout mTuiguangRl;
    private RelativeLayout mNewsRl;
    private RelativeLayout mGuanzhuRl;
    private RelativeLayout mCardRl;
    private RelativeLayout mSettingRl;
    private RelativeLayout mQuestionRl;
    private RelativeLayout mAddressRl;
    private RelativeLayout mFapiaoRl;
    private PresenterMy mPresenterMy;
    /**
     * Read once in initView; an empty value stands for logged out in onStart.
     */
    private String uid;
    private TextView mTypeTv;
    private TextView mNameTv;

    private RoundImageView headIcon;
    private RoundImageView iv_logo;
    /**
     * Filled from getAccountNum only after a successful user-info reply, so the promotion row does
     * nothing before that.
     */
    private String userPhone;
    private RelativeLayout mHead_rl;

    private ImageView mQiehuanImage;
    /**
     * Created on the first showType call and reused afterwards, with a new content view set on
     * each call.
     */
    private Dialog dialog1;

    /**
     * Used as the SharedPreferences file name, not as a locale; the "isEn" key inside it holds
     * "en" or "zh".
     */
    private static final String SHAREDPREFERENCES_LANGUAGE = "zh";
    private TextView tv_shijia;
    private TextView tv_bingjia;
    private String lauge;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        return view;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        mMoneyRl = mFindViewUtils.findViewById(R.id.money_rl);
        mTuiguangRl = mFindViewUtils.findViewById(R.id.tuiguang_rl);
        mNewsRl = mFindViewUtils.findViewById(R.id.news_rl);
        mGuanzhuRl = mFindViewUtils.findViewById(R.id.guanzhu_rl);
        mCardRl = mFindViewUtils.findViewById(R.id.card_rl);
        mSettingRl = mFindViewUtils.findViewById(R.id.setting_rl);
        mQuestionRl = mFindViewUtils.findViewById(R.id.question_rl);
        mAddressRl = mFindViewUtils.findViewById(R.id.address_rl);
        mFapiaoRl = mFindViewUtils.findViewById(R.id.fapiao_rl);
        headIcon = mFindViewUtils.findViewById(R.id.headIcon);
        iv_logo = mFindViewUtils.findViewById(R.id.iv_logo);
        mHead_rl = mFindViewUtils.findViewById(R.id.head_rl);
        mQiehuanImage = mFindViewUtils.findViewById(R.id.qiehuan_iamge);
        mTypeTv = mFindViewUtils.findViewById(R.id.type_tv);
        mNameTv = mFindViewUtils.findViewById(R.id.name_tv);

        mPresenterMy = new PresenterMy();
        uid = PreferenceManager.getInstance().getUid();
    }

    @Override
    public void onStart() {
        super.onStart();
        // When no uid is stored, placeholder labels are shown and no request is made.
        if (uid.isEmpty()) {
            mTypeTv.setText(getString(R.string.geren1));
            mNameTv.setText(getString(R.string.weidenglu));
        } else {
            getUserInfo();
        }

        // Any non-null string on the "userInfo" event triggers a fresh fetch; a null value is
        // ignored.
        mRxManager.on("userInfo", new Action1<String>() {
            @Override
            public void call(String s) {
                if (s != null) {
                    getUserInfo();
                }
            }
        });
    }

    @Override
    protected void setData() {
        super.setData();
    }

    @Override
    protected void setListener() {
        super.setListener();
        mMoneyRl.setOnClickListener(this);
        mTuiguangRl.setOnClickListener(this);
        mNewsRl.setOnClickListener(this);
        mGuanzhuRl.setOnClickListener(this);
        mCardRl.setOnClickListener(this);
        mSettingRl.setOnClickListener(this);
        mQuestionRl.setOnClickListener(this);
        mAddressRl.setOnClickListener(this);
        mFapiaoRl.setOnClickListener(this);
        mHead_rl.setOnClickListener(this);
        mQiehuanImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            //余额
            case R.id.money_rl:
                startActivity(new Intent(getActivity(), MyMoneyActivity.class));
                break;
            //推广
            case R.id.tuiguang_rl:
                // The promotion screen opens only once the account number is known and non-empty,
                // and it is passed along as the "phone" extra.
                if (userPhone != null && !userPhone.isEmpty()) {
                    Intent intent1 = new Intent(getActivity(), TuiGuangActivity.class);
                    intent1.putExtra("phone", userPhone);
                    startActivity(intent1);
                }
                break;
            //消息通知
            case R.id.news_rl:
                startActivity(new Intent(getActivity(), MyNewsActivity.class));
                break;
            //我的关注
            case R.id.guanzhu_rl:
                startActivity(new Intent(getActivity(), MyGuanzhuActivity.class));
                break;
            //我的卡券
            case R.id.card_rl:
                Intent intent = new Intent(getActivity(), MyCardActivity.class);
                // The card and address screens both get a "type" extra of "my".
                intent.putExtra("type", "my");
                startActivity(intent);
                break;
            //设置
            case R.id.setting_rl:
                startActivity(new Intent(getActivity(), MySettingActivity.class));
                break;
            //问题
            case R.id.question_rl:
                startActivity(new Intent(getActivity(), QuestionActivity.class));
                break;
            //地址管理
            case R.id.address_rl:
                Intent intent1 = new Intent(getActivity(), AddAddressActivity.class);
                intent1.putExtra("type", "my");
                startActivity(intent1);
                break;
            //发票管理
            case R.id.fapiao_rl:
                startActivity(new Intent(getActivity(), MyFapiaoActivity.class));
                break;
            //头像
            case R.id.head_rl:
                Intent intent2 = new Intent(getActivity(), UserInfoActivity.class);
                // mUserInfoBean stays null until getUserInfo succeeds, so this extra can be null.
                intent2.putExtra("data", mUserInfoBean);
                startActivity(intent2);
                break;
            case R.id.qiehuan_iamge:
                showType();
                break;
            // The two language options live in the dialog built by showType and use this fragment
            // as their listener. tv_shijia switches to "en" and tv_bingjia to "zh", closing the
            // dialog first.
            case R.id.tv_shijia:
                dialog1.dismiss();
                shiftLanguage("en");
                break;
            case R.id.tv_bingjia:
                dialog1.dismiss();
                shiftLanguage("zh");
                break;
            // The third dialog option is listened to but does nothing.
            case R.id.tv_qita:
                break;
            default:
                break;

        }
    }

    /**
     * Set only from the success callback below. That callback's parameter has the same name, so
     * the field is reached through MyFragment.this.
     */
    UserInfoBean mUserInfoBean;

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // The request goes out as an AddressReq with cmd "getUserInfo" and the stored uid.
        AddressReq req = new AddressReq();
        req.setCmd("getUserInfo");
        req.setUid(uid);
        String json1 = new Gson().toJson(req);
        mPresenterMy.userInfo(json1, new IViewSuccess<UserInfoBean>() {
            @Override
            public void success(UserInfoBean mUserInfoBean) {
                if (mUserInfoBean.getResult().equals("0")) {
                    MyFragment.this.mUserInfoBean = mUserInfoBean;
                    userPhone = MyFragment.this.mUserInfoBean.getAccountNum();
                    // An empty nickname falls back to the account number passed through
                    // Yincang.tihuan.
                    if (!MyFragment.this.mUserInfoBean.getNickname().isEmpty()) {
                        mNameTv.setText(MyFragment.this.mUserInfoBean.getNickname());
                    } else {
                        mNameTv.setText(Yincang.tihuan(userPhone));
                    }
                    GlideUtil.INSTANCE.glideHeaderLoad(getActivity(), MyFragment.this.mUserInfoBean.getIcon(), headIcon);

                    mTypeTv.setText(getString(R.string.geren));
                }
            }
        });
    }

    private void showType() {
        if (dialog1 == null) {
            dialog1 = new Dialog(getActivity(), R.style.dialog_bottom_style);
        }
        // When no choice has been saved, the default is "". That is not "zh", so the else branch
        // highlights tv_shijia (the "en" option) in orange.
        SharedPreferences preferences = getActivity().getSharedPreferences(SHAREDPREFERENCES_LANGUAGE, Context.MODE_PRIVATE);
        lauge = preferences.getString("isEn", "");
        // Each call inflates a new layout and rebinds tv_shijia and tv_bingjia, so the fields
        // always point at the views currently shown.
        View view = View.inflate(getActivity(), R.layout.qingjiatype, null);
        tv_shijia = view.findViewById(R.id.tv_shijia);
        tv_bingjia = view.findViewById(R.id.tv_bingjia);
        TextView tv_qita = view.findViewById(R.id.tv_qita);
        View line = view.findViewById(R.id.line);
        line.setVisibility(View.GONE);
        tv_shijia.setOnClickListener(this);
        tv_bingjia.setOnClickListener(this);
        tv_qita.setOnClickListener(this);
        dialog1.setContentView(view);
        if (lauge.equals("zh")) {
            tv_bingjia.setTextColor(getResources().getColor(R.color.white));
            tv_shijia.setTextColor(getResources().getColor(R.color.black));
            tv_bingjia.setBackgroundColor(getResources().getColor(R.color.orange));
            tv_shijia.setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            tv_bingjia.setTextColor(getResources().getColor(R.color.black));
            tv_shijia.setTextColor(getResources().getColor(R.color.white));
            tv_bingjia.setBackgroundColor(getResources().getColor(R.color.white));
            tv_shijia.setBackgroundColor(getResources().getColor(R.color.orange));
        }

        Window window = dialog1.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        int screenWidth = ScreenSizeUtil.getScreenWidth(getActivity());
        // The dialog takes 65% of the screen width, for example (int)(0.65 * 1080) = 702 px on a
        // 1080 px screen.
        lp.width = (int) (0.65 * screenWidth);
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
        dialog1.show();
    }

    public void shiftLanguage(String language) {
        /**
         * 选择变更语言
         */
        Resources resources = getResources();// 获得res资源对象
        Configuration config = resources.getConfiguration();// 获得设置对象
        DisplayMetrics dm = resources.getDisplayMetrics();// 获得屏幕参数：主要是分辨率，像素等。
        // Only "en" selects Locale.US; any other value selects Simplified Chinese.
        if (language.equals("en")) {
            config.locale = Locale.US; // 应用系统语言
            // The resource configuration is changed in place and the choice saved. Then
            // AppManager's finishAllActivity is called and MainActivity started, so screens are
            // built again and read strings in the new locale.
            resources.updateConfiguration(config, dm);
            setYuyan("en");
            AppManager.getAppManager().finishAllActivity();
            startActivity(new Intent(getActivity(), MainActivity.class));
        } else {
            config.locale = Locale.SIMPLIFIED_CHINESE; // 应用系统语言
            resources.updateConfiguration(config, dm);
            setYuyan("zh");
            AppManager.getAppManager().finishAllActivity();
            startActivity(new Intent(getActivity(), MainActivity.class));
        }
    }

    /**
     * apply writes in the background; showType reads this "isEn" value back to decide which option
     * to highlight.
     */
    protected void setYuyan(String isEn) {
        SharedPreferences.Editor edit = getActivity().getSharedPreferences(
                SHAREDPREFERENCES_LANGUAGE, Context.MODE_PRIVATE).edit();
        edit.putString("isEn", isEn);
        edit.apply();
    }
}
