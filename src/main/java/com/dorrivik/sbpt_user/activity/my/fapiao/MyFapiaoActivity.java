/*
 * Lists the current user's invoices in a pull-to-refresh list. The user id comes from
 * PreferenceManager. setData builds a single-select adapter and loads the list with a
 * "getInvoiceList" request. A pull down repeats that request, while a pull up does nothing.
 * Tapping a row opens FapiaoDetailActivity with the invoice id under the "id" key, which is the
 * key that screen reads.
 */
package com.dorrivik.sbpt_user.activity.my.fapiao;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.adapter.SelectableAdapter;
import com.dorrivik.sbpt_user.adapter.ViewHolder;
import com.dorrivik.sbpt_user.base.BaseActivity;
import com.dorrivik.sbpt_user.bean.my.InvoiceListBean;
import com.dorrivik.sbpt_user.presenter.PresenterMy;
import com.dorrivik.sbpt_user.presenter.view.IViewSuccess;
import com.dorrivik.sbpt_user.reqbean.my.BankReq;
import com.dorrivik.sbpt_user.utils.PreferenceManager;
import com.dorrivik.sbpt_user.weight.pulltorefresh.PullToRefreshBase;
import com.dorrivik.sbpt_user.weight.pulltorefresh.PullToRefreshListView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * function：发票
 */
public class MyFapiaoActivity extends BaseActivity {

    private PullToRefreshListView mPullToRefreshListView;
    private ListView mListview;
    private String uid;
    private PresenterMy mPresenterMy;
    private List<String> mList = new ArrayList<>();
    /**
     * Starts with null data and receives rows only through update in the list callback.
     */
    private SelectableAdapter<InvoiceListBean.Invoice> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_fapiao);
    }

    @Override
    protected void initView() {
        super.initView();
        initTopTitleBar(0, getString(R.string.wodefapiao));

        // The wrapper view is kept for refresh callbacks, while the inner ListView holds the
        // adapter.
        mPullToRefreshListView = (PullToRefreshListView) mFindViewUtils.findViewById(R.id.listview_fapiao);
        // Read once here, so a pull-down reuses the same uid.
        uid = PreferenceManager.getInstance().getUid();
        mPresenterMy = new PresenterMy();

    }

    @Override
    protected void setData() {
        super.setData();
        mAdapter = new SelectableAdapter<InvoiceListBean.Invoice>(getApplication(), null, R.layout.item_fapiao, SelectableAdapter.ESelectMode.SINGLE) {
            @Override
            public void setListener(ViewHolder helper, View view) {
                // Makes taps on the row container reach onClickBack with the row's position.
                helper.setOnclickListener(R.id.rl);
            }

            @Override
            public void setViewData(ViewHolder helper, InvoiceListBean.Invoice item, int position) {
                helper.setText(getstring(R.string.shoujubianhao) + item.getId(), R.id.num);
                helper.setText(item.getInvoicetime(), R.id.time);
                helper.setText(item.getInvoicetitle(), R.id.content);
                // An empty or missing amount or tax string counts as zero.
                String s1 = item.getInvoicemoneycunt();
                String s2 = item.getRatemoney();
                double d1 = (s1 == null || s1.isEmpty()) ? 0 : Double.parseDouble(s1);
                double d2 = (s2 == null || s2.isEmpty()) ? 0 : Double.parseDouble(s2);
                Log.e("总价","$"+decimal(d1+d2));
                // The amount and tax are summed before formatting, e.g. "12.5" and "" give 12.5 +
                // 0, shown as "$12.50".
                helper.setText("$"+decimal(d1+d2), R.id.total);
            }

            @Override
            public void onClickBack(View view, int position, ViewHolder helper) {
                switch (view.getId()) {
                    case R.id.rl:
                        Intent intent = new Intent(getApplication(), FapiaoDetailActivity.class);
                        // The key must match the one FapiaoDetailActivity reads with
                        // getStringExtra("id").
                        intent.putExtra("id", getItem(position).getId());
                        startActivity(intent);
                        break;
                }
            }
        };
        mListview = mPullToRefreshListView.getRefreshableView();
        mListview.setAdapter(mAdapter);
        // A zero divider height removes the gap between rows.
        mListview.setDividerHeight(0);

        // This is the first load. Later loads come only from pull-down refresh.
        getInvoiceList();
    }

    /**
     * 保留两位小数
     */
    private String decimal(Double amount) {
        // "#.00" always prints two decimals but no leading zero, e.g. 0.5 becomes ".50" and 0
        // becomes ".00".
        DecimalFormat format = new DecimalFormat("#.00");
        return format.format(amount);
    }

    @Override
    protected void setListener() {
        super.setListener();
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                setLastUpdateTime(R.id.listview_fapiao);
                getInvoiceList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
            }
        });

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

    }


    /**
     * Unlike the detail screen, no wait dialog is shown; the pull-to-refresh header is the only
     * progress sign.
     */
    private void getInvoiceList() {
        BankReq req=new BankReq();
        req.setCmd("getInvoiceList");
        req.setUid(uid);
        String js = new Gson().toJson(req);
        mPresenterMy.getInvoiceList(js, new IViewSuccess<InvoiceListBean>() {
            @Override
            public void success(InvoiceListBean bean) {
                // Completing the refresh before checking the result resets the header even when
                // the result is not "0".
                mPullToRefreshListView.onPullDownRefreshComplete();
                if (bean.getResult().equals("0")) {
                    // Any result other than "0" keeps the rows already shown.
                    mAdapter.update(bean.getInvoiceList());
                }
            }
        });

    }
}
