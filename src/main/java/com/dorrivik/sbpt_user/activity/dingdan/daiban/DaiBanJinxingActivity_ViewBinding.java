/*
 * Connects DaiBanJinxingActivity's view fields to views in its layout and clears them again. The
 * one-argument constructor searches the window's decor view. The two-argument constructor looks up
 * each id in the given source view and assigns the matching field with its type checked. unbind
 * nulls those same fields and may run only once per instance.
 */
package com.dorrivik.sbpt_user.activity.dingdan.daiban;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.weight.RoundImageView;

public class DaiBanJinxingActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null marks the bindings as cleared.
     */
    private DaiBanJinxingActivity target;

    @UiThread
    public DaiBanJinxingActivity_ViewBinding(DaiBanJinxingActivity target) {
        // The decor view contains only what setContentView inflated, so this constructor must run
        // after the layout is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DaiBanJinxingActivity_ViewBinding(DaiBanJinxingActivity target, View source) {
        this.target = target;

        target.mIconImage = Utils.findRequiredViewAsType(source, R.id.icon_image, "field 'mIconImage'", RoundImageView.class);
        target.mQishouNameTv = Utils.findRequiredViewAsType(source, R.id.qishouName_tv, "field 'mQishouNameTv'", TextView.class);
        // mDot is declared as a plain View, so it is found without a type cast.
        target.mDot = Utils.findRequiredView(source, R.id.dot, "field 'mDot'");
        target.mLainxiqishouTv = Utils.findRequiredViewAsType(source, R.id.lainxiqishou_tv, "field 'mLainxiqishouTv'", TextView.class);
        target.mWanchengTv = Utils.findRequiredViewAsType(source, R.id.wancheng_tv, "field 'mWanchengTv'", TextView.class);
        target.mBianhaoTv = Utils.findRequiredViewAsType(source, R.id.bianhao_tv, "field 'mBianhaoTv'", TextView.class);
        target.mZhuangtaiTv = Utils.findRequiredViewAsType(source, R.id.zhuangtai_tv, "field 'mZhuangtaiTv'", TextView.class);
        target.mAddressQuTv = Utils.findRequiredViewAsType(source, R.id.address_qu_tv, "field 'mAddressQuTv'", TextView.class);
        target.mNamequTv = Utils.findRequiredViewAsType(source, R.id.namequ_tv, "field 'mNamequTv'", TextView.class);
        target.mPhonequTv = Utils.findRequiredViewAsType(source, R.id.phonequ_tv, "field 'mPhonequTv'", TextView.class);
        target.mGoodstypeTv = Utils.findRequiredViewAsType(source, R.id.goodstype_tv, "field 'mGoodstypeTv'", TextView.class);
        target.mBeizhuTv = Utils.findRequiredViewAsType(source, R.id.beizhu_tv, "field 'mBeizhuTv'", TextView.class);
        target.mQuhuotimeTv = Utils.findRequiredViewAsType(source, R.id.quhuotime_tv, "field 'mQuhuotimeTv'", TextView.class);
        target.mSongdatimeTv = Utils.findRequiredViewAsType(source, R.id.songdatime_tv, "field 'mSongdatimeTv'", TextView.class);
        target.mPaotuifeiTv = Utils.findRequiredViewAsType(source, R.id.paotuifei_tv, "field 'mPaotuifeiTv'", TextView.class);
        target.mFapiaoTv = Utils.findRequiredViewAsType(source, R.id.fapiao_tv, "field 'mFapiaoTv'", TextView.class);
        target.mXiadantimeTv = Utils.findRequiredViewAsType(source, R.id.xiadantime_tv, "field 'mXiadantimeTv'", TextView.class);
        target.mJiedantimeTv = Utils.findRequiredViewAsType(source, R.id.jiedantime_tv, "field 'mJiedantimeTv'", TextView.class);
        target.mWanchegtimeTv = Utils.findRequiredViewAsType(source, R.id.wanchegtime_tv, "field 'mWanchegtimeTv'", TextView.class);
        target.mDriverconfirmtimeTv = Utils.findRequiredViewAsType(source, R.id.driverconfirmtime_tv, "field 'mDriverconfirmtimeTv'", TextView.class);
        target.mQishouquerentimeLl = Utils.findRequiredViewAsType(source, R.id.qishouquerentime_ll, "field 'mQishouquerentimeLl'", LinearLayout.class);
        target.mChakanpingzheng = Utils.findRequiredViewAsType(source, R.id.chakanpingzheng, "field 'mChakanpingzheng'", LinearLayout.class);
        // tvRightFinish is absent here because the activity finds it itself in initView.
        target.mUptimeTv = Utils.findRequiredViewAsType(source, R.id.uptime_tv, "field 'mUptimeTv'", TextView.class);
        target.mUptimeLl = Utils.findRequiredViewAsType(source, R.id.uptime_ll, "field 'mUptimeLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DaiBanJinxingActivity target = this.target;
        // A second call fails here, since the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so any later call hits the check above.
        this.target = null;

        // Nulling every bound field stops the activity from keeping references to views that
        // belong to a released layout.
        target.mIconImage = null;
        target.mQishouNameTv = null;
        target.mDot = null;
        target.mLainxiqishouTv = null;
        target.mWanchengTv = null;
        target.mBianhaoTv = null;
        target.mZhuangtaiTv = null;
        target.mAddressQuTv = null;
        target.mNamequTv = null;
        target.mPhonequTv = null;
        target.mGoodstypeTv = null;
        target.mBeizhuTv = null;
        target.mQuhuotimeTv = null;
        target.mSongdatimeTv = null;
        target.mPaotuifeiTv = null;
        target.mFapiaoTv = null;
        target.mXiadantimeTv = null;
        target.mJiedantimeTv = null;
        target.mWanchegtimeTv = null;
        target.mDriverconfirmtimeTv = null;
        target.mQishouquerentimeLl = null;
        target.mChakanpingzheng = null;
        target.mUptimeTv = null;
        target.mUptimeLl = null;
    }
}
