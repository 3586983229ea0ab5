/*
 * Shows the user's followed drivers in a pull-to-refresh list whose rows can be swiped to reveal
 * delete. getFocusDriver is called from setData, by pull-down refresh and after a delete succeeds,
 * so the list is reloaded from the server after each change. Tapping a row opens
 * QishouInfoActivity with the driver id and type "my". Tapping delete closes the row's swipe
 * layout and sends a deleteFavorite request. initView must run before setData, because the fetch
 * uses the uid and presenter it sets.
 */
package com.dorrivik.sbpt_user.activity.my.guanzhu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.adapter.SelectableAdapter;
import com.dorrivik.sbpt_user.adapter.ViewHolder;
import com.dorrivik.sbpt_user.base.BaseActivity;
import com.dorrivik.sbpt_user.bean.BaseBean;
import com.dorrivik.sbpt_user.bean.order.DriverBean;
import com.dorrivik.sbpt_user.presenter.PresenterHome;
import com.dorrivik.sbpt_user.presenter.view.IViewSuccess;
import com.dorrivik.sbpt_user.reqbean.my.DeleteDriverReq;
import com.dorrivik.sbpt_user.reqbean.order.FocusDriverReq;
import com.dorrivik.sbpt_user.utils.AppToast;
import com.dorrivik.sbpt_user.utils.PreferenceManager;
import com.dorrivik.sbpt_user.weight.RoundImageView;
import com.dorrivik.sbpt_user.weight.SwipeListLayout;
import com.dorrivik.sbpt_user.weight.pulltorefresh.PullToRefreshBase;
import com.dorrivik.sbpt_user.weight.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class MyGuanzhuActivity extends BaseActivity {
    private PullToRefreshListView mPullToRefreshListView;
    private ListView mListview;
    private PresenterHome mPresenterHome;
    private SelectableAdapter<DriverBean.Driver> mAdapter;
    private String uid;
    private List<String> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_guanzhu);
    }

    @Override
    protected void initView() {
        super.initView();
        initTopTitleBar(0, getstring(R.string.wodeguanzhu));

        mPullToRefreshListView = mFindViewUtils.findViewById(R.id.listview_guanzhu);
        uid = PreferenceManager.getInstance().getUid();
        mPresenterHome = new PresenterHome();
    }

    @Override
    protected void setData() {
        super.setData();

        // Starts with null data; the update call in getFocusDriver fills it.
        mAdapter = new SelectableAdapter<DriverBean.Driver>(getApplication(), null, R.layout.item_guanzhu, SelectableAdapter.ESelectMode.SINGLE) {


            @Override
            public void setListener(ViewHolder holder, View contentView) {
                holder.setOnclickListener(R.id.rl);
                // Both the row body and the delete view are registered, and onClickBack tells them
                // apart by view id.
                holder.setOnclickListener(R.id.tv_delete);

            }

            @Override
            public void setViewData(ViewHolder holder, DriverBean.Driver bean, int position) {
                holder.setText(bean.getName(), R.id.name);
                holder.setText(getString(R.string.dianhua) + bean.getTell(), R.id.phone);
                RoundImageView imageView = (RoundImageView) holder.getView(R.id.icon);
                // An empty icon URL skips Glide; a failed load falls back to the default avatar
                // drawable.
                if (!bean.getIcon().isEmpty()) {
                    Glide.with(getApplication()).load(bean.getIcon()).apply(new RequestOptions().error(R.drawable.zhuanzhang_touxiang)).into(imageView);
                }
            }

            @Override
            public void onClickBack(View v, int position, ViewHolder holder) {
                // Looked up on every click but used only by the delete branch.
                SwipeListLayout sll_main = (SwipeListLayout) holder.getView(R.id.sll_main);
                switch (v.getId()) {
                    case R.id.rl:
                        Intent intent = new Intent(MyGuanzhuActivity.this, QishouInfoActivity.class);
                        intent.putExtra("id", getItem(position).getId());
                        intent.putExtra("type", "my");
                        startActivity(intent);
                        break;
                    case R.id.tv_delete:
                        // The row is closed before the request is sent; the list itself changes
                        // only when the follow-up fetch returns.
                        sll_main.setStatus(SwipeListLayout.Status.Close, true);
                        deletedDriver(getItem(position).getId());
                        break;
                    default:
                        break;
                }
            }
        };

        mListview = mPullToRefreshListView.getRefreshableView();
        mListview.setAdapter(mAdapter);
        mListview.setDividerHeight(0);

       // The first load happens after setAdapter, so mAdapter is assigned before any callback can
       // call update.
       getFocusDriver();

    }

    @Override
    protected void setListener() {
        super.setListener();
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                setLastUpdateTime(R.id.listview_guanzhu);
                getFocusDriver();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // No views of its own are handled here; clicks go only to the base class.
        super.onClick(view);

    }

    /**
     * The user id goes in FocusDriverReq; on result "0" the adapter's rows are replaced by
     * getFavoriteList.
     */
    private void getFocusDriver() {
        FocusDriverReq bidReq = new FocusDriverReq();
        bidReq.setUid(uid);
        Gson gson = new Gson();
        String json = gson.toJson(bidReq);

        mPresenterHome.getFocusDriver(json, new IViewSuccess<DriverBean>() {
            @Override
            public void success(DriverBean driverBean) {
                // Ends the refresh animation whatever the result code is.
                mPullToRefreshListView.onPullDownRefreshComplete();
                if (driverBean.getResult().equals("0")) {
                    mAdapter.update(driverBean.getFavoriteList());
                }
            }
        });
    }

    private void deletedDriver(String driverId) {
        // The wait dialog is hidden in the success callback, before the result is checked.
        showWaitDialog();
        DeleteDriverReq deleteDriverReq=new DeleteDriverReq();
        // The command name is set on the request itself, together with the user id and the driver
        // id taken from the clicked row.
        deleteDriverReq.setCmd("deleteFavorite");
        deleteDriverReq.setUid(uid);
        deleteDriverReq.setDriverId(driverId);
        Gson gson = new Gson();
        String json = gson.toJson(deleteDriverReq);

        mPresenterHome.deletedDriver(json, new IViewSuccess<BaseBean>() {
            @Override
            public void success(BaseBean baseBean) {
                hideWaitDialog();
                if (baseBean.getResult().equals("0")) {
                    AppToast.showCenterText(getString(R.string.tijiaochneggong));
                    // A successful delete reloads the whole list instead of removing the row
                    // locally; any other result shows a retry message and leaves the list
                    // unchanged.
                    getFocusDriver();
                } else {
                    AppToast.showCenterText(getString(R.string.chongshi));
                }
            }
        });
    }

}
