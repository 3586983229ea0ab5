/*
 * Connects views in a DaiSongPingjiaActivity layout to fields of that activity, and later releases
 * them. The one-argument constructor passes the window's decor view as the search root to the
 * two-argument constructor. That constructor looks up each view by resource id and casts it to the
 * field's type. unbind then nulls every field it assigned, plus its own target reference, so the
 * activity stops holding the view hierarchy. The object allows exactly one bind and one unbind.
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

public class DaiSongPingjiaActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; a null value here is how a repeated unbind is
   * detected.
   */
  private DaiSongPingjiaActivity target;

  @UiThread
  public DaiSongPingjiaActivity_ViewBinding(DaiSongPingjiaActivity target) {
    // The decor view only contains the layout's ids after setContentView, so this constructor must
    // run after the content view is set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DaiSongPingjiaActivity_ViewBinding(DaiSongPingjiaActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if the id is missing or the view has another type,
    // and the message includes the quoted field description, so one absent id stops the whole
    // binding.
    target.mIconImage = Utils.findRequiredViewAsType(source, R.id.icon_image, "field 'mIconImage'", RoundImageView.class);
    target.mQishouNameTv = Utils.findRequiredViewAsType(source, R.id.qishouName_tv, "field 'mQishouNameTv'", TextView.class);
    target.mLainxiqishouTv = Utils.findRequiredViewAsType(source, R.id.lainxiqishou_tv, "field 'mLainxiqishouTv'", TextView.class);
    target.mWanchengTv = Utils.findRequiredViewAsType(source, R.id.wancheng_tv, "field 'mWanchengTv'", TextView.class);
    target.mZhifuTv = Utils.findRequiredViewAsType(source, R.id.zhifu_tv, "field 'mZhifuTv'", TextView.class);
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
    // This field is bound to the id beizhudsp_tv, not to a name that follows the field, so a
    // rename in the layout must be mirrored here by hand.
    target.mBeizhusTv = Utils.findRequiredViewAsType(source, R.id.beizhudsp_tv, "field 'mBeizhusTv'", TextView.class);
    target.mQuhuotimesTv = Utils.findRequiredViewAsType(source, R.id.quhuotimes_tv, "field 'mQuhuotimesTv'", TextView.class);
    target.mSongdatimesTv = Utils.findRequiredViewAsType(source, R.id.songdatimes_tv, "field 'mSongdatimesTv'", TextView.class);
    target.mPaotuifeiStv = Utils.findRequiredViewAsType(source, R.id.paotuifei_stv, "field 'mPaotuifeiStv'", TextView.class);
    target.mFapiaoStv = Utils.findRequiredViewAsType(source, R.id.fapiao_stv, "field 'mFapiaoStv'", TextView.class);
    // This view and mQishouquerentimeLl, mUptimeLl and ll_tips are cast to LinearLayout, so in the
    // layout they must be LinearLayout or a subclass for the cast check to pass.
    target.mChakanpingzheng = Utils.findRequiredViewAsType(source, R.id.chakanpingzheng, "field 'mChakanpingzheng'", LinearLayout.class);
    target.mXiadantimeStv = Utils.findRequiredViewAsType(source, R.id.xiadantime_stv, "field 'mXiadantimeStv'", TextView.class);
    target.mJiedantimeStv = Utils.findRequiredViewAsType(source, R.id.jiedantime_stv, "field 'mJiedantimeStv'", TextView.class);
    target.mWanchegtimeStv = Utils.findRequiredViewAsType(source, R.id.wanchegtime_stv, "field 'mWanchegtimeStv'", TextView.class);
    target.mDriverconfirmtimeTv = Utils.findRequiredViewAsType(source, R.id.driverconfirmtime_tv, "field 'mDriverconfirmtimeTv'", TextView.class);
    target.mQishouquerentimeLl = Utils.findRequiredViewAsType(source, R.id.qishouquerentime_ll, "field 'mQishouquerentimeLl'", LinearLayout.class);
    target.mUptimeTv = Utils.findRequiredViewAsType(source, R.id.uptime_tv, "field 'mUptimeTv'", TextView.class);
    target.mUptimeLl = Utils.findRequiredViewAsType(source, R.id.uptime_ll, "field 'mUptimeLl'", LinearLayout.class);
    target.ll_tips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'll_tips'", LinearLayout.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    target.tv_4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local first, so the null check and the field clearing below both act
    // on the same reference.
    DaiSongPingjiaActivity target = this.target;
    // A second unbind on the same object ends here with an exception instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is cleared before the fields, so even a failure partway through leaves
    // this object marked as unbound.
    this.target = null;

    // After these assignments the activity must not touch any of these fields, because each one is
    // null until a new binding is made.
    target.mIconImage = null;
    target.mQishouNameTv = null;
    target.mLainxiqishouTv = null;
    target.mWanchengTv = null;
    target.mZhifuTv = null;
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
    target.mBeizhusTv = null;
    target.mQuhuotimesTv = null;
    target.mSongdatimesTv = null;
    target.mPaotuifeiStv = null;
    target.mFapiaoStv = null;
    target.mChakanpingzheng = null;
    target.mXiadantimeStv = null;
    target.mJiedantimeStv = null;
    target.mWanchegtimeStv = null;
    target.mDriverconfirmtimeTv = null;
    target.mQishouquerentimeLl = null;
    target.mUptimeTv = null;
    target.mUptimeLl = null;
    target.ll_tips = null;
    target.tv_3 = null;
    target.tv_4 = null;
  }
}
