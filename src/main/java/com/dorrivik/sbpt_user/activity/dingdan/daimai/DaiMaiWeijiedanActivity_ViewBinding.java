/*
 * Connects DaiMaiWeijiedanActivity's @BindView fields to views in its layout. The constructor
 * finds each view by id under a root view, checks its class and assigns it, and unbind() clears
 * the same fields once. ButterKnife.bind(this) in the activity's onCreate reaches this class
 * through the two-argument constructor, with the window's decor view as the root.
 */
package com.dorrivik.sbpt_user.activity.dingdan.daimai;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.sbpt_user.R;

public class DaiMaiWeijiedanActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind() sets it to null so that a repeated call can be detected.
     */
    private DaiMaiWeijiedanActivity target;

    /**
     * Searches the whole decor view, the same root that ButterKnife.bind(this) uses for an
     * activity.
     */
    @UiThread
    public DaiMaiWeijiedanActivity_ViewBinding(DaiMaiWeijiedanActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DaiMaiWeijiedanActivity_ViewBinding(DaiMaiWeijiedanActivity target, View source) {
        this.target = target;

        target.mBianhaoTv = Utils.findRequiredViewAsType(source, R.id.bianhao_tv, "field 'mBianhaoTv'", TextView.class);
        target.mZhuangtaiTv = Utils.findRequiredViewAsType(source, R.id.zhuangtai_tv, "field 'mZhuangtaiTv'", TextView.class);
        target.mAddressQuTv = Utils.findRequiredViewAsType(source, R.id.address_qu_tv, "field 'mAddressQuTv'", TextView.class);
        target.mAddressSongTv = Utils.findRequiredViewAsType(source, R.id.address_song_tv, "field 'mAddressSongTv'", TextView.class);
        target.mShounameTv = Utils.findRequiredViewAsType(source, R.id.shouname_tv, "field 'mShounameTv'", TextView.class);
        target.mShouphoneTv = Utils.findRequiredViewAsType(source, R.id.shouphone_tv, "field 'mShouphoneTv'", TextView.class);
        target.mGoodstypeTv = Utils.findRequiredViewAsType(source, R.id.goodstype_tv, "field 'mGoodstypeTv'", TextView.class);
        target.mGoodsnumTv = Utils.findRequiredViewAsType(source, R.id.goodsnum_tv, "field 'mGoodsnumTv'", TextView.class);
        target.mGoodszhongliangTv = Utils.findRequiredViewAsType(source, R.id.goodszhongliang_tv, "field 'mGoodszhongliangTv'", TextView.class);
        target.mBiezhuTv = Utils.findRequiredViewAsType(source, R.id.biezhu_tv, "field 'mBiezhuTv'", TextView.class);
        target.mMaitimeTv = Utils.findRequiredViewAsType(source, R.id.maitime_tv, "field 'mMaitimeTv'", TextView.class);
        target.mSongtimeTv = Utils.findRequiredViewAsType(source, R.id.songtime_tv, "field 'mSongtimeTv'", TextView.class);
        target.mPaotuifeiTv = Utils.findRequiredViewAsType(source, R.id.paotuifei_tv, "field 'mPaotuifeiTv'", TextView.class);
        target.mFapiaoTv = Utils.findRequiredViewAsType(source, R.id.fapiao_tv, "field 'mFapiaoTv'", TextView.class);
        target.mXiadantimaTv = Utils.findRequiredViewAsType(source, R.id.xiadantima_tv, "field 'mXiadantimaTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DaiMaiWeijiedanActivity target = this.target;
        // A second call throws IllegalStateException because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this every bound field of the activity reads null, so any code that uses them must
        // not run after unbind().
        target.mBianhaoTv = null;
        target.mZhuangtaiTv = null;
        target.mAddressQuTv = null;
        target.mAddressSongTv = null;
        target.mShounameTv = null;
        target.mShouphoneTv = null;
        target.mGoodstypeTv = null;
        target.mGoodsnumTv = null;
        target.mGoodszhongliangTv = null;
        target.mBiezhuTv = null;
        target.mMaitimeTv = null;
        target.mSongtimeTv = null;
        target.mPaotuifeiTv = null;
        target.mFapiaoTv = null;
        target.mXiadantimaTv = null;
    }
}
