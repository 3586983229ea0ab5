/*
 * Takes card details and pays an order through PresenterHome.strip. initView shows the "money"
 * extra with the currency prefix and reads the uid and the "id" extra, which is used as the order
 * number. The pay button checks only that the card number is not empty. pay then sends the amount,
 * uid, order number, card number, expiry and CVC as a string map. On result "0" it posts the
 * "fukuan" and "xiadan" events and finishes; otherwise it shows the server's result note.
 */
package com.dorrivik.sbpt_user.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrivik.sbpt_user.AppConfig;
import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.base.BaseActivity;
import com.dorrivik.sbpt_user.bean.BaseBean;
import com.dorrivik.sbpt_user.presenter.PresenterHome;
import com.dorrivik.sbpt_user.presenter.view.IViewSuccess;
import com.dorrivik.sbpt_user.utils.AppToast;
import com.dorrivik.sbpt_user.utils.PreferenceManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 银行卡支付（stripe）：填写卡号、有效期、CVC，把金额和订单号一起提交
 */
public class PayActivity extends BaseActivity {
    private TextView mMoneyTv;
    private EditText mKahaoEd;
    private EditText mYouxiaoqiEd;
    private EditText mCvcEd;
    private TextView mPayTv;
    private PresenterHome mPresenterHome;
    private String uid, money, orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
    }

    @Override
    protected void initView() {
        super.initView();
        initTopTitleBar(0, getstring(R.string.kazhifu));
        mMoneyTv = mFindViewUtils.findViewById(R.id.pay_money_tv);
        mKahaoEd = mFindViewUtils.findViewById(R.id.kahao_ed);
        mYouxiaoqiEd = mFindViewUtils.findViewById(R.id.youxiaoqi_ed);
        mCvcEd = mFindViewUtils.findViewById(R.id.cvc_ed);
        mPayTv = mFindViewUtils.findViewById(R.id.pay_tv);
        uid = PreferenceManager.getInstance().getUid();
        money = getIntent().getStringExtra("money");
        orderId = getIntent().getStringExtra("id");
        // If the extra is missing, the text shows the prefix followed by "null", because string
        // concatenation turns null into "null".
        mMoneyTv.setText(AppConfig.RMB + money);
        mPresenterHome = new PresenterHome();
    }

    @Override
    protected void setListener() {
        super.setListener();
        mPayTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.pay_tv:
                String cardNumber = mKahaoEd.getText().toString();
                // Expiry and CVC are not checked, so empty fields are sent as empty strings.
                if (cardNumber.isEmpty()) {
                    AppToast.showCenterText(getString(R.string.yinhangkahaobuweikong));
                } else {
                    pay(cardNumber);
                }
                break;
        }
    }

    /**
     * 支付
     */
    private void pay(String cardNumber) {
        showWaitDialog();
        Map<String, String> params = new HashMap<>();
        // The amount is sent exactly as the text received in the intent, with no conversion or
        // formatting.
        params.put("amount", money);
        params.put("uid", uid);
        params.put("orderNumber", orderId);
        params.put("cardNumber", cardNumber);
        params.put("expDate", mYouxiaoqiEd.getText().toString());
        params.put("cvc", mCvcEd.getText().toString());

        mPresenterHome.strip(params, new IViewSuccess<BaseBean>() {
            @Override
            public void success(BaseBean baseBean) {
                hideWaitDialog();
                // The wait dialog is hidden before either branch, so it closes on success and on a
                // rejected payment alike.
                if (baseBean.getResult().equals("0")) {
                    AppToast.showCenterText(getString(R.string.zhifucg));
                    //fukuan：服务商付款页接受竞价；xiadan：下单页关闭
                    mRxManager.post("fukuan", "cg");
                    mRxManager.post("xiadan", "cg");
                    finish();
                } else {
                    //显示服务器返回的结果
                    AppToast.showCenterText(baseBean.getResultNote());
                }
            }
        });
    }
}
