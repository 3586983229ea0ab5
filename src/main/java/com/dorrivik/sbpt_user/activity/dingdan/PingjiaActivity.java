/*
 * Lets the user rate an order with one to five stars and a text review. initView collects the star
 * views, the uid from preferences, and the order id, driver id and type from the intent. Star
 * clicks set the score and redraw the stars. The submit click checks the score, then the content,
 * and evaluate sends the ids as a string map plus content and score as plain-text request bodies.
 * On result "0" it posts the "pingjia" and "order1" events and finishes.
 */
package com.dorrivik.sbpt_user.activity.dingdan;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.base.BaseActivity;
import com.dorrivik.sbpt_user.bean.BaseBean;
import com.dorrivik.sbpt_user.presenter.PresenterOrder;
import com.dorrivik.sbpt_user.presenter.view.IView;
import com.dorrivik.sbpt_user.presenter.view.IViewSuccess;
import com.dorrivik.sbpt_user.utils.AppToast;
import com.dorrivik.sbpt_user.utils.PreferenceManager;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 评价订单：打星（1-5）并填写评价内容，提交成功后通知待评价页面关闭并刷新订单列表
 */
public class PingjiaActivity extends BaseActivity {
    /**
     * Index i holds star i+1, which is the order setScore uses to light the stars.
     */
    private ImageView[] mXing = new ImageView[5];
    private EditText mPingjiaEd;
    private TextView mTijiaoTv;
    private PresenterOrder mPresenterOrder;
    private String uid, orderId, driverId, type;
    private int score;//星级，0 表示未选择

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pingjia);
    }

    @Override
    protected void initView() {
        super.initView();
        initTopTitleBar(0, getstring(R.string.pingjia));
        mXing[0] = mFindViewUtils.findViewById(R.id.xing1);
        mXing[1] = mFindViewUtils.findViewById(R.id.xing2);
        mXing[2] = mFindViewUtils.findViewById(R.id.xing3);
        mXing[3] = mFindViewUtils.findViewById(R.id.xing4);
        mXing[4] = mFindViewUtils.findViewById(R.id.xing5);
        mPingjiaEd = mFindViewUtils.findViewById(R.id.pingjia_ed);
        mTijiaoTv = mFindViewUtils.findViewById(R.id.tijiao_tv);
        uid = PreferenceManager.getInstance().getUid();
        orderId = getIntent().getStringExtra("orderId");
        driverId = getIntent().getStringExtra("driverId");
        //代买评价 / 代送评价 / 代办评价 / 代取评价
        type = getIntent().getStringExtra("type");
        // The error and fail callbacks hide the wait dialog and show a retry toast, so a failed
        // submit does not leave the dialog showing. Start and completion are ignored.
        mPresenterOrder = new PresenterOrder(new IView() {
            @Override
            public void start(String start) {

            }

            @Override
            public void error(String error) {
                hideWaitDialog();
                AppToast.showCenterText(getString(R.string.chongshi));
            }

            @Override
            public void fail(String fail) {
                hideWaitDialog();
                AppToast.showCenterText(getString(R.string.chongshi));
            }

            @Override
            public void onActComplete() {

            }
        });
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Every slot of mXing must be filled by initView before this loop, or a null star throws
        // here.
        for (ImageView xing : mXing) {
            xing.setOnClickListener(this);
        }
        mTijiaoTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.xing1:
                setScore(1);
                break;
            case R.id.xing2:
                setScore(2);
                break;
            case R.id.xing3:
                setScore(3);
                break;
            case R.id.xing4:
                setScore(4);
                break;
            case R.id.xing5:
                setScore(5);
                break;
            case R.id.tijiao_tv:
                // The content is not trimmed, so text made only of spaces passes the empty check.
                String content = mPingjiaEd.getText().toString();
                // The score is checked first, so with neither a score nor content the user sees
                // only the choose-stars prompt.
                if (score == 0) {
                    AppToast.showCenterText(getString(R.string.qingxuanzexingji));
                } else if (content.isEmpty()) {
                    AppToast.showCenterText(getString(R.string.neirbuweikong));
                } else {
                    evaluate(content);
                }
                break;
        }
    }

    /**
     * 点亮前 n 颗星
     */
    private void setScore(int n) {
        score = n;
        for (int i = 0; i < mXing.length; i++) {
            // For example, n = 3 gives indices 0 to 2 the star drawable and indices 3 and 4
            // star02. A later lower click dims the extra stars again.
            mXing[i].setImageResource(i < n ? R.drawable.star : R.drawable.star02);
        }
    }

    /**
     * 提交评价
     */
    private void evaluate(String content) {
        showWaitDialog();
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("orderId", orderId);
        map.put("driverId", driverId);
        map.put("type", type);

        // Content and score go as text/plain parts instead of in the string map; a score of 4 is
        // sent as "4".
        MediaType text = MediaType.parse("text/plain");
        Map<String, RequestBody> parts = new HashMap<>();
        parts.put("content", RequestBody.create(text, content));
        parts.put("score", RequestBody.create(text, String.valueOf(score)));

        mPresenterOrder.evaluateOrder(map, parts, new IViewSuccess<BaseBean>() {
            @Override
            public void success(BaseBean baseBean) {
                hideWaitDialog();
                // A result other than "0" keeps the page open so the user can submit again.
                if (baseBean.getResult().equals("0")) {
                    AppToast.showCenterText(getString(R.string.tijiaochneggong));
                    //关闭待评价页面，刷新订单列表
                    mRxManager.post("pingjia", "cg");
                    mRxManager.post("order1", "cg");
                    finish();
                } else {
                    AppToast.showCenterText(getString(R.string.chongshi));
                }
            }
        });
    }
}
