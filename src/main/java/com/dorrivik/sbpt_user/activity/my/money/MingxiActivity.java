/*
 * Shows the signed-in user's money movements as a pull-to-refresh list. initView finds the list
 * view, reads the uid and creates the presenter. setData depends on those fields: it builds the
 * row adapter, attaches it to the inner ListView and requests the list once. A pull-down repeats
 * the same request. getDetail sends the uid as JSON through PresenterMy and, when the result is
 * "0", hands the returned details to the adapter. Each row's label, sign and colour come from the
 * entry's contenttype and, for withdrawals, its statetype.
 */
package com.dorrivik.sbpt_user.activity.my.money;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.adapter.SelectableAdapter;
import com.dorrivik.sbpt_user.adapter.ViewHolder;
import com.dorrivik.sbpt_user.base.BaseActivity;
import com.dorrivik.sbpt_user.bean.my.DetailBean;
import com.dorrivik.sbpt_user.presenter.PresenterMy;
import com.dorrivik.sbpt_user.presenter.view.IViewSuccess;
import com.dorrivik.sbpt_user.reqbean.my.DetailReq;
import com.dorrivik.sbpt_user.utils.PreferenceManager;
import com.dorrivik.sbpt_user.weight.pulltorefresh.PullToRefreshBase;
import com.dorrivik.sbpt_user.weight.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class MingxiActivity extends BaseActivity {

    private List<String> mList = new ArrayList<>();
    private PresenterMy mPresenterMy;
    /**
     * Read once in initView and not read again, so every request from this screen, refreshes
     * included, carries the same uid.
     */
    private String uid;

    //ListView和适配器
    private SelectableAdapter<DetailBean.Detail> mAdapter;
    private PullToRefreshListView mPullToRefreshListView;
    /**
     * The inner list that actually holds the rows; the adapter and divider setting go on it, not
     * on the pull-to-refresh wrapper.
     */
    private ListView mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the views in initView are looked up; listview_mingxi lives
        // in this layout.
        setContentView(R.layout.activity_mingxi);
    }

    @Override
    protected void initView() {
        super.initView();
        //设置标题
        initTopTitleBar(0, getstring(R.string.mingxi));

        //绑定ID
        mPullToRefreshListView = (PullToRefreshListView) mFindViewUtils.findViewById(R.id.listview_mingxi);

        //初始化数据
        uid = PreferenceManager.getInstance().getUid();

        //Mvp实例化
        mPresenterMy = new PresenterMy();

    }

    @Override
    protected void setData() {
        super.setData();
        //初始化适配器
        mAdapter = new SelectableAdapter<DetailBean.Detail>(getApplication(), null, R.layout.item_mingxi,
                SelectableAdapter.ESelectMode.SINGLE) {
            // Every handled code sets the time, content, type visibility, and num text and colour
            // on the row. A code not listed here keeps the cleared row. Money in uses "+¥" with yellow_zi,
            // and money out uses "-¥" with blue. The sign comes from the code, not from howmoney,
            // so howmoney "12.50" shows as "+¥12.50" or "-¥12.50".
            @Override
            public void setViewData(ViewHolder holder
                    , DetailBean.Detail bean, int position) {
                // Clear the recycled row first, so an entry that no case below handles shows
                // its own time and no label or amount left from an earlier entry.
                holder.setText(bean.getCreattime(), R.id.time);
                holder.setText("", R.id.content);
                holder.setVisible(false, R.id.type);
                holder.setText("", R.id.num);
                // A switch on a null String throws NullPointerException, so a row with no
                // contenttype keeps only the cleared values.
                if (bean.getContenttype() != null) {
                    switch (bean.getContenttype()) {
                        //注册
                        case "0":
                            holder.setText(bean.getCreattime(), R.id.time);
                            holder.setText(MingxiActivity.this.getString(R.string.register), R.id.content);
                            holder.setVisible(false, R.id.type);
                            holder.setText("+¥" + bean.getHowmoney(), R.id.num);
                            holder.setTextColor(R.color.yellow_zi, R.id.num);
                            break;
                        //充值
                        case "1":
                            holder.setText(bean.getCreattime(), R.id.time);
                            holder.setText(MingxiActivity.this.getString(R.string.chongzhi), R.id.content);
                            holder.setVisible(false, R.id.type);
                            holder.setText("+¥" + bean.getHowmoney(), R.id.num);
                            holder.setTextColor(R.color.yellow_zi, R.id.num);
                            break;
                        //在线支付
                        case "2":
                        // Code "9" falls through to the same row as "2": the online-payment label,
                        // a minus sign and blue.
                        case "9":
                            holder.setText(bean.getCreattime(), R.id.time);
                            holder.setText(MingxiActivity.this.getString(R.string.zaixianzhifu), R.id.content);
                            holder.setVisible(false, R.id.type);
                            holder.setText("-¥" + bean.getHowmoney(), R.id.num);
                            holder.setTextColor(R.color.blue, R.id.num);

                            break;
                        //提现
                        case "3":

                            // Withdrawals always show as outgoing. Only statetype "0", "1" and "7"
                            // fill in the row, and each adds its own status label and colour in the
                            // type view.
                            switch (bean.getStatetype()) {
                                //等待审核
                                case "0":
                                    holder.setText(bean.getCreattime(), R.id.time);
                                    holder.setText(MingxiActivity.this.getString(R.string.tixian), R.id.content);
                                    // The status view is shown only for withdrawals and transfers.
                                    // Every other case hides it, so a recycled row never shows a
                                    // stale status.
                                    holder.setVisible(true, R.id.type);
                                    holder.setText("-¥" + bean.getHowmoney(), R.id.num);
                                    holder.setTextColor(R.color.blue, R.id.num);
                                    holder.setText(MingxiActivity.this.getString(R.string.dengdaishenghe), R.id.type);
                                    holder.setTextColor(R.color.yellow_zi, R.id.type);
                                    break;
                                //提现成功
                                case "1":
                                    holder.setText(bean.getCreattime(), R.id.time);
                                    holder.setText(MingxiActivity.this.getString(R.string.tixian), R.id.content);
                                    holder.setVisible(true, R.id.type);
                                    holder.setText("-¥" + bean.getHowmoney(), R.id.num);
                                    holder.setTextColor(R.color.blue, R.id.num);
                                    holder.setText(MingxiActivity.this.getString(R.string.yitixian), R.id.type);
                                    holder.setTextColor(R.color.gray_nine, R.id.type);
                                    break;
                                //不通过
                                case "7":
                                    holder.setText(bean.getCreattime(), R.id.time);
                                    holder.setText(MingxiActivity.this.getString(R.string.tixian), R.id.content);
                                    holder.setVisible(true, R.id.type);
                                    holder.setText("-¥" + bean.getHowmoney(), R.id.num);
                                    holder.setTextColor(R.color.blue, R.id.num);
                                    holder.setText(MingxiActivity.this.getString(R.string.tixianjujue), R.id.type);
                                    holder.setTextColor(R.color.gray_nine, R.id.type);
                                    break;
                            }


                            break;
                        //邀请
                        case "4":
                            holder.setText(bean.getCreattime(), R.id.time);
                            holder.setText(MingxiActivity.this.getString(R.string.yaoqing), R.id.content);
                            holder.setVisible(false, R.id.type);
                            holder.setText("+¥" + bean.getHowmoney(), R.id.num);
                            holder.setTextColor(R.color.yellow_zi, R.id.num);
                            break;
                        //转账
                        case "5":

                            holder.setText(bean.getCreattime(), R.id.time);
                            holder.setText(MingxiActivity.this.getString(R.string.zhuanzhang), R.id.content);
                            holder.setVisible(true, R.id.type);
                            // A transfer counts as money in and puts the other party in the status
                            // view as name:phone. For example, transfername "A" and transfertell
                            // "123" show "A:123", and a null part prints as "null" through string
                            // concatenation.
                            holder.setText("+¥" + bean.getHowmoney(), R.id.num);
                            holder.setTextColor(R.color.yellow_zi, R.id.num);
                            holder.setText(bean.getTransfername() + ":" + bean.getTransfertell(), R.id.type);
                            holder.setTextColor(R.color.gray_nine, R.id.type);

                            break;
                        //退款
                        case "6":
                            holder.setText(bean.getCreattime(), R.id.time);
                            holder.setText(MingxiActivity.this.getString(R.string.tuikuan1), R.id.content);
                            holder.setVisible(false, R.id.type);
                            // A refund takes its amount from howmoney when it is present and
                            // non-empty, otherwise from walletpay. For example, howmoney "" and
                            // walletpay "8.00" show "+¥8.00".
                            if (bean.getHowmoney() != null && !bean.getHowmoney().isEmpty()) {
                                holder.setText("+¥" + bean.getHowmoney(), R.id.num);
                            } else {

                                holder.setText("+¥" + bean.getWalletpay(), R.id.num);
                            }
                            holder.setTextColor(R.color.yellow_zi, R.id.num);
                            break;
                        //打赏支出
                        case "13":
                            // Codes "13" and "14" share the same label and differ only in
                            // direction: "13" is money out in blue, "14" is money in in yellow_zi.
                            holder.setText(bean.getCreattime(), R.id.time);
                            holder.setText(MingxiActivity.this.getString(R.string.dashang), R.id.content);
                            holder.setVisible(false, R.id.type);
                            holder.setText("-¥" + bean.getHowmoney(), R.id.num);
                            holder.setTextColor(R.color.blue, R.id.num);
                            break;
                        //打赏
                        case "14":
                            holder.setText(bean.getCreattime(), R.id.time);
                            holder.setText(MingxiActivity.this.getString(R.string.dashang), R.id.content);
                            holder.setVisible(false, R.id.type);
                            holder.setText("+¥" + bean.getHowmoney(), R.id.num);
                            holder.setTextColor(R.color.yellow_zi, R.id.num);
                            break;

                    }
                }
            }

            @Override
            public void onClickBack(View view, int position,  ViewHolder holder) {
            }

            @Override
            public void setListener(ViewHolder holder, View view) {
            }
        };
        //显示列表
        mListView = mPullToRefreshListView.getRefreshableView();
        mListView.setAdapter(mAdapter);
        // A height of 0 removes the separator lines between rows.
        mListView.setDividerHeight(0);
        //从接口获取数据
        try {
            // The first load happens here, once the adapter is attached; the response fills the
            // list.
            getDetail();
        } catch (Exception e) {

        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Only the pull-down path fetches data; pull-up is left with no action.
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                setLastUpdateTime(R.id.listview_mingxi);
                //从接口获取数据
                try {
                    // A pull-down sends the same uid-only request as the first load; the response
                    // goes through the same update call.
                    getDetail();
                } catch (Exception e) {

                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {


            }
        });

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    //获取明细列表
    private void getDetail() {
        DetailReq detailReq = new DetailReq();
        // The uid is the only field set on the request before Gson turns it into the JSON string
        // the presenter sends.
        detailReq.setUid(uid);
        String jsonObject = new Gson().toJson(detailReq);
        mPresenterMy.getDetailList(jsonObject, new IViewSuccess<DetailBean>() {
            @Override
            public void success(DetailBean detailBean) {
                // The refresh indicator is stopped before the result is checked, so it stops on
                // every successful response, including ones whose result is not "0".
                mPullToRefreshListView.onPullDownRefreshComplete();
                // Only result "0" changes the list; any other result leaves the rows already
                // shown.
                if (detailBean.getResult().equals("0")) {
                    mAdapter.update(detailBean.getDetailList());
                }
            }
        });
    }
}
