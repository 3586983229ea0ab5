/*
 * Shows a price breakdown built from string extras of the starting intent, and puts a right-hand
 * title button on screen that opens YonghuXieyiActivity with the "contentUrl" extra. All work
 * happens in initView, which reads the extras, finds the views and fills their text.
 */
package com.dorrivik.sbpt_user.activity.dingdan;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.activity.home.YonghuXieyiActivity;
import com.dorrivik.sbpt_user.base.BaseActivity;

//价格明细
public class JiaGeMingXiActivity extends BaseActivity {

    /**
     * Raw string extras; any of them is null when its extra was not supplied.
     */
    String money;
    String distance;
    String lcFee;
    String sdFee;
    String tqFee;
    String contentUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jia_ge_ming_xi);
    }

    TextView tvDistance;
    TextView tvLcFee;
    TextView tvSdFee;
    TextView tvTqFee;
    TextView tvMoney;
    TextView tvRight;


    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        super.initView();
        initTopTitleBar(0, "价格明细");
        money = getIntent().getStringExtra("money");
        distance = getIntent().getStringExtra("distance");
        lcFee = getIntent().getStringExtra("lcFee");
        sdFee = getIntent().getStringExtra("sdFee");
        tqFee = getIntent().getStringExtra("tqFee");
        contentUrl = getIntent().getStringExtra("contentUrl");

        tvRight = (TextView) mFindViewUtils.findViewById(R.id.tv_right_finish);
        tvDistance = (TextView) mFindViewUtils.findViewById(R.id.tvDistance);
        tvLcFee = (TextView) mFindViewUtils.findViewById(R.id.tvLcFee);
        tvSdFee = (TextView) mFindViewUtils.findViewById(R.id.tvSdFee);
        tvTqFee = (TextView) mFindViewUtils.findViewById(R.id.tvTqFee);
        tvMoney = (TextView) mFindViewUtils.findViewById(R.id.tvMoney);

        tvRight.setText("计价标准");

        // Each label is set only when its extra is present, otherwise it keeps the text from the
        // layout. For example, distance "12.5" shows "里程费(12.5公里)" and money "30" shows "合计：30元".
        if (distance != null) {
            tvDistance.setText("里程费(" + distance + "公里)");
        }
        if (lcFee != null) {
            tvLcFee.setText(lcFee + "元");

        }
        if (sdFee != null) {
            tvSdFee.setText(sdFee + "元");
        }
        if (tqFee != null) {
            tvTqFee.setText(tqFee + "元");
        }
        if (money != null) {
            tvMoney.setText("合计：" + money + "元");
        }

        // Made visible before the listener is attached. The click passes contentUrl as "url",
        // which is null if that extra was missing, and the fixed title "价格明细".
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplication(), YonghuXieyiActivity.class);
                intent.putExtra("title", "价格明细");
                intent.putExtra("url", contentUrl);
                startActivity(intent);

            }
        });


    }
}
