/*
 * Runs an errand-order form: the user picks a category, an address and a start and end time, and
 * chooses one of two pricing modes (系统 or 人工), an invoice setting and an order mode. Each relevant
 * change calls check(), which asks PresenterHome for a server price and writes the total into
 * mTotalMoneyTv. xiaDan() validates the form, creates the order, and then opens a payment chooser.
 * For balance payment, checkPwd, the password dialog, verifyPayPassword and pay() run in that
 * order, and pay() needs the orderId saved by creatOrder. JTxiaDan() instead creates a fee-less
 * order and closes the screen. All steps share string fields such as orderType, driveId, fapiao,
 * jiageType, type1 and money.
 */
package com.dorrivik.sbpt_user.activity.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.activity.my.address.AddAddressActivity;
import com.dorrivik.sbpt_user.activity.my.guanzhu.GuanzhuActivity;
import com.dorrivik.sbpt_user.activity.my.setting.SetPayPwdActivity;
import com.dorrivik.sbpt_user.base.BaseActivity;
import com.dorrivik.sbpt_user.bean.BaseBean;
import com.dorrivik.sbpt_user.bean.YuEBean;
import com.dorrivik.sbpt_user.bean.home.SystemPriceBean;
import com.dorrivik.sbpt_user.bean.my.AddressBean;
import com.dorrivik.sbpt_user.bean.order.DriverBean;
import com.dorrivik.sbpt_user.presenter.PresenterHome;
import com.dorrivik.sbpt_user.presenter.view.IViewSuccess;
import com.dorrivik.sbpt_user.reqbean.BaseReq;
import com.dorrivik.sbpt_user.reqbean.home.CreatOrderReq;
import com.dorrivik.sbpt_user.reqbean.home.SystemPriceReq;
import com.dorrivik.sbpt_user.reqbean.home.YuEReq;
import com.dorrivik.sbpt_user.reqbean.order.VerifyPayReq;
import com.dorrivik.sbpt_user.utils.AppToast;
import com.dorrivik.sbpt_user.utils.Md5Util;
import com.dorrivik.sbpt_user.utils.PayPalHelper;
import com.dorrivik.sbpt_user.utils.PreferenceManager;
import com.dorrivik.sbpt_user.utils.ScreenSizeUtil;
import com.dorrivik.sbpt_user.weight.wheel.DateChooseWheelViewDialog1;

import java.math.BigDecimal;

import rx.functions.Action1;

/**
 * Form screen for one errand order; it is also the click listener for its own views and for the
 * views inside its dialogs.
 */
public class DaibanActivity extends BaseActivity{
    private PresenterHome mPresenterHome;
    private LinearLayout mMaiLl,mQishouLl,mMaiTimeLl,mSongTimeLl,mXitongLL,mRengongLL,mLL,mFeiLL;
    private TextView mTypeTv, mAddressMaiTv,mQishouTv,mXiaDanTv,mMaiTimeTv,mSongTimeTv,mTotalMoneyTv,mXiadanxuzhiTv,mXiadan1Tv,mSysPriceTv;
    private RadioButton mQiangdanRb,mJingtouRb,mFuwushangRb;
    private RadioGroup mRg;
    private ImageView mXitongImage,mRengongImage,imageView;
    private LinearLayout mBottomLL;
    private CheckBox mCheckBox;
    /**
     * Agreement checkbox state; it starts true, check_ll toggles it, and both submit paths refuse
     * to create an order while it is false.
     */
    private boolean isCheck=true;
    private EditText mNameEd,mPhoneEd,mBeizhuEd,mShuliangEd,mChajiaEd,mJineEd;
    private Dialog dialog1;
    private Switch mSwitch;
    /**
     * Form values and request state shared between the click handlers, the result handler and the
     * network callbacks; orderType is "0", "1" or "2" and driveId stays empty unless a driver was
     * picked.
     */
    private String type,quna,beizhu,fapiao="0",orderType="0",driveId="",shouname,shoutell,goumaitime,songtime,
    totalMoney,payType,guanzhuqishou,deliveryTime,purchaseTime,invoice,price,goodsNum,deliverLon,deliverLat,buyLat,buyLon,typeId,
            orderId,uid,jianshu,zhongliang;
    /**
     * Price from the latest successful price response; it starts at "0.00" and is parsed as a
     * double when the surcharge field is added to it.
     */
    String money="0.00";
    private Intent intent;
    /**
     * Pricing mode that the price callback and MoneyTextWatcher read to choose where a price goes;
     * onClick changes it together with jiageType.
     */
    private String type1="系统";
    /**
     * Scratch copy of the text of the currently active money field, reused by the price callback
     * and the watcher.
     */
    private String str="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daiban);
    }

    @Override
    protected void initView() {
        // Runs the base setup before any view lookup below.
        super.initView();
        initTopTitleBar(0,getstring(R.string.daiban));
        mTypeTv=(TextView)mFindViewUtils.findViewById(R.id.type_tv);
        mMaiLl=(LinearLayout)mFindViewUtils.findViewById(R.id.mai_ll);
        mAddressMaiTv=(TextView)mFindViewUtils.findViewById(R.id.addressMai_tv);
        mQishouLl=(LinearLayout)mFindViewUtils.findViewById(R.id.qishou_ll);
        mQishouTv=(TextView)mFindViewUtils.findViewById(R.id.qishou_tv);
        mXiaDanTv=(TextView) mFindViewUtils.findViewById(R.id.xiadan_tv);
        mMaiTimeLl=(LinearLayout)mFindViewUtils.findViewById(R.id.maiTime_ll);
        mSongTimeLl=(LinearLayout)mFindViewUtils.findViewById(R.id.songTime_ll);
        mMaiTimeTv=(TextView)mFindViewUtils.findViewById(R.id.maiTime_tv);
        mSongTimeTv=(TextView)mFindViewUtils.findViewById(R.id.songTime_tv);
        mNameEd=(EditText)mFindViewUtils.findViewById(R.id.name_ed);
        mPhoneEd=(EditText)mFindViewUtils.findViewById(R.id.phone_ed);
        mBeizhuEd=(EditText)mFindViewUtils.findViewById(R.id.beizhu_ed);
        mShuliangEd=(EditText)mFindViewUtils.findViewById(R.id.jianshu_ed);
        mChajiaEd=(EditText)mFindViewUtils.findViewById(R.id.chajia_ed);
        mJineEd=(EditText)mFindViewUtils.findViewById(R.id.jine_ed);

        mXitongImage=(ImageView)mFindViewUtils.findViewById(R.id.xitong_iamge);
        mXitongLL=(LinearLayout)mFindViewUtils.findViewById(R.id.xitong_ll);
        mRengongImage=(ImageView) mFindViewUtils.findViewById(R.id.rengong_image);
        mRengongLL=(LinearLayout)mFindViewUtils.findViewById(R.id.rengong_ll);

        mTotalMoneyTv=(TextView)mFindViewUtils.findViewById(R.id.totalMoney_tv);
        mTotalMoneyTv=(TextView)mFindViewUtils.findViewById(R.id.totalMoney_tv);
        mCheckBox=(CheckBox) mFindViewUtils.findViewById(R.id.checkbox);
        mXiadanxuzhiTv=(TextView) mFindViewUtils.findViewById(R.id.xiadanxuzhi_tv);
        mSwitch=(Switch) mFindViewUtils.findViewById(R.id.switch_sw);
        mXiadan1Tv=(TextView) mFindViewUtils.findViewById(R.id.xiadan1_tv);

        mQiangdanRb=(RadioButton) mFindViewUtils.findViewById(R.id.qiangdan_rb);
        mJingtouRb=(RadioButton) mFindViewUtils.findViewById(R.id.jingtou_rb);
        mFuwushangRb=(RadioButton) mFindViewUtils.findViewById(R.id.fuwushang_rb);
        mRg=(RadioGroup)mFindViewUtils.findViewById(R.id.rg);
        mBottomLL=(LinearLayout)mFindViewUtils.findViewById(R.id.ll);
        imageView=(ImageView)mFindViewUtils.findViewById(R.id.iamge);

        mLL=(LinearLayout)mFindViewUtils.findViewById(R.id.check_ll);
        mFeiLL=(LinearLayout)mFindViewUtils.findViewById(R.id.fei_ll);

        mSysPriceTv=(TextView) mFindViewUtils.findViewById(R.id.sysPrice_tv);

        // Stored user id, sent with the order, password and payment requests.
        uid= PreferenceManager.getInstance().getUid();
        mPresenterHome=new PresenterHome();
    }

    @Override
    protected void setData() {
        super.setData();
        // Starts the PayPal service here; onDestroy stops it again.
        PayPalHelper.getInstance().startPayPalService(this);
        // Closes this screen when another part of the app posts a non-empty payload on the
        // "xiadan" event.
        mRxManager.on("xiadan", new Action1<String>() {
            @Override
            public void call(String s) {
                if(!s.isEmpty()){
                    finish();
                }
            }
        });

    }

    @Override
    protected void setListener() {
        super.setListener();
        mTypeTv.setOnClickListener(this);
        mMaiLl.setOnClickListener(this);
        mQishouLl.setOnClickListener(this);
        mMaiTimeLl.setOnClickListener(this);
        mSongTimeLl.setOnClickListener(this);
        mXitongLL.setOnClickListener(this);
        mRengongLL.setOnClickListener(this);
        mXiaDanTv.setOnClickListener(this);
        mCheckBox.setOnClickListener(this);
        mXiadanxuzhiTv.setOnClickListener(this);
        mSwitch.setOnClickListener(this);
        mLL.setOnClickListener(this);
        mXiadan1Tv.setOnClickListener(this);
        mQiangdanRb.setOnClickListener(this);
        mJingtouRb.setOnClickListener(this);
        mFuwushangRb.setOnClickListener(this);
        // Both money fields get a watcher that limits input to two decimals and refreshes the
        // total after each edit.
        mChajiaEd.addTextChangedListener(new MoneyTextWatcher(mChajiaEd));
        mJineEd.addTextChangedListener(new MoneyTextWatcher(mJineEd));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Toggles agreement acceptance and swaps the tick image; gouxuan02 is shown while
            // isCheck is true.
            case R.id.check_ll:
                if (isCheck) {
                    isCheck = false;
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.gouxuan01));
                } else {
                    isCheck = true;
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.gouxuan02));
                }
                break;
            case R.id.type_tv:
                intent=new Intent(getApplication(),FenleiActivity.class);
                intent.putExtra("type","ban"); //标识是代买还是代办结果的
                startActivityForResult(intent,101);
                break;
            case R.id.mai_ll:
                intent=new Intent(getApplication(),AddAddressActivity.class);
                intent.putExtra("type","ban");
                startActivityForResult(intent,101);
                break;
            case R.id.maiTime_ll:
                xuanzeTime("1",getstring(R.string.kaishishijian));
                break;
            case R.id.songTime_ll:
                xuanzeTime("2",getstring(R.string.jieshushijian));
                break;

            // Switches to server pricing: the manual amount is cleared and locked, the surcharge
            // field is unlocked, and the price is requested again.
            case R.id.xitong_ll:
                type1 ="系统";
                jiageType="0";
                mXitongImage.setImageDrawable(getResources().getDrawable(R.drawable.xuanze02));
                mRengongImage.setImageDrawable(getResources().getDrawable(R.drawable.xuanze01));
                mJineEd.setEnabled(false);
                mChajiaEd.setEnabled(true);
                mJineEd.setText("");
                check();
                break;
            // Switches to manual pricing: the surcharge is cleared and the total is reset to
            // "0.00" until an amount is typed; no price request is made here.
            case R.id.rengong_ll:
                type1="人工";
                jiageType="1";
                mXitongImage.setImageDrawable(getResources().getDrawable(R.drawable.xuanze01));
                mRengongImage.setImageDrawable(getResources().getDrawable(R.drawable.xuanze02));
                mJineEd.setEnabled(true);
                mChajiaEd.setEnabled(false);
                mChajiaEd.setText("");
                mTotalMoneyTv.setText("0.00");
                break;
            case R.id.xiadanxuzhi_tv:
                    startActivity(new Intent(getApplication(),XiandanXuzhiActivity.class));
                break;

            // A checked switch sets fapiao to "0" and reprices. An unchecked one sets "1"; in
            // manual mode the typed amount then becomes the total directly without a server call,
            // the same rule MoneyTextWatcher applies.
            case R.id.switch_sw: //发票
                if (mSwitch.isChecked()) {
                    fapiao = "0";
                    check();
                } else {

                    fapiao = "1";
                    if (jiageType.equals("0")) { //系统
                        check();
                    }else if(jiageType.equals("1")){ //人工
                        mTotalMoneyTv.setText(jine);
                    }
                }
                break;
            case R.id.xiadan_tv:
                xiaDan();
                break;
            case R.id.xiadan1_tv:
                JTxiaDan();
                break;

            // Grab mode: fee section and the main submit button visible, any chosen driver
            // dropped, price recomputed.
            case R.id.qiangdan_rb: //抢单
                mBottomLL.setVisibility(View.VISIBLE);
                mXiadan1Tv.setVisibility(View.GONE);
                mFeiLL.setVisibility(View.VISIBLE);
                orderType="0";
                driveId="";
                check();
                break;
            // Direct mode uses the second submit button and hides the fee section; check() skips
            // pricing while orderType is "2".
            case R.id.jingtou_rb: //精投
                mBottomLL.setVisibility(View.GONE);
                mXiadan1Tv.setVisibility(View.VISIBLE);
                mQishouLl.setVisibility(View.GONE);
                mFeiLL.setVisibility(View.GONE);
                orderType="2";
                driveId="";
                break;
            // Provider mode opens the followed-driver list; the chosen driver comes back through
            // onActivityResult with result code 3.
            case R.id.fuwushang_rb:
                mBottomLL.setVisibility(View.VISIBLE);
                mXiadan1Tv.setVisibility(View.GONE);
                mFeiLL.setVisibility(View.VISIBLE);
                orderType="1";
                intent=new Intent(getApplication(),GuanzhuActivity.class);
                intent.putExtra("type","ban"); //标识是代买还是代办结果的
                startActivityForResult(intent,101);
                check();
                break;
            case R.id.dialog_btn_cancel:
                dialog.dismiss();
                break;
            // Hashes the entered password with MD5 before it is sent; an exception from hashing is
            // printed and nothing is sent.
            case R.id.dialog_btn_ok: //支付
                String mima=tv_content.getText().toString();
                if (!mima.isEmpty()){
                    try {
                        verifyPayPassword(Md5Util.md5Encode(mima));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else{
                    AppToast.showCenterText(getString(R.string.mimabunnegweikong));
                }
                break;
            // Runs the chosen payment method; the "yue" choice first checks whether a payment
            // password exists, and the other two choices do nothing here.
            case R.id.cancle_tv: //取消
                switch (payType){
                    case "yue": //余额支付
                        checkPwd();

                        break;

                    case "card": //卡

                        break;

                    case "paypal": //paypal

                        break;
                }
                break;
            case R.id.cancel_iamge: //取消
                dialog1.dismiss();
                break;



        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every child screen is started with request code 101, so the result code tells which
        // screen answered.
        switch (requestCode){
            case 101:{

                switch (resultCode){
                    // A chosen address fills the address text and the buy coordinates (as
                    // strings), then reprices.
                    case 1://获取地址
                        if(data!=null){
                            AddressBean.dizhi dizhi= (AddressBean.dizhi) data.getSerializableExtra("address");
                            mAddressMaiTv.setText(dizhi.getAdressdetils() + "#  " + dizhi.getAddress());
                            buyLat=dizhi.getLat()+"";
                            buyLon=dizhi.getLon()+"";
                            check();
                        }
                        break;
                        // A picked driver is shown in the driver row and its id becomes driveId
                        // for creatOrder.
                        case 3: //获取司机
                        if(data!=null) {
                            mQishouLl.setVisibility(View.VISIBLE);
                            DriverBean.Driver driver= (DriverBean.Driver) data.getSerializableExtra("name");
                            mQishouTv.setText(driver.getName());
                            //获取抢单的人的id
                            driveId=driver.getId();
                        }
                        break;
                        // Result codes 4 and 5 both fall back to grab mode with no driver.
                        case 4:
                        if(data!=null){
                            String name=data.getStringExtra("name");
                            Log.i("aaa",name);
                            mQishouLl.setVisibility(View.GONE);
                            mRg.check(R.id.qiangdan_rb);
                            orderType="0";
                            driveId="";
                        }
                        break;
                        case 5:

                        if(data!=null){
                            String name=data.getStringExtra("name");
                            Log.i("aaa",name);
                            mQishouLl.setVisibility(View.GONE);
                            mRg.check(R.id.qiangdan_rb);
                            orderType="0";
                            driveId="";
                        }
                        break;
                        // The chosen category fills typeId, which later price requests and order
                        // creation send.
                        case 100://获取代办
                        if(data!=null){
                            typeId = data.getStringExtra("type");
                            mTypeTv.setText(data.getStringExtra("thrid"));

                        }
                        break;
                }
                break;
            }
        }
    }

    private Dialog dialog;
    EditText tv_content;
    /**
     * Bottom sheet for choosing how to pay for a created order; payType is reset to "yue" before
     * each display, and the radio group changes it. dialog1 is reused, but a fresh view is
     * inflated each time and the sheet spans the full screen width.
     */
    private void showZhifuType(){
        payType="yue";
        if (dialog1==null){
            dialog1 = new Dialog(this, R.style.dialog_bottom_style);
        }
        View view = View.inflate(this, R.layout.popup_window_zhifu, null);
            RadioGroup rg=(RadioGroup)view.findViewById(R.id.rg);
            ImageView iv_cancel=(ImageView)view.findViewById(R.id.cancel_iamge);
            TextView cancle_tv=(TextView)view.findViewById(R.id.cancle_tv);
            TextView momey=(TextView)view.findViewById(R.id.momey);
            momey.setText("$"+totalMoney);
            iv_cancel.setOnClickListener(this);
            cancle_tv.setOnClickListener(this);
            rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    switch (checkedId) {

                        case R.id.rb1: //余额
                            payType = "yue";
                            break;
                        case R.id.rb2: //银行卡
                            payType = "card";
                            break;
                        case R.id.rb3: //paypal
                            payType = "paypal";
                            break;
                    }

                }
            });
            dialog1.setContentView(view);
            Window window = dialog1.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = ScreenSizeUtil.getScreenWidth(this);

            window.setAttributes(attributes);
            window.setGravity(Gravity.BOTTOM);
            dialog1.show();

    }


    /**
     * Centered password dialog at 80% of the screen width; it stores its input in tv_content so
     * onClick can read it when the OK button is pressed.
     */
    private void showType(){
        if (dialog==null)
            dialog = new Dialog(this, R.style.dialog_bottom_style);
        View view = View.inflate(this, R.layout.dialog_base_layout_zhifu, null);
        TextView dialog_title = (TextView) view.findViewById(R.id.dialog_title);
        tv_content=(EditText) view.findViewById(R.id.dialog_content_tv);
        TextView cancelBtn = (TextView) view.findViewById(R.id.dialog_btn_cancel);
        TextView sureBtn = (TextView) view.findViewById(R.id.dialog_btn_ok);
        cancelBtn.setOnClickListener(this);
        sureBtn.setOnClickListener(this);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (0.8*(ScreenSizeUtil.getScreenWidth(this)));
        window.setAttributes(attributes);
        window.setGravity(Gravity.CENTER);
        dialog.show();

    }

    /**
     * 下单时间
     */
    private void xuanzeTime(String type, String title) {
        // Date picker callback; the type parameter here is the "1"/"2" argument and shadows the
        // type field.
        DateChooseWheelViewDialog1 dateDialog = new DateChooseWheelViewDialog1(this,
                new DateChooseWheelViewDialog1.DateChooseInterface() {
                    @Override
                    public void getDateTime(String time) {
                        switch (type){
                            // Start time: if an end time exists and compare_date(start, end) is
                            // not -1, the new start is kept and the end time is cleared, and no
                            // reprice happens until a valid end is picked.
                            case "1":
                                if (!mSongTimeTv.getText().toString().isEmpty()){
                                    int a=DaimaiActivity.compare_date(time,mSongTimeTv.getText().toString());
                                    if (a==-1){
                                        mMaiTimeTv.setText(time);
                                        check();
                                    }else{
                                        mMaiTimeTv.setText(time);
                                        mSongTimeTv.setText("");
                                    }
                                }else{
                                    mMaiTimeTv.setText(time);
                                    check();
                                }
                                break;
                            // End time: if compare_date(start, end) is not -1, the end is cleared
                            // and a warning is shown; with no start yet, any end is accepted.
                            case "2":

                                if (!mMaiTimeTv.getText().toString().isEmpty()){
                                    int a=DaimaiActivity.compare_date(mMaiTimeTv.getText().toString(),time);
                                    if (a==-1){
                                        mSongTimeTv.setText(time);
                                        check();
                                    }else{
                                        mSongTimeTv.setText("");
                                        AppToast.showCenterText(getString(R.string.goumaishijian7));
                                    }
                                }else{
                                    mSongTimeTv.setText(time);
                                    check();
                                }
                                break;
                        }
                    }
                }
        );
        dateDialog.setDateDialogTitle(title);
        dateDialog.showDateChooseDialog();
    }


    //人工和 系统的分类
    private void  check(){
        // Reads the current form values into the shared fields before deciding whether a price
        // request is possible.
        goumaitime=mMaiTimeTv.getText().toString();
        songtime=mSongTimeTv.getText().toString();
        quna=mAddressMaiTv.getText().toString();
        jine=mJineEd.getText().toString();

        // Pricing runs only outside direct mode and only when the address and both times are
        // filled; system mode sends type "0" with priceCount "0", and manual mode sends type "1"
        // with the typed amount.
        if(!orderType.equals("2")){
            if(!quna.isEmpty()&&!goumaitime.isEmpty()&&!songtime.isEmpty()){
                if(jiageType.equals("0")){
                    //系统的价格
 getSystemPrice(buyLat, buyLon,"", "", "","", "", goumaitime,songtime, fapiao, "0","0");
                }else if(jiageType.equals("1")){
                    //人工的价格
  getSystemPrice(buyLat, buyLon,"", "","", "", "", goumaitime,songtime, fapiao, "1",jine);
                }

            }
        }
    }

    private void xiaDan(){
        // Collects the form into shared fields; totalMoney is taken from the displayed total, so
        // its format ("12.0", "0.00", "0") depends on what last wrote it.
        type=mTypeTv.getText().toString();
        quna=mAddressMaiTv.getText().toString();
        guanzhuqishou="1";
        shouname=mNameEd.getText().toString();
        shoutell=mPhoneEd.getText().toString();
        goumaitime=mMaiTimeTv.getText().toString();
        songtime=mSongTimeTv.getText().toString();
        totalMoney=mTotalMoneyTv.getText().toString();
        if (!mBeizhuEd.getText().toString().isEmpty()){
            beizhu=mBeizhuEd.getText().toString();
        }else{
            beizhu="";
        }
        // The checks run in order, and only the first missing item is reported.
        if (type.isEmpty()){
            AppToast.showCenterText(getString(R.string.shurudaibanleixing));
        }else if (quna.isEmpty()){
            AppToast.showCenterText(getString(R.string.xuazedizhi));
        }else if (goumaitime.isEmpty()){
            AppToast.showCenterText(getString(R.string.xuanzeshijian));
        }else if (songtime.isEmpty()){
            AppToast.showCenterText(getString(R.string.xuanzeshijian));
        }else if (shouname.isEmpty()){
            AppToast.showCenterText(getString(R.string.shurukehuxingming));
        }else if (shoutell.isEmpty()){
            AppToast.showCenterText(getString(R.string.shurukehudianhua));
        }else if (!isCheck){
            AppToast.showCenterText(getString(R.string.xuanzexiadanxuzhi));
        }else if (totalMoney==null||totalMoney.equals("0.00")||totalMoney.equals("0")||totalMoney.equals("0.0")){
            AppToast.showCenterText(getString(R.string.quanbuqian));
        }else{
// Sends the fee as totalMoney and the driver as driveId; request type "2" matches the helpType
// used for pricing.
creatOrder(typeId,type,quna,buyLat,buyLon,"","","",orderType,driveId,shouname,shoutell,"",
        "",goumaitime,songtime,"","","",beizhu,fapiao,
        totalMoney,uid,"2");
        }
    }

    /**
     * Direct-mode submit: same checks as xiaDan except the total, since no price is shown in this
     * mode.
     */
    private void JTxiaDan(){
        type=mTypeTv.getText().toString();
        quna=mAddressMaiTv.getText().toString();
        shouname=mNameEd.getText().toString();
        shoutell=mPhoneEd.getText().toString();
        goumaitime=mMaiTimeTv.getText().toString();
        songtime=mSongTimeTv.getText().toString();
        totalMoney=mTotalMoneyTv.getText().toString();
        if (!mBeizhuEd.getText().toString().isEmpty()){
            beizhu=mBeizhuEd.getText().toString();
        }else{
            beizhu="";
        }
        if (type.isEmpty()){
            AppToast.showCenterText(getString(R.string.shurudaibanleixing));
        }else if (quna.isEmpty()){
            AppToast.showCenterText(getString(R.string.xuazedizhi));
        }else if (goumaitime.isEmpty()){
            AppToast.showCenterText(getString(R.string.xuanzeshijian));
        }else if (songtime.isEmpty()){
            AppToast.showCenterText(getString(R.string.xuanzeshijian));
        }else if (shouname.isEmpty()){
            AppToast.showCenterText(getString(R.string.shurukehuxingming));
        }else if (shoutell.isEmpty()){
            AppToast.showCenterText(getString(R.string.shurukehudianhua));
        }else if (!isCheck){
            AppToast.showCenterText(getString(R.string.xuanzexiadanxuzhi));
        }else{
            // 精投：不指定司机，代跑费用传空
            creatOrder1(typeId,type,quna,buyLat,buyLon,"","","",orderType,"",shouname,shoutell,"",
                    "",goumaitime,songtime,"","","",beizhu,fapiao,
                    "",uid, "2");
        }
    }


    /**
     * Sends the price request with secondtypeid taken from the typeId field rather than from a
     * parameter; the callback reads type1 when the response arrives, not when the request was
     * sent.
     */
    private void getSystemPrice(String buyLat,String buyLon,String deliverLat,String deliverLon,String goodsNum,String price,
                                String goodsWeight,String purchaseTime,String deliveryTime,String invoice,String type,String priceCount){

        showWaitDialog();
        SystemPriceReq systemPriceReq=new SystemPriceReq();
        systemPriceReq.setBuyLat(buyLat);
        systemPriceReq.setBuyLon(buyLon);
        systemPriceReq.setDeliverLat(deliverLat);
        systemPriceReq.setDeliverLon(deliverLon);
        systemPriceReq.setGoodsNum(goodsNum);
        systemPriceReq.setPrice(price);
        systemPriceReq.setGoodsWeight(goodsWeight);
        systemPriceReq.setPurchaseTime(purchaseTime);
        systemPriceReq.setDeliveryTime(deliveryTime);
        systemPriceReq.setInvoice(invoice);
        systemPriceReq.setType(type);
        systemPriceReq.secondtypeid = typeId;
        systemPriceReq.setPriceCount(priceCount);
        systemPriceReq.setHelpType("2");
        String json=new Gson().toJson(systemPriceReq);
        mPresenterHome.getSystemPrice(json, new IViewSuccess<SystemPriceBean>() {
            @Override
            public void success(final SystemPriceBean baseBean) {
                hideWaitDialog();
                // Result "0" means a price came back. In manual mode it goes straight to the
                // total; in system mode it is shown as the base price and the total is base plus
                // surcharge.
                if (baseBean.getResult().equals("0")){
                    money=baseBean.getMoney();
                    /**
                     * type1 系统|人工
                     */
                    switch (type1){
                        case "人工":
                            mTotalMoneyTv.setText(""+money);

                            break;
                        case "系统":
                            mSysPriceTv.setText("$"+money);
                            str=mChajiaEd.getText().toString();
                            if (!str.equals("")){
                                // Example: surcharge "1.5" and money "10.25" give 11.75; whole
                                // sums print with one decimal, so 10 + 2 shows "12.0".
                                double aa=Double.parseDouble(str)+Double.parseDouble(money);
                                mTotalMoneyTv.setText(""+new BigDecimal(aa).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                            }else{
                                mTotalMoneyTv.setText(""+money);
                            }
                            break;
                    }

                }else{
                    // Two known server notes zero both price views and show a localized message;
                    // any other note is shown as sent.
                    String resultNote=baseBean.getResultNote();
                    switch (resultNote){
                        case "不在配送距离范围内":
                            mTotalMoneyTv.setText("0");
                            mSysPriceTv.setText("$0");
                            AppToast.showCenterText(getResources().getString(R.string.buzaijuli));
                            break;
                        case "不在配送时间范围内":
                            mTotalMoneyTv.setText("0");
                            mSysPriceTv.setText("$0");
                            AppToast.showCenterText(getResources().getString(R.string.buzaishijian));
                            break;
                        default:
                            AppToast.showCenterText(resultNote);
                            break;
                    }
                }
            }
        });

    }




    /**
     * Creates the order to be paid; on success the server's objects value becomes orderId and the
     * payment chooser opens.
     */
    private void creatOrder(String goodsType,String thirdType, String buyAddrss, String buyLat, String buyLon,
                            String deliverAddress, String deliverLat, String deliverLon, String orderType,
                            String driverId, String consignee, String consigneePhone, String pickerName,
                            String pickerPhone, String purchaseTime, String deliveryTime, String goodsNum,
                            String goodsValue, String goodsWeight, String remarks, String invoice,
                            String errandFee, String uid,String type){
        showWaitDialog();
        CreatOrderReq creatOrderReq=new CreatOrderReq();
        creatOrderReq.setThirdType(thirdType);
        creatOrderReq.setBuyAddrss(buyAddrss);
        creatOrderReq.setBuyLat(buyLat);
        creatOrderReq.setBuyLon(buyLon);
        creatOrderReq.setDeliverAddress(deliverAddress);
        creatOrderReq.setDeliverLat(deliverLat);
        creatOrderReq.setDeliverLon(deliverLon);
        creatOrderReq.setConsignee(consignee);
        creatOrderReq.setConsigneePhone(consigneePhone);
        creatOrderReq.setDeliveryTime(deliveryTime);
        creatOrderReq.setDriverId(driverId);
        creatOrderReq.setGoodsNum(goodsNum);
        creatOrderReq.setGoodsType(goodsType);
        creatOrderReq.setInvoice(invoice);
        creatOrderReq.setOrderType(orderType);
        creatOrderReq.setGoodsValue(goodsValue);
        creatOrderReq.setGoodsWeight(goodsWeight);
        creatOrderReq.setPickerPhone(pickerPhone);
        creatOrderReq.setPurchaseTime(purchaseTime);
        creatOrderReq.setUid(uid);
        creatOrderReq.setType(type);
        creatOrderReq.setPickerName(pickerName);
        creatOrderReq.setRemarks(remarks);
        creatOrderReq.setErrandFee(errandFee);
        String json=new Gson().toJson(creatOrderReq);
        mPresenterHome.creatOrder(json, new IViewSuccess<BaseBean>() {
            @Override
            public void success(BaseBean baseBean) {
                hideWaitDialog();
                if (baseBean.getResult().equals("0")){
                    orderId=baseBean.getObjects();
                    showZhifuType();
                }else{
                    AppToast.showCenterText(getString(R.string.xiadanshibai));
                }
            }
        });
    }

    /**
     * Creates a direct-mode order; on success it posts "order1" with "cg" and closes the screen
     * without any payment step.
     */
    private void creatOrder1(String goodsType,String thirdType, String buyAddrss, String buyLat, String buyLon,
                            String deliverAddress, String deliverLat, String deliverLon, String orderType,
                            String driverId, String consignee, String consigneePhone, String pickerName,
                            String pickerPhone, String purchaseTime, String deliveryTime, String goodsNum,
                            String goodsValue, String goodsWeight, String remarks, String invoice,
                            String errandFee, String uid,String type){
        showWaitDialog();
        CreatOrderReq creatOrderReq = new CreatOrderReq();
        creatOrderReq.setThirdType(thirdType);
        creatOrderReq.setBuyAddrss(buyAddrss);
        creatOrderReq.setBuyLat(buyLat);
        creatOrderReq.setBuyLon(buyLon);
        creatOrderReq.setDeliverAddress(deliverAddress);
        creatOrderReq.setDeliverLat(deliverLat);
        creatOrderReq.setDeliverLon(deliverLon);
        creatOrderReq.setConsignee(consignee);
        creatOrderReq.setConsigneePhone(consigneePhone);
        creatOrderReq.setDeliveryTime(deliveryTime);
        creatOrderReq.setDriverId(driverId);
        creatOrderReq.setGoodsNum(goodsNum);
        creatOrderReq.setGoodsType(goodsType);
        creatOrderReq.setInvoice(invoice);
        creatOrderReq.setOrderType(orderType);
        creatOrderReq.setGoodsValue(goodsValue);
        creatOrderReq.setGoodsWeight(goodsWeight);
        creatOrderReq.setPickerPhone(pickerPhone);
        creatOrderReq.setPurchaseTime(purchaseTime);
        creatOrderReq.setUid(uid);
        creatOrderReq.setType(type);
        creatOrderReq.setPickerName(pickerName);
        creatOrderReq.setRemarks(remarks);
        creatOrderReq.setErrandFee(errandFee);
        String json = new Gson().toJson(creatOrderReq);
        mPresenterHome.creatOrder(json, new IViewSuccess<BaseBean>() {
            @Override
            public void success(BaseBean baseBean) {
                hideWaitDialog();
                if (baseBean.getResult().equals("0")) {
                    AppToast.showCenterText(getString(R.string.jingtouchneggong));
                    mRxManager.post("order1", "cg");
                    finish();
                } else {
                    AppToast.showCenterText(getString(R.string.xiadanshibai));
                }
            }
        });
    }

    /**
     * Checks the hashed password on the server and pays only when the result is "0"; no wait
     * dialog is shown during this check.
     */
    private void verifyPayPassword(String payPwd){
        VerifyPayReq verifyPayReq=new VerifyPayReq();
        verifyPayReq.setUid(uid);
        verifyPayReq.setPassword(payPwd);
        String json=new Gson().toJson(verifyPayReq);
        mPresenterHome.verifyPayPassword(json, new IViewSuccess<BaseBean>() {
            @Override
            public void success(BaseBean baseBean) {
                if (baseBean.getResult().equals("0")){
                    pay();
                }else{
                    AppToast.showCenterText(getString(R.string.mimacuowu));
                }
            }
        });
    }

    /**
     * Closes the password dialog and pays totalMoney for orderId from the balance; insufficient
     * balance is detected by matching the exact server note.
     */
    private void pay(){
        dialog.dismiss();
        showWaitDialog();
        YuEReq yuEReq = new YuEReq();
        yuEReq.setCmd("payOrder");
        yuEReq.setAmount(totalMoney);
        yuEReq.setUid(uid);
        yuEReq.setOrderNum(orderId);
        String json = new Gson().toJson(yuEReq);
        mPresenterHome.payYuE(json, new IViewSuccess<YuEBean>() {
            @Override
            public void success(YuEBean baseBean) {
                hideWaitDialog();
                if (baseBean.getResult().equals("0")) {
                    AppToast.showCenterText(getString(R.string.zhifucg));
                    mRxManager.post("order1", "cg");
                    finish();
                } else if (baseBean.getResultNote().equals("余额不足，请选择其他支付方式")) {
                    AppToast.showCenterText(getString(R.string.zhifushibai1));
                } else {
                    AppToast.showCenterText(getString(R.string.zhifushibai));
                }
            }
        });
    }
    private Dialog mDialog2;
    /**
     * Shown when no payment password exists; the OK button leads to the password setup screen.
     */
    private void showSetPwd() {
        if (mDialog2 == null)
            mDialog2 = new Dialog(this, R.style.dialog_bottom_style);

        View view = View.inflate(this, R.layout.dialog_base_layout, null);
        TextView dialog_title = (TextView) view.findViewById(R.id.dialog_title);
        TextView dialog_content_tv = (TextView) view.findViewById(R.id.dialog_content_tv);
        TextView cancelBtn = (TextView) view.findViewById(R.id.dialog_btn_cancel);
        TextView sureBtn = (TextView) view.findViewById(R.id.dialog_btn_ok);

        dialog_content_tv.setText(getResources().getString(R.string.shezhipwd1));

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog2.dismiss();
            }
        });

        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog2.dismiss();
                startActivity(new Intent(getApplication(), SetPayPwdActivity.class));
            }
        });

        mDialog2.setContentView(view);
        Window window = mDialog2.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (0.8 * (ScreenSizeUtil.getScreenWidth(this)));
        window.setAttributes(attributes);
        window.setGravity(Gravity.CENTER);
        mDialog2.show();
    }

    /**
     * Server result type "0" means no payment password, which leads to the setup prompt; "1" opens
     * the password dialog. A non-zero result only hides the wait dialog.
     */
    private void checkPwd() {
        //检查是否设置密码
        showWaitDialog();
        BaseReq baseReq = new BaseReq();
        baseReq.setCmd("isPayPassword");
        baseReq.setUid(uid);
        String json = new Gson().toJson(baseReq);
        mPresenterHome.checkPwd(json, new IViewSuccess<BaseBean>() {
            @Override
            public void success(BaseBean baseBean) {
                hideWaitDialog();
                if (baseBean.getResult().equals("0")) {
                    switch (baseBean.getType()) {
                        case "0":  //未设置
                            showSetPwd();
                            break;
                        case "1":  //已设置

                            showType();
                            break;
                    }
                }
            }
        });
    }

    /**
     * Stops the PayPal service started in setData, and dismisses a still-open payment sheet so it
     * does not outlive the activity window.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        PayPalHelper.getInstance().stopPayPalService(this);

        if (dialog1 != null && dialog1.isShowing()) {
            dialog1.dismiss();
        }
    }

    /**
     * Pricing mode flag read by check() and the invoice switch: "0" for system, "1" for manual;
     * onClick changes it together with type1.
     */
    String jiageType="0";
    /**
     * Last typed manual amount, read in check() and shown as the total when fapiao is "1".
     */
    String jine="0.00";


    /**
     * Restricts a money field's input and refreshes the total after each change. Calling setText
     * inside these callbacks runs the watcher again on the corrected text.
     */
    public class MoneyTextWatcher implements TextWatcher {
        /**
         * Maximum number of digits after the decimal point; setDigits can change it and returns
         * the watcher for chaining.
         */
        private int digits = 2;
        private EditText editText;

        public MoneyTextWatcher(EditText editText) {
            this.editText = editText;
        }

        public MoneyTextWatcher setDigits(int d) {
            this.digits = d;
            return this;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Cuts extra decimals: with two digits, "1.234" becomes "1.23" and the cursor moves to
            // the end.
            if (s.toString().contains(".")) {
                if (s.length() - 1 - s.toString().indexOf(".") > digits) {
                    s = s.toString().subSequence(0,
                            s.toString().indexOf(".") + digits + 1);
                    editText.setText(s);
                    editText.setSelection(s.length());
                }
            }

            // A lone "." becomes "0." with the cursor after it.
            if (s.toString().trim().substring(0).equals(".")) {
                s = "0" + s;
                editText.setText(s);
                editText.setSelection(2);
            }

            // A leading zero followed by anything but a dot collapses to "0"; for example, "05"
            // becomes "0" and the rest of this call is skipped.
            if (s.toString().startsWith("0")
                    && s.toString().trim().length() > 1) {
                if (!s.toString().substring(1, 2).equals(".")) {
                    editText.setText(s.subSequence(0, 1));
                    editText.setSelection(1);
                    return;
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
             // System mode: the total becomes surcharge plus the last server price, rounded
             // half-up to two places, or just the price when the surcharge is empty.
             switch (type1) {
                case "系统":
                    str = mChajiaEd.getText().toString();
                    if (!str.equals("")) {
                        double aa = Double.parseDouble(str) + Double.parseDouble(money);
                        BigDecimal b = new BigDecimal(aa);
                        double f1 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        mTotalMoneyTv.setText("" + f1);
                    } else {
                        mTotalMoneyTv.setText("" + money);
                    }
                    break;
                // Manual mode: with fapiao "0" the amount is priced by the server, otherwise it
                // becomes the total as typed; an emptied field leaves the total unchanged.
                case "人工":
                    str = mJineEd.getText().toString();
                    if (!str.equals("")) {
                          if(fapiao.equals("0")){
                          check();
                          }else{
                              mTotalMoneyTv.setText("" +str);
                          }


                    }
                    break;
            }
        }
    }




}
