/*
 * Edits an existing saved address. The bean passed as the "data" extra prefills the form and
 * supplies the address id and starting coordinates. Tapping dingweiIamge opens
 * SelectAddressActivity with type "修改", and its result replaces the address text and lat/lon.
 * Saving checks name, phone and address in that order, serializes an AddaddressReq with cmd
 * "editAddress" to JSON and sends it through PresenterMy. A "0" result posts an "address" event
 * and closes the screen. initView must run before setData, which reads the bean that initView
 * stores.
 */
package com.dorrivik.sbpt_user.activity.my.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.base.BaseActivity;
import com.dorrivik.sbpt_user.bean.BaseBean;
import com.dorrivik.sbpt_user.bean.my.AddressBean;
import com.dorrivik.sbpt_user.presenter.PresenterMy;
import com.dorrivik.sbpt_user.presenter.view.IViewSuccess;
import com.dorrivik.sbpt_user.reqbean.my.AddaddressReq;
import com.dorrivik.sbpt_user.utils.AppToast;
import com.dorrivik.sbpt_user.utils.PreferenceManager;

/**
 * 修改地址
 */
public class XiugaiAddressActivity extends BaseActivity {

    @BindView(R.id.name_ed)
    EditText mNameEd;
    @BindView(R.id.tell_ed)
    EditText mTellEd;
    @BindView(R.id.address_ed)
    TextView mAddressEd;//选择城市
    @BindView(R.id.detailAddress_ed)
    EditText mDetailAddressEd;//详细地址
    private String name;
    /**
     * Set by onActivityResult but re-read from mAddressEd in save(), so whatever the TextView
     * shows is what gets sent.
     */
    private String address;
    private String detailAddress;
    private String uid;
    private String tell;
    /**
     * Id of the address being edited, copied from mDizhi in setData and sent as adressid.
     */
    private String id;
    private AddressBean.dizhi mDizhi;
    private PresenterMy mPresenterMy;
    @BindView(R.id.save_tv)
    TextView mSaveTv;
    /**
     * Kept as strings. They start from mDizhi and are replaced only by a map pick, so changing
     * nothing but the text leaves the old coordinates.
     */
    private String lat;
    private String lon;
    @BindView(R.id.dingweiIamge)
    TextView mDingweiIamge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiugai_address);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        initTopTitleBar(0, getstring(R.string.bianjidihzi));
        uid = PreferenceManager.getInstance().getUid();
        // A missing "data" extra leaves mDizhi null, and the next line then throws
        // NullPointerException.
        mDizhi = (AddressBean.dizhi) getIntent().getSerializableExtra("data");
        lat = mDizhi.getLat() + "";
        lon = mDizhi.getLon() + "";
        mPresenterMy = new PresenterMy();
    }

    @Override
    protected void setData() {
        super.setData();
        id = mDizhi.getId();
        mNameEd.setText(mDizhi.getConsignee());
        mTellEd.setText(mDizhi.getConsigneePhone());
        mAddressEd.setText(mDizhi.getAddress());
        mDetailAddressEd.setText(mDizhi.getAdressdetils());
    }

    @Override
    protected void setListener() {
        super.setListener();
        mSaveTv.setOnClickListener(this);
        mDingweiIamge.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.save_tv) {
            save();

        } else if (i == R.id.dingweiIamge) {
            Intent intent = new Intent(getApplication(), SelectAddressActivity.class);
            // Request code 101 and the "修改" type must match the check in onActivityResult below
            // and the branch SelectAddressActivity takes.
            intent.putExtra("type", "修改");
            startActivityForResult(intent, 101);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A back press in the picker returns a different result code, so the form keeps its
        // current values.
        if (requestCode == 101 && resultCode == 1) {
            if (data != null) {
                address = data.getStringExtra("address");
                lat = data.getStringExtra("lat");
                lon = data.getStringExtra("lon");
                // Only the address is displayed; lat and lon are held for save().
                mAddressEd.setText(address);
            }
        }
    }

    //保存
    private void save() {
        name = mNameEd.getText().toString();
        tell = mTellEd.getText().toString();
        address = mAddressEd.getText().toString();
        detailAddress = mDetailAddressEd.getText().toString();

        // The detail address may be empty. Only the first failing check shows a toast, and nothing
        // is sent until all three pass.
        if (name.isEmpty()) {
            AppToast.showCenterText(getstring(R.string.xingmingbuweikong));
        } else if (tell.isEmpty()) {
            AppToast.showCenterText(getstring(R.string.shoujihaobuweikong));
        } else if (address.isEmpty()) {
            AppToast.showCenterText(getstring(R.string.dizhibuweikong));
        } else {
            editAddress(name, address, detailAddress, uid, tell, lat, lon);
        }
    }

    //修改地址
    private void editAddress(String name, String address, String detailAddress, String uid, String tell, String lat, String lon) {
        // The wait dialog is closed in the success callback before the result is examined.
        showWaitDialog();
        AddaddressReq addaddressReq = new AddaddressReq();
        addaddressReq.setCmd("editAddress");
        addaddressReq.setName(name);
        addaddressReq.setAddress(address);
        addaddressReq.setDetailAddress(detailAddress);
        addaddressReq.setUid(uid);
        addaddressReq.setTell(tell);
        // The id comes from setData, so setData must have run before any save.
        addaddressReq.setAdressid(id);
        addaddressReq.setLat(lat);
        addaddressReq.setLon(lon);
        String json = new Gson().toJson(addaddressReq);
        mPresenterMy.editAddress(json, new IViewSuccess<BaseBean>() {
            @Override
            public void success(BaseBean bean) {
                hideWaitDialog();
                // "0" means the edit was accepted; any other result shows a retry message and
                // keeps the screen open.
                if (bean.getResult().equals("0")) {
                    AppToast.showCenterText(getString(R.string.tijiaochneggong));
                    // Posts "1" on the "address" channel of mRxManager before finishing.
                    mRxManager.post("address", "1");
                    finish();
                } else {
                    AppToast.showCenterText(getString(R.string.chongshi));
                }
            }
        });

    }
}
