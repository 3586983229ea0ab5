/*
 * Connects FapiaoDetailActivity to its layout. The constructor looks up all thirteen text views by
 * id under a root view and assigns them into the activity's fields. It also gives the phone view a
 * debounced click listener that calls onViewClicked. unbind nulls those fields and removes the
 * listener, and a second unbind throws.
 */
package com.dorrivik.sbpt_user.activity.my.fapiao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivik.sbpt_user.R;

/**
 * function：我的发票详情
 */
public class FapiaoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. Setting it to null there marks the bindings as cleared.
   */
  private FapiaoDetailActivity target;

  /**
   * Kept so unbind can detach the listener placed on it.
   */
  private View phoneView;

  @UiThread
  public FapiaoDetailActivity_ViewBinding(FapiaoDetailActivity target) {
    // Searches the window's decor view, so the activity's content must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FapiaoDetailActivity_ViewBinding(final FapiaoDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is missing or the view is not a TextView. The quoted
    // text names the field in that failure.
    target.mWangzhiTv = Utils.findRequiredViewAsType(source, R.id.wangzhi_tv, "field 'mWangzhiTv'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTitleEn = Utils.findRequiredViewAsType(source, R.id.title_en, "field 'mTitleEn'", TextView.class);
    target.mBianhaoTv = Utils.findRequiredViewAsType(source, R.id.bianhao_tv, "field 'mBianhaoTv'", TextView.class);
    target.mFuwuTv = Utils.findRequiredViewAsType(source, R.id.fuwu_tv, "field 'mFuwuTv'", TextView.class);
    target.mFuwujineTv = Utils.findRequiredViewAsType(source, R.id.fuwujine_tv, "field 'mFuwujineTv'", TextView.class);
    target.mShuilvTv = Utils.findRequiredViewAsType(source, R.id.shuilv_tv, "field 'mShuilvTv'", TextView.class);
    target.mTotalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'mTotalTv'", TextView.class);
    target.mNotesTv = Utils.findRequiredViewAsType(source, R.id.notes_tv, "field 'mNotesTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    // The phone view is looked up once, then used both for the mPhone field and for the click
    // listener.
    view = Utils.findRequiredView(source, R.id.phone, "field 'mPhone' and method 'onViewClicked'");
    target.mPhone = Utils.castView(view, R.id.phone, "field 'mPhone'", TextView.class);
    phoneView = view;
    // The debouncing listener suppresses rapid repeated taps, so a burst of taps triggers one dial
    // intent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mHts = Utils.findRequiredViewAsType(source, R.id.hts, "field 'mHts'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FapiaoDetailActivity target = this.target;
    // A repeated unbind is rejected instead of silently clearing an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWangzhiTv = null;
    target.mTitle = null;
    target.mTitleEn = null;
    target.mBianhaoTv = null;
    target.mFuwuTv = null;
    target.mFuwujineTv = null;
    target.mShuilvTv = null;
    target.mTotalTv = null;
    target.mNotesTv = null;
    target.mTimeTv = null;
    target.mAddress = null;
    target.mPhone = null;
    target.mHts = null;

    // Detaching the listener drops the anonymous listener's reference to the activity.
    phoneView.setOnClickListener(null);
    phoneView = null;
  }
}
