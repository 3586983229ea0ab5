/*
 * Shows the star score and review text of one order. ButterKnife binds the two TextViews right
 * after setContentView. initView reads the uid and the "id" extra, and setData sends a JSON map
 * with cmd "checkEvaluateOrder", the uid and the orderId. On result "0" it fills the score through
 * the xingji format string and fills the content.
 */
package com.dorrivik.sbpt_user.activity.dingdan;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.base.BaseActivity;
import com.dorrivik.sbpt_user.bean.order.EvaluateOrdeBean;
import com.dorrivik.sbpt_user.presenter.PresenterOrder;
import com.dorrivik.sbpt_user.presenter.view.IViewSuccess;
import com.dorrivik.sbpt_user.utils.PreferenceManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 查看评价：显示已完成订单的星级和评价内容
 */
public class PingjiaDetailActivity extends BaseActivity {

    @BindView(R.id.miaosu_ed)
    TextView mMiaosuEd;
    @BindView(R.id.pingjia_ed)
    TextView mPingjiaEd;

    private PresenterOrder mPresenterOrder;
    private String uid, orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pingjia_detail);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        initTopTitleBar(0, getstring(R.string.dingdan_chakanpingjia));
        uid = PreferenceManager.getInstance().getUid();
        orderId = getIntent().getStringExtra("id");
        mPresenterOrder = new PresenterOrder();
    }

    @Override
    protected void setData() {
        super.setData();
        getData();
    }

    /**
     * 获取评价详情
     */
    private void getData() {
        showWaitDialog();
        Map<String, String> map = new HashMap<>();
        map.put("cmd", "checkEvaluateOrder");
        map.put("uid", uid);
        map.put("orderId", orderId);
        // The request is a plain map turned into JSON, so the key names here are exactly what the
        // server receives.
        String json = new Gson().toJson(map);
        mPresenterOrder.checkEvaluateOrder(json, new IViewSuccess<EvaluateOrdeBean>() {
            @Override
            public void success(EvaluateOrdeBean bean) {
                hideWaitDialog();
                // Any result other than "0" leaves both views as the layout set them, and the wait
                // dialog is still hidden.
                if (bean.getResult().equals("0")) {
                    EvaluateOrdeBean.Evaluate evaluate = bean.getObject();
                    // The score is passed as the format argument of the xingji string resource.
                    mMiaosuEd.setText(getString(R.string.xingji, evaluate.getScore()));
                    mPingjiaEd.setText(evaluate.getContent());
                }
            }
        });
    }
}
