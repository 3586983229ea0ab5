/*
 * Shows a pull-to-refresh list of five fixed text rows and returns a choice to the calling screen.
 * Tapping a row finishes with result code 3 and the row's text under "name", while the back image
 * or the right-hand text button finish with code 4. The base class hooks run in order: initView
 * looks up views, reads the stored uid and creates the presenter, setData builds the adapter and
 * sends the request, and setListener wires pull-down refresh to the same request. The response
 * only ends the refresh animation, and the rows shown come from the local list.
 */
package com.dorrivik.sbpt_user.activity.my.guanzhu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.activity.home.DaibanActivity;
import com.dorrivik.sbpt_user.adapter.SelectableAdapter;
import com.dorrivik.sbpt_user.adapter.ViewHolder;
import com.dorrivik.sbpt_user.base.BaseActivity;
import com.dorrivik.sbpt_user.bean.order.DriverBean;
import com.dorrivik.sbpt_user.presenter.PresenterHome;
import com.dorrivik.sbpt_user.presenter.view.IViewSuccess;
import com.dorrivik.sbpt_user.reqbean.order.BidReq;
import com.dorrivik.sbpt_user.utils.PreferenceManager;
import com.dorrivik.sbpt_user.weight.pulltorefresh.PullToRefreshBase;
import com.dorrivik.sbpt_user.weight.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class FuwushangActivity extends BaseActivity {
    private PullToRefreshListView mPullToRefreshListView;
    private ListView mListview;
    private PresenterHome mPresenterHome;
    private SelectableAdapter<String> mAdapter;
    private Intent intent;
    private TextView textView;
    /**
     * Copy of the right-hand button's label, taken once in setData; the finish button sends back
     * this copy, not the label as it is at click time.
     */
    private String textString;
    private String type,uid;
    private List<String> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fuwushang);
    }

    @Override
    protected void initView() {
        super.initView();
        ImageView imageView = mFindViewUtils.findViewById(R.id.back1);
        imageView.setOnClickListener(this);
        textView = mFindViewUtils.findViewById(R.id.tv_right_finish);
        textView.setOnClickListener(this);

        mPullToRefreshListView =  mFindViewUtils.findViewById(R.id.listview_guanzhu);

        textView.setVisibility(View.VISIBLE);

         // getListData, first called from setData, sends this uid and uses mPresenterHome, so
         // setData depends on initView having run earlier.
         uid = PreferenceManager.getInstance().getUid();
        mPresenterHome = new PresenterHome();
    }

    @Override
    protected void setData() {
        super.setData();
        // Sent before the adapter is built; its callback touches only the refresh view, so this
        // order does not affect the rows.
        getListData();

        textString = textView.getText().toString();
        // Fills the list with five labels made of a fixed prefix and the index, e.g. i = 2 gives
        // the prefix followed by "2". These are the only rows the adapter ever gets.
        for (int i = 0; i < 5; i++) {
            mList.add("骑手" + i);
        }

        // Single-select adapter over mList; setListener registers the row container id so that
        // taps on it reach onClickBack with the row position.
        mAdapter = new SelectableAdapter<String>(getApplication(), mList, R.layout.item_fuwushang, SelectableAdapter.ESelectMode.SINGLE) {


            @Override
            public void setListener(ViewHolder holder, View contentView) {
                holder.setOnclickListener(R.id.rl);
            }

            @Override
            public void setViewData(ViewHolder holder, String bean, int position) {
                holder.setText(bean, R.id.name);
            }

            @Override
            public void onClickBack(View v, int position, ViewHolder holder) {
                switch (v.getId()) {
                    case R.id.rl:
                        intent = new Intent(getApplication(), DaibanActivity.class);
                        // getItem returns the row's String, so the caller receives a label such as
                        // the prefix plus "0" under "name", with result code 3.
                        intent.putExtra("name", getItem(position));
                        setResult(3, intent);
                        finish();
                        break;
                }
            }
        };

        mListview = mPullToRefreshListView.getRefreshableView();
        mListview.setAdapter(mAdapter);
        mListview.setDividerHeight(0);

    }

    @Override
    protected void setListener() {
        super.setListener();
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Records the refresh time, then re-sends the request; onPullDownRefreshComplete
                // in the callback ends the animation.
                setLastUpdateTime(R.id.listview_guanzhu);
                getListData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.back1:
                intent = new Intent(getApplication(), DaibanActivity.class);
                // Back also returns code 4, carrying the fixed string "aa" instead of a row label.
                intent.putExtra("name", "aa");
                setResult(4, intent);
                finish();
                break;
            case R.id.tv_right_finish:
                intent = new Intent(getApplication(), DaibanActivity.class);
                intent.putExtra("name", textString);
                setResult(4, intent);
                // No break is needed because this is the last case.
                finish();
        }
    }


    private void getListData() {
        BidReq bidReq = new BidReq();
        // The stored uid is sent in the goodsId field, and Gson turns the request into the JSON
        // body.
        bidReq.setGoodsId(uid);
        Gson gson = new Gson();
        String json = gson.toJson(bidReq);

        mPresenterHome.getFocusDriver(json, new IViewSuccess<DriverBean>() {
            @Override
            public void success(DriverBean driverBean) {
                // Ends the pull-down animation for any response delivered here; the displayed rows
                // come from mList, not from driverBean.
                mPullToRefreshListView.onPullDownRefreshComplete();
                if (driverBean.getResult().equals("0")) {

                }
            }
        });
    }

}
