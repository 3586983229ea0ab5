/*
 * Edits the user's profile: nickname, last and first name, gender, birthday, address, postcode,
 * email and avatar. setData fills the form from a UserInfoBean passed as the "data" extra, or
 * fetches one through PresenterMy when the extra is absent. The gender radio group keeps grand at
 * "0" or "1", and the birthday picker writes into the birthday label. Saving checks that every
 * text field is filled, then posts them with grand and uid as JSON. Tapping the avatar opens the
 * picture selector; the picked image returns through onActivityResult and is compressed,
 * Base64-encoded and uploaded by postIcon, and each successful save or upload posts a "userInfo"
 * event on mRxManager.
 */
package com.dorrivik.sbpt_user.activity.my;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorrivik.sbpt_user.http.UrlConstant;
import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.base.BaseActivity;
import com.dorrivik.sbpt_user.bean.BaseBean;
import com.dorrivik.sbpt_user.bean.YuEBean;
import com.dorrivik.sbpt_user.bean.my.UserInfoBean;
import com.dorrivik.sbpt_user.presenter.PresenterMy;
import com.dorrivik.sbpt_user.presenter.view.IViewSuccess;
import com.dorrivik.sbpt_user.reqbean.my.AddressReq;
import com.dorrivik.sbpt_user.reqbean.my.UserIconReq;
import com.dorrivik.sbpt_user.reqbean.my.UserReq;
import com.dorrivik.sbpt_user.utils.AppToast;
import com.dorrivik.sbpt_user.utils.Base64Util;
import com.dorrivik.sbpt_user.utils.GlideUtil;
import com.dorrivik.sbpt_user.utils.PreferenceManager;
import com.dorrivik.sbpt_user.utils.SelectPictureUtil;
import com.dorrivik.sbpt_user.weight.RoundImageView;
import com.dorrivik.sbpt_user.weight.wheel.ChangeDatePopwindow;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

public class UserInfoActivity extends BaseActivity {

    private View parentView;
    private String nickname, lastname, firstname, birth,email,postcode,address;
    private String uid;
    private RoundImageView roundImageView;
    private TextView mSaveTv;
    /**
     * Gender code sent on save: "0" for nan_rb and "1" for nv_rb. It stays empty until a radio is
     * checked or the loaded data supplies a code, and save sends it even when empty because it is
     * not validated.
     */
    private String  grand="";
    private PresenterMy mPresenterMy;


    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parentView = getLayoutInflater().inflate(R.layout.activity_user_info, null);
        setContentView(parentView);
        uid = PreferenceManager.getInstance().getUid();
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }


    private TextView mNumTv;
    private EditText mNichengEd, mXingEd, mNameEd;
    private RadioGroup mRg;
    private RadioButton mNanRb, mNvRb;
    private TextView mShengriTv;
    private EditText mAddressEd, mYoubainEd, mYouxiangEd;

    @Override
    protected void initView() {
        super.initView();
        initTopTitleBar(0, getstring(R.string.gerenxinxi));
        mSaveTv = mFindViewUtils.findViewById(R.id.tv_right_finish);
        mSaveTv.setVisibility(View.VISIBLE);
        mSaveTv.setText(getString(R.string.baocun));
        mSaveTv.setTextColor(getResources().getColor(R.color.yellow_zi));
        roundImageView = mFindViewUtils.findViewById(R.id.icon_image);
        mNumTv = mFindViewUtils.findViewById(R.id.num);
        mNichengEd = mFindViewUtils.findViewById(R.id.nicheng_ed);
        mNameEd = mFindViewUtils.findViewById(R.id.name_ed);
        mXingEd = mFindViewUtils.findViewById(R.id.xing_ed);
        mRg = mFindViewUtils.findViewById(R.id.rg);
        mNanRb = mFindViewUtils.findViewById(R.id.nan_rb);
        mNvRb = mFindViewUtils.findViewById(R.id.nv_rb);
        mShengriTv = mFindViewUtils.findViewById(R.id.shengri_tv);
        mAddressEd = mFindViewUtils.findViewById(R.id.address_ed);
        mYoubainEd = mFindViewUtils.findViewById(R.id.youbian_ed);
        mYouxiangEd = mFindViewUtils.findViewById(R.id.youxiang_ed);
        uid = PreferenceManager.getInstance().getUid();

        // setData's fetch, saveUserInfo and postIcon all go through this single presenter.
        mPresenterMy = new PresenterMy();
    }


    /**
     * Profile shown in the form, taken from the intent or from getUserInfo; inidata reads it, so
     * it must be non-null when inidata runs.
     */
    private UserInfoBean mUserInfoBean;

    @Override
    protected void setData() {
        super.setData();
        // A caller can pass the profile as a Serializable "data" extra, which skips the network
        // fetch.
        mUserInfoBean= (UserInfoBean) getIntent().getSerializableExtra("data");
        if (mUserInfoBean!=null){
            inidata();
        }else {
            getUserInfo();
        }


    }

    private void inidata(){
        mNumTv.setText(mUserInfoBean.getAccountNum());
        GlideUtil.INSTANCE.glideHeaderLoad(this, mUserInfoBean.getIcon(),roundImageView);
        mNichengEd.setText(mUserInfoBean.getNickname());
        mXingEd.setText(mUserInfoBean.getLastname());
        mNameEd.setText(mUserInfoBean.getFirstname());
        mShengriTv.setText(mUserInfoBean.getBirth());
        mAddressEd.setText(mUserInfoBean.getAddress());
        mYoubainEd.setText(mUserInfoBean.getPostcode());
        mYouxiangEd.setText(mUserInfoBean.getEmail());
        // Only "0" and "1" check a radio and set grand; a null or any other value leaves both
        // radios unchecked and grand unchanged.
        if (mUserInfoBean.getGrand()!=null){
            switch (mUserInfoBean.getGrand()){
                case "0":
                    grand="0";
                    mRg.check(R.id.nan_rb);
                    break;
                case "1":
                    grand="1";
                    mRg.check(R.id.nv_rb);
                    break;
            }
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        roundImageView.setOnClickListener(this);
        mShengriTv.setOnClickListener(this);
        mSaveTv.setOnClickListener(this);
        // Keeps grand in step with the user's choice, so save sends whichever radio is checked at
        // that moment.
        mRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.nan_rb:
                        grand="0";
                        break;
                    case R.id.nv_rb:
                        grand="1";
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.icon_image:
                // The picked image comes back through onActivityResult, which hands it to
                // postIcon.
                SelectPictureUtil.INSTANCE.selectPicture(UserInfoActivity.this,1,0,true);
                break;
            case R.id.shengri_tv:
                xuanze();
                break;
            case R.id.tv_right_finish:
                save();
                break;
        }
    }

    private void xuanze() {
        String[] mondeyArr = new String[10];
        ChangeDatePopwindow mChangeBirthDialog = new ChangeDatePopwindow(UserInfoActivity.this);
        // The popup is anchored to the email field's window at the bottom with no offset; the
        // listener below fires when the user confirms a date.
        mChangeBirthDialog.showAtLocation(mYouxiangEd, Gravity.BOTTOM, 0, 0);
        mChangeBirthDialog.setBirthdayListener(new ChangeDatePopwindow.OnBirthListener() {
            @Override
            public void onClick(String year, String month, String day) {
                // For year "1990Y", month "05M" and day "12", slot 0 holds "1990Y-05M-12" and slot
                // 1 holds "1990-05-12". Only slot 0 is shown, and save later reads the birthday
                // back from this label.
                String substring = year.substring(0, year.length() - 1);

                String substring1 = month.substring(0, month.length() - 1);
                mondeyArr[0] = year + "-" + month + "-" + day;
                mondeyArr[1] = substring + "-" + substring1 + "-" + day;

                mShengriTv.setText(mondeyArr[0]);

            }
        });
    }


    private void save() {


        // Values are copied into fields so that saveUserInfo can build the request without
        // parameters.
        nickname = mNichengEd.getText().toString();
        lastname = mXingEd.getText().toString();
        firstname = mNameEd.getText().toString();
        birth = mShengriTv.getText().toString();
        email = mYouxiangEd.getText().toString();
        postcode = mYoubainEd.getText().toString();
        address = mAddressEd.getText().toString();

        // Any empty text field, such as a blank postcode, shows the toast and sends nothing.
        // Nothing is trimmed, so whitespace-only input counts as filled, and gender is not
        // checked.
        if (nickname.isEmpty()||lastname.isEmpty()||firstname.isEmpty()
                ||birth.isEmpty()||email.isEmpty()||postcode.isEmpty()||address.isEmpty()){
            AppToast.showCenterText(getString(R.string.tianxiewancheng));
        }else {
            saveUserInfo();
        }
    }

    private void saveUserInfo(){
        // The wait dialog is hidden in the success callback, before the result code is examined.
        showWaitDialog();
        UserReq req=new UserReq();
        req.setAddress(address);
        req.setBirth(birth);
        req.setEmail(email);
        req.setFirstname(firstname);
        req.setNickname(nickname);
        req.setLastname(lastname);
        req.setGrand(grand);
        req.setPostcode(postcode);
        req.setUid(uid);
        String s = new Gson().toJson(req);
        mPresenterMy.saveUserInfo(s, new IViewSuccess<BaseBean>() {
            @Override
            public void success(BaseBean baseBean) {
                hideWaitDialog();
                // Result "0" means the save succeeded and notifies "userInfo" subscribers; any
                // other code shows a retry message and posts no event.
                if (baseBean.getResult().equals("0")){
                    AppToast.showCenterText(getString(R.string.tijiaochneggong));
                    mRxManager.post("userInfo","aa");
                }else {
                    AppToast.showCenterText(getString(R.string.chongshi));
                }
            }
        });
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data uploads nothing. requestCode is not checked, so any result that
        // carries data is treated as a picture selection.
        if (data == null)
            return;

        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        //cutPath ： 如果裁剪之后的 ---> 裁剪之后的路径

        LocalMedia localMedia = selectList.get(0);

        String path = localMedia.getCutPath();

        postIcon(path);
    }



    /**
     * Compresses the image with Luban, Base64-encodes the first compressed file, and posts it with
     * uid. If compression throws, listFile stays empty, so get(0) throws inside the second try.
     * No request is then sent, and a failure message is shown.
     */
    private void postIcon(String filePath){

        String base64 = null;
        List<String> files = new ArrayList<String>();
        List<File> listFile = new ArrayList<File>();
        files.add(filePath);
        try {
            // Luban's get() compresses synchronously on the calling thread, here the UI thread,
            // and returns the compressed files in load order.
            listFile.addAll(Luban.with(UserInfoActivity.this).load(files).get());
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The wait dialog is hidden in the success callback, or when encoding yields no data.
        showWaitDialog();
        try {
            base64 =   Base64Util.encodeBase64File(listFile.get(0).getPath());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (base64 == null) {
            hideWaitDialog();
            AppToast.showCenterText(getString(R.string.shangchunasb));
            return;
        }
        UserIconReq req=new UserIconReq();
        req.setIcon(base64);
        req.setUid(uid);
        String s = new Gson().toJson(req);
        mPresenterMy.postIcon(s, new IViewSuccess<YuEBean>() {
            @Override
            public void success(YuEBean yuEBean) {
                Log.e("上传头像",new Gson().toJson(yuEBean));
                hideWaitDialog();
                if (yuEBean.getResult().equals("0")){
                    AppToast.showCenterText(getString(R.string.shangchunacheng));
                    // The returned object is joined to UrlConstant.IMAGE to form the URL the
                    // avatar view loads.
                    GlideUtil.INSTANCE.glideHeaderLoad(UserInfoActivity.this,UrlConstant.IMAGE+yuEBean.getObject(),roundImageView);
                    mRxManager.post("userInfo","aa");
                }else {
                    AppToast.showCenterText(getString(R.string.shangchunasb));
                }
            }
        });
    }



    /**
     * Sends cmd "getUserInfo" with uid; on any result other than "0" the form stays empty and no
     * message is shown.
     */
    private void getUserInfo(){
        AddressReq req=new AddressReq();
        req.setCmd("getUserInfo");
        req.setUid(uid);
        String s = new Gson().toJson(req);
        mPresenterMy.userInfo(s, new IViewSuccess<UserInfoBean>() {
            @Override
            public void success(UserInfoBean userInfoBean) {
                if (userInfoBean.getResult().equals("0")){
                    mUserInfoBean=userInfoBean;
                    inidata();
                }
            }
        });
    }


}
