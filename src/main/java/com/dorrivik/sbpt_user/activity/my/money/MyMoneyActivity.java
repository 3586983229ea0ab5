/*
 * Wallet screen that shows the user's balance and links to the recharge, withdrawal and detail
 * screens. getBalance runs once in setData and again whenever a non-empty "money" event arrives
 * through mRxManager. A result of "0" updates both the balance text and withdrawMoney. The
 * withdraw button passes withdrawMoney to TixianActivity under the extra "money".
 */
package com.dorrivik.sbpt_user.activity.my.money;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dorrivik.sbpt_user.AppConfig;
import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.base.BaseActivity;
import com.dorrivik.sbpt_user.bean.my.BalanceBean;
import com.dorrivik.sbpt_user.presenter.PresenterMy;
import com.dorrivik.sbpt_user.presenter.view.IViewSuccess;
import com.dorrivik.sbpt_user.reqbean.my.BalanceReq;
import com.dorrivik.sbpt_user.utils.PreferenceManager;

import rx.functions.Action1;

/**
 * 我的钱包
 */
public class MyMoneyActivity extends BaseActivity {

    private PresenterMy mPresenterMy;
    Intent mIntent;
    private TextView mMoneyTv;
    private LinearLayout mChongzhiLl, mTixianLL, mMingxiLL;
    private String uid;
    /**
     * Passed to the withdrawal screen. It stays "0.00" until a balance response with result "0"
     * arrives, so a tap before that sends "0.00".
     */
    private String withdrawMoney = "0.00";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_money);
    }

    @Override
    protected void initView() {
        super.initView();
        //设置标题
        initTopTitleBar(0, getString(R.string.wodeqianbao));

        //绑定ID
        mMoneyTv = (TextView) mFindViewUtils.findViewById(R.id.money_tv);
        mChongzhiLl = (LinearLayout) mFindViewUtils.findViewById(R.id.chongzhi_ll);
        mTixianLL = (LinearLayout) mFindViewUtils.findViewById(R.id.tixian_ll);
        mMingxiLL = (LinearLayout) mFindViewUtils.findViewById(R.id.mingxi_ll);

        //初始化数据
        uid = PreferenceManager.getInstance().getUid();

        //Mvp实例化
        mPresenterMy = new PresenterMy();

    }

    @Override
    protected void setData() {
        super.setData();
        getBalance();
        //收到"money"事件后刷新余额
        mRxManager.on("money", new Action1<String>() {
            @Override
            public void call(String s) {
                // An empty payload is ignored and sends no request.
                if (!s.isEmpty()) {
                    getBalance();
                }
            }
        });
    }

    @Override
    protected void setListener() {
        super.setListener();

        // The activity itself is the click listener, so every tap on these three rows reaches
        // onClick below.
        mChongzhiLl.setOnClickListener(this);
        mTixianLL.setOnClickListener(this);
        mMingxiLL.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            //充值
            case R.id.chongzhi_ll:
                startActivity(new Intent(MyMoneyActivity.this, ChongzhiActivity.class));

                break;
            //提现
            case R.id.tixian_ll:
                mIntent = new Intent(getApplication(), TixianActivity.class);
                // The balance screen supplies the withdrawable amount under "money"; the
                // withdrawal screen does not load it itself here.
                mIntent.putExtra("money", withdrawMoney);
                startActivity(mIntent);
                break;
            //明细
            case R.id.mingxi_ll:
                Intent intent = new Intent(MyMoneyActivity.this, MingxiActivity.class);
                startActivity(intent);

                break;

        }
    }

    private void getBalance() {
        BalanceReq balanceReq = new BalanceReq();
        balanceReq.setUid(uid);
        String jsonObject = new Gson().toJson(balanceReq);
        mPresenterMy.getBalance(jsonObject, new IViewSuccess<BalanceBean>() {
            @Override
            public void success(BalanceBean balanceBean) {
                // Any result other than "0" leaves both the shown balance and withdrawMoney
                // unchanged.
                if (balanceBean.getResult().equals("0")) {
                    mMoneyTv.setText(AppConfig.RMB + balanceBean.getMoney());
                    // Concatenating with "" turns the returned value into a String whatever its
                    // type, because the Intent extra is sent as a String.
                    withdrawMoney = balanceBean.getWithdrawMoney() + "";
                }
            }
        });
    }
}
