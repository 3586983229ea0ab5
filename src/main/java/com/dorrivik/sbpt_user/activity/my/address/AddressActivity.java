/*
 * Shows the user's saved addresses in a pull-to-refresh list and lets the user add, edit, delete
 * or pick one. The list is loaded through PresenterMy with the uid kept in preferences. setData
 * builds the adapter and uses the list view found in initView. A delete tap stores the row's
 * address id, opens a confirmation dialog, and the dialog's OK button, handled in onClick, sends
 * the delete and reloads the list. A row tap returns the address to the calling screen when the
 * "type" extra names one of the order screens.
 */
package com.dorrivik.sbpt_user.activity.my.address;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.activity.home.DaibanActivity;
import com.dorrivik.sbpt_user.activity.home.DaimaiActivity;
import com.dorrivik.sbpt_user.activity.home.DaiquActivity;
import com.dorrivik.sbpt_user.activity.home.DaisongActivity;
import com.dorrivik.sbpt_user.adapter.SelectableAdapter;
import com.dorrivik.sbpt_user.adapter.ViewHolder;
import com.dorrivik.sbpt_user.base.BaseActivity;
import com.dorrivik.sbpt_user.bean.BaseBean;
import com.dorrivik.sbpt_user.bean.my.AddressBean;
import com.dorrivik.sbpt_user.presenter.PresenterMy;
import com.dorrivik.sbpt_user.presenter.view.IViewSuccess;
import com.dorrivik.sbpt_user.reqbean.my.AddressReq;
import com.dorrivik.sbpt_user.reqbean.my.DeleteAddressReq;
import com.dorrivik.sbpt_user.utils.AppToast;
import com.dorrivik.sbpt_user.utils.PreferenceManager;
import com.dorrivik.sbpt_user.utils.ScreenSizeUtil;
import com.dorrivik.sbpt_user.weight.pulltorefresh.PullToRefreshBase;
import com.dorrivik.sbpt_user.weight.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class AddressActivity extends BaseActivity {
    private PullToRefreshListView mPullToRefreshListView;
    private TextView mAddCardTv;

    private PresenterMy mPresenterMy;
    /**
     * uid is read once from preferences in initView; id holds the address chosen for deletion
     * between the row tap and the dialog confirmation.
     */
    private String uid, id;
    /**
     * The dialog is created on the first delete and reused after that; its content view is rebuilt
     * on every show.
     */
    private Dialog dialog1;
    private SelectableAdapter<AddressBean.dizhi> mAdapter;
    private ListView mListview;
    private List<String> mList = new ArrayList<>();
    /**
     * Set from the "type" extra in initView; it decides what tapping a row does.
     */
    private String type = "";

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);

    }

    @Override

    protected void initView() {
        super.initView();
        initTopTitleBar(0, getstring(R.string.wodedizhi));
        mPullToRefreshListView = (PullToRefreshListView) mFindViewUtils.findViewById(R.id.listview_address);
        mAddCardTv = (TextView) mFindViewUtils.findViewById(R.id.addAddress_tv);
        type = getIntent().getStringExtra("type");
        // This cached uid is sent with both the list request and the delete request.
        uid = PreferenceManager.getInstance().getUid();
        mPresenterMy = new PresenterMy();
    }

    @Override

    protected void setData() {
        super.setData();
        // Any value posted on the "address" channel triggers this callback, but only "1" reloads
        // the list; other values are ignored.
        mRxManager.on("address", new Action1<String>() {
            @Override
            public void call(String s) {


                switch (s) {
                    case "1":
                        getAddressList();
                            break;

                }
            }
        });
        // The adapter starts with no data and single selection mode; rows arrive through update
        // when the list request succeeds.
        mAdapter = new SelectableAdapter<AddressBean.dizhi>(getApplication(), null, R.layout.item_address, SelectableAdapter.ESelectMode.SINGLE) {
            @Override

            public void setListener(ViewHolder holder, View itemView) {
                // Three clickable regions are registered per row, and their clicks are dispatched
                // to onClickBack by view id.
                holder.setOnclickListener(R.id.deleted);
                holder.setOnclickListener(R.id.bianji);
                holder.setOnclickListener(R.id.rl);
            }

            @Override

            public void setViewData(ViewHolder holder, AddressBean.dizhi mData, int position) {
                holder.setText(mData.getConsignee(), R.id.name);
                holder.setText(mData.getConsigneePhone(), R.id.phone);
                // The detail text comes first, then "#  ", then the address, so "Room 5" and "Main
                // St" display as "Room 5#  Main St".
                holder.setText(mData.getAdressdetils() + "#  " + mData.getAddress(), R.id.content);
            }

            @Override

            public void onClickBack(View itemView, int position, ViewHolder holder) {
                Intent intent;
                switch (itemView.getId()) {
                    case R.id.deleted:
                        // The id is stored on the activity because the confirm click is handled
                        // later in onClick, which has no row position.
                        AddressActivity.this.id = getItem(position).getId();
                        showType();

                        break;
                    case R.id.bianji:
                        // The edit screen receives the whole row item under the "data" extra.
                        intent = new Intent(getApplication(), XiugaiAddressActivity.class);
                        intent.putExtra("data", getItem(position));
                        startActivity(intent);
                        break;

                    case R.id.rl:
                        // Hand the chosen address back to the screen that opened this list
                        switch (AddressActivity.this.type) {
                            // "my" is the case with no return value, so tapping a row does nothing
                            // and the list stays open.
                            case "my":
                                break;

                            // Result code 1 or 2 tells the caller which of its two address slots
                            // to fill. The "mai", "qu" and "song" pairs differ only in that code,
                            // and "ban" returns 1. The class set on the intent does not route it;
                            // setResult delivers it to whichever activity started this one for a
                            // result.
                            case "mai1":
                                intent = new Intent(getApplication(), DaimaiActivity.class);
                                intent.putExtra("address", getItem(position));
                                AddressActivity.this.setResult(1, intent);
                                finish();
                                break;

                            case "mai2":
                                intent = new Intent(getApplication(), DaimaiActivity.class);
                                intent.putExtra("address", getItem(position));

                                AddressActivity.this.setResult(2, intent);
                                finish();
                                break;

                            case "qu1":
                                intent = new Intent(getApplication(), DaiquActivity.class);
                                intent.putExtra("address", getItem(position));

                                AddressActivity.this.setResult(1, intent);
                                finish();
                                break;

                            case "qu2":
                                intent = new Intent(getApplication(), DaiquActivity.class);
                                intent.putExtra("address", getItem(position));

                                AddressActivity.this.setResult(2, intent);
                                finish();
                                break;

                            case "song1":
                                intent = new Intent(getApplication(), DaisongActivity.class);
                                intent.putExtra("address", getItem(position));

                                AddressActivity.this.setResult(1, intent);
                                finish();
                                break;

                            case "song2":
                                intent = new Intent(getApplication(), DaisongActivity.class);
                                intent.putExtra("address", getItem(position));

                                AddressActivity.this.setResult(2, intent);
                                finish();
                                break;

                            case "ban":
                                intent = new Intent(getApplication(), DaibanActivity.class);
                                intent.putExtra("address", getItem(position));

                                AddressActivity.this.setResult(1, intent);
                                finish();
                                break;
                        }
                        break;

                }
            }
        };
        // The adapter goes on the inner ListView returned by the wrapper, not on the
        // pull-to-refresh view itself.
        mListview = mPullToRefreshListView.getRefreshableView();
        mListview.setAdapter(mAdapter);
        mListview.setDividerHeight(0);
        // This is the first load; later loads come from pull-down, the "address" event or a
        // successful delete.
        getAddressList();
    }

    @Override

    protected void setListener() {
        super.setListener();
        // The add button shares the activity's onClick with the dialog buttons.
        mAddCardTv.setOnClickListener(this);

        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override

            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The update time is stamped before reloading; the header is closed in
                // getAddressList's callback.
                setLastUpdateTime(R.id.listview_address);
                getAddressList();
            }

            @Override

            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });

    }


    @Override

    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.addAddress_tv:
                startActivity(new Intent(getApplication(), AddAddressActivity.class));
                break;
            // The OK and cancel buttons belong to the dialog view built in showType, which routes
            // their clicks here.
            case R.id.dialog_btn_ok:
                dialog1.dismiss();
                // This deletes the address whose id was saved when its row's delete control was
                // tapped.
                deleteAddress(id);
                break;
            case R.id.dialog_btn_cancel:
                dialog1.dismiss();
                break;
        }
    }

    private void showType() {

        if (dialog1 == null) {
            dialog1 = new Dialog(this, R.style.dialog_bottom_style);
        }


        // A fresh view is inflated on each show and replaces the previous content, so the
        // listeners are attached again every time.
        View inflate = View.inflate(this, R.layout.dialog_base_layout, null);
        TextView title_tv = (TextView) inflate.findViewById(R.id.dialog_title);
        TextView content_tv = (TextView) inflate.findViewById(R.id.dialog_content_tv);
        TextView cancle_tv = (TextView) inflate.findViewById(R.id.dialog_btn_cancel);
        TextView ok_tv = (TextView) inflate.findViewById(R.id.dialog_btn_ok);
        content_tv.setText(getResources().getString(R.string.shanchudizhi));
        cancle_tv.setOnClickListener(this);
        ok_tv.setOnClickListener(this);
        dialog1.setContentView(inflate);
        Window dialogWindow = dialog1.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // The dialog is 80% of the screen width, so a 1080 px wide screen gives an 864 px wide
        // dialog.
        p.width = (int) (ScreenSizeUtil.getScreenWidth(this) * 0.8);
        dialogWindow.setAttributes(p);
        dialogWindow.setGravity(Gravity.CENTER);
        dialog1.show();
    }


    /**
     * The request holds only the uid, serialized to JSON with Gson before it is passed to the
     * presenter.
     */
    private void getAddressList() {

        AddressReq addressReq = new AddressReq();
        addressReq.setUid(uid);
        Gson gson = new Gson();
        String s = gson.toJson(addressReq);
        mPresenterMy.getAddressList(s, new IViewSuccess<AddressBean>() {
            @Override
            public void success(AddressBean addressBean) {
                // The refresh header is closed before the result is checked, so it never stays
                // open on a failed result.
                mPullToRefreshListView.onPullDownRefreshComplete();
                // Only result "0" replaces the rows; any other result leaves the previously shown
                // addresses in place.
                if (addressBean.getResult().equals("0")) {
                    mAdapter.update(addressBean.getAddressList());
                }
            }
        });

    }


    private void deleteAddress(String id) {
        // The wait dialog is shown before the request and hidden first thing in the callback.
        showWaitDialog();
        DeleteAddressReq req = new DeleteAddressReq();
        // Unlike the list request, the delete request sets its command name explicitly along with
        // the address id and uid.
        req.setCmd("deleteAddress");
        req.setAdressid(id);
        req.setUid(uid);
        Gson gson = new Gson();
        String s = gson.toJson(req);
        mPresenterMy.deleteAddress(s, new IViewSuccess<BaseBean>() {
            @Override

            public void success(BaseBean baseBean) {
                hideWaitDialog();
                // On "0" a confirmation toast is shown and the list is reloaded so the deleted row
                // disappears; any other result only shows a retry toast.
                if (baseBean.getResult().equals("0")) {
                    AppToast.showCenterText(getString(R.string.tijiaochneggong));
                    getAddressList();
                } else {
                    AppToast.showCenterText(getString(R.string.chongshi));
                }
            }
        });

    }


}
