/*
 * Binds the twelve order-detail TextViews of DaiBanWeijiedanActivity to views found by id under a
 * root view, and clears those fields again on unbind. The constructor must run after the
 * activity's content view is set, because each lookup needs the view to exist already. Unbind may
 * be called only once.
 */
package com.dorrivik.sbpt_user.activity.dingdan.daiban;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.sbpt_user.R;

public class DaiBanWeijiedanActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the activity's fields; unbind sets it to null, which is what
   * makes a second unbind call throw.
   */
  private DaiBanWeijiedanActivity target;

  /**
   * Uses the window's decor view as the search root, so each bound id may sit anywhere in the
   * activity's whole layout.
   */
  @UiThread
  public DaiBanWeijiedanActivity_ViewBinding(DaiBanWeijiedanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DaiBanWeijiedanActivity_ViewBinding(DaiBanWeijiedanActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view found is not a TextView; the quoted field
    // name goes into that exception's message so the failing field can be identified.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field nulled before the views are cleared, so the
    // binding keeps no reference to the activity afterward.
    DaiBanWeijiedanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
  }
}
