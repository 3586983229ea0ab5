/*
 * Binds the views of DaiMaiQuxiaoActivity's layout to its fields, in the Butter Knife pattern. The
 * constructor looks up each view by id under a root view and assigns it to the matching activity
 * field. Butter Knife's lookup throws if a required id is absent or the view has the wrong type,
 * so a layout change that drops or retypes one of these ids fails when the binding is built.
 * unbind() nulls the same fields and works once per binding.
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

public class DaiMaiQuxiaoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(). Null means the bindings were already cleared.
   */
  private DaiMaiQuxiaoActivity target;

  @UiThread
  public DaiMaiQuxiaoActivity_ViewBinding(DaiMaiQuxiaoActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's content can
    // be found. The content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DaiMaiQuxiaoActivity_ViewBinding(DaiMaiQuxiaoActivity target, View source) {
    this.target = target;

    // The quoted field description only appears in the exception that Butter Knife raises when
    // this id is missing or not a TextView.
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
    target.mXiadantimaTv = Utils.findRequiredViewAsType(source, R.id.xiadantima_tv, "field 'mXiadantimaTv'", TextView.class);
    target.mQuxiaotimeTv = Utils.findRequiredViewAsType(source, R.id.quxiaotime_tv, "field 'mQuxiaotimeTv'", TextView.class);
    target.mQuxiaoyuanyinTv = Utils.findRequiredViewAsType(source, R.id.quxiaoyuanyin_tv, "field 'mQuxiaoyuanyinTv'", TextView.class);
    target.mHuokuantimeTv = Utils.findRequiredViewAsType(source, R.id.huokuantime_tv, "field 'mHuokuantimeTv'", TextView.class);
    // The only non-TextView binding, so its lookup checks for LinearLayout instead.
    target.mZhifuLl = Utils.findRequiredViewAsType(source, R.id.zhifu_ll, "field 'mZhifuLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DaiMaiQuxiaoActivity target = this.target;
    // A second unbind() on the same binding fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding forgets the activity before its fields are cleared, so any later unbind() hits
    // the check above.
    this.target = null;

    // Nulling each field releases the activity's references to the views. Code that reads these
    // fields after unbind() gets null.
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
    target.mXiadantimaTv = null;
    target.mQuxiaotimeTv = null;
    target.mQuxiaoyuanyinTv = null;
    target.mHuokuantimeTv = null;
    target.mZhifuLl = null;
  }
}
