/*
 * Collects a bank card's type, holder name and number from three text fields and submits them as a
 * new card. Tapping the confirm view runs addCard, which checks the fields in order and passes the
 * values to addBankCard. addBankCard serializes an AddBankCardReq to JSON with Gson and hands it
 * to PresenterMy. On a "0" result it posts "card"/"0" through mRxManager, which MyCardActivity
 * listens for to reload its list, and then closes itself.
 */
package com.dorrivik.sbpt_user.activity.my.card;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.base.BaseActivity;
import com.dorrivik.sbpt_user.bean.BaseBean;
import com.dorrivik.sbpt_user.presenter.PresenterMy;
import com.dorrivik.sbpt_user.presenter.view.IViewSuccess;
import com.dorrivik.sbpt_user.reqbean.my.AddBankCardReq;
import com.dorrivik.sbpt_user.utils.AppToast;
import com.dorrivik.sbpt_user.utils.PreferenceManager;

public class AddCardActivity extends BaseActivity {

    @BindView(R.id.cardType_ed)
    EditText mCardTypeEd;
    @BindView(R.id.cardName_ed)
    EditText mCardNameEd;
    @BindView(R.id.cardNum_ed)
    EditText mCardNumEd;
    @BindView(R.id.sure_tv)
    TextView mSureTv;
    private String cardrtype;
    private String cardname;
    private String cardnum;
    private PresenterMy mPresenterMy;
    private String uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_card);
    }

    @Override
    protected void initView() {
        super.initView();
        initTopTitleBar(0, getstring(R.string.tianjiayinhangka));
        // The uid is read once here and sent with every request from this screen.
        uid = PreferenceManager.getInstance().getUid();
        mPresenterMy = new PresenterMy();

    }

    @Override
    protected void setData() {
        super.setData();

    }

    @Override
    protected void setListener() {
        super.setListener();
        mSureTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.sure_tv:
                addCard();
                break;

            default:
                break;
        }
    }

    private void addCard() {
        cardrtype = mCardTypeEd.getText().toString();
        cardname = mCardNameEd.getText().toString();
        cardnum = mCardNumEd.getText().toString();
        // Only the first empty field is reported, checked in the order type, holder name, number.
        // isEmpty does not trim, so a field holding only spaces passes.
        if (cardrtype.isEmpty()) {
            AppToast.showCenterText(getstring(R.string.yinhangkaleixingbuweikong));

        } else if (cardname.isEmpty()) {
            AppToast.showCenterText(getstring(R.string.yinhangkachikarenbuweikong));

        } else if (cardnum.isEmpty()) {
            AppToast.showCenterText(getstring(R.string.yinhangkahaobuweikong));

        } else {
            addBankCard(cardname, cardrtype, cardnum);
        }
    }

    private void addBankCard(String name, String cardtype, String carnum) {
        showWaitDialog();
        AddBankCardReq addBankCardReq = new AddBankCardReq();
        addBankCardReq.setName(name);
        // The card type text is sent as the bank name. No command or card id is set, unlike the
        // edit request in CardDetailActivity.
        addBankCardReq.setBankname(cardtype);
        addBankCardReq.setNum(carnum);
        addBankCardReq.setUid(uid);
        Gson gson = new Gson();
        String toJson = gson.toJson(addBankCardReq);
        mPresenterMy.addBankCard(toJson, new IViewSuccess<BaseBean>() {
            @Override
            public void success(BaseBean result) {
                hideWaitDialog();
                // The wait dialog is hidden before the branch, so it closes on either outcome. "0"
                // is the only result treated as success; any other value keeps the screen open
                // with a retry message.
                if (result.getResult().equals("0")) {
                    AppToast.showCenterText(getString(R.string.tijiaochneggong));
                    mRxManager.post("card", "0");
                    finish();
                } else {
                    AppToast.showCenterText(getString(R.string.chongshi));
                }

            }
        });
    }
}
