/*
 * Lets the user add a delivery address and manage the saved ones. It loads the user's addresses
 * from the server into a pull-to-refresh list, where each row can be edited, deleted after a
 * confirm dialog, or picked. New entries are built from the form fields plus a location chosen on
 * a separate picker screen. Each request is a bean serialised to JSON with Gson and sent through
 * PresenterMy, whose success callback updates the list or shows a toast. The "type" extra read in
 * initView decides, both on a row tap and after a successful save, which result code and address
 * go back to the caller before the screen finishes.
 */
package com.dorrivik.sbpt_user.activity.my.address;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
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
import com.dorrivik.sbpt_user.reqbean.my.AddaddressReq;
import com.dorrivik.sbpt_user.reqbean.my.AddressReq;
import com.dorrivik.sbpt_user.reqbean.my.DeleteAddressReq;
import com.dorrivik.sbpt_user.utils.AppToast;
import com.dorrivik.sbpt_user.utils.PreferenceManager;
import com.dorrivik.sbpt_user.utils.ScreenSizeUtil;
import com.dorrivik.sbpt_user.weight.pulltorefresh.PullToRefreshBase;
import com.dorrivik.sbpt_user.weight.pulltorefresh.PullToRefreshListView;

import rx.functions.Action1;

public class AddAddressActivity extends BaseActivity {
    @BindView(R.id.name_ed)
    EditText mNameEd;
    @BindView(R.id.tell_ed)
    EditText mTellEd;
    @BindView(R.id.dingweiIamge)
    TextView mDingweiIamge;
    @BindView(R.id.detailAddress_ed)
    EditText mDetailAddressEd;
    @BindView(R.id.save_tv)
    TextView mSaveTv;
    @BindView(R.id.address_ed)
    TextView mAddressEd;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.rlAddress)
    RelativeLayout rlAddress;
    @BindView(R.id.listview_address)
    PullToRefreshListView mPullToRefreshListView;
    /**
     * Created in initView; the list, delete and add requests all go through it.
     */
    private PresenterMy mPresenterMy;
    /**
     * Read from PreferenceManager in initView and put into every list, delete and add request.
     */
    private String uid;
    /**
     * name, tell, address and detailAddress are captured from the form in save() and read later by
     * addAddress and its success callback.
     */
    private String name;
    private String tell;
    private String address;
    private String detailAddress;
    /**
     * Created on the first delete tap and reused afterwards; its ok and cancel buttons are handled
     * in onClick.
     */
    private Dialog dialog1;
    /**
     * Id of the row whose delete button was tapped last, kept across the confirm dialog so the ok
     * handler knows which address to delete.
     */
    private String id;
    private ListView mListview;
    /**
     * Strings returned by the location picker in onActivityResult; they stay null until a location
     * has been picked.
     */
    private String lat, lon;
    /**
     * Single-select adapter built in setData with no rows; getAddressList replaces its contents.
     */
    private SelectableAdapter<AddressBean.dizhi> mAdapter;
    @BindView(R.id.tv_right_finish)
    TextView tvRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        // Fills the @BindView fields through the generated binding class, which looks views up in
        // the layout just set.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        initTopTitleBar(0, getstring(R.string.tianjiadizhi));
        type = getIntent().getStringExtra("type");
        uid = PreferenceManager.getInstance().getUid();
        mPresenterMy = new PresenterMy();
        tvRight.setVisibility(View.VISIBLE);
        // The title-bar button acts as a second save button; onClick sends tv_right_finish to
        // save().
        tvRight.setText("保存");
        tvRight.setOnClickListener(this);
    }

    /**
     * Inflates a new dialog layout on every call and sets it on the reused dialog, so the ok and
     * cancel listeners are attached afresh each time.
     */
    private void showType() {
        if (dialog1 == null) {
            dialog1 = new Dialog(this, R.style.dialog_bottom_style);
        }
        View view = View.inflate(this, R.layout.dialog_base_layout, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.dialog_title);
        TextView tv = (TextView) view.findViewById(R.id.dialog_content_tv);
        TextView tvCancel = (TextView) view.findViewById(R.id.dialog_btn_cancel);

        TextView tvOk = (TextView) view.findViewById(R.id.dialog_btn_ok);
        tv.setText(getResources().getString(R.string.shanchudizhi));
        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);

        dialog1.setContentView(view);

        Window window = dialog1.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width is 80% of the screen, truncated to int; on a 1080 px-wide screen this gives 864
        // px.
        layoutParams.width = (int) (ScreenSizeUtil.getScreenWidth(this) * 0.8);
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.CENTER);

        dialog1.show();
    }

    /**
     * 获取地址列表
     */
    private void getAddressList() {
        AddressReq addressReq = new AddressReq();
        addressReq.setUid(uid);
        String json = new Gson().toJson(addressReq);

        mPresenterMy.getAddressList(json, new IViewSuccess<AddressBean>() {
            @Override
            public void success(AddressBean addressBean) {
                // The refresh indicator is stopped whatever the result; rows are replaced only
                // when result is "0", otherwise the old list stays on screen.
                mPullToRefreshListView.onPullDownRefreshComplete();
                if (addressBean.getResult().equals("0")) {
                    mAdapter.update(addressBean.getAddressList());
                }
            }
        });

    }

    /**
     * 删除地址
     */
    private void deleteAddress(String id) {
        // The wait dialog shown here is hidden in the success callback.
        showWaitDialog();
        DeleteAddressReq deleteAddressReq = new DeleteAddressReq();
        deleteAddressReq.setCmd("deleteAddress");
        deleteAddressReq.setAdressid(id);
        deleteAddressReq.setUid(uid);
        String json = new Gson().toJson(deleteAddressReq);

        mPresenterMy.deleteAddress(json, new IViewSuccess<BaseBean>() {
            @Override
            public void success(BaseBean baseBean) {
                hideWaitDialog();
                if (baseBean.getResult().equals("0")) {
                    AppToast.showCenterText(getString(R.string.tijiaochneggong));
                    // Reloads from the server instead of removing the row locally, so the list
                    // matches what the server now holds.
                    getAddressList();
                } else {
                    AppToast.showCenterText(getString(R.string.chongshi));
                }
            }
        });

    }

    @Override
    protected void setData() {
        super.setData();
        // Only the value "1" on the "address" channel triggers a reload; other values are ignored.
        // addAddress posts "1" here after a successful save.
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
        // Starts with a null data list; rows arrive through update() in getAddressList.
        mAdapter = new SelectableAdapter<AddressBean.dizhi>(getApplication(), null, R.layout
                .item_address, SelectableAdapter.ESelectMode.SINGLE) {
            // Shared by every click branch below and reassigned before each use.
            Intent intent;

            @Override
            public void setListener(ViewHolder holder, View convertView) {
                // Registers the three child views so their taps reach onClickBack together with
                // the row position.
                holder.setOnclickListener(R.id.deleted);
                holder.setOnclickListener(R.id.bianji);
                holder.setOnclickListener(R.id.rl);
            }

            @Override
            public void setViewData(ViewHolder holder, AddressBean.dizhi item, int
                    pos) {
                holder.setText(item.getConsignee(), R.id.name);
                holder.setText(item.getConsigneePhone(), R.id.phone);
                // Shows the detail first, then "#  ", then the address, e.g. "Room 5#  Main
                // Street".
                holder.setText(item.getAdressdetils() + "#  " + item.getAddress(), R
                        .id.content);
            }

            @Override
            public void onClickBack(View v, int pos, ViewHolder holder) {
                switch (v.getId()) {
                    case R.id.bianji:
                        // Started with startActivity, so no result comes back to this screen from
                        // the edit page.
                        intent = new Intent(getApplication(), XiugaiAddressActivity.class);
                        intent.putExtra("data", getItem(pos));
                        startActivity(intent);
                        break;
                    case R.id.deleted:
                        // Only records the id and asks for confirmation; the delete request is
                        // sent from the dialog's ok button.
                        id = getItem(pos).getId();
                        showType();
                        break;
                    case R.id.rl:
                        // "my" does nothing. mai1, qu1, song1 and ban return result code 1, while
                        // mai2, qu2 and song2 return code 2, each carrying the row's item under
                        // "address" before finishing. Any other type ignores the tap. The class
                        // set in the Intent is not launched, because setResult only hands the
                        // intent back to the caller.
                        switch (type) {
                            case "my":
                                break;
                            case "mai1":
                                intent = new Intent(getApplication(), DaimaiActivity.class);
                                intent.putExtra("address", getItem(pos));
                                setResult(1, intent);
                                finish();
                                break;
                            case "mai2":
                                intent = new Intent(getApplication(), DaimaiActivity.class);
                                intent.putExtra("address", getItem(pos));
                                setResult(2, intent);
                                finish();
                                break;
                            case "qu1":
                                intent = new Intent(getApplication(), DaiquActivity.class);
                                intent.putExtra("address", getItem(pos));
                                setResult(1, intent);
                                finish();
                                break;
                            case "qu2":
                                intent = new Intent(getApplication(), DaiquActivity.class);
                                intent.putExtra("address", getItem(pos));
                                setResult(2, intent);
                                finish();
                                break;
                            case "song1":
                                intent = new Intent(getApplication(), DaisongActivity.class);
                                intent.putExtra("address", getItem(pos));
                                setResult(1, intent);
                                finish();
                                break;
                            case "song2":
                                intent = new Intent(getApplication(), DaisongActivity.class);
                                intent.putExtra("address", getItem(pos));
                                setResult(2, intent);
                                finish();
                                break;
                            case "ban":
                                intent = new Intent(getApplication(), DaibanActivity.class);
                                intent.putExtra("address", getItem(pos));
                                setResult(1, intent);
                                finish();
                                break;
                        }
                }
            }
        };
        // The adapter goes on the inner ListView that the pull-to-refresh wrapper exposes; divider
        // height 0 removes the row separators.
        mListview = mPullToRefreshListView.getRefreshableView();
        mListview.setAdapter(mAdapter);
        mListview.setDividerHeight(0);
        getAddressList();
    }

    @Override
    protected void setListener() {
        super.setListener();
        // save_tv and tv_right_finish both save, and rlAddress and dingweiIamge both open the
        // picker, as mapped in onClick.
        mSaveTv.setOnClickListener(this);
        mDingweiIamge.setOnClickListener(this);
        rlAddress.setOnClickListener(this);

        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down records the refresh time and reloads the list.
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
            case R.id.save_tv://保存
            case R.id.tv_right_finish:
                save();
                break;
            case R.id.rlAddress://定位
            case R.id.dingweiIamge://定位
                // Request code 101 is what onActivityResult checks to recognise the picker's
                // reply.
                Intent i = new Intent(getApplication(), SelectAddressActivity.class);
                i.putExtra("type", "添加");
                startActivityForResult(i, 101);
                break;
            case R.id.dialog_btn_ok:
                // The dialog is dismissed first, then the id stored at the row tap is deleted.
                dialog1.dismiss();
                deleteAddress(id);
                break;
            case R.id.dialog_btn_cancel:
                dialog1.dismiss();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three conditions must hold: request 101, result code 1 and non-null data. Otherwise
        // address, lat and lon keep their old values.
        if (requestCode == 101 && resultCode == 1 && data != null) {
            address = data.getStringExtra("address");
            lat = data.getStringExtra("lat");
            lon = data.getStringExtra("lon");
            // Putting the picked address into the TextView matters, because save() reads the
            // address back from this view and not from the field.
            mAddressEd.setText(address);
        }
    }

    /**
     * Defaults to empty and is overwritten in initView from the "type" extra.
     */
    private String type = "";

    private void save() {
        name = mNameEd.getText().toString();
        tell = mTellEd.getText().toString();
        // Only the length is checked, not the characters: a 10-character entry such as
        // "1380013800" is rejected, while any 11-character text passes.
        if (tell.length() != 11) {
            AppToast.showCenterText("手机号格式不正确！");
            return;
        }
        address = mAddressEd.getText().toString();
        detailAddress = mDetailAddressEd.getText().toString();
        // The address text is filled only by the picker result, so without a picked location this
        // toast shows and no request is sent.
        if (address.isEmpty()) {
            AppToast.showCenterText(getstring(R.string.dizhibuweikong));
        } else {
            addAddress();
        }

    }

    LatLng latLng = null;

    /**
     * 添加地址
     */
    private void addAddress() {
        // lat and lon go to the server as the strings the picker returned.
        showWaitDialog();
        AddaddressReq addAddressReq = new AddaddressReq();
        addAddressReq.setCmd("addAddress");
        addAddressReq.setName(name);
        addAddressReq.setAddress(address);
        addAddressReq.setDetailAddress(detailAddress);
        addAddressReq.setUid(uid);
        addAddressReq.setTell(tell);
        addAddressReq.setLat(lat);
        addAddressReq.setLon(lon);
        String json = new Gson().toJson(addAddressReq);

        mPresenterMy.addAddress(json, new IViewSuccess<BaseBean>() {
            @Override
            public void success(BaseBean baseBean) {
                hideWaitDialog();
                if (baseBean.getResult().equals("0")) {
                    AppToast.showCenterText(getString(R.string.tijiaochneggong));
                    // Tells the "address" subscribers, including this screen's own, to reload
                    // their lists.
                    mRxManager.post("address", "1");
                    // Builds the saved address locally from the submitted values so it can be
                    // returned without fetching the list again. dizhi is an inner class, so it
                    // needs an enclosing AddressBean instance.
                    AddressBean.dizhi dizhi = new AddressBean().new dizhi();
                    dizhi.setAddress(address);
                    dizhi.setAdressdetils(detailAddress);
                    dizhi.setConsignee(name);
                    dizhi.setConsigneePhone(tell);
                    // Parses the picker's coordinate strings, e.g. "31.23" becomes 31.23.
                    dizhi.setLat(Double.parseDouble(lat));
                    dizhi.setLon(Double.parseDouble(lon));

                    Intent intent2;

                    // Uses the same type-to-result-code mapping as a row tap.
                    switch (type) {
                        case "my":
                            break;
                        case "mai1":
                            intent2 = new Intent(getApplication(), DaimaiActivity.class);
                            intent2.putExtra("address", dizhi);
                            setResult(1, intent2);
                            finish();
                            break;
                        case "mai2":
                            intent2 = new Intent(getApplication(), DaimaiActivity.class);
                            intent2.putExtra("address", dizhi);
                            setResult(2, intent2);
                            finish();
                            break;
                        case "qu1":
                            intent2 = new Intent(getApplication(), DaiquActivity.class);
                            intent2.putExtra("address", dizhi);
                            setResult(1, intent2);
                            finish();
                            break;
                        case "qu2":
                            intent2 = new Intent(getApplication(), DaiquActivity.class);
                            intent2.putExtra("address", dizhi);
                            setResult(2, intent2);
                            finish();
                            break;
                        case "song1":
                            intent2 = new Intent(getApplication(), DaisongActivity.class);
                            intent2.putExtra("address", dizhi);
                            setResult(1, intent2);
                            finish();
                            break;
                        case "song2":
                            intent2 = new Intent(getApplication(), DaisongActivity.class);
                            intent2.putExtra("address", dizhi);
                            setResult(2, intent2);
                            finish();
                            break;
                        case "ban":
                            intent2 = new Intent(getApplication(), DaibanActivity.class);
                            intent2.putExtra("address", dizhi);
                            setResult(1, intent2);
                            finish();
                            break;
                    }
                    // Ends the screen after the switch for every type, including "my" and
                    // unrecognised values.
                    finish();
                } else {
                    AppToast.showCenterText(getString(R.string.chongshi));
                }
            }
        });

    }


    /**
     * A message with arg1 1 triggers addAddress, and arg1 2 hides the wait dialog and shows the
     * retry toast; other values do nothing. Returning false lets the Handler's own handleMessage
     * run as well.
     */
    Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.arg1 == 1) {
                addAddress();
            } else if (msg.arg1 == 2) {
                hideWaitDialog();
                AppToast.showCenterText(getstring(R.string.chongshi));
            }
            return false;
        }
    });

}
