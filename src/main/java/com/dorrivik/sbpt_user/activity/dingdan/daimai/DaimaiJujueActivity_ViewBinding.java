/*
 * Attaches views from a view tree to the view fields of a DaimaiJujueActivity and later detaches
 * them, as a ButterKnife Unbinder. The one-argument constructor searches the activity's whole
 * window, and the two-argument constructor looks up each id in turn and writes the view into the
 * matching field. unbind then releases the activity and clears every field. Each binder instance
 * supports exactly one bind followed by one unbind.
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

public class DaimaiJujueActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set by the constructor and reset to null by unbind, so a null value
   * means this binder has already been cleared.
   */
  private DaimaiJujueActivity target;

  @UiThread
  public DaimaiJujueActivity_ViewBinding(DaimaiJujueActivity target) {
    // The decor view is the root of the whole window, so the activity's content must already be
    // set before this runs; otherwise every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DaimaiJujueActivity_ViewBinding(DaimaiJujueActivity target, View source) {
    // The target is stored first so that unbind can later reach the same activity whose fields are
    // filled here.
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source tree or the view is not
    // of the given class. The quoted field name is only used in that error message. The lookups
    // are independent of each other, so their order does not matter.
    target.mLainxiqishouTv = Utils.findRequiredViewAsType(source, R.id.lainxiqishou_tv, "field 'mLainxiqishouTv'", TextView.class);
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
    target.mQuxiaoyuanyinTv = Utils.findRequiredViewAsType(source, R.id.quxiaoyuanyin_tv, "field 'mQuxiaoyuanyinTv'", TextView.class);
    target.mTuikuantimeTv = Utils.findRequiredViewAsType(source, R.id.tuikuantime_tv, "field 'mTuikuantimeTv'", TextView.class);
    target.mJujueyuanyinTv = Utils.findRequiredViewAsType(source, R.id.jujueyuanyin_tv, "field 'mJujueyuanyinTv'", TextView.class);
    // This id must point to a RoundImageView in the layout, not a plain ImageView, or the typed
    // lookup fails when the activity opens.
    target.mIconImage = Utils.findRequiredViewAsType(source, R.id.icon_image, "field 'mIconImage'", RoundImageView.class);
    target.mQishouNameTv = Utils.findRequiredViewAsType(source, R.id.qishouName_tv, "field 'mQishouNameTv'", TextView.class);
    // The LinearLayout fields are whole rows that the activity can show or hide, as opposed to the
    // single text views around them.
    target.mZhifuLl = Utils.findRequiredViewAsType(source, R.id.zhifu_ll, "field 'mZhifuLl'", LinearLayout.class);
    target.mHuokuantimeTv = Utils.findRequiredViewAsType(source, R.id.huokuantime_tv, "field 'mHuokuantimeTv'", TextView.class);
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
    // The target is copied to a local variable so the field can be nulled before the views are
    // cleared. Because of this, a second call to unbind finds null and throws instead of silently
    // running again.
    DaimaiJujueActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null leaves the activity holding no references to its views after
    // unbind. Any later access to these fields by the activity would therefore hit null.
    target.mLainxiqishouTv = null;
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
    target.mQuxiaoyuanyinTv = null;
    target.mTuikuantimeTv = null;
    target.mJujueyuanyinTv = null;
    target.mIconImage = null;
    target.mQishouNameTv = null;
    target.mZhifuLl = null;
    target.mHuokuantimeTv = null;
    target.mDriverconfirmtimeTv = null;
    target.mQishouquerentimeLl = null;
    target.mUptimeTv = null;
    target.mUptimeLl = null;
    target.mZhifuhuokuanTv = null;
    target.mZhifuhuokuanLl = null;
  }
}
