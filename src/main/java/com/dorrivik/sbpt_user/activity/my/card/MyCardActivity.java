/*
 * Shows the user's bank cards in a pull-to-refresh list. Depending on the "type" extra, a tapped
 * card is either returned to the caller or opened for editing. getBankList sends the uid as JSON
 * through PresenterMy and replaces the adapter's data on a "0" result. It runs when the list is
 * set up, on pull-down, after a delete, and whenever "card"/"0" arrives on mRxManager from the add
 * or edit screen. A delete tap stores the card id and shows a confirmation dialog; the dialog's OK
 * button then deletes that stored id.
 */
package com.dorrivik.sbpt_user.activity.my.card;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.activity.my.money.TixianActivity;
import com.dorrivik.sbpt_user.adapter.SelectableAdapter;
import com.dorrivik.sbpt_user.adapter.ViewHolder;
import com.dorrivik.sbpt_user.base.BaseActivity;
import com.dorrivik.sbpt_user.bean.BaseBean;
import com.dorrivik.sbpt_user.bean.my.BankBean;
import com.dorrivik.sbpt_user.presenter.PresenterMy;
import com.dorrivik.sbpt_user.presenter.view.IViewSuccess;
import com.dorrivik.sbpt_user.reqbean.my.BankReq;
import com.dorrivik.sbpt_user.reqbean.my.DeleteBankReq;
import com.dorrivik.sbpt_user.utils.AppToast;
import com.dorrivik.sbpt_user.utils.PreferenceManager;
import com.dorrivik.sbpt_user.utils.ScreenSizeUtil;
import com.dorrivik.sbpt_user.weight.pulltorefresh.PullToRefreshBase;
import com.dorrivik.sbpt_user.weight.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class MyCardActivity extends BaseActivity {


    private PullToRefreshListView mPullToRefreshListView;
    private List<String> mList = new ArrayList<>();
    private SelectableAdapter<BankBean.Bank> mAdapter;
    private TextView mAddCardTv;
    private Dialog dialog1;
    private PresenterMy mPresenterMy;
    private String uid;
    /**
     * Mode taken from the "type" extra; "tixian", "my" or "card" decides what a row tap does.
     */
    private String type;
    /**
     * Card id chosen for deletion. It is set when a delete icon is tapped and read when the
     * dialog's OK button is pressed.
     */
    private String id;
    private ListView mListview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_card);
    }

    @Override
    protected void initView() {
        super.initView();
        initTopTitleBar(0, getstring(R.string.wodeyinhangka));
        mPullToRefreshListView = (PullToRefreshListView) mFindViewUtils.findViewById(R.id.listview_card);
        mAddCardTv = (TextView) mFindViewUtils.findViewById(R.id.add);
        type = getIntent().getStringExtra("type");
        uid = PreferenceManager.getInstance().getUid();
        mPresenterMy = new PresenterMy();
    }

    @Override
    protected void setData() {
        super.setData();
        // The add and edit screens post "card" with "0" after a successful save; any other value
        // is ignored.
        mRxManager.on("card", new Action1<String>() {

            @Override
            public void call(String result) {
                switch (result) {
                    case "0":
                        getBankList();
                        break;
                }
            }
        });

        // The adapter starts with no data and single selection; rows appear only once getBankList
        // receives a list.
        mAdapter = new SelectableAdapter<BankBean.Bank>(getApplication(), null, R.layout.item_card, SelectableAdapter.ESelectMode.SINGLE) {

            @Override
            public void setListener(ViewHolder holder, View view) {
                // The row and its delete icon are the two views handled in onClickBack below.
                holder.setOnclickListener(R.id.rl);
                holder.setOnclickListener(R.id.deleted);

            }

            @Override
            public void setViewData(ViewHolder holder, BankBean.Bank item, int pos) {
                holder.setText(item.getBankname(), R.id.name);
                holder.setText(item.getNum(), R.id.num);
            }

            @Override
            public void onClickBack(View v, int pos, ViewHolder convertView) {
                switch (v.getId()) {
                    case R.id.rl:
                        // "tixian" hands the whole Bank back with result code 100. "card" hands
                        // back only the card number with result code 0. "my" keeps this screen
                        // open and starts CardDetailActivity, whose save triggers a reload here
                        // through the "card" event. Other values do nothing.
                        switch (type) {
                            case "tixian":
                                Intent intent = new Intent(getApplication(), TixianActivity.class);
                                intent.putExtra("data", getItem(pos));
                                setResult(100, intent);
                                finish();
                                break;
                            case "my":
                                Intent intent1 = new Intent(getApplication(), CardDetailActivity.class);
                                intent1.putExtra("data", getItem(pos));
                                startActivity(intent1);
                                break;
                            case "card":
                                Intent intent2 = new Intent();
                                intent2.putExtra("num", getItem(pos).getNum());
                                setResult(0, intent2);
                                finish();
                                break;
                        }
                        break;
                    case R.id.deleted:
                        // The id is held in a field because the dialog buttons report to this
                        // activity's onClick, which has no row position.
                        id = getItem(pos).getId();
                        showType();
                        break;
                }
            }
        };

        // The add button lives in a footer inflated here. Assigning it to mAddCardTv replaces the
        // view found in initView, and whichever view the field holds when setListener runs gets
        // the click listener.
        RelativeLayout inflate = (RelativeLayout) LayoutInflater.from(getApplication()).inflate(R.layout.card_foot, null);
        mAddCardTv = (TextView) inflate.findViewById(R.id.add);
        mListview = mPullToRefreshListView.getRefreshableView();
        // The footer is added before setAdapter, because older ListView versions reject a footer
        // added after an adapter is set.
        mListview.addFooterView(inflate);
        mListview.setAdapter(mAdapter);
        mListview.setDividerHeight(0);
        // Any exception thrown while starting the request is swallowed, and the list stays empty.
        try {
            getBankList();
        } catch (Exception e) {
        }

    }

    @Override
    protected void setListener() {
        super.setListener();
        mAddCardTv.setOnClickListener(this);
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                setLastUpdateTime(R.id.listview_card);
                try {
                    getBankList();
                } catch (Exception e) {
                }
            }

            // Pull-up does nothing, because one request returns the whole card list with no
            // paging.
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });


    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.add:
                startActivity(new Intent(getApplication(), AddCardActivity.class));
                break;
            case R.id.dialog_btn_cancel:
                dialog1.dismiss();
                break;

            case R.id.dialog_btn_ok:
                // The dialog is dismissed first; then the card whose id was stored at the delete
                // tap is removed.
                dialog1.dismiss();
                deletedBankCard(id);

                break;

            default:
                break;
        }
    }

    private void showType() {
        // The Dialog is created once and reused. Its content view is inflated again on each call,
        // so the text and listeners are set each time.
        if (dialog1 == null) {
            dialog1 = new Dialog(this, R.style.dialog_bottom_style);
        }

        View inflate = View.inflate(this, R.layout.dialog_base_layout, null);
        TextView dialog_title = (TextView) inflate.findViewById(R.id.dialog_title);
        TextView dialog_content_tv = (TextView) inflate.findViewById(R.id.dialog_content_tv);
        TextView dialog_btn_cancel = (TextView) inflate.findViewById(R.id.dialog_btn_cancel);
        TextView dialog_btn_ok = (TextView) inflate.findViewById(R.id.dialog_btn_ok);
        dialog_content_tv.setText(getResources().getString(R.string.shanchuyinhangka));
        dialog_btn_cancel.setOnClickListener(this);
        dialog_btn_ok.setOnClickListener(this);
        dialog1.setContentView(inflate);
        //获取当前Activity所在的窗体
        Window dialogWindow = dialog1.getWindow();
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //将属性设置给窗体
        lp.width = (int) (ScreenSizeUtil.getScreenWidth(this) * 0.8);
        // The width set above is 80% of the screen width, truncated to an int; a 1080 px wide
        // screen gives 864 px.
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        dialog1.show();

    }


    private void getBankList() {


        BankReq bankCardReq = new BankReq();
        bankCardReq.setUid(uid);
        Gson gson = new Gson();
        String toJson = gson.toJson(bankCardReq);

        mPresenterMy.getBankCardList(toJson, new IViewSuccess<BankBean>() {
            @Override
            public void success(BankBean result) {
                // The refresh indicator stops before the result is checked, so it also stops on a
                // non-"0" result, which leaves the current rows unchanged.
                mPullToRefreshListView.onPullDownRefreshComplete();
                if (result.getResult().equals("0")) {
                    mAdapter.update(result.getBancardList());
                }
            }
        });
    }

    private void deletedBankCard(String id) {

        showWaitDialog();

        DeleteBankReq deleteBankReq = new DeleteBankReq();
        deleteBankReq.setUid(uid);
        deleteBankReq.setBankcardId(id);
        Gson gson = new Gson();
        String toJson = gson.toJson(deleteBankReq);

        mPresenterMy.deleteBankCard(toJson, new IViewSuccess<BaseBean>() {
            @Override
            public void success(BaseBean result) {
                hideWaitDialog();
                // On success the whole list is fetched again from the server rather than removing
                // the row locally.
                if (result.getResult().equals("0")) {
                    AppToast.showCenterText(getString(R.string.tijiaochneggong));
                    try {
                        getBankList();
                    } catch (Exception e) {
                    }
                } else {
                    AppToast.showCenterText(getString(R.string.chongshi));
                }
            }
        });
    }
}
