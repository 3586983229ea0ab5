/*
 * Looks up the activity's views by resource id and stores them in its fields, then clears those
 * fields again. The one-argument constructor takes the window's decor view as the search root and
 * passes it to the two-argument constructor, which does every lookup and assignment. unbind() is
 * the matching teardown: it can run once per binding object and nulls the same fields that were
 * set. Calls must go in order: construct once the layout is in place, then unbind once.
 */
package com.dorrivik.sbpt_user.activity.dingdan.daisong;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.weight.RoundImageView;

/**
 * Binding object for one activity instance; it holds the activity only between construction and
 * unbind().
 */
public class DaiSongJinxingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind() runs; its null value afterwards is how a repeated unbind()
   * is detected.
   */
  private DaiSongJinxingActivity target;

  @UiThread
  public DaiSongJinxingActivity_ViewBinding(DaiSongJinxingActivity target) {
    // Searches from the window's decor view, so every view in the window can be found, but the
    // content layout must already be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DaiSongJinxingActivity_ViewBinding(DaiSongJinxingActivity target, View source) {
    // Stored before any lookup, so unbind() can later find and clear the same activity.
    this.target = target;

    // Each lookup here is required: if the id is missing under source, or the view cannot be cast
    // to the given class, ButterKnife throws and names the quoted field in the message.
    target.mIconImage = Utils.findRequiredViewAsType(source, R.id.icon_image, "field 'mIconImage'", RoundImageView.class);
    target.mQishouNameTv = Utils.findRequiredViewAsType(source, R.id.qishouName_tv, "field 'mQishouNameTv'", TextView.class);
    // This lookup only checks that the id exists and applies no cast, so the dot view may be any
    // View subclass in the layout.
    target.mDot = Utils.findRequiredView(source, R.id.dot, "field 'mDot'");
    target.mLainxiqishouTv = Utils.findRequiredViewAsType(source, R.id.lainxiqishou_tv, "field 'mLainxiqishouTv'", TextView.class);
    target.mWanchengTv = Utils.findRequiredViewAsType(source, R.id.wancheng_tv, "field 'mWanchengTv'", TextView.class);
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
    // This view is cast to LinearLayout rather than TextView, so the layout must declare it as a
    // LinearLayout for binding to succeed.
    target.mChakanpingzheng = Utils.findRequiredViewAsType(source, R.id.chakanpingzheng, "field 'mChakanpingzheng'", LinearLayout.class);
    target.mXiadantimeTv = Utils.findRequiredViewAsType(source, R.id.xiadantime_tv, "field 'mXiadantimeTv'", TextView.class);
    target.mJiedantimeTv = Utils.findRequiredViewAsType(source, R.id.jiedantime_tv, "field 'mJiedantimeTv'", TextView.class);
    target.mDriverconfirmtimeTv = Utils.findRequiredViewAsType(source, R.id.driverconfirmtime_tv, "field 'mDriverconfirmtimeTv'", TextView.class);
    target.mQishouquerentimeLl = Utils.findRequiredViewAsType(source, R.id.qishouquerentime_ll, "field 'mQishouquerentimeLl'", LinearLayout.class);
    target.mUptimeTv = Utils.findRequiredViewAsType(source, R.id.uptime_tv, "field 'mUptimeTv'", TextView.class);
    target.mUptimeLl = Utils.findRequiredViewAsType(source, R.id.uptime_ll, "field 'mUptimeLl'", LinearLayout.class);
    // These two fields are bound the same way as the others, and unbind() clears them at the end
    // of its list.
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.ll_tips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'll_tips'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The activity is copied to a local and the field is cleared before the views, so a second
    // call sees null and throws instead of clearing twice.
    DaiSongJinxingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views; any use of these fields
    // after unbind() sees null.
    target.mIconImage = null;
    target.mQishouNameTv = null;
    target.mDot = null;
    target.mLainxiqishouTv = null;
    target.mWanchengTv = null;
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
    target.mChakanpingzheng = null;
    target.mXiadantimeTv = null;
    target.mJiedantimeTv = null;
    target.mDriverconfirmtimeTv = null;
    target.mQishouquerentimeLl = null;
    target.mUptimeTv = null;
    target.mUptimeLl = null;
    target.tv_1 = null;
    target.ll_tips = null;
  }
}
