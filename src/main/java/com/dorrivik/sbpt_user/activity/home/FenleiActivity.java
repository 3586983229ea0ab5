/*
 * Lists first-level goods types for the user to pick one. initView reads the "type" extra to
 * choose the title. setData builds a single-select adapter whose row click returns the chosen
 * item's id and name as the result and finishes the screen. It then fetches the list with cmd
 * "getGoodsTypeFirstList" and fills the adapter on result "0".
 */
package com.dorrivik.sbpt_user.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.adapter.SelectableAdapter;
import com.dorrivik.sbpt_user.adapter.ViewHolder;
import com.dorrivik.sbpt_user.base.BaseActivity;
import com.dorrivik.sbpt_user.bean.home.GoodsTypFirstBean;
import com.dorrivik.sbpt_user.presenter.PresenterHome;
import com.dorrivik.sbpt_user.presenter.view.IViewSuccess;
import com.dorrivik.sbpt_user.reqbean.BaseReq;

/**
 * 物品类型选择（代取 "qu"、代送 "song"、代办 "ban"，由参数 type 区分）。
 * 点击一项返回 resultCode 100，参数 type = 类型 id，thrid = 类型名称。
 */
public class FenleiActivity extends BaseActivity {
    private ListView mListview;
    private SelectableAdapter<GoodsTypFirstBean.Goodstype> mAdapter;
    private PresenterHome mPresenterHome;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fenlei);
    }

    @Override
    protected void initView() {
        super.initView();
        type = getIntent().getStringExtra("type");
        //代办显示“代办类型”，其他显示“物品类型”
        if ("ban".equals(type)) {
            initTopTitleBar(0, getstring(R.string.daibanleixing));
        } else {
            initTopTitleBar(0, getstring(R.string.wupinleixing));
        }
        mListview = mFindViewUtils.findViewById(R.id.listview_fenlei);
        mPresenterHome = new PresenterHome();
    }

    @Override
    protected void setData() {
        super.setData();
        // The adapter is created with null data and set on the ListView before the request, so the
        // list stays empty until update is called.
        mAdapter = new SelectableAdapter<GoodsTypFirstBean.Goodstype>(getApplication(), null, R.layout.item_fenlei, SelectableAdapter.ESelectMode.SINGLE) {
            @Override
            public void setListener(ViewHolder holder, View convertView) {
                // Only the ll_fenlei view of each row is registered for clicks.
                holder.setOnclickListener(R.id.ll_fenlei);
            }

            @Override
            public void setViewData(ViewHolder holder, GoodsTypFirstBean.Goodstype item, int position) {
                holder.setText(item.getName(), R.id.fenlei_name);
            }

            @Override
            public void onClickBack(View v, int position, ViewHolder holder) {
                //返回选中的类型
                Intent intent = new Intent();
                // The key "type" now carries the selected id, not the qu/song/ban value that came
                // in, and the name goes under "thrid".
                intent.putExtra("type", getItem(position).getId());
                intent.putExtra("thrid", getItem(position).getName());
                // The result code is 100 rather than RESULT_OK, so the caller has to compare
                // against 100.
                setResult(100, intent);
                finish();
            }
        };
        mListview.setAdapter(mAdapter);
        getListData();
    }

    private void getListData() {
        BaseReq mBaseReq = new BaseReq();
        mBaseReq.setCmd("getGoodsTypeFirstList");
        String json = new Gson().toJson(mBaseReq);
        showWaitDialog();
        mPresenterHome.getGoodsTypeList(json, new IViewSuccess<GoodsTypFirstBean>() {
            @Override
            public void success(GoodsTypFirstBean goodsTypFirstBean) {
                hideWaitDialog();
                // If the result is not "0", the list stays empty and no message is shown.
                if (goodsTypFirstBean.getResult().equals("0")) {
                    mAdapter.update(goodsTypFirstBean.getDataList());
                }
            }
        });
    }
}
