/*
 * Shows the user's messages in a pull-to-refresh list, where tapping a row opens its detail screen
 * and swiping reveals a delete button. initView reads the stored uid and creates the presenter.
 * setData attaches the row adapter and issues the first load, and setListener ties a pull-down to
 * a reload. Loads and deletes are each a NewsReq serialized with Gson and sent through
 * PresenterMy. A successful delete starts another load, so the rows come from the server's reply
 * rather than being removed locally.
 */
package com.dorrivik.sbpt_user.activity.my.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.adapter.SelectableAdapter;
import com.dorrivik.sbpt_user.adapter.ViewHolder;
import com.dorrivik.sbpt_user.base.BaseActivity;
import com.dorrivik.sbpt_user.bean.BaseBean;
import com.dorrivik.sbpt_user.bean.my.NewsBean;
import com.dorrivik.sbpt_user.presenter.PresenterMy;
import com.dorrivik.sbpt_user.presenter.view.IViewSuccess;
import com.dorrivik.sbpt_user.reqbean.my.NewsReq;
import com.dorrivik.sbpt_user.utils.AppToast;
import com.dorrivik.sbpt_user.utils.PreferenceManager;
import com.dorrivik.sbpt_user.weight.SwipeListLayout;
import com.dorrivik.sbpt_user.weight.pulltorefresh.PullToRefreshBase;
import com.dorrivik.sbpt_user.weight.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class MyNewsActivity extends BaseActivity {

    /**
     * Starts with no data; getNewsList replaces its rows each time a load returns result "0".
     */
    private SelectableAdapter<NewsBean.News> mAdapter;
    private List<String> mList = new ArrayList<>();
    private PullToRefreshListView mPullToRefreshListView;
    private ListView mListview;
    private PresenterMy mPresenterMy;
    /**
     * Read once in initView from preferences and sent with each list request.
     */
    private String uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_news);
    }

    @Override
    protected void initView() {
        super.initView();
        initTopTitleBar(0, getstring(R.string.wodexiaoxi));
        mPullToRefreshListView = (PullToRefreshListView) mFindViewUtils.findViewById(R.id.listview_news);
        uid = PreferenceManager.getInstance().getUid();
        mPresenterMy = new PresenterMy();
    }

    @Override
    protected void setData() {
        super.setData();
        // Single-select adapter inflating slip_list_item for each row; the row holds a swipe
        // layout whose hidden delete button is wired along with the row body.
        mAdapter = new SelectableAdapter<NewsBean.News>(getApplication(), null, R.layout.slip_list_item, SelectableAdapter.ESelectMode.SINGLE) {
            @Override
            public void setListener(ViewHolder holder, View view) {
                // Taps on both the row body and the delete button go to onClickBack, which tells
                // them apart by view id.
                holder.setOnclickListener(R.id.rl);
                holder.setOnclickListener(R.id.tv_delete);
            }

            @Override
            public void setViewData(ViewHolder holder, NewsBean.News news, int position) {
                holder.setText(news.getMessageTitle(), R.id.title);
                holder.setText(news.getMessageDetail(), R.id.content);
                holder.setText(news.getMessageTime(), R.id.time);
            }

            @Override
            public void onClickBack(View v, int position, ViewHolder holder) {
                SwipeListLayout sll_main = (SwipeListLayout) holder.getView(R.id.sll_main);
                int i = v.getId();
                if (i == R.id.rl) {
                    // The tapped News travels under the "data" key, which NewsDetailActivity reads
                    // back with getSerializableExtra, so the two keys must stay equal.
                    Intent intent = new Intent(MyNewsActivity.this.getApplication(), NewsDetailActivity.class);
                    intent.putExtra("data", getItem(position));
                    MyNewsActivity.this.startActivity(intent);
                } else if (i == R.id.tv_delete) {
                    // Closes the swiped row first so it does not stay open while the list reloads
                    // after the delete.
                    sll_main.setStatus(SwipeListLayout.Status.Close, true);
                    MyNewsActivity.this.deleteNews(getItem(position).getMessageid());
                }
            }
        };

        // The adapter belongs on the inner ListView, not on the pull-to-refresh wrapper.
        mListview = mPullToRefreshListView.getRefreshableView();
        mListview.setAdapter(mAdapter);
        mListview.setDividerHeight(0);
        // The first load is issued only after the adapter is attached, so the reply has rows to
        // update.
        try {
            getNewsList();
        } catch (Exception e) {

        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                setLastUpdateTime(R.id.listview_news);
                try {
                    getNewsList();
                } catch (Exception e) {

                }
            }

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
     * Asks for the messages of uid with command "getMessage"; the presenter gets the request as a
     * JSON string and calls back with the parsed NewsBean.
     */
    private void getNewsList() {
        NewsReq newsReq = new NewsReq();
        newsReq.setUid(uid);
        newsReq.setCmd("getMessage");

        Gson gson = new Gson();
        String toJson = gson.toJson(newsReq);
        mPresenterMy.getNewslList(toJson, new IViewSuccess<NewsBean>() {
            @Override
            public void success(NewsBean newsBean) {
                // Ends the pull-down indicator on every reply, including results other than "0",
                // so the header does not stay in its refreshing state.
                mPullToRefreshListView.onPullDownRefreshComplete();
                if (newsBean.getResult().equals("0")) {
                    // Only result "0" replaces the rows; any other code leaves the current list as
                    // it is.
                    mAdapter.update(newsBean.getNewsList());
                }
            }
        });
    }

    /**
     * Deletes one message by its id; the request carries the command and the id but no uid.
     */
    private void deleteNews(String id) {
        showWaitDialog();
        NewsReq newsReq = new NewsReq();
        newsReq.setCmd("deleteOneMessage");
        newsReq.setId(id);

        Gson gson = new Gson();
        String toJson = gson.toJson(newsReq);

        mPresenterMy.deleteNews(toJson, new IViewSuccess<BaseBean>() {
            @Override
            public void success(BaseBean baseBean) {
                // The wait dialog opened above is closed on every reply before the result is
                // checked.
                hideWaitDialog();
                if (baseBean.getResult().equals("0")) {
                    AppToast.showCenterText(getString(R.string.tijiaochneggong));
                    // Reloads instead of editing the adapter, so the list matches what the server
                    // now holds.
                    getNewsList();
                } else {
                    AppToast.showCenterText(getString(R.string.chongshi));
                }
            }
        });
    }
}
