/*
 * Shows the detail of one invoice whose id arrives as the "id" intent extra. initView reads that
 * id and creates the presenter, and setData sends a "detailInvoice" JSON request with it, so the
 * request depends on initView having run first. A success callback with result "0" stores the
 * returned object in mInvoiceDetailBean and hands it to initData, which fills every text view.
 * Tapping the URL text opens WangzhiActivity. Tapping the phone text opens the dialer, but only
 * after the detail has loaded.
 */
package com.dorrivik.sbpt_user.activity.my.fapiao;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.base.BaseActivity;
import com.dorrivik.sbpt_user.bean.my.InvoiceDetailBean;
import com.dorrivik.sbpt_user.presenter.PresenterMy;
import com.dorrivik.sbpt_user.presenter.view.IViewSuccess;
import com.dorrivik.sbpt_user.reqbean.my.InvoiceReq;
import com.dorrivik.sbpt_user.utils.DoubleCalculationUtil;

import java.text.DecimalFormat;

public class FapiaoDetailActivity extends BaseActivity {

    /**
     * Displays the company URL from the detail, but a tap opens WangzhiActivity rather than the
     * URL itself.
     */
    @BindView(R.id.wangzhi_tv)
    TextView mWangzhiTv;

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.title_en)
    TextView mTitleEn;
    @BindView(R.id.bianhao_tv)
    TextView mBianhaoTv;
    @BindView(R.id.fuwu_tv)
    TextView mFuwuTv;
    @BindView(R.id.fuwujine_tv)
    TextView mFuwujineTv;
    @BindView(R.id.shuilv_tv)
    TextView mShuilvTv;
    @BindView(R.id.total_tv)
    TextView mTotalTv;
    @BindView(R.id.notes_tv)
    TextView mNotesTv;
    @BindView(R.id.time_tv)
    TextView mTimeTv;
    @BindView(R.id.address)
    TextView mAddress;
    @BindView(R.id.phone)
    TextView mPhone;
    @BindView(R.id.hts)
    TextView mHts;



    private String id;
    private PresenterMy mPresenterMy;
    /**
     * Stays null until a detail request returns result "0". onViewClicked checks it, and initData
     * assumes it is set.
     */
    InvoiceDetailBean.InDetail mInvoiceDetailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fapiao_detail);
        // Must follow setContentView, because binding looks the views up in the window's decor
        // view.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        initTopTitleBar(0, getstring(R.string.wodefapiao));
        id = getIntent().getStringExtra("id");
        mPresenterMy = new PresenterMy();

    }

    @Override
    protected void setData() {
        super.setData();
        detailInvoice();

    }

    @Override
    protected void setListener() {
        super.setListener();
        // Routes taps on the URL text to this activity's onClick. The phone view gets its own
        // listener from the binding instead.
        mWangzhiTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Base handling runs first. Only wangzhi_tv is acted on here, and other ids fall through
        // with no action.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.wangzhi_tv:
                // No extras are passed, so WangzhiActivity does not receive the URL shown on this
                // screen.
                Intent intent = new Intent(getApplication(), WangzhiActivity.class);
                startActivity(intent);
                break;

        }
    }

    private void detailInvoice() {
        // The dialog is dismissed inside the success callback, whatever the result value is.
        showWaitDialog();
        InvoiceReq req=new InvoiceReq();
        req.setCmd("detailInvoice");
        req.setId(id);
        String json = new Gson().toJson(req);
        mPresenterMy.detailInvoice(json, new IViewSuccess<InvoiceDetailBean>() {
            @Override
            public void success(InvoiceDetailBean bean) {
                hideWaitDialog();
                // Only "0" counts as success. Any other value leaves the views as laid out and
                // mInvoiceDetailBean unchanged.
                if (bean.getResult().equals("0")) {
                    mInvoiceDetailBean = bean.getObject();
                    initData();
                }
            }
        });

    }

    /**
     * Requires mInvoiceDetailBean to be set, so it is only called from the success path.
     */
    private void initData() {
        mTitle.setText(mInvoiceDetailBean.getInvoicetitle());
        mTitleEn.setText(mInvoiceDetailBean.getInvoicetitleen());
        mBianhaoTv.setText(getString(R.string.shoujubianhao) + mInvoiceDetailBean.getId());
        // Help types "0" to "3" select one of four service strings. Any other value leaves mFuwuTv
        // untouched.
        switch (mInvoiceDetailBean.getHelptype()) {
            case "0":
                mFuwuTv.setText(getString(R.string.fuwuneirong) + getString(R.string.daimai));
                break;
            case "1":
                mFuwuTv.setText(getString(R.string.fuwuneirong) + getString(R.string.daisong));
                break;
            case "2":
                mFuwuTv.setText(getString(R.string.fuwuneirong) + getString(R.string.daiban));
                break;
            case "3":
                mFuwuTv.setText(getString(R.string.fuwuneirong) + getString(R.string.daiqu));
                break;
        }
        DecimalFormat format = new DecimalFormat("#.00");

        //只能是两个都不为空才计算，
        if (mInvoiceDetailBean.getInvoicemoneycunt() != null && !mInvoiceDetailBean.getInvoicemoneycunt().isEmpty() && mInvoiceDetailBean.getRatemoney() != null && !mInvoiceDetailBean.getRatemoney().isEmpty()) {
            double invocemoneycou = Double.parseDouble(mInvoiceDetailBean.getInvoicemoneycunt());
            double ratemoney = Double.parseDouble(mInvoiceDetailBean.getRatemoney());
            // The amount string is shown as received, not reformatted. The total is computed by
            // DoubleCalculationUtil.add, e.g. amount "10.00" and tax "1.30" give add(10.0, 1.3).
            mFuwujineTv.setText(getString(R.string.fuwujine) + "$" + mInvoiceDetailBean.getInvoicemoneycunt() );
            mTotalTv.setText(getString(R.string.heji) + "$" + DoubleCalculationUtil.add(invocemoneycou, ratemoney));
        } else {
            // Without both amounts only the label is shown, and mTotalTv keeps its layout text.
            mFuwujineTv.setText(""+getString(R.string.fuwujine));
        }
        // The rate is turned into a whole percent by truncation, e.g. shuilv "0.25" gives 0.25 *
        // 100 = 25.0, cast to 25, shown as "(25%)". It is followed by the tax amount string as
        // received.
        mShuilvTv.setText(getString(R.string.shui) + "(" + (int) (Double.valueOf(mInvoiceDetailBean.getShuilv()) * 100) + "%)" + "：$" + mInvoiceDetailBean.getRatemoney());
        // Notes are always cleared; no field from the detail fills them.
        mNotesTv.setText("");
        mWangzhiTv.setText(mInvoiceDetailBean.getCompanyUrl());
        mAddress.setText(mInvoiceDetailBean.getAddress());
        mPhone.setText(mInvoiceDetailBean.getCompanyTel());
        mTimeTv.setText(getString(R.string.shijian) + mInvoiceDetailBean.getInvoicetime());
        mHts.setText("HST#："+mInvoiceDetailBean.getHst());
    }

    @OnClick(R.id.phone)
    public void onViewClicked() {
        // Taps before the detail arrives are ignored, since there is no number to dial yet.
        if (mInvoiceDetailBean == null) {
            return;
        }
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + mInvoiceDetailBean.getCompanyTel());
        intent.setData(data);
        startActivity(intent);
    }
}
