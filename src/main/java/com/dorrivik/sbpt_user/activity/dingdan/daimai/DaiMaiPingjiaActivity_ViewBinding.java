/*
 * Fills the view fields of DaiMaiPingjiaActivity from its layout by id, and empties them again on
 * unbind. The single-argument constructor searches the whole window through its decor view by
 * passing that view to the two-argument constructor, which does the actual lookups. The target
 * field is the only shared state: it is set when the object is built and cleared by unbind, which
 * may run once per instance.
 */
package com.dorrivik.sbpt_user.activity.dingdan.daimai;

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
 * Links one DaiMaiPingjiaActivity to its views; after unbind this object cannot be reused.
 */
public class DaiMaiPingjiaActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind reads a null here as proof that clearing already happened.
   */
  private DaiMaiPingjiaActivity target;

  /**
   * The decor view covers the entire window, so ids outside the content area are found too. This
   * only works after the activity has set its content view.
   */
  @UiThread
  public DaiMaiPingjiaActivity_ViewBinding(DaiMaiPingjiaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is stored before the lookups so unbind can reach it. Each lookup throws when the id
   * is absent or the view has another class, and the exception names the field from the quoted
   * text. If one lookup fails, the fields filled before it keep their views.
   */
  @UiThread
  public DaiMaiPingjiaActivity_ViewBinding(DaiMaiPingjiaActivity target, View source) {
    this.target = target;

    // Expects the app's RoundImageView under this id; any other image view class fails the type
    // check.
    target.mIconImage = Utils.findRequiredViewAsType(source, R.id.icon_image, "field 'mIconImage'", RoundImageView.class);
    target.mQishouNameTv = Utils.findRequiredViewAsType(source, R.id.qishouName_tv, "field 'mQishouNameTv'", TextView.class);
    target.mLainxiqishouTv = Utils.findRequiredViewAsType(source, R.id.lainxiqishou_tv, "field 'mLainxiqishouTv'", TextView.class);
    target.mWanchengTv = Utils.findRequiredViewAsType(source, R.id.wancheng_tv, "field 'mWanchengTv'", TextView.class);
    target.mZhifuTv = Utils.findRequiredViewAsType(source, R.id.zhifu_tv, "field 'mZhifuTv'", TextView.class);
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
    target.mXiadantimeTv = Utils.findRequiredViewAsType(source, R.id.xiadantime_tv, "field 'mXiadantimeTv'", TextView.class);
    target.mJiedantimeTv = Utils.findRequiredViewAsType(source, R.id.jiedantime_tv, "field 'mJiedantimeTv'", TextView.class);
    target.mWanchengtimeTv = Utils.findRequiredViewAsType(source, R.id.wanchengtime_tv, "field 'mWanchengtimeTv'", TextView.class);
    // The _ll ids and this one are cast to LinearLayout, so the layout must declare that class or
    // a subclass for each of them.
    target.mChakanpingzheng = Utils.findRequiredViewAsType(source, R.id.chakanpingzheng, "field 'mChakanpingzheng'", LinearLayout.class);
    target.mHuokuantimeTv = Utils.findRequiredViewAsType(source, R.id.huokuantime_tv, "field 'mHuokuantimeTv'", TextView.class);
    // tv_3 and tv_4 are bound like any other TextView; their ids must exist in this activity's
    // layout.
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    target.tv_4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", TextView.class);
    target.mZhifuLl = Utils.findRequiredViewAsType(source, R.id.zhifu_ll, "field 'mZhifuLl'", LinearLayout.class);
    target.ll_tips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'll_tips'", LinearLayout.class);
    target.mDriverconfirmtimeTv = Utils.findRequiredViewAsType(source, R.id.driverconfirmtime_tv, "field 'mDriverconfirmtimeTv'", TextView.class);
    target.mQishouquerentimeLl = Utils.findRequiredViewAsType(source, R.id.qishouquerentime_ll, "field 'mQishouquerentimeLl'", LinearLayout.class);
    target.mUptimeTv = Utils.findRequiredViewAsType(source, R.id.uptime_tv, "field 'mUptimeTv'", TextView.class);
    target.mUptimeLl = Utils.findRequiredViewAsType(source, R.id.uptime_ll, "field 'mUptimeLl'", LinearLayout.class);
    target.mZhifuhuokuanTv = Utils.findRequiredViewAsType(source, R.id.zhifuhuokuan_tv, "field 'mZhifuhuokuanTv'", TextView.class);
    target.mZhifuhuokuanLl = Utils.findRequiredViewAsType(source, R.id.zhifuhuokuan_ll, "field 'mZhifuhuokuanLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DaiMaiPingjiaActivity target = this.target;
    // Calling unbind twice reaches this throw, because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this object drops its activity reference; the local copy is
    // used for the nulling below.
    this.target = null;

    // Mirrors the constructor field for field. Any field bound above but not nulled here would
    // stay attached to the activity after unbind.
    target.mIconImage = null;
    target.mQishouNameTv = null;
    target.mLainxiqishouTv = null;
    target.mWanchengTv = null;
    target.mZhifuTv = null;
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
    target.mXiadantimeTv = null;
    target.mJiedantimeTv = null;
    target.mWanchengtimeTv = null;
    target.mChakanpingzheng = null;
    target.mHuokuantimeTv = null;
    target.tv_3 = null;
    target.tv_4 = null;
    target.mZhifuLl = null;
    target.ll_tips = null;
    target.mDriverconfirmtimeTv = null;
    target.mQishouquerentimeLl = null;
    target.mUptimeTv = null;
    target.mUptimeLl = null;
    target.mZhifuhuokuanTv = null;
    target.mZhifuhuokuanLl = null;
  }
}
