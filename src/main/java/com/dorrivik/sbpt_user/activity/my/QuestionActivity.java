/*
 * Shows a pull-to-refresh list of question titles, and opens QuestionDetailActivity with an
 * entry's content when its row is tapped. setData requests the list through PresenterMy and
 * installs a SelectableAdapter whose rows are replaced by each successful response. A pull down
 * repeats the request, and a pull up does nothing.
 */
package com.dorrivik.sbpt_user.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.activity.my.setting.QuestionDetailActivity;
import com.dorrivik.sbpt_user.adapter.SelectableAdapter;
import com.dorrivik.sbpt_user.adapter.ViewHolder;
import com.dorrivik.sbpt_user.base.BaseActivity;
import com.dorrivik.sbpt_user.bean.my.QuesstionBean;
import com.dorrivik.sbpt_user.presenter.PresenterMy;
import com.dorrivik.sbpt_user.presenter.view.IViewSuccess;
import com.dorrivik.sbpt_user.reqbean.BaseReq;
import com.dorrivik.sbpt_user.weight.pulltorefresh.PullToRefreshBase;
import com.dorrivik.sbpt_user.weight.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class QuestionActivity extends BaseActivity {
    private List<String> mList=new ArrayList<>();
    private PullToRefreshListView mPullToRefreshListView;
    private SelectableAdapter<QuesstionBean.Question> mAdapter;
    private ListView mListview;
    private PresenterMy mPresenterMy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);
    }

    @Override
    protected void initView() {
        super.initView();
        initTopTitleBar(0,getstring(R.string.changjianwenti));
        mPullToRefreshListView=(PullToRefreshListView) mFindViewUtils.findViewById(R.id.listview_question);
        mPresenterMy=new PresenterMy();
    }

    @Override
    protected void setData() {
        super.setData();
        getdata();
        // Starts with null data in single-select mode; rows are filled later from
        // QuesstionBean.Question items through update.
        mAdapter=new SelectableAdapter<QuesstionBean.Question>(getApplication(),null,R.layout.item_question, SelectableAdapter.ESelectMode.SINGLE) {
            @Override
            public void setListener(ViewHolder holder, View view) {
                // Only the ll view inside each row is made clickable, and its clicks come back
                // through onClickBack with the row position.
                holder.setOnclickListener(R.id.ll);
            }

            @Override
            public void setViewData(ViewHolder holder, QuesstionBean.Question item, int position) {
                holder.setText(item.getTitle(), R.id.content);
            }

            @Override
            public void onClickBack(View v, int pos, ViewHolder holder) {
                Intent intent=new Intent(QuestionActivity.this.getApplication(),QuestionDetailActivity.class);
                // Passes the tapped entry's content text, looked up by position in the adapter's
                // current data.
                intent.putExtra("content",getItem(pos).getContent());
                QuestionActivity.this.startActivity(intent);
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
                setLastUpdateTime(R.id.listview_question);
                getdata();
            }

            // Left empty, so pulling up neither loads more rows nor changes the list.
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }


    /**
     * Requests entries with command dcommenProblem and type "1"; a result of "0" replaces the
     * adapter's rows, and anything else keeps the old ones.
     */
    private void getdata() {
        BaseReq mBaseReq=new BaseReq();
        mBaseReq.setCmd("dcommenProblem");
        mBaseReq.setType("1");
        String json=new Gson().toJson(mBaseReq);
        mPresenterMy.dcommenProblem(json, new IViewSuccess<QuesstionBean>() {
            @Override
            public void success(QuesstionBean questionBean) {
                Log.e("常见问题",new Gson().toJson(questionBean));
                if (questionBean.getResult().equals("0")){
                    mAdapter.update(questionBean.getDataList());
                }
                // Runs whether or not the result was "0", so the pull-down indicator stops once
                // the presenter calls back.
                mPullToRefreshListView.onPullDownRefreshComplete();
            }
        });
    }
}
