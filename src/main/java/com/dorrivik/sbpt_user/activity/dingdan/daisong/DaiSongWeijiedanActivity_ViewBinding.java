/*
 * Binds the TextView fields of DaiSongWeijiedanActivity to their views by id, and later releases
 * them. The constructor looks up each id under a source view, which is the window's decor view by
 * default, using Utils.findRequiredViewAsType; that call needs the view to exist and to be a
 * TextView. unbind nulls the target reference and then every bound field, and it can succeed only
 * once per binding.
 */
package com.dorrivik.sbpt_user.activity.dingdan.daisong;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.sbpt_user.R;

public class DaiSongWeijiedanActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are written; it is set by the constructor and cleared by unbind, so
     * null marks a binding that was already released.
     */
    private DaiSongWeijiedanActivity target;

    @UiThread
    public DaiSongWeijiedanActivity_ViewBinding(DaiSongWeijiedanActivity target) {
        // The whole window's decor view is the search root, so the activity's content view must
        // already be set before this constructor runs, or the lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DaiSongWeijiedanActivity_ViewBinding(DaiSongWeijiedanActivity target, View source) {
        this.target = target;

        // Each lookup passes a description of its field, which Utils puts in the exception it
        // throws when the id is absent or the view is not a TextView.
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
        target.mXiadantimeTv = Utils.findRequiredViewAsType(source, R.id.xiadantime_tv, "field 'mXiadantimeTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DaiSongWeijiedanActivity target = this.target;
        // A second unbind finds target null and throws, so each binding must be unbound exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any later unbind call fails at the check above
        // rather than writing to the activity again.
        this.target = null;

        // Nulling every field, including mZhuangtaiTv, drops the activity's references to the
        // views that the constructor looked up.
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
        target.mXiadantimeTv = null;
    }
}
