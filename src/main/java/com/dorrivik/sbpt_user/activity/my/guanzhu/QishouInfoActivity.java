/*
 * Shows one rider's profile, loaded from the server by the "id" extra, and lets the user follow
 * the rider or open a complaint form. The "type" extra picks the mode: "my" hides the follow and
 * complaint controls, and "order" shows them and also reads "orderId". initView reads the extras,
 * builds the presenter and sends the seeDriver request. A reply with result "0" is stored, and
 * initData fills the views from it. The type field holds the follow state that the star button's
 * clicks use.
 */
package com.dorrivik.sbpt_user.activity.my.guanzhu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.base.BaseActivity;
import com.dorrivik.sbpt_user.bean.BaseBean;
import com.dorrivik.sbpt_user.bean.my.Driver;
import com.dorrivik.sbpt_user.presenter.PresenterHome;
import com.dorrivik.sbpt_user.presenter.view.IViewSuccess;
import com.dorrivik.sbpt_user.reqbean.my.AddFoucesDriverReq;
import com.dorrivik.sbpt_user.utils.AppToast;
import com.dorrivik.sbpt_user.utils.PreferenceManager;
import com.dorrivik.sbpt_user.weight.RoundImageView;

/**
 * 骑手信息
 */
public class QishouInfoActivity extends BaseActivity {
    /**
     * These fields are filled by ButterKnife.bind in onCreate; the ib_add star is not bound here
     * and is looked up in initView instead.
     */
    @BindView(R.id.icon)
    RoundImageView mIcon;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.type_tv)
    TextView mTypeTv;
    @BindView(R.id.name1_tv)
    TextView mName1Tv;
    @BindView(R.id.phone_tv)
    TextView mPhoneTv;

    @BindView(R.id.rate_tv)
    TextView mRateTv;

    @BindView(R.id.tousu_tv)
    TextView mTousuTv;
    private PresenterHome mPresenterHome;

    /**
     * Last seeDriver reply whose result was "0"; initData reads it, so it is set before initData
     * runs.
     */
    private Driver mDriverBean;

    /**
     * type1 is the mode extra, orderId is read only in "order" mode, and uid comes from saved
     * preferences.
     */
    private String uid, driverId, type1, orderId;

    private ImageView imageView;

    /**
     * Follow state: "1" means already followed and "0" not; it starts at "0" and is changed by
     * initData or a successful addDriver.
     */
    private String type = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qishou_info);
        // bind needs the layout set first so the bound ids can be found in it.
        ButterKnife.bind(this);

    }


    @Override
    protected void initView() {
        super.initView();

        initTopTitleBar(0, getstring(R.string.qishouxinxi));

        imageView = mFindViewUtils.findViewById(R.id.ib_add);
        uid = PreferenceManager.getInstance().getUid();
        driverId = getIntent().getStringExtra("id");

        type1 = getIntent().getStringExtra("type");

        // A type1 other than "my" or "order" changes neither control's visibility and leaves
        // orderId null.
        if (type1.equals("my")) {
            mTousuTv.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
        } else if (type1.equals("order")) {
            mTousuTv.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.VISIBLE);
            orderId = getIntent().getStringExtra("orderId");
        }

        // The star listener is set in both modes, even when the star is hidden.
        imageView.setOnClickListener(this);

        mPresenterHome = new PresenterHome();

        // mPresenterHome must be created before this call, since getDriver uses it.
        getDriver();
    }

    @Override
    protected void setData() {
        super.setData();
    }

    @Override
    protected void setListener() {
        super.setListener();
        mTousuTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tousu_tv:

                // Hands the rider id and order id on to TousuActivity, which sends them with the
                // complaint.
                Intent intent = new Intent(this, TousuActivity.class);
                intent.putExtra("id", driverId);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
                break;

            case R.id.ib_add:
                // If the rider is already followed, only a toast is shown and no request is sent.
                if (type.equals("1")) {
                    AppToast.showCenterText(getString(R.string.yitianjia));
                } else {
                    addDriver();
                }
                break;
        }
    }


    /**
     * Sends uid and driverId as JSON. Result "0" marks the rider followed and fills the star, a
     * resultNote equal to the server's fixed "already followed" text gives the same toast as a
     * known follow, and any other reply asks the user to retry.
     */
    private void addDriver() {
        showWaitDialog();
        AddFoucesDriverReq addFoucesDriverReq = new AddFoucesDriverReq();
        addFoucesDriverReq.setDriverId(driverId);
        addFoucesDriverReq.setUid(uid);
        String json = new Gson().toJson(addFoucesDriverReq);


        mPresenterHome.addDriver(json, new IViewSuccess<BaseBean>() {
            @Override
            public void success(BaseBean baseBean) {
                hideWaitDialog();
                if (baseBean.getResult().equals("0")) {
                    type = "1";
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.star));
                    AppToast.showCenterText(getString(R.string.tijiaochneggong));

                } else if (baseBean.getResultNote().equals("您已关注该用户")) {
                    AppToast.showCenterText(getString(R.string.yitianjia));
                } else {
                    AppToast.showCenterText(getString(R.string.chongshi));

                }
            }
        });

    }


    /**
     * Asks for the rider's details with cmd "seeDriver"; if the result is not "0" the views stay
     * empty and no message is shown.
     */
    private void getDriver() {
        showWaitDialog();
        AddFoucesDriverReq addFoucesDriverReq = new AddFoucesDriverReq();
        addFoucesDriverReq.setCmd("seeDriver");
        addFoucesDriverReq.setUid(uid);
        addFoucesDriverReq.setDriverId(driverId);
        String json = new Gson().toJson(addFoucesDriverReq);

        mPresenterHome.seeDriver(json, new IViewSuccess<Driver>() {
            @Override
            public void success(Driver driver) {
                hideWaitDialog();
                if (driver.getResult().equals("0")) {
                    mDriverBean = driver;
                    initData();
                }
            }
        });

    }


    private void initData() {
        // The avatar loads only for a non-empty icon URL, and the error drawable replaces a failed
        // load.
        if (!mDriverBean.getIcon().isEmpty()) {


            Glide.with(getApplication()).load(mDriverBean.getIcon()).apply(new RequestOptions()
                    .error(R.drawable.zhuanzhang_touxiang)).into(mIcon);
        }

        mName.setText(mDriverBean.getName());
        mName1Tv.setText(mDriverBean.getName());
        mPhoneTv.setText(mDriverBean.getTell());
        mRateTv.setText(mDriverBean.getRate());
        // Driver type "0" shows the geren label; any other value shows geren2.
        if (mDriverBean.getType().equals("0")) {
            mTypeTv.setText(getstring(R.string.geren));
        } else {
            mTypeTv.setText(getstring(R.string.geren2));
        }

        // In "my" mode the star is left alone and type stays "0". A type1 other than "0" or "1"
        // changes neither the icon nor the state.
        if (!type1.equals("my")) {
            if (mDriverBean.getType1().equals("0")) {
                type = "0";
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.star02));
            } else if (mDriverBean.getType1().equals("1")) {
                type = "1";
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.star));
            }
        }
    }

}
