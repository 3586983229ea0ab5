/*
 * Lists the bids placed on one goods order and lets the user open a bidder's detail screen.
 * initView reads the order id from the "id" extra and the stored uid, and subscribes to the "fuwu"
 * event that closes the screen. setData builds the adapter on the pull-to-refresh list and loads
 * bids through getBidder, which pull-down refresh calls again. Tapping a row passes that bidder
 * and the order id to FuwushangfukuanActivity.
 */
package com.dorrivik.sbpt_user.activity.dingdan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.adapter.SelectableAdapter;
import com.dorrivik.sbpt_user.adapter.ViewHolder;
import com.dorrivik.sbpt_user.base.BaseActivity;
import com.dorrivik.sbpt_user.bean.order.BidderBean;
import com.dorrivik.sbpt_user.presenter.PresenterOrder;
import com.dorrivik.sbpt_user.presenter.view.IViewSuccess;
import com.dorrivik.sbpt_user.reqbean.order.BidderListReq;
import com.dorrivik.sbpt_user.utils.PreferenceManager;
import com.dorrivik.sbpt_user.weight.pulltorefresh.PullToRefreshBase;
import com.dorrivik.sbpt_user.weight.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 服务商竞价列表
 */
public class FuwushangJingtouActivity extends BaseActivity {


    private PullToRefreshListView mPullToRefreshListView;
    private List<String> mList = new ArrayList<>();
    private SelectableAdapter<BidderBean.Bidder> mAdapter;
    private ListView mListview;
    private TextView textView;
    private Intent intent;
    private String goodsId;
    private String uid;
    private PresenterOrder mPresenterOrder;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fuwushang_jingtou);
    }

    @Override
    protected void initView() {
        super.initView();
        initTopTitleBar(0, getString(R.string.fuwushang));
        textView = (TextView) mFindViewUtils.findViewById(R.id.tv_right_finish);
        // The right title-bar button is hidden, and its case in onClick performs no action.
        textView.setVisibility(View.GONE);
        textView.setOnClickListener(this);
        textView.setText(getstring(R.string.qishouqiangdan));
        mPullToRefreshListView = (PullToRefreshListView) mFindViewUtils.findViewById(R.id.listview_fuwushang);
        uid = PreferenceManager.getInstance().getUid();
        goodsId = getIntent().getStringExtra("id");
        mPresenterOrder = new PresenterOrder();
        // Any non-empty string posted on the "fuwu" event finishes this list; an empty string is
        // ignored.
        mRxManager.on("fuwu", new Action1<String>() {
            @Override
            public void call(String data) {
                if (!data.isEmpty()) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void setData() {
        super.setData();
        // The adapter starts with a null list and is filled through mAdapter.update once getBidder
        // succeeds.
        mAdapter = new SelectableAdapter<BidderBean.Bidder>(getApplication(), null, R.layout.item_fuwushang, SelectableAdapter.ESelectMode.SINGLE) {
            @Override
            public void setListener(ViewHolder holder, View parent) {
                // Only the row container R.id.rl is registered for clicks, which onClickBack
                // receives together with the row position.
                holder.setOnclickListener(R.id.rl);
            }

            @Override
            public void setViewData(ViewHolder holder, BidderBean.Bidder item, int position) {
                ImageView icon = (ImageView) holder.getView(R.id.icon);
                // The avatar loads through Glide, and zhuanzhang_touxiang is shown if loading
                // fails.
                Glide.with(mContext).load(item.getIcon()).apply(new RequestOptions().error(R.drawable.zhuanzhang_touxiang)).into(icon);
                holder.setText(item.getName(), R.id.name);
                holder.setText(item.getTell(), R.id.phone);
                holder.setText(item.getAddtime(), R.id.time);
                // The price gets a "$" prefix and goes into the view with id haopinlv, so a price
                // of "25" displays as "$25".
                holder.setText("$" + item.getPrice(), R.id.haopinlv);
            }


            @Override
            public void onClickBack(View v, int position, ViewHolder holder) {
                switch (v.getId()) {
                    case R.id.rl: //服务商服务详情
                        intent = new Intent(getApplication(), FuwushangfukuanActivity.class);
                        BidderBean.Bidder item = getItem(position);
                        // putExtra accepts the Bidder object only as a Serializable or Parcelable;
                        // the next screen also receives goodsId under "id".
                        intent.putExtra("data", item);
                        intent.putExtra("id", goodsId);
                        startActivity(intent);
                        break;
                }
            }
        };
        mListview = mPullToRefreshListView.getRefreshableView();
        mListview.setAdapter(mAdapter);
        mListview.setDividerHeight(0);
        getBidder();
    }


    @Override
    protected void setListener() {
        super.setListener();
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                // Pull-down records the refresh time and reloads the whole list; pull-up does
                // nothing, so there is no paging.
                setLastUpdateTime(R.id.listview_fuwushang);
                getBidder();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        String titles = textView.getText().toString();
        int ids = v.getId();
        switch (ids) {
            case R.id.tv_right_finish://骑手抢单

                break;
        }
    }


    //竞标列表
    private void getBidder() {
        // The request carries goodsId and uid and is serialised to JSON by Gson.
        BidderListReq req = new BidderListReq();
        req.setGoodsId(goodsId);
        req.setUid(uid);
        String json = new Gson().toJson(req);
        mPresenterOrder.getBidderList(json, new IViewSuccess<BidderBean>() {
            @Override
            public void success(BidderBean response) {
                // The refresh indicator stops on every success callback before the result check,
                // so a non-"0" result still ends the spinner; the list is replaced only when the
                // result equals "0".
                mPullToRefreshListView.onPullDownRefreshComplete();
                if (response.getResult().equals("0")) {
                    mAdapter.update(response.getBidderList());
                }
            }
        });
    }
}
