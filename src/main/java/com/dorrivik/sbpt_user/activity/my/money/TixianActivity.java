/*
 * Runs the withdrawal screen: the user picks a bank card in MyCardActivity, types an amount
 * limited by the balance passed in the "money" extra, and confirms with a pay password. Tapping
 * the submit button checks the card and amount, then checkPwd asks the server whether a pay
 * password exists. The app then either offers to set one (showSetPwd) or shows a password dialog
 * (showType). The entered password is MD5-hashed and verified, and only a successful verification
 * calls withdraw. The flags cardmess and moneymess and the fields bank, money and biezhu carry
 * state between these asynchronous steps.
 */
package com.dorrivik.sbpt_user.activity.my.money;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.activity.my.card.MyCardActivity;
import com.dorrivik.sbpt_user.activity.my.setting.SetPayPwdActivity;
import com.dorrivik.sbpt_user.base.BaseActivity;
import com.dorrivik.sbpt_user.bean.BaseBean;
import com.dorrivik.sbpt_user.bean.my.BankBean;
import com.dorrivik.sbpt_user.presenter.PresenterHome;
import com.dorrivik.sbpt_user.presenter.PresenterMy;
import com.dorrivik.sbpt_user.presenter.view.IViewSuccess;
import com.dorrivik.sbpt_user.reqbean.BaseReq;
import com.dorrivik.sbpt_user.reqbean.my.WithdrawReq;
import com.dorrivik.sbpt_user.reqbean.order.VerifyPayReq;
import com.dorrivik.sbpt_user.utils.AppToast;
import com.dorrivik.sbpt_user.utils.Md5Util;
import com.dorrivik.sbpt_user.utils.PreferenceManager;
import com.dorrivik.sbpt_user.utils.ScreenSizeUtil;

public class TixianActivity extends BaseActivity {
    private RelativeLayout mAddCardRl;
    private RelativeLayout mCardMessageRl;
    private TextView mCradNameTv;
    private TextView mCardNumTv;
    private TextView mTixianNumTv;
    private EditText mBiezhuEd;
    private TextView mTixianTv;
    private EditText mNumEd;

    /**
     * Becomes "yes" only when a card comes back for request 101, and submit shows a toast instead
     * of continuing while it is empty.
     */
    private String cardmess = "";
    /**
     * Set to "yes" by the amount watcher when the typed amount parses and is within withdrawMoney,
     * and to "" when it exceeds it. The card result reads it to decide whether to enable the
     * submit button.
     */
    private String moneymess = "";
    private String str = "";
    /**
     * Available balance from the launching intent, shown on screen and parsed as a double on every
     * keystroke to act as the upper limit.
     */
    private String withdrawMoney;
    private PresenterMy mPresenterMy;
    /**
     * Note and amount are captured when submit is tapped and are read later in the
     * password-verification callback to build the withdrawal.
     */
    private String biezhu="";
    private String money;
    private String uid;

    /**
     * Chosen card, read in verifyPayPassword. It is set together with cardmess in the 101 result,
     * so the submit check keeps it non-null before the password flow starts.
     */
    BankBean.Bank bank;
    /**
     * Password dialog, created lazily in showType and reused. The cancel and ok branches in
     * onClick dismiss it.
     */
    private Dialog dialog;
    private PresenterHome mPresenterHome;
    /**
     * Password input of the dialog most recently built by showType. It is reassigned on each
     * inflate, so onClick always reads the current one.
     */
    EditText tv_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tixian);
    }

    @Override
    protected void initView() {
        super.initView();
        initTopTitleBar(0, getString(R.string.tixian));
        mAddCardRl = (RelativeLayout) mFindViewUtils.findViewById(R.id.addcard_rl);
        mCardMessageRl = (RelativeLayout) mFindViewUtils.findViewById(R.id.cardmess_rl);
        mCradNameTv = (TextView) mFindViewUtils.findViewById(R.id.name);
        mCardNumTv = (TextView) mFindViewUtils.findViewById(R.id.num_tv);
        mTixianNumTv = (TextView) mFindViewUtils.findViewById(R.id.tixianNum_tv);
        mBiezhuEd = (EditText) mFindViewUtils.findViewById(R.id.beizhu_ed);
        mTixianTv = (TextView) mFindViewUtils.findViewById(R.id.tixian_tv);
        mNumEd = (EditText) mFindViewUtils.findViewById(R.id.num_ed);

        uid= PreferenceManager.getInstance().getUid();
        withdrawMoney = getIntent().getStringExtra("money");
        mPresenterMy = new PresenterMy();
        mPresenterHome=new PresenterHome();

    }

    @Override
    protected void setData() {
        super.setData();
        mTixianNumTv.setText(withdrawMoney);
    }

    @Override
    protected void setListener() {
        super.setListener();
        mAddCardRl.setOnClickListener(this);
        mCardMessageRl.setOnClickListener(this);
        mTixianTv.setOnClickListener(this);
        // Keeps the amount to two decimals and enables or disables submit against the balance.
        mNumEd.addTextChangedListener(new MoneyTextWatcher(mNumEd));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Intent intent=null;
        switch (v.getId()) {
            // Request 101 comes from the add-card row and swaps it for the card row on result.
            // Request 102 comes from the card row and only refreshes the shown card.
            case R.id.addcard_rl:
                intent = new Intent(getApplication(), MyCardActivity.class);
                intent.putExtra("type","tixian");
                startActivityForResult(intent, 101);
                break;
            case R.id.cardmess_rl:
                intent = new Intent(getApplication(), MyCardActivity.class);
                intent.putExtra("type","tixian");
                startActivityForResult(intent, 102);
                break;
            // These ids belong to the views inflated in showType, which registers this activity as
            // their click listener.
            case R.id.dialog_btn_cancel:
                dialog.dismiss();
                break;
            case R.id.dialog_btn_ok:
                String content = tv_content.getText().toString();
                // An empty password gives a toast. Otherwise only the MD5 hash is passed on, and a
                // hashing exception is printed and skips verification.
                if (!content.isEmpty()){
                    try {
                        verifyPayPassword(Md5Util.md5Encode(content));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else {
                    AppToast.showCenterText(getString(R.string.mimabunnegweikong));
                }
                break;
            case R.id.tixian_tv:
                 // Amount and note are captured here, so edits made while the password dialog is
                 // open do not change what gets withdrawn.
                 money = mNumEd.getText().toString();
                 biezhu = mBiezhuEd.getText().toString();
                // Card is checked before amount, so with neither set only the card toast appears.
                if (cardmess.isEmpty()) {
                    AppToast.showCenterText(getString(R.string.yinhangkaxinxibuweikong));
                } else if (money.isEmpty()) {
                    AppToast.showCenterText(getString(R.string.jinebuweikong));
                } else {
                    checkPwd();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // MyCardActivity answers with result code 100 and a serializable BankBean.Bank under
        // "data". Other codes or a null intent leave the screen unchanged.
        if (requestCode == 101) {
            if (resultCode == 100) {
                if (data != null) {
                     bank = (BankBean.Bank) data.getSerializableExtra("data");
                    mCardMessageRl.setVisibility(View.VISIBLE);
                    mAddCardRl.setVisibility(View.GONE);
                    mCradNameTv.setText(bank.getBankname());
                    mCardNumTv.setText(bank.getNum());

                    cardmess = "yes";
                    // Picking a card enables submit only if the amount was already accepted by the
                    // watcher.
                    if (!moneymess.equals("")) {
                        mTixianTv.setClickable(true);
                        mTixianTv.setTextColor(getResources().getColor(R.color.white));
                        mTixianTv.setBackgroundResource(R.drawable.border_circle_radius_login);
                    } else {
                        mTixianTv.setClickable(false);
                        mTixianTv.setTextColor(getResources().getColor(R.color.gray));
                        mTixianTv.setBackgroundResource(R.drawable.border_circle_radius);
                    }
                }
            }
        } else if (requestCode == 102) {
            if (resultCode == 100) {
                if (data != null) {
                    bank = (BankBean.Bank) data.getSerializableExtra("data");
                    mCradNameTv.setText(bank.getBankname());
                    mCardNumTv.setText(bank.getNum());
                }
            }
        }
    }

    /**
     * Serializes a WithdrawReq with Gson and sends it through PresenterMy. Result "0" opens
     * JieguoActivity, posts a "money" event with payload "a" on mRxManager and closes this screen.
     * Any other result shows a retry toast.
     */
    private void withdraw(String bankname,String banknum,String cardholder,String notes,String sum){
        WithdrawReq withdrawReq = new WithdrawReq();
        withdrawReq.setBankname(bankname);
        withdrawReq.setBanknum(banknum);
        withdrawReq.setCardholder(cardholder);
        withdrawReq.setNotes(notes);
        withdrawReq.setSum(sum);
        withdrawReq.setUid(uid);
        
        String json = new Gson().toJson(withdrawReq);
        mPresenterMy.withdraw(json, new IViewSuccess<BaseBean>() {
            @Override
            public void success(BaseBean result) {
                if (result.getResult().equals("0")){
                    startActivity(new Intent(getApplication(),JieguoActivity.class));
                    mRxManager.post("money","a");
                    finish();
                }else {
                    AppToast.showCenterText(getString(R.string.chongshi));
                }
            }
        });
    }
    private Dialog mDialog2;

    /**
     * Shown when the server reports no pay password. The dialog object is reused, but its view is
     * re-inflated on each call. OK dismisses it and opens SetPayPwdActivity.
     */
    private void showSetPwd() {
        if (mDialog2 == null)
            mDialog2 = new Dialog(this, R.style.dialog_bottom_style);
        View dialogView = View.inflate(this, R.layout.dialog_base_layout, null);
        final TextView tv_title = (TextView) dialogView.findViewById(R.id.dialog_title);
        // Local variable shadows the field. This layout has no password input, so the field keeps
        // pointing at the pay dialog.
        final TextView tv_content = (TextView) dialogView.findViewById(R.id.dialog_content_tv);
        TextView cancel = (TextView) dialogView.findViewById(R.id.dialog_btn_cancel);
        TextView ok = (TextView) dialogView.findViewById(R.id.dialog_btn_ok);
        tv_content.setText(getResources().getString(R.string.shezhipwd1));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog2.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog2.dismiss();
                Intent intent = new Intent(getApplication(), SetPayPwdActivity.class);
                startActivity(intent);
            }
        });
        mDialog2.setContentView(dialogView);
        Window mWindow = mDialog2.getWindow();
        WindowManager.LayoutParams params = mWindow.getAttributes();
        // Dialog width is 80% of the screen, for example 864 px on a 1080 px wide screen.
        params.width = (int) (ScreenSizeUtil.getScreenWidth(this) * 0.80);
        mWindow.setAttributes(params);
        mWindow.setGravity(Gravity.CENTER);
        mDialog2.show();
    }

    /**
     * Sends cmd "isPayPassword". The wait dialog is hidden when the callback arrives.
     */
    private void checkPwd() {
        showWaitDialog();
        BaseReq baseReq = new BaseReq();
        baseReq.setCmd("isPayPassword");
        baseReq.setUid(uid);

        String json = new Gson().toJson(baseReq);
        mPresenterHome.checkPwd(json, new IViewSuccess<BaseBean>() {
            @Override
            public void success(BaseBean result) {
                hideWaitDialog();
                // A non-"0" result, or a type other than "0" or "1", leaves the user with no
                // dialog and no message.
                if (result.getResult().equals("0")){
                    // "0": no pay password set yet, "1": pay password exists
                    switch (result.getType()){
                        case "0":
                            showSetPwd();
                            break;
                        case "1":
                            showType();
                            break;

                    }
                }
            }
        });

    }

    /**
     * Verifies the already-hashed password with the server. On result "0" it closes the password
     * dialog and withdraws using the card's name as cardholder and the stored note and amount.
     */
    private void verifyPayPassword(String pwd){
        showWaitDialog();
        VerifyPayReq verifyPayReq = new VerifyPayReq();
        verifyPayReq.setUid(uid);
        verifyPayReq.setPassword(pwd);

        String json = new Gson().toJson(verifyPayReq);
        mPresenterHome.verifyPayPassword(json, new IViewSuccess<BaseBean>() {
            @Override
            public void success(BaseBean result) {
                hideWaitDialog();
                if (result.getResult().equals("0")){
                    dialog.dismiss();
                    withdraw(bank.getBankname(),bank.getNum(),bank.getName(),biezhu,money);
                }else {
                    AppToast.showCenterText(getString(R.string.mimacuowu));
                }
            }
        });
    }

    /**
     * Builds the password dialog. Because cancel and ok route to this activity's onClick, its
     * handling lives in the switch there rather than here.
     */
    private void showType() {
        if (dialog == null)
            dialog = new Dialog(this, R.style.dialog_bottom_style);
        View dialogView = View.inflate(this, R.layout.dialog_base_layout_zhifu, null);
        final TextView tv_title = (TextView) dialogView.findViewById(R.id.dialog_title);
        tv_content = (EditText) dialogView.findViewById(R.id.dialog_content_tv);
        TextView cancel = (TextView) dialogView.findViewById(R.id.dialog_btn_cancel);
        TextView ok = (TextView) dialogView.findViewById(R.id.dialog_btn_ok);

        cancel.setOnClickListener(this);
        ok.setOnClickListener(this);
        dialog.setContentView(dialogView);
        Window mWindow = dialog.getWindow();
        WindowManager.LayoutParams params = mWindow.getAttributes();
        params.width = (int) (ScreenSizeUtil.getScreenWidth(this) * 0.80);
        mWindow.setAttributes(params);
        mWindow.setGravity(Gravity.CENTER);
        dialog.show();
    }
    /**
     * Input filter for the amount field. Calling setText inside onTextChanged runs the watcher
     * again on the corrected text.
     */
    private class MoneyTextWatcher implements TextWatcher {
        private EditText editText;
        /**
         * Number of decimal places allowed. setDigits can change it, but it stays 2 here.
         */
        private int digits = 2;

        public MoneyTextWatcher(EditText editText) {
            this.editText = editText;
        }

        /**
         * 设置精度，默认精度为2
         */
        public MoneyTextWatcher setDigits(int digits) {
            this.digits = digits;
            return this;
        }

        /**
         * 输入之前
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        /**
         * 输入时
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.toString().contains(".")) {
                // Example: "12.345" has the dot at index 2, and 6 − 1 − 2 = 3 > 2, so the text is
                // cut to subSequence(0, 5), giving "12.34", with the cursor at the end.
                if (s.length() - 1 - s.toString().indexOf(".") > digits) {
                    s = s.toString().subSequence(0, s.toString().indexOf(".") + digits + 1);
                    editText.setText(s);
                    editText.setSelection(s.length());
                }
            }
            // A lone "." becomes "0." and the cursor is placed after it.
            if (s.toString().trim().substring(0).equals(".")) {
                s = "0" + s;
                editText.setText(s);
                editText.setSelection(2);
            }

            // Leading zero: "05" is cut back to "0", so a zero can only be followed by a dot, as
            // in "0.5".
            if (s.toString().startsWith("0")
                    && s.toString().trim().length() > 1) {
                if (!s.toString().substring(1, 2).equals(".")) {
                    editText.setText(s.subSequence(0, 1));
                    editText.setSelection(1);
                    return;
                }
            }

        }

        /**
         * 输入后
         */
        @Override
        public void afterTextChanged(Editable s) {
            // Example with balance "100": "150.5" disables submit and shows the over-limit toast,
            // while "80" enables it. Empty or unparsable text throws, and the exception is
            // ignored, leaving the button and moneymess as they were.
            str = mNumEd.getText().toString();
            try {
                double aDouble = Double.parseDouble(str);
                double dmoney = Double.parseDouble(withdrawMoney);
                 if (aDouble > dmoney) {
                    moneymess = "";
                    mTixianTv.setClickable(false);
                    mTixianTv.setTextColor(getResources().getColor(R.color.gray));
                    mTixianTv.setBackgroundResource(R.drawable.border_circle_radius);
                    AppToast.showCenterText(getString(R.string.caochuketixianjine));
                } else if (aDouble <= dmoney && str != null) {
                    moneymess = "yes";
                    mTixianTv.setClickable(true);
                    mTixianTv.setTextColor(getResources().getColor(R.color.white));
                    mTixianTv.setBackgroundResource(R.drawable.border_circle_radius_login);
                }
            } catch (Exception e) {
            }


        }

    }
}
