/*
 * Binds the views of a DaiBanQuxiaoActivity layout to the activity's fields and clears them again.
 * The constructor finds each view by resource id under a root view and assigns it, cast to
 * TextView, to the activity field named in its description. Unbind nulls the same fields. The
 * activity's content view must be set before the binding is built, and unbind may be called only
 * once.
 */
package com.dorrivik.sbpt_user.activity.dingdan.daiban;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.sbpt_user.R;

public class DaiBanQuxiaoActivity_ViewBinding implements Unbinder {

  private DaiBanQuxiaoActivity target;

  /**
   * The default search root is the window's decor view, which holds the layout set by
   * setContentView.
   */
  @UiThread
  public DaiBanQuxiaoActivity_ViewBinding(DaiBanQuxiaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DaiBanQuxiaoActivity_ViewBinding(DaiBanQuxiaoActivity target, View source) {
    // Kept so that unbind can reach the same activity fields later.
    this.target = target;

    // Every lookup is required: a missing id makes ButterKnife throw with the quoted field
    // description, so each of these ids must exist in the activity's layout as a TextView or a
    // subclass of it.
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
    target.mQuxiaotimeTv = Utils
          .findRequiredViewAsType(source, R.id.quxiaotime_tv, "field 'mQuxiaotimeTv'",
              TextView.class);
    target.mQuxiaoyuanyinTv = Utils
          .findRequiredViewAsType(source, R.id.quxiaoyuanyin_tv, "field 'mQuxiaoyuanyinTv'",
              TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the fields can still be cleared after this.target is nulled.
    DaiBanQuxiaoActivity target = this.target;
    // Null means unbind has already run, so a second call throws rather than doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling each field releases the activity's references to the views; a field added to the
    // constructor needs a matching line here.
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
    target.mQuxiaotimeTv = null;
    target.mQuxiaoyuanyinTv = null;
  }
}
