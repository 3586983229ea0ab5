/*
 * Builds the account screen: it lays out shortcut rows and six order-status tabs, fetches the
 * signed-in user's profile, and opens the matching screen for each tap. initView reads the uid
 * from PreferenceManager. onStart then either shows the not-logged-in text for an empty uid or
 * calls getUserInfo. A successful fetch fills in the name, masked account and avatar, and caches
 * the bean and phone number for later clicks. The language dialog from showType sends its two
 * option taps back into onClick, which calls shiftLanguage to change the locale, save the choice
 * through setYuyan and restart at MainActivity.
 */
package com.dorrivik.sbpt_user.activity.my;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dorrivik.sbpt_user.MainActivity;
import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.activity.OrderAct;
import com.dorrivik.sbpt_user.activity.my.address.AddAddressActivity;
import com.dorrivik.sbpt_user.activity.my.card.MyCardActivity;
import com.dorrivik.sbpt_user.activity.my.fapiao.MyFapiaoActivity;
import com.dorrivik.sbpt_user.activity.my.guanzhu.MyGuanzhuActivity;
import com.dorrivik.sbpt_user.activity.my.money.MyMoneyActivity;
import com.dorrivik.sbpt_user.activity.my.news.MyNewsActivity;
import com.dorrivik.sbpt_user.activity.my.setting.MySettingActivity;
import com.dorrivik.sbpt_user.base.AppManager;
import com.dorrivik.sbpt_user.base.BaseActivity;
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

/**
 * Registered as the click listener for every row, tab and dialog option, so all taps funnel
 * through the single onClick switch.
 */
public class MineAct extends BaseActivity implements View.OnClickListener {
    Context mContext;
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
     * Read once in initView; onStart and getUserInfo depend on it being set there, and an empty
     * value means no signed-in user.
     */
    private String uid;
    private RoundImageView headIcon;
    private RoundImageView iv_logo;
    private RelativeLayout mHead_rl;
    private ImageView mQiehuanImage;
    private TextView mTypeTv;
    private TextView mNameTv;

    private String lauge;
    /**
     * Created on the first showType call and reused afterwards; its content view is inflated again
     * on each show, and onClick dismisses it before switching language.
     */
    private Dialog dialog1;
    private TextView tv_shijia;
    private TextView tv_bingjia;
    /**
     * Name of the SharedPreferences file, not a language code; the chosen language is stored
     * inside it under the key isEn by setYuyan and read back by showType.
     */
    private static final String SHAREDPREFERENCES_LANGUAGE = "zh";
    /**
     * Filled only by a successful getUserInfo; until then the tuiguang row ignores taps.
     */
    private String userPhone;

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvAllOrder)
    TextView tvAllOrder;
    @BindView(R.id.tvDjd)
    TextView tvDjd;
    @BindView(R.id.tvJxz)
    TextView tvJxz;
    @BindView(R.id.tvDpj)
    TextView tvDpj;
    @BindView(R.id.tvYwc)
    TextView tvYwc;
    @BindView(R.id.tvTksh)
    TextView tvTksh;
    /**
     * Last successful profile response; it stays null until one arrives, and it is passed as is to
     * UserInfoActivity when the header is tapped.
     */
    UserInfoBean mUserInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine);
        // Fills the @BindView fields; setListener calls setOnClickListener on them, so this must
        // have run before setListener or those fields are still null.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        mContext=this;
        initTopTitleBar(0,getstring(R.string.my));
        mMoneyRl=(RelativeLayout) mFindViewUtils.findViewById(R.id.money_rl);
        mTuiguangRl=(RelativeLayout) mFindViewUtils.findViewById(R.id.tuiguang_rl);
        mNewsRl=(RelativeLayout) mFindViewUtils.findViewById(R.id.news_rl);
        mGuanzhuRl=(RelativeLayout) mFindViewUtils.findViewById(R.id.guanzhu_rl);
        mCardRl=(RelativeLayout) mFindViewUtils.findViewById(R.id.card_rl);
        mSettingRl=(RelativeLayout) mFindViewUtils.findViewById(R.id.setting_rl);
        mQuestionRl=(RelativeLayout) mFindViewUtils.findViewById(R.id.question_rl);
        mAddressRl=(RelativeLayout) mFindViewUtils.findViewById(R.id.address_rl);
        mFapiaoRl=(RelativeLayout) mFindViewUtils.findViewById(R.id.fapiao_rl);
        headIcon=(RoundImageView) mFindViewUtils.findViewById(R.id.headIcon);
        iv_logo=(RoundImageView) mFindViewUtils.findViewById(R.id.iv_logo);
        mHead_rl=(RelativeLayout) mFindViewUtils.findViewById(R.id.head_rl);
        mQiehuanImage = (ImageView) mFindViewUtils.findViewById(R.id.qiehuan_iamge);
        mTypeTv = (TextView) mFindViewUtils.findViewById(R.id.type_tv);
        mNameTv = (TextView) mFindViewUtils.findViewById(R.id.name_tv);

        mPresenterMy = new PresenterMy();

        uid = PreferenceManager.getInstance().getUid();
    }

    @Override
    public void onStart() {
        super.onStart();
        // uid comes from initView, so initView must have run before onStart; an empty uid shows
        // the not-logged-in string in both text views and skips the network request.
        if (uid.isEmpty()) {
            mTypeTv.setText(getString(R.string.weidenglu));
            mNameTv.setText(getString(R.string.weidenglu));
        } else {
            getUserInfo();
        }
        // Subscribes to the userInfo event on each onStart; any non-null payload, whatever its
        // text, triggers another getUserInfo, while a null payload is ignored.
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
        tvAllOrder.setOnClickListener(this);
        tvDjd.setOnClickListener(this);
        tvJxz.setOnClickListener(this);
        tvDpj.setOnClickListener(this);
        tvYwc.setOnClickListener(this);
        tvTksh.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class sees every click first; this switch then maps view ids to screens. Ids
        // with no case here, such as the dialog's tv_qita option, reach only super.onClick.
        super.onClick(v);
        switch (v.getId()){
            case R.id.money_rl:
                startActivity(new Intent(mContext,MyMoneyActivity.class));
                break;
            case R.id.tuiguang_rl:
                // The phone number is known only after a successful profile fetch; before that, or
                // when the account number is empty, the tap does nothing.
                if (userPhone != null && !userPhone.isEmpty()){
                    Intent intent=new Intent(mContext, TuiGuangActivity.class);
                    intent.putExtra("phone",userPhone);
                    startActivity(intent);
                }
                break;
            case R.id.news_rl:
                startActivity(new Intent(mContext,MyNewsActivity.class));
                break;
            case R.id.guanzhu_rl:
                startActivity(new Intent(mContext, MyGuanzhuActivity.class));
                break;
            case R.id.card_rl:
                Intent intent=new Intent(mContext,MyCardActivity.class);
                // Tags the launch with type "my", the same value passed to AddAddressActivity
                // below.
                intent.putExtra("type","my");
                startActivity(intent);
                break;
            case R.id.setting_rl:
                startActivity(new Intent(mContext,MySettingActivity.class));
                break;
            case R.id.question_rl:
                startActivity(new Intent(mContext,QuestionActivity.class));
                break;
            case R.id.address_rl:
                Intent intent1=new Intent(mContext,AddAddressActivity.class);
                intent1.putExtra("type","my");
                startActivity(intent1);
                break;
            case R.id.fapiao_rl:
                startActivity(new Intent(mContext, MyFapiaoActivity.class));
                break;
            case R.id.head_rl:
                Intent intent2 = new Intent(mContext, UserInfoActivity.class);
                intent2.putExtra("data", mUserInfoBean);
                startActivity(intent2);
                break;
            case R.id.qiehuan_iamge:
                showType();
                break;
            // These two ids belong to the language dialog's buttons, which showType registers with
            // this listener; tv_shijia switches to English and tv_bingjia to Simplified Chinese,
            // each after closing the dialog.
            case R.id.tv_shijia:
                dialog1.dismiss();
                shiftLanguage("en");
                break;
            case R.id.tv_bingjia:
                dialog1.dismiss();
                shiftLanguage("zh");
                break;
            // The six order tabs all open OrderAct and differ only in the position extra, from 0
            // for tvAllOrder through 5 for tvTksh, in the order the cases appear.
            case R.id.tvAllOrder:
                Intent intent3=new Intent(mContext,OrderAct.class);
                intent3.putExtra("position",0);
                startActivity(intent3);
                break;
            case R.id.tvDjd:
                Intent intent4=new Intent(mContext,OrderAct.class);
                intent4.putExtra("position",1);
                startActivity(intent4);
                break;
            case R.id.tvJxz:
                Intent intent5=new Intent(mContext,OrderAct.class);
                intent5.putExtra("position",2);
                startActivity(intent5);
                break;
            case R.id.tvDpj:
                Intent intent6=new Intent(mContext,OrderAct.class);
                intent6.putExtra("position",3);
                startActivity(intent6);
                break;
            case R.id.tvYwc:
                Intent intent7=new Intent(mContext,OrderAct.class);
                intent7.putExtra("position",4);
                startActivity(intent7);
                break;
            case R.id.tvTksh:
                Intent intent8=new Intent(mContext,OrderAct.class);
                intent8.putExtra("position",5);
                startActivity(intent8);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the language picker centred at 65% of screen width. The option matching the saved
     * language is drawn orange with white text, and the other white with black text.
     */
    private void showType() {
        /*选择语言*/
        if (dialog1 == null) {
            dialog1 = new Dialog(mContext, R.style.dialog_bottom_style);
        }

        // An absent isEn value reads as empty, which falls into the else branch below, so before
        // any choice is saved the tv_shijia (English) option is highlighted.
        SharedPreferences sp1 = mContext.getSharedPreferences(SHAREDPREFERENCES_LANGUAGE, MODE_PRIVATE);
        lauge = sp1.getString("isEn", "");

        // Inflating a new view each time means the highlight always reflects the value just read,
        // and the click listeners have to be set again on the new views.
        View contentView = View.inflate(mContext, R.layout.qingjiatype, null);
        tv_shijia = contentView.findViewById(R.id.tv_shijia);
        tv_bingjia = contentView.findViewById(R.id.tv_bingjia);
        TextView tv_qita = contentView.findViewById(R.id.tv_qita);
        View lineView = contentView.findViewById(R.id.line);
        lineView.setVisibility(View.GONE);

        tv_shijia.setOnClickListener(this);
        tv_bingjia.setOnClickListener(this);
        tv_qita.setOnClickListener(this);

        dialog1.setContentView(contentView);
        //选择语言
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


        Window dialogWindow = dialog1.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is 65% of the screen, truncated to int; a 1080-pixel-wide screen gives a 702-pixel
        // dialog.
        lp.width = (int) (ScreenSizeUtil.getScreenWidth(mContext) * 0.65); // 宽度
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        dialog1.show();
    }

    /**
     * Any value other than "en" is treated as Chinese. Both branches update the resource
     * configuration in place and save the choice. They then finish the activities tracked by
     * AppManager and start MainActivity, so screens are rebuilt with strings for the new locale.
     */
    public void shiftLanguage(String lau) {
        if (lau.equals("en")) {
            Resources resources = getResources();
            Configuration config = resources.getConfiguration();
            DisplayMetrics dm = resources.getDisplayMetrics();

            config.locale = Locale.US;
            resources.updateConfiguration(config, dm);
            setYuyan("en");

            AppManager.getAppManager().finishAllActivity();
            startActivity(new Intent(mContext, MainActivity.class));
        } else {
            Resources resources = getResources();// 获得res资源对象
            Configuration config = resources.getConfiguration();// 获得设置对象
            DisplayMetrics dm = resources.getDisplayMetrics();// 获得屏幕参数：主要是分辨率，像素等。

            config.locale = Locale.SIMPLIFIED_CHINESE;
            resources.updateConfiguration(config, dm);
            setYuyan("zh");

            AppManager.getAppManager().finishAllActivity();
            startActivity(new Intent(mContext, MainActivity.class));
        }
    }

    /**
     * Stores the language code ("en" or "zh" from shiftLanguage) under isEn; apply writes
     * asynchronously, and showType reads the same key.
     */
    protected void setYuyan(String type) {
        SharedPreferences sp1 = mContext.getSharedPreferences(SHAREDPREFERENCES_LANGUAGE, MODE_PRIVATE);
        SharedPreferences.Editor editor = sp1.edit();
        editor.putString("isEn", type);
        editor.apply();
    }

    /**
     * Sends the uid with command getUserInfo as JSON through PresenterMy; only a result of "0"
     * changes the screen, and any other result leaves the current text and cached bean untouched.
     */
    private void getUserInfo() {
        AddressReq mAddressReq=new AddressReq();
        mAddressReq.setCmd("getUserInfo");
        mAddressReq.setUid(uid);
        String  json=new Gson().toJson(mAddressReq);
        mPresenterMy.userInfo(json, new IViewSuccess<UserInfoBean>() {
            @Override
            public void success(UserInfoBean result) {
                if (result.getResult().equals("0")){
                    mUserInfoBean = result;
                    userPhone=mUserInfoBean.getAccountNum();
                    // An empty nickname falls back to the account number passed through
                    // Yincang.tihuan.
                    if (!mUserInfoBean.getNickname().isEmpty()){
                        mNameTv.setText(mUserInfoBean.getNickname());
                    }else {
                        mNameTv.setText(Yincang.tihuan(userPhone));
                    }
                    GlideUtil.INSTANCE.glideHeaderLoad(mContext,mUserInfoBean.getIcon(),headIcon);
                    // Keeps the first three and last four digits of an eleven-digit run and masks
                    // the middle four, so 12345678901 becomes 123****8901; strings without such a
                    // run are shown unchanged.
                    mTypeTv.setText( mUserInfoBean.getAccountNum().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
                    // Saves the cancel fee into PreferenceManager on every successful fetch, so it
                    // can be read from there without another request.
                    PreferenceManager.getInstance().setCancelFee(result.getCancelFee()) ;

                }
            }
        });

    }
}
