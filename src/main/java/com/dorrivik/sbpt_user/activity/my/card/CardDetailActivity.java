/*
 * Edits a saved bank card that arrives as a serialized BankBean.Bank in the "data" extra, which
 * MyCardActivity supplies when it is opened with type "my". initView reads that extra, and setData
 * copies the card's id and fields into the form. The confirm view runs editCard, which validates
 * the fields and passes them to editBankCard. That method sends an AddBankCardReq with command
 * "editBankCard" and the card id to PresenterMy. On a "0" result it posts "card"/"0" so the list
 * screen reloads, then finishes.
 */
package com.dorrivik.sbpt_user.activity.my.card;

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
import com.dorrivik.sbpt_user.bean.my.BankBean;
import com.dorrivik.sbpt_user.presenter.PresenterMy;
import com.dorrivik.sbpt_user.presenter.view.IViewSuccess;
import com.dorrivik.sbpt_user.reqbean.my.AddBankCardReq;
import com.dorrivik.sbpt_user.utils.AppToast;
import com.dorrivik.sbpt_user.utils.PreferenceManager;

public class CardDetailActivity extends BaseActivity {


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
    private BankBean.Bank mBank;
    private String uid;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_detail);
        // ButterKnife.bind fills the @BindView fields from the layout just set, so it must follow
        // setContentView.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        initTopTitleBar(0, getstring(R.string.bianjiyinhangka));
        uid = PreferenceManager.getInstance().getUid();
        // Without the "data" extra, mBank stays null and setData fails when it reads the id.
        mBank = (BankBean.Bank) getIntent().getSerializableExtra("data");
        mPresenterMy = new PresenterMy();

    }

    @Override
    protected void setData() {
        super.setData();
        // The id is kept in a field because the edit request still needs it after the user has
        // changed the visible fields.
        id = mBank.getId();
        mCardTypeEd.setText(mBank.getBankname());
        mCardNameEd.setText(mBank.getName());
        mCardNumEd.setText(mBank.getNum());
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
                editCard();
                break;

            default:
                break;
        }
    }

    private void editCard() {
        cardrtype = mCardTypeEd.getText().toString();
        cardname = mCardNameEd.getText().toString();
        cardnum = mCardNumEd.getText().toString();
        // These are the same checks as when adding a card: type, then holder, then number. Only
        // the first empty field is reported, and whitespace counts as content.
        if (cardrtype.isEmpty()) {
            AppToast.showCenterText(getstring(R.string.yinhangkaleixingbuweikong));

        } else if (cardname.isEmpty()) {
            AppToast.showCenterText(getstring(R.string.yinhangkachikarenbuweikong));

        } else if (cardnum.isEmpty()) {
            AppToast.showCenterText(getstring(R.string.yinhangkahaobuweikong));

        } else {
            editBankCard(cardname, cardrtype, cardnum);
        }
    }

    private void editBankCard(String name, String cardtype, String carnum) {
        showWaitDialog();
        AddBankCardReq addBankCardReq = new AddBankCardReq();
        addBankCardReq.setCmd("editBankCard");
        addBankCardReq.setUid(uid);
        // carid identifies the stored card to overwrite; it is the id taken from mBank in setData.
        addBankCardReq.setCarid(id);
        addBankCardReq.setNum(carnum);
        addBankCardReq.setBankname(cardtype);
        addBankCardReq.setName(name);
        Gson gson = new Gson();
        String toJson = gson.toJson(addBankCardReq);


        mPresenterMy.editBankCard(toJson, new IViewSuccess<BaseBean>() {
            @Override
            public void success(BaseBean result) {
                hideWaitDialog();
                // "0" means success. The wait dialog is closed before the check, so it closes on
                // either outcome.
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
