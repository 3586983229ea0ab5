/*
 * Binds views of a DaiQuJujueActivity to its fields by looking each one up by resource id under a
 * root view, and later clears those fields again. The one-argument constructor takes the
 * activity's window decor view as the root and hands off to the two-argument constructor, which
 * does all thirty lookups in one pass. unbind nulls the same thirty fields and drops the stored
 * target, so it works once per binding. Construction must run after the activity's layout is in
 * place, since every lookup is required.
 */
package com.dorrivik.sbpt_user.activity.dingdan.daiqu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.weight.RoundImageView;

public class DaiQuJujueActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind; null here means the bindings are already
   * cleared, which unbind checks before doing anything.
   */
  private DaiQuJujueActivity target;

  @UiThread
  public DaiQuJujueActivity_ViewBinding(DaiQuJujueActivity target) {
    // The decor view is the root of the whole window, so any view set through the activity's
    // content view can be found under it; calling this before that layout exists makes the first
    // lookup fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DaiQuJujueActivity_ViewBinding(DaiQuJujueActivity target, View source) {
    // Stored first so unbind can later reach the same activity whose fields are set below.
    this.target = target;

    // Each findRequiredViewAsType finds the id under source and casts it to the given class; a
    // missing view or a view of another type raises IllegalStateException with the quoted field
    // name in its message. Lookups stop at the first failure, leaving the fields bound above it
    // already set.
    target.mLainxiqishouTv = Utils.findRequiredViewAsType(source, R.id.lainxiqishou_tv, "field 'mLainxiqishouTv'", TextView.class);
    // The only non-TextView, non-LinearLayout field: the layout must use RoundImageView for this
    // id or the cast fails.
    target.mIconImage = Utils.findRequiredViewAsType(source, R.id.icon_image, "field 'mIconImage'", RoundImageView.class);
    target.mQishouNameTv = Utils.findRequiredViewAsType(source, R.id.qishouName_tv, "field 'mQishouNameTv'", TextView.class);
    target.mBianhaoTv = Utils.findRequiredViewAsType(source, R.id.bianhao_tv, "field 'mBianhaoTv'", TextView.class);
    target.mZhuangtaiTv = Utils.findRequiredViewAsType(source, R.id.zhuangtai_tv, "field 'mZhuangtaiTv'", TextView.class);
    target.mAddressQuTv = Utils.findRequiredViewAsType(source, R.id.address_qu_tv, "field 'mAddressQuTv'", TextView.class);
    target.mAddressShouTv = Utils.findRequiredViewAsType(source, R.id.address_shou_tv, "field 'mAddressShouTv'", TextView.class);
    target.mNamequTv = Utils.findRequiredViewAsType(source, R.id.namequ_tv, "field 'mNamequTv'", TextView.class);
    target.mPhonequTv = Utils.findRequiredViewAsType(source, R.id.phonequ_tv, "field 'mPhonequTv'", TextView.class);
    target.mShounameTv = Utils.findRequiredViewAsType(source, R.id.shouname_tv, "field 'mShounameTv'", TextView.class);
    target.mShouphoneTv = Utils.findRequiredViewAsType(source, R.id.shouphone_tv, "field 'mShouphoneTv'", TextView.class);
    target.mGoodstypeTv = Utils.findRequiredViewAsType(source, R.id.goodstype_tv, "field 'mGoodstypeTv'", TextView.class);
    target.mGoodsnumTv = Utils.findRequiredViewAsType(source, R.id.goodsnum_tv, "field 'mGoodsnumTv'", TextView.class);
    target.mGoodsmoneyTv = Utils.findRequiredViewAsType(source, R.id.goodsmoney_tv, "field 'mGoodsmoneyTv'", TextView.class);
    target.mGoodszhongliangTv = Utils.findRequiredViewAsType(source, R.id.goodszhongliang_tv, "field 'mGoodszhongliangTv'", TextView.class);
    target.mBeizhuTv = Utils.findRequiredViewAsType(source, R.id.beizhu_tv, "field 'mBeizhuTv'", TextView.class);
    target.mQuhuotimeTv = Utils.findRequiredViewAsType(source, R.id.quhuotime_tv, "field 'mQuhuotimeTv'", TextView.class);
    target.mSongdatimeTv = Utils.findRequiredViewAsType(source, R.id.songdatime_tv, "field 'mSongdatimeTv'", TextView.class);
    target.mPaotuifeiTv = Utils.findRequiredViewAsType(source, R.id.paotuifei_tv, "field 'mPaotuifeiTv'", TextView.class);
    target.mFapiaoTv = Utils.findRequiredViewAsType(source, R.id.fapiao_tv, "field 'mFapiaoTv'", TextView.class);
    target.mXiadantimeTv = Utils.findRequiredViewAsType(source, R.id.xiadantime_tv, "field 'mXiadantimeTv'", TextView.class);
    target.mJiedantimeTv = Utils.findRequiredViewAsType(source, R.id.jiedantime_tv, "field 'mJiedantimeTv'", TextView.class);
    target.mWanchengtimeTv = Utils.findRequiredViewAsType(source, R.id.wanchengtime_tv, "field 'mWanchengtimeTv'", TextView.class);
    target.mQuxiaoyuanyinTv = Utils.findRequiredViewAsType(source, R.id.quxiaoyuanyin_tv, "field 'mQuxiaoyuanyinTv'", TextView.class);
    target.mTuikuantimeTv = Utils.findRequiredViewAsType(source, R.id.tuikuantime_tv, "field 'mTuikuantimeTv'", TextView.class);
    target.mJujueyuanyinTv = Utils.findRequiredViewAsType(source, R.id.jujueyuanyin_tv, "field 'mJujueyuanyinTv'", TextView.class);
    target.mDriverconfirmtimeTv = Utils.findRequiredViewAsType(source, R.id.driverconfirmtime_tv, "field 'mDriverconfirmtimeTv'", TextView.class);
    // A LinearLayout rather than a TextView, as is mUptimeLl below, so these ids must point at
    // layout containers.
    target.mQishouquerentimeLl = Utils.findRequiredViewAsType(source, R.id.qishouquerentime_ll, "field 'mQishouquerentimeLl'", LinearLayout.class);
    target.mUptimeTv = Utils.findRequiredViewAsType(source, R.id.uptime_tv, "field 'mUptimeTv'", TextView.class);
    target.mUptimeLl = Utils.findRequiredViewAsType(source, R.id.uptime_ll, "field 'mUptimeLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DaiQuJujueActivity target = this.target;
    // A second unbind call lands here, because the first one already set the stored target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer holds the activity even though the fields
    // are still being reset below.
    this.target = null;

    // Every field bound in the constructor is nulled, so the activity keeps no view references
    // after unbind; code in the activity reading these fields afterwards gets null.
    target.mLainxiqishouTv = null;
    target.mIconImage = null;
    target.mQishouNameTv = null;
    target.mBianhaoTv = null;
    target.mZhuangtaiTv = null;
    target.mAddressQuTv = null;
    target.mAddressShouTv = null;
    target.mNamequTv = null;
    target.mPhonequTv = null;
    target.mShounameTv = null;
    target.mShouphoneTv = null;
    target.mGoodstypeTv = null;
    target.mGoodsnumTv = null;
    target.mGoodsmoneyTv = null;
    target.mGoodszhongliangTv = null;
    target.mBeizhuTv = null;
    target.mQuhuotimeTv = null;
    target.mSongdatimeTv = null;
    target.mPaotuifeiTv = null;
    target.mFapiaoTv = null;
    target.mXiadantimeTv = null;
    target.mJiedantimeTv = null;
    target.mWanchengtimeTv = null;
    target.mQuxiaoyuanyinTv = null;
    target.mTuikuantimeTv = null;
    target.mJujueyuanyinTv = null;
    target.mDriverconfirmtimeTv = null;
    target.mQishouquerentimeLl = null;
    target.mUptimeTv = null;
    target.mUptimeLl = null;
  }
}
