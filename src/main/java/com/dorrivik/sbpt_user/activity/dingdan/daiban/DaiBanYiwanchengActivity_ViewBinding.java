/*
 * Wires each view field of a DaiBanYiwanchengActivity to the view with the matching id inside a
 * root view, and later clears those fields again. The one-argument constructor uses the activity
 * window's decor view as that root, so it must run after the activity's content view is set. The
 * two-argument constructor does all the lookups, and unbind nulls every field set there and
 * detaches the target. Each lookup is required: a missing id, or a view of the wrong class, makes
 * the lookup throw, and the quoted "field '...'" text names the field in that error.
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

public class DaiBanYiwanchengActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are bound; it becomes null after unbind, which is how a second
   * unbind is detected.
   */
  private DaiBanYiwanchengActivity target;

  @UiThread
  public DaiBanYiwanchengActivity_ViewBinding(DaiBanYiwanchengActivity target) {
    // Roots the lookups at the decor view, which holds the whole window tree, so the content
    // layout must already be in place or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DaiBanYiwanchengActivity_ViewBinding(DaiBanYiwanchengActivity target, View source) {
    this.target = target;

    // Each assignment writes straight into the activity's field, so those fields cannot be
    // private.
    target.mLainxiqishouTv = Utils
        .findRequiredViewAsType(source, R.id.lainxiqishou_tv, "field 'mLainxiqishouTv'", TextView.class);
    target.mWanchengTv = Utils.findRequiredViewAsType(source, R.id.wancheng_tv, "field 'mWanchengTv'", TextView.class);
    target.mIconImage = Utils
        .findRequiredViewAsType(source, R.id.icon_image, "field 'mIconImage'", RoundImageView.class);
    target.mQishouNameTv = Utils
        .findRequiredViewAsType(source, R.id.qishouName_tv, "field 'mQishouNameTv'", TextView.class);
    // mDot is kept as a plain View, so no class check is made for it, unlike the other lookups.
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
    target.mPingjiatimeTv = Utils.findRequiredViewAsType(source, R.id.pingjiatime_tv, "field 'mPingjiatimeTv'", TextView.class);
    target.mDriverconfirmtimeTv = Utils.findRequiredViewAsType(source, R.id.driverconfirmtime_tv, "field 'mDriverconfirmtimeTv'", TextView.class);
    target.mQishouquerentimeLl = Utils.findRequiredViewAsType(source, R.id.qishouquerentime_ll, "field 'mQishouquerentimeLl'", LinearLayout.class);
    target.mChakanpingjia = Utils.findRequiredViewAsType(source, R.id.chakanpingjia, "field 'mChakanpingjia'", LinearLayout.class);
    target.mUptimeTv = Utils.findRequiredViewAsType(source, R.id.uptime_tv, "field 'mUptimeTv'", TextView.class);
    target.mUptimeLl = Utils.findRequiredViewAsType(source, R.id.uptime_ll, "field 'mUptimeLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local before clearing the field, so the nulling below still has a
    // reference to work on.
    DaiBanYiwanchengActivity target = this.target;
    // A second unbind on the same binding throws here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to these views, so after unbinding the
    // view tree is not held through them.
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
    target.mPingjiatimeTv = null;
    target.mDriverconfirmtimeTv = null;
    target.mQishouquerentimeLl = null;
    target.mChakanpingjia = null;
    target.mUptimeTv = null;
    target.mUptimeLl = null;
  }
}
