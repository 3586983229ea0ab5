/*
 * Wires the views of the completed delivery order screen into the fields of
 * DaiSongYiwanchengActivity and clears them again. The one-argument constructor uses the
 * activity's decor view as the lookup root and delegates to the two-argument one. That constructor
 * looks up each id in source and assigns it to its field, and Utils fails if a required view is
 * absent or of the wrong type. unbind first clears the stored target and then nulls every field,
 * so the activity no longer holds the views.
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
 * Binds the @BindView fields of DaiSongYiwanchengActivity (no @OnClick methods: the activity sets
 * its listeners itself). unbind() clears them and may run only once.
 */
public class DaiSongYiwanchengActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads null here as a sign of a repeated call.
   */
  private DaiSongYiwanchengActivity target;

  @UiThread
  public DaiSongYiwanchengActivity_ViewBinding(DaiSongYiwanchengActivity target) {
    // The decor view is the window's root, so every id in the content layout can be found below
    // it; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DaiSongYiwanchengActivity_ViewBinding(DaiSongYiwanchengActivity target, View source) {
    // The target is stored first so that unbind can later reach the same fields.
    this.target = target;

    // Each description string names the field for the error message Utils raises when the view is
    // missing or the cast fails.
    target.mWanchengTv = Utils.findRequiredViewAsType(source, R.id.wancheng_tv, "field 'mWanchengTv'", TextView.class);
    // mDot is looked up without a type, so it stays a plain View.
    target.mDot = Utils.findRequiredView(source, R.id.dot, "field 'mDot'");
    target.mZhuangtaiTv = Utils.findRequiredViewAsType(source, R.id.zhuangtai_tv, "field 'mZhuangtaiTv'", TextView.class);
    target.mBianhaoTv = Utils.findRequiredViewAsType(source, R.id.bianhao_tv, "field 'mBianhaoTv'", TextView.class);
    // The icon is cast to the project's RoundImageView, so the layout must use that class for
    // icon_image.
    target.mIconImage = Utils.findRequiredViewAsType(source, R.id.icon_image, "field 'mIconImage'", RoundImageView.class);
    target.mQishouNameTv = Utils.findRequiredViewAsType(source, R.id.qishouName_tv, "field 'mQishouNameTv'", TextView.class);
    target.mLainxiqishouTv = Utils.findRequiredViewAsType(source, R.id.lainxiqishou_tv, "field 'mLainxiqishouTv'", TextView.class);
    target.mAddressQuTv = Utils.findRequiredViewAsType(source, R.id.address_qu_tv, "field 'mAddressQuTv'", TextView.class);
    target.mAddressShouTv = Utils.findRequiredViewAsType(source, R.id.address_shou_tv, "field 'mAddressShouTv'", TextView.class);
    target.mNamequTv = Utils.findRequiredViewAsType(source, R.id.namequ_tv, "field 'mNamequTv'", TextView.class);
    target.mPhonequTv = Utils.findRequiredViewAsType(source, R.id.phonequ_tv, "field 'mPhonequTv'", TextView.class);
    target.mShounameTv = Utils.findRequiredViewAsType(source, R.id.shouname_tv, "field 'mShounameTv'", TextView.class);
    target.mShouphoneTv = Utils.findRequiredViewAsType(source, R.id.shouphone_tv, "field 'mShouphoneTv'", TextView.class);
    target.mQuhuotimeTv = Utils.findRequiredViewAsType(source, R.id.quhuotime_tv, "field 'mQuhuotimeTv'", TextView.class);
    target.mSongdatimeTv = Utils.findRequiredViewAsType(source, R.id.songdatime_tv, "field 'mSongdatimeTv'", TextView.class);
    // The proof row is bound as a LinearLayout, so the activity can treat the whole row as one
    // clickable view.
    target.mChakanpingzheng = Utils.findRequiredViewAsType(source, R.id.chakanpingzheng, "field 'mChakanpingzheng'", LinearLayout.class);
    target.mGoodstypeTv = Utils.findRequiredViewAsType(source, R.id.goodstype_tv, "field 'mGoodstypeTv'", TextView.class);
    target.mGoodsnumTv = Utils.findRequiredViewAsType(source, R.id.goodsnum_tv, "field 'mGoodsnumTv'", TextView.class);
    target.mGoodsmoneyTv = Utils.findRequiredViewAsType(source, R.id.goodsmoney_tv, "field 'mGoodsmoneyTv'", TextView.class);
    target.mGoodszhongliangTv = Utils.findRequiredViewAsType(source, R.id.goodszhongliang_tv, "field 'mGoodszhongliangTv'", TextView.class);
    target.mPaotuifeiTv = Utils.findRequiredViewAsType(source, R.id.paotuifei_tv, "field 'mPaotuifeiTv'", TextView.class);
    target.mFapiaoTv = Utils.findRequiredViewAsType(source, R.id.fapiao_tv, "field 'mFapiaoTv'", TextView.class);
    target.mXiadantimeTv = Utils.findRequiredViewAsType(source, R.id.xiadantime_tv, "field 'mXiadantimeTv'", TextView.class);
    target.mJiedantimeTv = Utils.findRequiredViewAsType(source, R.id.jiedantime_tv, "field 'mJiedantimeTv'", TextView.class);
    target.mWanchegtimeTv = Utils.findRequiredViewAsType(source, R.id.wanchegtime_tv, "field 'mWanchegtimeTv'", TextView.class);
    target.mBeizhuTv = Utils.findRequiredViewAsType(source, R.id.beizhu_tv, "field 'mBeizhuTv'", TextView.class);
    target.mPingjiatimeTv = Utils.findRequiredViewAsType(source, R.id.pingjiatime_tv, "field 'mPingjiatimeTv'", TextView.class);
    // The review row and the two time rows below are also bound as LinearLayouts, separate from
    // the TextViews inside them.
    target.mChakanpingjia = Utils.findRequiredViewAsType(source, R.id.chakanpingjia, "field 'mChakanpingjia'", LinearLayout.class);
    target.mQishouquerentimeLl = Utils.findRequiredViewAsType(source, R.id.qishouquerentime_ll, "field 'mQishouquerentimeLl'", LinearLayout.class);
    target.mDriverconfirmtimeTv = Utils.findRequiredViewAsType(source, R.id.driverconfirmtime_tv, "field 'mDriverconfirmtimeTv'", TextView.class);
    target.mUptimeTv = Utils.findRequiredViewAsType(source, R.id.uptime_tv, "field 'mUptimeTv'", TextView.class);
    target.mUptimeLl = Utils.findRequiredViewAsType(source, R.id.uptime_ll, "field 'mUptimeLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the method clear this.target before it nulls the fields while still
    // reaching them.
    DaiSongYiwanchengActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so even if a later line fails, a second call still
    // sees null and throws.
    this.target = null;

    // The fields are cleared in the same order they were bound, and each of the 32 bound fields is
    // nulled.
    target.mWanchengTv = null;
    target.mDot = null;
    target.mZhuangtaiTv = null;
    target.mBianhaoTv = null;
    target.mIconImage = null;
    target.mQishouNameTv = null;
    target.mLainxiqishouTv = null;
    target.mAddressQuTv = null;
    target.mAddressShouTv = null;
    target.mNamequTv = null;
    target.mPhonequTv = null;
    target.mShounameTv = null;
    target.mShouphoneTv = null;
    target.mQuhuotimeTv = null;
    target.mSongdatimeTv = null;
    target.mChakanpingzheng = null;
    target.mGoodstypeTv = null;
    target.mGoodsnumTv = null;
    target.mGoodsmoneyTv = null;
    target.mGoodszhongliangTv = null;
    target.mPaotuifeiTv = null;
    target.mFapiaoTv = null;
    target.mXiadantimeTv = null;
    target.mJiedantimeTv = null;
    target.mWanchegtimeTv = null;
    target.mBeizhuTv = null;
    target.mPingjiatimeTv = null;
    target.mChakanpingjia = null;
    target.mQishouquerentimeLl = null;
    target.mDriverconfirmtimeTv = null;
    target.mUptimeTv = null;
    target.mUptimeLl = null;
  }
}
