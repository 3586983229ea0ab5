/*
 * Lets the user top up a balance. The typed amount is sent as a recharge request, the returned
 * order number is kept, and a bottom dialog offers WeChat or Alipay before a BeeCloud payment
 * starts. The payment result arrives in bcCallback, which stores a text in toastMsg and hands a
 * Message to mHandler. The handler then shows the toast, finishes the screen and posts the "money"
 * event. payType, orderId and money are fields shared by the click handler, the dialog and these
 * callbacks, so orderId holds a value only after a recharge response with result "0".
 * MoneyTextWatcher keeps the typed amount in a money format.
 */
package com.dorrivik.sbpt_user.activity.my.money;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.beecloud.BCPay;
import cn.beecloud.BeeCloud;
import cn.beecloud.async.BCCallback;
import cn.beecloud.async.BCResult;
import cn.beecloud.entity.BCPayResult;
import cn.beecloud.entity.BCReqParams;

import com.google.gson.Gson;
import com.dorrivik.sbpt_user.AppConfig;
import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.base.BaseActivity;
import com.dorrivik.sbpt_user.bean.BaseBean;
import com.dorrivik.sbpt_user.presenter.PresenterHome;
import com.dorrivik.sbpt_user.presenter.PresenterMy;
import com.dorrivik.sbpt_user.presenter.view.IViewSuccess;
import com.dorrivik.sbpt_user.reqbean.my.RechargeReq;
import com.dorrivik.sbpt_user.utils.AppToast;
import com.dorrivik.sbpt_user.utils.PreferenceManager;
import com.dorrivik.sbpt_user.utils.ScreenSizeUtil;

import java.util.HashMap;
import java.util.Map;

public class ChongzhiActivity extends BaseActivity {
    private EditText mNumEd;
    private TextView mSureTv;
    private Dialog dialog1;
    private PresenterMy mPresenterMy;
    private PresenterHome mPresenterHome;
    private String payType;
    private String uid;
    private String money;
    private ProgressDialog loadingDialog;
    private String orderId;
    private String toastMsg;
    private String TOKEN = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chongzhi);
    }

    @Override
    protected void initView() {
        super.initView();
        initTopTitleBar(0, getString(R.string.chongzhi));
        mNumEd = (EditText) mFindViewUtils.findViewById(R.id.num_ed);
        mSureTv = (TextView) mFindViewUtils.findViewById(R.id.sure_tv);
        uid = PreferenceManager.getInstance().getUid();
        mPresenterMy = new PresenterMy();
        mPresenterHome = new PresenterHome();
        BeeCloud.setAppIdAndSecret(AppConfig.BEECLOUDAPPID, AppConfig.BEECLOUDAPPSECRET);
        // BeeCloud credentials and the WeChat app id are registered before any payment can be
        // requested; a non-null result is treated as an error text and shown to the user.
        String result = BCPay.initWechatPay(this, AppConfig.WXAPPID);
        if (result != null) {
            AppToast.showBottom("微信初始化失败：" + result);
        }
        // The loading dialog is shown while a payment is requested and is closed by the callback,
        // by onResume, or when WeChat is missing.
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("处理中，请稍候...");
        loadingDialog.setIndeterminate(true);
        loadingDialog.setCancelable(true);
    }

    @Override
    protected void setData() {
        super.setData();
    }

    @Override
    protected void setListener() {
        super.setListener();
        mSureTv.setOnClickListener(this);
        mNumEd.addTextChangedListener(new MoneyTextWatcher(mNumEd));
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // Both calls read the same field: chongZhi opens the pay dialog at once, and
            // recharge's success path calls chongZhi again after orderId is set.
            case R.id.sure_tv:
                recharge();
                chongZhi();
                break;
            case R.id.cancel_iamge://弹窗
                dialog1.dismiss();
                break;
            // This is the confirm button inside the pay dialog; payType comes from the dialog's
            // radio group and is reset to wx each time the dialog opens. A value with no case
            // here, such as yue, does nothing.
            case R.id.cancle_tv:
                //按照指定渠道发起调用
                switch (payType) {
                    //微信APP支付
                    case "wx":
                        loadingDialog.show();
                        //支付前判断是否安装了微信及是否支持微信支付功能
                        if (BCPay.isWXAppInstalledAndSupported() &&
                                BCPay.isWXPaySupported()) {
                            BCPay.PayParams wxApp = new BCPay.PayParams();
                            //支付渠道
                            wxApp.channelType = BCReqParams.BCChannelTypes.WX_APP;
                            //商品描述
                            wxApp.billTitle = "订单支付";
                            //支付金额（分）
                            wxApp.billTotalFee = 1;
                            //在后台记录的订单类型
                            Map<String, String> optional = new HashMap<>();
                            optional.put("orderType", "1");
                            wxApp.optional = optional;
                            //商户自定义订单号，需要自己保证唯一性
                            wxApp.billNum = orderId + ((int) ((Math.random() * 9 + 1) * 1000));
                            BCPay.getInstance(ChongzhiActivity.this).reqPaymentAsync(wxApp, bcCallback); //发起支付
                        } else {
                            AppToast.showBottom("您尚未安装微信或者安装的微信版本不支持");
                            loadingDialog.dismiss();
                        }
                        break;
                    //支付宝APP支付
                    case "zfb":
                        loadingDialog.show();
                        BCPay.PayParams aliApp = new BCPay.PayParams();
                        //支付渠道
                        aliApp.channelType = BCReqParams.BCChannelTypes.ALI_APP;
                        //商品描述
                        aliApp.billTitle = "订单支付";
                        //支付金额（分）
                        aliApp.billTotalFee = 1;
                        //在后台记录的订单类型
                        Map<String, String> optional1 = new HashMap<>();
                        optional1.put("orderType", "1");
                        aliApp.optional = optional1;
                        //商户自定义订单号，需要自己保证唯一性
                        aliApp.billNum = orderId + ((int) ((Math.random() * 9 + 1) * 1000));
                        BCPay.getInstance(ChongzhiActivity.this).reqPaymentAsync(aliApp, bcCallback); //发起支付
                        break;
                }
                break;
        }
    }

    /**
     * The loading dialog is closed whenever the activity resumes, for example on returning from
     * the WeChat or Alipay app.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadingDialog.dismiss();
    }

    /**
     * The BeeCloud result is mapped to toastMsg and a Message: what stays 2 for every outcome
     * except SUCCESS, which sets 1. Toasts and finishing are left to mHandler rather than done
     * here.
     */
    BCCallback bcCallback = new BCCallback() {
        @Override
        public void done(BCResult bcResult) {
            final BCPayResult bcPayResult = (BCPayResult) bcResult;
            loadingDialog.dismiss();
            final String result = bcPayResult.getResult();
            Message message = mHandler.obtainMessage();
            message.what = 2;
            if (result.equals("SUCCESS")) {
                message.what = 1;
                toastMsg = "用户支付成功";
            } else if (result.equals("CANCEL")) {
                toastMsg = "用户取消支付";
            } else if (result.equals("FAIL")) {
                toastMsg = "支付失败, 原因: " + bcPayResult.getErrCode() +
                        " # " + bcPayResult.getErrMsg() +
                        " # " + bcPayResult.getDetailInfo();
                // For an Alipay parameter error the detailed text is replaced by a fixed
                // explanatory message.
                if (bcPayResult.getErrMsg().equals("PAY_FACTOR_NOT_SET")
                        && bcPayResult.getDetailInfo().startsWith("支付宝参数")) {
                    toastMsg = "支付失败：由于支付宝政策原因，故不再提供支付宝支付的测试功能，给您带来的不便，敬请谅解";
                }
                Log.e("error", toastMsg);
            } else if (result.equals("UNKNOWN")) {
                toastMsg = "订单状态未知";
            } else {
                toastMsg = "invalid return";
            }
            mHandler.sendMessage(message);
        }
    };

    /**
     * The handler is created without a Looper argument, so it binds to the looper of the thread
     * that constructs the activity. It shows toastMsg, and for what 1 it also shows a success
     * toast, closes the screen and posts "money" through mRxManager.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (toastMsg != null)
                AppToast.showBottom(toastMsg);
            if (msg.what == 1) {
                AppToast.showCenterText(getString(R.string.zhifucg));
                finish();
                mRxManager.post("money", "aa");
            }
            return true;
        }
    });

    /**
     * The pay-type dialog opens with the current text, or the user is asked for an amount when the
     * field is empty.
     */
    private void chongZhi() {
        money = mNumEd.getText().toString();
        if (!money.isEmpty()) {
            showZhifuType(money);
        } else {
            AppToast.showCenterText(getstring(R.string.shurujine));
        }
    }

    /**
     * uid and the typed sum are sent as JSON. Only a response result of "0" stores bean.orderNum
     * in orderId and reopens the pay dialog; any other result shows an order-failure toast.
     */
    private void recharge() {
        money = mNumEd.getText().toString();
        if (!money.isEmpty()) {
            RechargeReq rechargeReq = new RechargeReq();
            rechargeReq.setUid(uid);
            rechargeReq.setSum(money);
            String json = new Gson().toJson(rechargeReq);
            mPresenterMy.recharge(json, new IViewSuccess<BaseBean>() {
                @Override
                public void success(BaseBean bean) {
                    if (bean.getResult().equals("0")) {
                        orderId = bean.orderNum;
                        chongZhi();
                    } else {
                        AppToast.showCenterText(getString(R.string.xiadanshibai));
                    }
                }
            });
        } else {
            AppToast.showCenterText(getstring(R.string.shurujine));
        }
    }


    /**
     * The dialog content is rebuilt on each call while one Dialog instance is reused. payType is
     * reset to wx to match rb2 being checked, and rb1 is hidden, so only rb2 and rb3 can be
     * picked.
     */
    private void showZhifuType(String money) {
        payType = "wx";
        //底部弹出
        if (dialog1 == null)
            dialog1 = new Dialog(this, R.style.dialog_bottom_style);
        View view = View.inflate(this, R.layout.popup_window_zhifu, null);
        RadioGroup rg = view.findViewById(R.id.rg);
        TextView a = view.findViewById(R.id.a);
        RadioButton rb1 = view.findViewById(R.id.rb1);
        RadioButton rb2 = view.findViewById(R.id.rb2);
        RadioButton rb3 = view.findViewById(R.id.rb3);
        a.setText(getstring(R.string.chongzhi));
        rb2.setChecked(true);
        rb1.setVisibility(View.GONE);

        ImageView cancelImage = view.findViewById(R.id.cancel_iamge);
        TextView cancelTv = view.findViewById(R.id.cancle_tv);
        TextView momeyTv = view.findViewById(R.id.momey);
        momeyTv.setText(AppConfig.RMB + money);
        // Both buttons route to this activity's onClick, which tells them apart by the ids
        // cancel_iamge and cancle_tv.
        cancelImage.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb1:
                        payType = "yue";
                        break;
                    case R.id.rb2:
                        payType = "wx";
                        break;
                    case R.id.rb3:
                        payType = "zfb";
                        break;
                }
            }
        });
        dialog1.setContentView(view);
        Window window = dialog1.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full screen width plus bottom gravity make the dialog sit as a sheet along the bottom
        // edge.
        lp.width = ScreenSizeUtil.getScreenWidth(this);
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        dialog1.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Corrects the field while the user types. Each setText call re-enters onTextChanged, which
     * then finds nothing left to change.
     */
    private class MoneyTextWatcher implements TextWatcher {
        /**
         * 最多小数点后两位
         */
        private int digits = 2;

        private EditText editText;

        public MoneyTextWatcher(EditText editText) {
            this.editText = editText;
        }

        /**
         * Returns this so the call can be chained after the constructor.
         */
        public MoneyTextWatcher setDigits(int digit) {
            digits = digit;
            return this;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Extra decimals are trimmed. For 12.345 the dot is at index 2, and 6-1-2 = 3 exceeds
            // 2, so the text is cut to the first 2+2+1 = 5 characters: 12.34.
            if (s.toString().contains(".")) {
                if (s.length() - 1 - s.toString().indexOf(".") > digits) {
                    s = s.toString().subSequence(0,
                            s.toString().indexOf(".") + digits + 1);
                    editText.setText(s);
                    editText.setSelection(s.length());
                }
            }
            // A lone dot becomes 0. with the cursor placed after it.
            if (s.toString().trim().substring(0).equals(".")) {
                s = "0" + s;
                editText.setText(s);
                editText.setSelection(2);
            }

            // A leading zero may only be followed by a dot: 05 is cut back to 0, while 0.5 is
            // kept.
            if (s.toString().startsWith("0")
                    && s.toString().trim().length() > 1) {
                if (!s.toString().substring(1, 2).equals(".")) {
                    editText.setText(s.subSequence(0, 1));
                    editText.setSelection(1);
                    return;
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
