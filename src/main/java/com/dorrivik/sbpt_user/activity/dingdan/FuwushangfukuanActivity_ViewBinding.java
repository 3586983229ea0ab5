/*
 * Assigns each @BindView field of FuwushangfukuanActivity to the view with its id under a root
 * view, and sets them back to null on unbind.
 */
package com.dorrivik.sbpt_user.activity.dingdan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.weight.RoundImageView;

public class FuwushangfukuanActivity_ViewBinding implements Unbinder {
  private FuwushangfukuanActivity target;

  @UiThread
  public FuwushangfukuanActivity_ViewBinding(FuwushangfukuanActivity target) {
    // Uses the window's decor view as root, so any id in the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FuwushangfukuanActivity_ViewBinding(FuwushangfukuanActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when the id is missing or the
    // view has the wrong type.
    target.mMomeyTv = Utils.findRequiredViewAsType(source, R.id.momeyTv, "field 'mMomeyTv'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", RoundImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", TextView.class);
    target.mHaopinlv = Utils.findRequiredViewAsType(source, R.id.haopinlv, "field 'mHaopinlv'", TextView.class);
    target.mYoushi = Utils.findRequiredViewAsType(source, R.id.youshi, "field 'mYoushi'", TextView.class);
    target.mTousuTv = Utils.findRequiredViewAsType(source, R.id.tousu_tv, "field 'mTousuTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FuwushangfukuanActivity target = this.target;
    // A second unbind throws; target is cleared before the fields so bindings cannot be released
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMomeyTv = null;
    target.mIcon = null;
    target.mName = null;
    target.mPhone = null;
    target.mHaopinlv = null;
    target.mYoushi = null;
    target.mTousuTv = null;
  }
}
