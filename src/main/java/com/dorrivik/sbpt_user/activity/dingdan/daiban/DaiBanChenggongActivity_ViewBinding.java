/*
 * Wires the views of a DaiBanChenggongActivity layout into that activity's fields and later clears
 * them, as a ButterKnife Unbinder. The constructor looks up each view id under one root view and
 * assigns it to the matching field. unbind drops the activity reference and nulls those same
 * fields. Binding must come first, and unbind may run only once.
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

public class DaiBanChenggongActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; held only from construction until unbind, where it is set to
   * null to mark the bindings as cleared.
   */
  private DaiBanChenggongActivity target;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity has set its
   * content view, or the required lookups below fail.
   */
  @UiThread
  public DaiBanChenggongActivity_ViewBinding(DaiBanChenggongActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root, so the same lookups can run against any view tree that holds these
   * ids.
   */
  @UiThread
  public DaiBanChenggongActivity_ViewBinding(DaiBanChenggongActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field from the quoted description, when the id is
    // absent under source or the view is not of the given class. One missing id therefore aborts
    // binding before the later fields are set.
    target.mLainxiqishouTv = Utils.findRequiredViewAsType(source, R.id.lainxiqishou_tv, "field 'mLainxiqishouTv'", TextView.class);
    target.mWanchengTv = Utils.findRequiredViewAsType(source, R.id.wancheng_tv, "field 'mWanchengTv'", TextView.class);
    target.mIconImage = Utils.findRequiredViewAsType(source, R.id.icon_image, "field 'mIconImage'", RoundImageView.class);
    target.mQishouNameTv = Utils.findRequiredViewAsType(source, R.id.qishouName_tv, "field 'mQishouNameTv'", TextView.class);
    // Bound as a plain View with no type check, so the layout may use any view class for this id.
    target.mDot = Utils.findRequiredView(source, R.id.dot, "field 'mDot'");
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
    target.mQuxiaoyuanyinTv = Utils.findRequiredViewAsType(source, R.id.quxiaoyuanyin_tv, "field 'mQuxiaoyuanyinTv'", TextView.class);
    target.mDriverconfirmtimeTv = Utils.findRequiredViewAsType(source, R.id.driverconfirmtime_tv, "field 'mDriverconfirmtimeTv'", TextView.class);
    // These three are bound as LinearLayout, so the layout must declare them as that class or a
    // subclass.
    target.mQishouquerentimeLl = Utils.findRequiredViewAsType(source, R.id.qishouquerentime_ll, "field 'mQishouquerentimeLl'", LinearLayout.class);
    target.mChakanpingzheng = Utils.findRequiredViewAsType(source, R.id.chakanpingzheng, "field 'mChakanpingzheng'", LinearLayout.class);
    target.mUptimeTv = Utils.findRequiredViewAsType(source, R.id.uptime_tv, "field 'mUptimeTv'", TextView.class);
    target.mUptimeLl = Utils.findRequiredViewAsType(source, R.id.uptime_ll, "field 'mUptimeLl'", LinearLayout.class);
  }

  /**
   * Must be called at most once; because of CallSuper, any subclass that overrides it must call
   * this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    DaiBanChenggongActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the activity is no longer reachable from this binder once
    // unbinding starts.
    this.target = null;

    // Nulling every bound field stops these references from keeping the views alive after the
    // activity's window goes away.
    target.mLainxiqishouTv = null;
    target.mWanchengTv = null;
    target.mIconImage = null;
    target.mQishouNameTv = null;
    target.mDot = null;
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
    target.mQuxiaoyuanyinTv = null;
    target.mDriverconfirmtimeTv = null;
    target.mQishouquerentimeLl = null;
    target.mChakanpingzheng = null;
    target.mUptimeTv = null;
    target.mUptimeLl = null;
  }
}
