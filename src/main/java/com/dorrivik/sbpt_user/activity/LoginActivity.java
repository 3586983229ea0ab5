/*
 * Login screen with two login fragments in a swipeable pager, third-party login through the Umeng
 * social SDK and the Alipay auth SDK, and a language switcher. Each social or Alipay path ends in
 * thirdLogin. thirdLogin posts a JSON ThirdLoginReq through PresenterUser and, on success, stores
 * the uid and opens either BindActivity or MainActivity. The fields name, icon, uid and type1 hold
 * the last Facebook, LinkedIn or Twitter profile, so a later "login" event on the Rx bus can
 * resend it through thirdLogin1. Public links and a phone number are fetched during initView and
 * cached in PreferenceManager.
 */
package com.dorrivik.sbpt_user.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.alipay.sdk.app.OpenAuthTask;
import com.google.gson.Gson;
import com.dorrivik.sbpt_user.MainActivity;
import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.adapter.ViewPagerAdapter;
import com.dorrivik.sbpt_user.base.AppManager;
import com.dorrivik.sbpt_user.base.BaseActivity;
import com.dorrivik.sbpt_user.base.BaseFragment;
import com.dorrivik.sbpt_user.bean.PublicInfoBean;
import com.dorrivik.sbpt_user.bean.ThirdBean;
import com.dorrivik.sbpt_user.fragment.DuanxinFragment;
import com.dorrivik.sbpt_user.fragment.MimaFragment;
import com.dorrivik.sbpt_user.presenter.PresenterUser;
import com.dorrivik.sbpt_user.presenter.view.IViewSuccess;
import com.dorrivik.sbpt_user.reqbean.BaseReq;
import com.dorrivik.sbpt_user.reqbean.user.AlipayReq;
import com.dorrivik.sbpt_user.reqbean.user.ThirdLoginReq;
import com.dorrivik.sbpt_user.utils.AppToast;
import com.dorrivik.sbpt_user.utils.LogUtils;
import com.dorrivik.sbpt_user.utils.MPermissionUtils;
import com.dorrivik.sbpt_user.utils.PreferenceManager;
import com.dorrivik.sbpt_user.utils.ScreenSizeUtil;
import com.dorrivik.sbpt_user.utils.UmengShare;
import com.umeng.commonsdk.stateless.UMSLEnvelopeBuild;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import rx.functions.Action1;

/**
 * 功能:登录页面
 */
public class LoginActivity extends BaseActivity implements UMAuthListener {

    /**
     * image1 starts WeChat login, image2 Alipay, image3 LinkedIn and image4 Facebook; mQiehuan
     * opens the language dialog.
     */
    private ImageView mImage1, mImage2, mImage3, mImage4, mQiehuan;

    private RadioGroup mRadioGroup;
    private RadioButton mDuanxin_rb, mMima_rb;
    private ViewPager mViewPager;
    /**
     * Page order matters: index 0 is DuanxinFragment and index 1 is MimaFragment, matching the
     * indices used by the radio and page listeners.
     */
    private List<BaseFragment> mList = new ArrayList<>();
    private ViewPagerAdapter mAdapter;
    private DuanxinFragment mDuanxinFragment;
    private MimaFragment mMimaFragment;
    private UMShareAPI mShareAPI;
    /**
     * type picks the branch in onComplete and is set only by the click handlers; name, icon, uid
     * and type1 are filled only by the Facebook, LinkedIn and Twitter profile callbacks, and they
     * are what thirdLogin1 resends.
     */
    private String type, name, icon, uid, type1;
    private PresenterUser mPresenterUser;
    private Dialog dialog1;
    private TextView tv_bingjia, tv_shijia;
    /**
     * Name of the SharedPreferences file that showType reads; it equals SHAREDPREFERENCES_NAME, so
     * reads and writes of key "isEn" hit the same file.
     */
    private static final String
            SHAREDPREFERENCES_LANGUAGE = "zh";
    /**
     * Last stored language choice, read fresh in showType each time the dialog opens.
     */
    private String lauge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void initView() {
        super.initView();
        mShareAPI = UMShareAPI.get(this);
        mRadioGroup = (RadioGroup) mFindViewUtils.findViewById(R.id.rg);
        mDuanxin_rb = (RadioButton) mFindViewUtils.findViewById(R.id.duanxin_rb);
        mMima_rb = (RadioButton) mFindViewUtils.findViewById(R.id.mima_rb);
        mViewPager = (ViewPager) mFindViewUtils.findViewById(R.id.viewpager);
        mQiehuan = (ImageView) mFindViewUtils.findViewById(R.id.qiehuan_iamge);

        mDuanxinFragment = new DuanxinFragment();
        mMimaFragment = new MimaFragment();
        mList.add(mDuanxinFragment);
        mList.add(mMimaFragment);
        mAdapter = new ViewPagerAdapter(getSupportFragmentManager(), mList);
        mViewPager.setAdapter(mAdapter);

        // Opens on page 1 (MimaFragment) with its radio button checked.
        mMima_rb.setChecked(true);
        mViewPager.setCurrentItem(1);


        mImage1 = (ImageView) mFindViewUtils.findViewById(R.id.image1);
        mImage2 = (ImageView) mFindViewUtils.findViewById(R.id.image2);
        mImage3 = (ImageView) mFindViewUtils.findViewById(R.id.image3);
        mImage4 = (ImageView) mFindViewUtils.findViewById(R.id.image4);
        mPresenterUser = new PresenterUser();

        // The screen does not wait for this request, and nothing is cached when the result is not
        // "0".
        getPublic();
    }

    @Override
    protected void setData() {
        super.setData();

        initPermission();

        // Any non-empty payload on the "login" bus event resends the cached third-party profile;
        // the payload text is otherwise ignored and the token is read fresh from
        // PreferenceManager.
        mRxManager.on("login", new Action1<String>() {
            @Override
            public void call(String result) {
                if (!result.isEmpty()) {
                    thirdLogin1(name, icon, uid, type1, PreferenceManager.getInstance().getToken());

                }
            }
        });

    }

    @Override
    protected void setListener() {
        super.setListener();
        mImage1.setOnClickListener(this);
        mImage2.setOnClickListener(this);
        mImage3.setOnClickListener(this);
        mImage4.setOnClickListener(this);
        mQiehuan.setOnClickListener(this);
        // Radio selection drives the pager and recolors both buttons so that the checked one is
        // highlighted.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                        switch (checkedId) {
                            case R.id.duanxin_rb: {
                                mViewPager.setCurrentItem(0);
                                mDuanxin_rb.setTextColor(getResources().getColor(R.color.yellow_zi));
                                mMima_rb.setTextColor(getResources().getColor(R.color.black_ziti));
                                break;
                            }
                            case R.id.mima_rb: {
                                mViewPager.setCurrentItem(1);
                                mDuanxin_rb.setTextColor(getResources().getColor(R.color.black_ziti));
                                mMima_rb.setTextColor(getResources().getColor(R.color.yellow_zi));
                                break;
                            }
                            default:
                                break;
                        }
                    }
                }
        );

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            // Keeps the radios in step with swipes. Checking a button here calls the radio
            // listener above, whose setCurrentItem targets the page already shown. Checking an
            // already-checked button raises no new change, so the two listeners do not loop.
            @Override
            public void onPageSelected(int i) {
                switch (i) {
                    case 0: {
                        mDuanxin_rb.setChecked(true);
                        break;
                    }
                    case 1: {
                        mMima_rb.setChecked(true);
                        break;
                    }
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.image1: {
                // WeChat login needs its client installed; otherwise only a toast is shown and no
                // authorization starts.
                if (!isWeixinAvilible(this)) {
                    AppToast.showCenterText(getstring(R.string.toast70));
                } else {
                    type = "wx";
                    AppToast.showCenterText(getstring(R.string.toast73));
                    mShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN);
                    // Requests the profile directly, so onComplete receives name, iconurl and uid
                    // without the second request that the Facebook and LinkedIn branches make.
                    mShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, this);
                }
                break;
            }
            case R.id.image2: {
                // Alipay login does not go through the Umeng listener; its result comes back
                // through openAuthCallback.
                openAuthScheme();
                break;
            }
            case R.id.image3: {
                type = "lk";
                UmengShare.UmengLogin(this, SHARE_MEDIA.LINKEDIN, this);
                break;
            }
            case R.id.image4: {
                type = "fb";
                UmengShare.UmengLogin(this, SHARE_MEDIA.FACEBOOK, this);
                break;
            }

            case R.id.qiehuan_iamge: {
                showType();
                break;
            }
            // tv_bingjia and tv_shijia live in the dialog built by showType, which registers this
            // activity as their click listener, so dialog1 is set whenever these cases run.
            case R.id.tv_bingjia: {
                dialog1.dismiss();
                shiftLanguage("zh");
                break;
            }
            case R.id.tv_shijia: {
                dialog1.dismiss();
                shiftLanguage("en");

                break;
            }
            default:
                break;
        }
    }

    /**
     * 跳转授权scheme页面
     */
    public void openAuthScheme() {
        // Starts the Alipay SDK's account-authorization flow for the URL below; the result is
        // handled in openAuthCallback.
        Map<String, String> params = new HashMap<>();
        params.put("url", "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=YOUR_ALIPAY_APP_ID&scope=auth_user&state=init");
        OpenAuthTask task = new OpenAuthTask(this);
        task.execute("__alipaysdkdemo__", OpenAuthTask.BizType.AccountAuth, params, openAuthCallback, true);
    }

    /**
     * 回调用户在授权scheme页面点击后的处理结果
     */
    final OpenAuthTask.Callback openAuthCallback = new OpenAuthTask.Callback() {

        @Override
        public void onResult(int resultCode, String resultContent, Bundle bundle) {

            // resultCode is not checked. Only a non-null bundle matters, and its auth_code (null
            // when the key is absent) is forwarded to alipayLogin.
            if (bundle != null) {

                alipayLogin(bundle.getString("auth_code"));

            }

        }

    };


    /**
     * Renders each bundle entry as key=>value on its own line, or the text "null" for a null
     * bundle; e.g. a bundle holding auth_code=x gives "auth_code=>x\n".
     */
    private static String bundleToString(Bundle bundle) {
        if (bundle == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            sb.append(key).append("=>").append(bundle.get(key)).append("\n");
        }
        return sb.toString();
    }


    /**
     * 友盟授权的接口
     *
     * @param share_media
     */
    @Override
    public void onStart(SHARE_MEDIA share_media) {
        LogUtils.Loge("授权开始");
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        LogUtils.Loge("授权onComplete");
        // Switches on the platform chosen in onClick. For "wx" the map already carries the
        // profile. For "fb", "lk" and "tw" this first callback only confirms authorization, so a
        // second getPlatformInfo request fetches the profile and sends it from its own onComplete.
        // Login types sent to the server: "0" WeChat, "2" Facebook, "3" LinkedIn, and "1" in the
        // Twitter branch, the same as Alipay.
        switch (type) {
            case "wx": {
                thirdLogin(map.get("name"), map.get("iconurl"), map.get("uid"), "0", PreferenceManager.getInstance().getToken());
                break;
            }
            case "fb": {
                UMShareAPI.get(UMSLEnvelopeBuild.mContext).getPlatformInfo(LoginActivity.this, SHARE_MEDIA.FACEBOOK, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                        // Cached so that a later "login" bus event can resend this profile through
                        // thirdLogin1.
                        name = map.get("name");
                        icon = map.get("iconurl");
                        uid = map.get("uid");
                        // type1 is what the "login" event replays: the same "2" this request sends.
                        type1 = "2";
                        thirdLogin(map.get("name"), map.get("iconurl"), map.get("uid"), "2", PreferenceManager.getInstance().getToken());
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {

                    }
                });
                break;
            }

            case "lk": {
                UMShareAPI.get(UMSLEnvelopeBuild.mContext).getPlatformInfo(LoginActivity.this, SHARE_MEDIA.LINKEDIN, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                        // Same caching as the Facebook branch, with LinkedIn's type "3".
                        name = map.get("name");
                        icon = map.get("iconurl");
                        uid = map.get("uid");
                        type1 = "3";
                        thirdLogin(map.get("name"), map.get("iconurl"), map.get("uid"), "3", PreferenceManager.getInstance().getToken());
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {

                    }
                });
                break;
            }

            case "tw": {
                UMShareAPI.get(UMSLEnvelopeBuild.mContext).getPlatformInfo(LoginActivity.this, SHARE_MEDIA.TWITTER, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {


                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                        name = map.get("name");
                        icon = map.get("iconurl");
                        uid = map.get("uid");
                        type1 = "3";
                        thirdLogin(map.get("name"), map.get("iconurl"), map.get("uid"), "1", PreferenceManager.getInstance().getToken());
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {


                    }
                });
                break;
            }

        }

        // These logs run as soon as the switch returns, before any nested profile request has
        // answered.
        LogUtils.Loge("授权成功");
        LogUtils.Loge("data:" + map.toString());

        LogUtils.Loge("openid:" + map.get("openid"));
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        // Reports failures of the first authorization stage only; the nested profile listeners in
        // onComplete get their own callbacks instead.
        AppToast.showCenterText("授权失败:" + throwable.toString());
        LogUtils.Loge("授权失败:" + throwable.toString());
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        LogUtils.Loge("关闭授权");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands activity results to UMShareAPI so the Umeng authorizations started in onClick can
        // finish and call back this listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Exchanges the Alipay auth code for a profile through the same presenter endpoint used for
     * social logins. It then logs in with the returned nickname, avatar and userId as login type
     * "1", so Alipay login makes two server round trips.
     */
    private void alipayLogin(String authCode) {
        AlipayReq alipayReq = new AlipayReq();
        alipayReq.setAuthCode(authCode);
        Gson gson = new Gson();
        String aaa = gson.toJson(alipayReq);

        mPresenterUser.thirdLogin(aaa, new IViewSuccess<ThirdBean>() {
            @Override
            public void success(ThirdBean bean) {
                thirdLogin(bean.getNickName(), bean.getAvatar(), bean.getUserId(), "1", PreferenceManager.getInstance().getToken());
            }
        });
    }


    /**
     * Sends a third-party login and routes by the response. Result "0" stores the uid. Then binded
     * "0" opens BindActivity with openId and thirdType and leaves this screen in place; any other
     * binded value opens MainActivity, closes this screen and registers the uid as the JPush
     * alias. Other results do nothing. openId and thirdType are final because the anonymous
     * callback captures them.
     */
    private void thirdLogin(String name, String userIcon, final String openId, final String thirdType, String token) {
        ThirdLoginReq req = new ThirdLoginReq();
        req.setLoginType(thirdType);
        req.setUserName(name);
        req.setUserIcon(userIcon);
        req.setOpenId(openId);
        req.setToken(token);

        Gson gson = new Gson();
        String aaa = gson.toJson(req);
        Log.e("第三方登录", aaa);

        mPresenterUser.thirdLogin(aaa, new IViewSuccess<ThirdBean>() {
            @Override
            public void success(ThirdBean bean) {
                Gson gson = new Gson();
                Log.e("第三方登录", gson.toJson(bean));
                if (bean.getResult().equals("0")) {
                    PreferenceManager.getInstance().setUid(bean.getUid());
                    if (bean.getBinded().equals("0")) {
                        Intent intent = new Intent(getApplication(), BindActivity.class);
                        intent.putExtra("openId", openId);
                        intent.putExtra("thirdType", thirdType);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getApplication(), MainActivity.class);
                        startActivity(intent);
                        finish();
                        // The alias is set after finish(); the callback only logs the result code,
                        // alias and tags.
                        JPushInterface.setAlias(getApplication(), bean.getUid(), new TagAliasCallback() {
                            @Override
                            public void gotResult(int arg0, String arg1, Set<String> arg2) {
                                Log.d("JFX_MainActivity", "设置别名的结果为=" + arg0 + ",arg1=" + arg1 + ",arg2=" + arg2);

                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Resend path for the "login" event. It sends the same request as thirdLogin, but on result
     * "0" it only stores the uid and closes this screen, with no binding check, no MainActivity
     * and no push alias.
     */
    private void thirdLogin1(String name, String userIcon, String openId, final String thirdType, String token) {
        ThirdLoginReq req = new ThirdLoginReq();
        req.setLoginType(thirdType);
        req.setUserName(name);
        req.setUserIcon(userIcon);
        req.setOpenId(openId);
        req.setToken(token);

        Gson gson = new Gson();
        String aaa = gson.toJson(req);


        mPresenterUser.thirdLogin(aaa, new IViewSuccess<ThirdBean>() {
            @Override
            public void success(ThirdBean bean) {
                if (bean.getResult().equals("0")) {
                    PreferenceManager.getInstance().setUid(bean.getUid());
                    finish();
                }
            }
        });
    }


    /**
     * All requested together under request code 1 in initPermission.
     */
    public String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};

    private void initPermission() {
        // Granting triggers nothing further; a denial shows the MPermissionUtils tips dialog.
        MPermissionUtils.requestPermissionsResult(this, 1, permissions, new MPermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {

            }

            @Override
            public void onPermissionDenied() {
                MPermissionUtils.showTipsDialog(LoginActivity.this);
            }
        });
    }


    /**
     * Asks for public info with cmd "aboutUs". On result "0" it caches urlA as the about URL, urlB
     * as the protocol URL, urlC as the order URL, and the user phone, all in PreferenceManager.
     */
    private void getPublic() {
        BaseReq req = new BaseReq();
        req.setCmd("aboutUs");
        Gson gson = new Gson();
        String aaa = gson.toJson(req);
        mPresenterUser.getPublicInfo(aaa, new IViewSuccess<PublicInfoBean>() {
            @Override
            public void success(PublicInfoBean bean) {
                if (bean.getResult().equals("0")) {
                    PreferenceManager.getInstance().setProtocolUrl(bean.getUrlB());
                    PreferenceManager.getInstance().setOrderUrl(bean.getUrlC());
                    PreferenceManager.getInstance().setAboutUrl(bean.getUrlA());
                    PreferenceManager.getInstance().setPhone(bean.getUserphone());


                }
            }
        });
    }


    private void showType() {
        // The Dialog is created once and reused, but its content view is re-inflated on every open
        // so the highlight reflects the current stored choice.
        if (dialog1 == null) {
            dialog1 = new Dialog(this, R.style.dialog_bottom_style);
        }
        SharedPreferences type = getSharedPreferences(SHAREDPREFERENCES_LANGUAGE, MODE_PRIVATE);
        // Empty when nothing was saved yet, which falls to the else branch below.
        lauge = type.getString("isEn", "");
        View view = View.inflate(this, R.layout.qingjiatype, null);
        tv_shijia = view.findViewById(R.id.tv_shijia);
        tv_bingjia = view.findViewById(R.id.tv_bingjia);
        TextView tv_qita = view.findViewById(R.id.tv_qita);
        View line = view.findViewById(R.id.line);
        line.setVisibility(View.GONE);

        tv_shijia.setOnClickListener(this);
        tv_bingjia.setOnClickListener(this);
        tv_qita.setOnClickListener(this);
        dialog1.setContentView(view);

        // Stored "zh" highlights tv_bingjia in orange; any other value, including the empty
        // default, highlights tv_shijia.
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
        // The dialog is 65% of screen width, e.g. 1080 px gives (int)(1080 * 0.65) = 702 px.
        lp.width = (int) (ScreenSizeUtil.getScreenWidth(this) * 0.65);

        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);


        dialog1.show();

    }


    /**
     * Same value as SHAREDPREFERENCES_LANGUAGE; changing one without the other makes showType read
     * a different file than setYuyan writes.
     */
    private static final String SHAREDPREFERENCES_NAME = "zh";

    /**
     * Any value other than "en" is treated as Chinese. The new locale is applied to the app
     * resources and the choice is persisted. Then every activity tracked by AppManager is finished
     * and a fresh LoginActivity is started, so the screen reloads its strings under the new
     * locale.
     */
    public void shiftLanguage(String language) {
        if (language.equals("en")) {
            Resources resources = getResources();// 获得res资源对象
            Configuration config = resources.getConfiguration();// 获得设置对象
            DisplayMetrics dm = resources.getDisplayMetrics();// 获得屏幕参数：主要是分辨率，像素等。

            config.locale = Locale.US;
            resources.updateConfiguration(config, dm);
            setYuyan("en");
            AppManager.getAppManager().finishAllActivity();
            Intent intent1 = new Intent(getApplication(), LoginActivity.class);
            startActivity(intent1);
        } else {
            Resources resources = getResources();// 获得res资源对象
            Configuration config = resources.getConfiguration();// 获得设置对象
            DisplayMetrics dm = resources.getDisplayMetrics();// 获得屏幕参数：主要是分辨率，像素等。
            // 简体中文
            config.locale = Locale.SIMPLIFIED_CHINESE;
            resources.updateConfiguration(config, dm);
            setYuyan("zh");
            AppManager.getAppManager().finishAllActivity();
            Intent intent1 = new Intent(getApplication(), LoginActivity.class);
            startActivity(intent1);
        }
    }


    /**
     * Stores the choice under key "isEn" in the file showType reads; apply() writes to disk in the
     * background, and the new value is visible to readers at once.
     */
    protected void setYuyan(String abc) {
        SharedPreferences langusge = getSharedPreferences(SHAREDPREFERENCES_NAME,
                MODE_PRIVATE);
        SharedPreferences.Editor edit = langusge.edit();
        edit.putString("isEn", abc);
        edit.apply();
    }


    // 判断 用户是否安装微信客户端
    public static boolean isWeixinAvilible(Context context) {
        // Scans every installed package for an exact name match; a null list or no match returns
        // false.
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

}
