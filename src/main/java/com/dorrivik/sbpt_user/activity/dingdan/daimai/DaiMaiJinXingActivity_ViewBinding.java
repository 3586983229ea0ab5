/*
 * Looks up each view of DaiMaiJinXingActivity by its layout id and stores it in the matching
 * activity field, then clears those fields again on unbind. The one-argument constructor passes
 * the window's decor view to the two-argument one, which does every lookup against that root. The
 * only state is the target reference, set on construction and cleared by the first unbind, so the
 * order is construct, use, then unbind once.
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
 * One instance serves one activity, from binding until a single unbind.
 */
public class DaiMaiJinXingActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind; a null here is what marks the bindings as already cleared.
   */
  private DaiMaiJinXingActivity target;

  /**
   * Uses the decor view of the activity's window as the lookup root, so any id anywhere in the
   * window can be found. The activity's content must already be set, or the required lookups below
   * fail.
   */
  @UiThread
  public DaiMaiJinXingActivity_ViewBinding(DaiMaiJinXingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns target before any lookup so unbind can find it later. Every lookup is required: a
   * missing id or a view of another class throws, and the quoted description names the field in
   * the message. Fields assigned before a failure stay set.
   */
  @UiThread
  public DaiMaiJinXingActivity_ViewBinding(DaiMaiJinXingActivity target, View source) {
    this.target = target;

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
    // This id and the other _ll ids bind as LinearLayout, so the layout must use that class or a
    // subclass for them.
    target.mChakanpingzheng = Utils.findRequiredViewAsType(source, R.id.chakanpingzheng, "field 'mChakanpingzheng'", LinearLayout.class);
    target.mXiadantimeTv = Utils.findRequiredViewAsType(source, R.id.xiadantime_tv, "field 'mXiadantimeTv'", TextView.class);
    target.mJiedantimeTv = Utils.findRequiredViewAsType(source, R.id.jiedantime_tv, "field 'mJiedantimeTv'", TextView.class);
    // Binds to the app's own RoundImageView class, so a plain ImageView under this id would fail
    // the type check.
    target.mIconImage = Utils.findRequiredViewAsType(source, R.id.icon_image, "field 'mIconImage'", RoundImageView.class);
    target.mQishouNameTv = Utils.findRequiredViewAsType(source, R.id.qishouName_tv, "field 'mQishouNameTv'", TextView.class);
    target.mHuokuantimeTv = Utils.findRequiredViewAsType(source, R.id.huokuantime_tv, "field 'mHuokuantimeTv'", TextView.class);
    target.mZhifuLl = Utils.findRequiredViewAsType(source, R.id.zhifu_ll, "field 'mZhifuLl'", LinearLayout.class);
    target.ll_tips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'll_tips'", LinearLayout.class);
    target.mDriverconfirmtimeTv = Utils.findRequiredViewAsType(source, R.id.driverconfirmtime_tv, "field 'mDriverconfirmtimeTv'", TextView.class);
    target.mQishouquerentimeLl = Utils.findRequiredViewAsType(source, R.id.qishouquerentime_ll, "field 'mQishouquerentimeLl'", LinearLayout.class);
    target.mUptimeTv = Utils.findRequiredViewAsType(source, R.id.uptime_tv, "field 'mUptimeTv'", TextView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.mUptimeLl = Utils.findRequiredViewAsType(source, R.id.uptime_ll, "field 'mUptimeLl'", LinearLayout.class);
    target.mZhifuhuokuanTv = Utils.findRequiredViewAsType(source, R.id.zhifuhuokuan_tv, "field 'mZhifuhuokuanTv'", TextView.class);
    target.mZhifuhuokuanLl = Utils.findRequiredViewAsType(source, R.id.zhifuhuokuan_ll, "field 'mZhifuhuokuanLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DaiMaiJinXingActivity target = this.target;
    // A second call finds target null and throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this instance no longer refers to the activity; the local copy serves the
    // clearing below.
    this.target = null;

    // Every field bound in the constructor is set back to null, in the same order. A field added
    // to one list must also be added to the other, or the activity keeps that view after unbind.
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
    target.mChakanpingzheng = null;
    target.mXiadantimeTv = null;
    target.mJiedantimeTv = null;
    target.mIconImage = null;
    target.mQishouNameTv = null;
    target.mHuokuantimeTv = null;
    target.mZhifuLl = null;
    target.ll_tips = null;
    target.mDriverconfirmtimeTv = null;
    target.mQishouquerentimeLl = null;
    target.mUptimeTv = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.mUptimeLl = null;
    target.mZhifuhuokuanTv = null;
    target.mZhifuhuokuanLl = null;
  }
}
