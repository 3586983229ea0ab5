/*
 * Connects each view field of a DaiMaiYiwanchengActivity to the widget with the matching id in a
 * view hierarchy, and later clears those fields. The one-argument constructor uses the activity's
 * window decor view as that hierarchy, so it only finds the views once the activity's content view
 * has been set. The two-argument constructor does every lookup in one pass and keeps the activity
 * in target. unbind then releases each field and drops that reference, so each binding object is
 * meant to be bound once and unbound once.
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

public class DaiMaiYiwanchengActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity between construction and unbind. It is null after unbind, which is
   * how a second unbind call is detected.
   */
  private DaiMaiYiwanchengActivity target;

  @UiThread
  public DaiMaiYiwanchengActivity_ViewBinding(DaiMaiYiwanchengActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity's layout are
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DaiMaiYiwanchengActivity_ViewBinding(DaiMaiYiwanchengActivity target, View source) {
    this.target = target;

    // Each lookup needs the id to exist under source and the view to be of the given class. A
    // missing view or wrong type raises an exception whose message names the quoted field
    // description. So a layout edit that removes or retypes one of these ids fails here at bind
    // time, not later when the field is used.
    target.mIconImage = Utils.findRequiredViewAsType(source, R.id.icon_image, "field 'mIconImage'", RoundImageView.class);
    target.mQishouNameTv = Utils.findRequiredViewAsType(source, R.id.qishouName_tv, "field 'mQishouNameTv'", TextView.class);
    // Unlike the other lookups, this one does no class check, so the dot view may be any View
    // subclass.
    target.mDot = Utils.findRequiredView(source, R.id.dot, "field 'mDot'");
    target.mLainxiqishouTv = Utils.findRequiredViewAsType(source, R.id.lainxiqishou_tv, "field 'mLainxiqishouTv'", TextView.class);
    target.mWanchengTv = Utils.findRequiredViewAsType(source, R.id.wancheng_tv, "field 'mWanchengTv'", TextView.class);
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
    target.mPingjiatimeTv = Utils.findRequiredViewAsType(source, R.id.pingjiatime_tv, "field 'mPingjiatimeTv'", TextView.class);
    target.mHuokuantimeTv = Utils.findRequiredViewAsType(source, R.id.huokuantime_tv, "field 'mHuokuantimeTv'", TextView.class);
    // The _ll ids are bound as LinearLayout, so changing one of those containers in the layout to
    // another layout class makes this lookup fail.
    target.mZhifuLl = Utils.findRequiredViewAsType(source, R.id.zhifu_ll, "field 'mZhifuLl'", LinearLayout.class);
    target.mDriverconfirmtimeTv = Utils.findRequiredViewAsType(source, R.id.driverconfirmtime_tv, "field 'mDriverconfirmtimeTv'", TextView.class);
    target.mQishouquerentimeLl = Utils.findRequiredViewAsType(source, R.id.qishouquerentime_ll, "field 'mQishouquerentimeLl'", LinearLayout.class);
    target.mChakanpingjia = Utils.findRequiredViewAsType(source, R.id.chakanpingjia, "field 'mChakanpingjia'", LinearLayout.class);
    target.mUptimeTv = Utils.findRequiredViewAsType(source, R.id.uptime_tv, "field 'mUptimeTv'", TextView.class);
    target.mUptimeLl = Utils.findRequiredViewAsType(source, R.id.uptime_ll, "field 'mUptimeLl'", LinearLayout.class);
    target.mZhifuhuokuanTv = Utils.findRequiredViewAsType(source, R.id.zhifuhuokuan_tv, "field 'mZhifuhuokuanTv'", TextView.class);
    target.mZhifuhuokuanLl = Utils.findRequiredViewAsType(source, R.id.zhifuhuokuan_ll, "field 'mZhifuhuokuanLl'", LinearLayout.class);
    target.mChakanpingzheng = Utils.findRequiredViewAsType(source, R.id.chakanpingzheng, "field 'mChakanpingzheng'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local so the views can still be cleared after the field itself is set
    // to null.
    DaiMaiYiwanchengActivity target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind every one of these fields is null, so activity code that may run after
    // unbinding must check them before use.
    target.mIconImage = null;
    target.mQishouNameTv = null;
    target.mDot = null;
    target.mLainxiqishouTv = null;
    target.mWanchengTv = null;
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
    target.mPingjiatimeTv = null;
    target.mHuokuantimeTv = null;
    target.mZhifuLl = null;
    target.mDriverconfirmtimeTv = null;
    target.mQishouquerentimeLl = null;
    target.mChakanpingjia = null;
    target.mUptimeTv = null;
    target.mUptimeLl = null;
    target.mZhifuhuokuanTv = null;
    target.mZhifuhuokuanLl = null;
    target.mChakanpingzheng = null;
  }
}
