/*
 * Binds the views of a DaiBanPingjiaActivity layout to the activity's fields, then clears them
 * again. The constructor looks up each view by resource id under a root view. It stores each view,
 * cast to its declared type, in the matching field of the activity, and unbind sets those same
 * fields back to null. The binding must be built after the activity's content view is set, because
 * the lookups search that view tree. Unbind may run only once per instance.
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

public class DaiBanPingjiaActivity_ViewBinding implements Unbinder {

  /**
   * The bound activity; it becomes null after unbind, which is how a second unbind call is
   * detected.
   */
  private DaiBanPingjiaActivity target;

  /**
   * Uses the window's decor view as the search root, so the whole layout set by setContentView is
   * covered.
   */
  @UiThread
  public DaiBanPingjiaActivity_ViewBinding(DaiBanPingjiaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DaiBanPingjiaActivity_ViewBinding(DaiBanPingjiaActivity target, View source) {
    // Kept so that unbind can reach the same activity fields later.
    this.target = target;

    // Each lookup here is required: if the id is absent from the tree, ButterKnife throws with the
    // quoted field description in its message, so a new field also needs its view in the layout.
    // The class argument sets the cast, so the view with this id must be a RoundImageView or a
    // subclass of it.
    target.mIconImage = Utils
          .findRequiredViewAsType(source, R.id.icon_image, "field 'mIconImage'",
              RoundImageView.class);
    target.mQishouNameTv = Utils
          .findRequiredViewAsType(source, R.id.qishouName_tv, "field 'mQishouNameTv'",
              TextView.class);
    target.mLainxiqishouTv = Utils
          .findRequiredViewAsType(source, R.id.lainxiqishou_tv, "field 'mLainxiqishouTv'",
              TextView.class);
    target.mWanchengTv = Utils
          .findRequiredViewAsType(source, R.id.wancheng_tv, "field 'mWanchengTv'", TextView.class);
    target.mZhifuTv = Utils.findRequiredViewAsType(source, R.id.zhifu_tv, "field 'mZhifuTv'",
          TextView.class);
    target.mBianhaoTv = Utils
          .findRequiredViewAsType(source, R.id.bianhao_tv, "field 'mBianhaoTv'", TextView.class);
    target.mZhuangtaiTv = Utils
          .findRequiredViewAsType(source, R.id.zhuangtai_tv, "field 'mZhuangtaiTv'",
              TextView.class);
    target.mAddressQuTv = Utils
          .findRequiredViewAsType(source, R.id.address_qu_tv, "field 'mAddressQuTv'",
              TextView.class);
    target.mNamequTv = Utils
          .findRequiredViewAsType(source, R.id.namequ_tv, "field 'mNamequTv'", TextView.class);
    target.mPhonequTv = Utils
          .findRequiredViewAsType(source, R.id.phonequ_tv, "field 'mPhonequTv'", TextView.class);
    target.mGoodstypeTv = Utils
          .findRequiredViewAsType(source, R.id.goodstype_tv, "field 'mGoodstypeTv'",
              TextView.class);
    target.mBeizhuTv = Utils.findRequiredViewAsType(source, R.id.beizhu_tv, "field 'mBeizhuTv'",
          TextView.class);
    target.mQuhuotimeTv = Utils
          .findRequiredViewAsType(source, R.id.quhuotime_tv, "field 'mQuhuotimeTv'",
              TextView.class);
    target.mSongdatimeTv = Utils
          .findRequiredViewAsType(source, R.id.songdatime_tv, "field 'mSongdatimeTv'",
              TextView.class);
    target.mPaotuifeiTv = Utils
          .findRequiredViewAsType(source, R.id.paotuifei_tv, "field 'mPaotuifeiTv'",
              TextView.class);
    target.mFapiaoTv = Utils
          .findRequiredViewAsType(source, R.id.fapiao_tv, "field 'mFapiaoTv'", TextView.class);
    target.mXiadantimeTv = Utils
          .findRequiredViewAsType(source, R.id.xiadantime_tv, "field 'mXiadantimeTv'",
              TextView.class);
    target.mJiedantimeTv = Utils
          .findRequiredViewAsType(source, R.id.jiedantime_tv, "field 'mJiedantimeTv'",
              TextView.class);
    target.mWanchegtimeTv = Utils
          .findRequiredViewAsType(source, R.id.wanchegtime_tv, "field 'mWanchegtimeTv'",
              TextView.class);
    target.mDriverconfirmtimeTv = Utils
          .findRequiredViewAsType(source, R.id.driverconfirmtime_tv, "field 'mDriverconfirmtimeTv'",
              TextView.class);
    // Two of the bound fields are LinearLayout containers rather than text views, so the layout
    // elements with these ids must be LinearLayouts or subclasses.
    target.mQishouquerentimeLl = Utils
          .findRequiredViewAsType(source, R.id.qishouquerentime_ll, "field 'mQishouquerentimeLl'",
              LinearLayout.class);
    target.mUptimeTv = Utils.findRequiredViewAsType(source, R.id.uptime_tv, "field 'mUptimeTv'",
          TextView.class);
    target.mUptimeLl = Utils.findRequiredViewAsType(source, R.id.uptime_ll, "field 'mUptimeLl'",
          LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local first so the fields can still be cleared after this.target is nulled
    // below.
    DaiBanPingjiaActivity target = this.target;
    // A second call finds null here and fails at once rather than doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling every field drops the activity's references into the view tree, so these fields no
    // longer keep the views alive after unbinding; any field added to the constructor should also
    // be cleared here.
    target.mIconImage = null;
    target.mQishouNameTv = null;
    target.mLainxiqishouTv = null;
    target.mWanchengTv = null;
    target.mZhifuTv = null;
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
    target.mUptimeTv = null;
    target.mUptimeLl = null;
  }
}
