/*
 * Lists the user's followed drivers so that one can be picked for an order screen chosen by the
 * "type" intent extra ("mai", "qu", "song" or "ban"). initView reads type and the stored uid and
 * sets up the title and right-hand button. setData builds the adapter and sends the first fetch,
 * and setListener reuses the same fetch for pull-down refresh. A fetched list replaces the
 * adapter's data only when the result code is "0". Picking a row finishes with result code 3 and
 * the Driver under "name"; the right-hand button, the back view and the back key finish with code
 * 4 or 5 depending on type.
 */
package com.dorrivik.sbpt_user.activity.my.guanzhu;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.activity.home.DaibanActivity;
import com.dorrivik.sbpt_user.activity.home.DaimaiActivity;
import com.dorrivik.sbpt_user.activity.home.DaiquActivity;
import com.dorrivik.sbpt_user.activity.home.DaisongActivity;
import com.dorrivik.sbpt_user.adapter.SelectableAdapter;
import com.dorrivik.sbpt_user.adapter.ViewHolder;
import com.dorrivik.sbpt_user.base.BaseActivity;
import com.dorrivik.sbpt_user.bean.order.DriverBean;
import com.dorrivik.sbpt_user.presenter.PresenterHome;
import com.dorrivik.sbpt_user.presenter.view.IViewSuccess;
import com.dorrivik.sbpt_user.reqbean.order.FocusDriverReq;
import com.dorrivik.sbpt_user.utils.PreferenceManager;
import com.dorrivik.sbpt_user.weight.RoundImageView;
import com.dorrivik.sbpt_user.weight.pulltorefresh.PullToRefreshBase;
import com.dorrivik.sbpt_user.weight.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class GuanzhuActivity extends BaseActivity {
    private PullToRefreshListView mPullToRefreshListView;
    private ListView mListview;
    private PresenterHome mPresenterHome;
    private SelectableAdapter<DriverBean.Driver> mAdapter;
    private Intent intent;
    private TextView textView;
    /**
     * type picks the target activity class and the result handling in every click path; uid
     * identifies the user in the fetch request.
     */
    private String type, uid;
    private List<String> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guanzhu);
    }

    @Override
    protected void initView() {
        super.initView();
        initTopTitleBar(0, getString(R.string.guanzhuqishou1));
        // Read without a default and later compared with equals, so callers are expected to pass
        // the "type" extra.
        type = getIntent().getStringExtra("type");
        uid = PreferenceManager.getInstance().getUid();
        TextView textView1 = mFindViewUtils.findViewById(R.id.tv_title);
        // For "ban" the title view is overwritten with another string after initTopTitleBar has
        // set it.
        if (type.equals("ban")) {
            textView1.setText(getstring(R.string.fuwushang1));
        }
        textView = mFindViewUtils.findViewById(R.id.tv_right_finish);
        textView.setVisibility(View.VISIBLE);
        textView.setOnClickListener(this);
        // This label is what onClick sends back under "name" on the right-button and back-view
        // paths.
        textView.setText(getstring(R.string.qishouqiangdan));


        mPullToRefreshListView = mFindViewUtils.findViewById(R.id.listview_guanzhu);


        mPresenterHome = new PresenterHome();
    }

    @Override
    protected void setData() {
        super.setData();


        // Created with a null list; rows appear only after getListData calls update with the
        // fetched favorite list.
        mAdapter = new SelectableAdapter<DriverBean.Driver>(getApplication(), null, R.layout.item_qishou, SelectableAdapter.ESelectMode.SINGLE) {


            @Override
            public void setListener(ViewHolder holder, View contentView) {
                holder.setOnclickListener(R.id.rl);
            }

            @Override
            public void setViewData(ViewHolder holder, DriverBean.Driver bean, int position) {
                holder.setText(bean.getName(), R.id.name);
                // setViewData fills the name, the rating as returned, the phone prefixed by a
                // string resource, and the icon for each Driver.
                holder.setText(bean.getRate(), R.id.haopinlv);
                holder.setText(getString(R.string.dianhua) + bean.getTell(), R.id.phone);
                RoundImageView imageView = (RoundImageView) holder.getView(R.id.icon);
                // When the icon URL is empty, Glide is not called and the view is left as it was;
                // a failed load shows the default avatar drawable.
                if (!bean.getIcon().isEmpty()) {
                    Glide.with(getApplication()).load(bean.getIcon()).apply(new RequestOptions().error(R.drawable.zhuanzhang_touxiang)).into(imageView);
                }
            }

            @Override
            public void onClickBack(View v, int position, ViewHolder holder) {
                switch (v.getId()) {
                    case R.id.rl:
                        // The switch only chooses the Intent's component class; every branch
                        // returns result code 3 with the Driver from getItem under "name". An
                        // unknown type leaves the screen open.
                        switch (type) {
                            case "mai":
                                intent = new Intent(getApplication(), DaimaiActivity.class);
                                intent.putExtra("name", getItem(position));
                                setResult(3, intent);
                                finish();
                                break;
                            case "qu":
                                intent = new Intent(getApplication(), DaiquActivity.class);
                                intent.putExtra("name", getItem(position));
                                setResult(3, intent);
                                finish();
                                break;
                            case "song":
                                intent = new Intent(getApplication(), DaisongActivity.class);
                                intent.putExtra("name", getItem(position));
                                setResult(3, intent);
                                finish();
                                break;
                            case "ban":
                                intent = new Intent(getApplication(), DaibanActivity.class);
                                intent.putExtra("name", getItem(position));
                                setResult(3, intent);
                                finish();
                                break;
                            default:
                                break;
                        }

                        break;
                    default:
                        break;
                }
            }
        };

        mListview = mPullToRefreshListView.getRefreshableView();
        mListview.setAdapter(mAdapter);
        mListview.setDividerHeight(0);

        // Called after setAdapter, so mAdapter in the callback is already assigned when update
        // runs.
        getListData();

    }

    @Override
    protected void setListener() {
        super.setListener();
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down repeats the same fetch; the callback ends the animation.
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
        // Read at click time, so it carries the label set in initView.
        String textString = textView.getText().toString();
        switch (view.getId()) {
            case R.id.tv_right_finish:
                // finish() does not leave this method. Except for "ban", which returns, control
                // continues into the back case below.
                switch (type) {
                    case "mai":
                        intent = new Intent(getApplication(), DaimaiActivity.class);
                        intent.putExtra("name", textString);
                        setResult(4, intent);
                        finish();
                        break;
                    case "qu":
                        intent = new Intent(getApplication(), DaiquActivity.class);
                        intent.putExtra("name", textString);
                        setResult(4, intent);
                        finish();
                        break;
                    case "song":
                        intent = new Intent(getApplication(), DaisongActivity.class);
                        intent.putExtra("name", textString);
                        setResult(4, intent);
                        finish();
                        break;
                    case "ban":
                        intent = new Intent(getApplication(), DaibanActivity.class);
                        intent.putExtra("name", textString);
                        setResult(4, intent);
                        finish();
                        return;
                    default:
                        break;
                }
                // falls through to the back handling
            case R.id.back:
                // Reached from the back view and also by fall-through from the right button for
                // types other than "ban", so for those types finish runs a second time. Only the
                // back view with type "ban" gives result code 5 carrying the label; any other type
                // just finishes with no result set here.
                if (type.equals("ban")) {
                    intent = new Intent(getApplication(), DaibanActivity.class);
                    intent.putExtra("name", textString);
                    setResult(5, intent);
                    finish();
                } else {
                    finish();
                }

                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For "ban" the back key returns code 4 with the fixed "aa" value and consumes the event.
        // Otherwise it finishes and returns false, and other keys return false without calling
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (type.equals("ban")) {
                intent = new Intent(getApplication(), DaibanActivity.class);
                intent.putExtra("name", "aa");
                setResult(4, intent);
                finish();
                return true;
            } else {
                finish();
            }
        }
        return false;
    }


    private void getListData() {
        FocusDriverReq focusDriverReq = new FocusDriverReq();
        // FocusDriverReq carries only the uid; Gson builds the JSON that the presenter sends.
        focusDriverReq.setUid(uid);
        Gson gson = new Gson();
        String json = gson.toJson(focusDriverReq);

        mPresenterHome.getFocusDriver(json, new IViewSuccess<DriverBean>() {
            @Override
            public void success(DriverBean driverBean) {
                // The refresh animation ends on any delivered response; only result "0" replaces
                // the rows with getFavoriteList.
                mPullToRefreshListView.onPullDownRefreshComplete();
                if (driverBean.getResult().equals("0")) {
                    mAdapter.update(driverBean.getFavoriteList());
                }
            }
        });
    }

}
