/*
 * Links QishouInfoActivity's annotated view fields to views found by id, and clears them again on
 * unbind. Each lookup finds the view and casts it to the field's type, and fails with a message
 * naming the field if the view is missing.
 */
package com.dorrivik.sbpt_user.activity.my.guanzhu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.weight.RoundImageView;

public class QishouInfoActivity_ViewBinding implements Unbinder {
  private QishouInfoActivity target;

  @UiThread
  public QishouInfoActivity_ViewBinding(QishouInfoActivity target) {
    // With no root view given, the search starts from the window's decor view, so it covers the
    // whole screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QishouInfoActivity_ViewBinding(QishouInfoActivity target, View source) {
    this.target = target;

    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", RoundImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mTypeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'mTypeTv'", TextView.class);
    target.mName1Tv = Utils.findRequiredViewAsType(source, R.id.name1_tv, "field 'mName1Tv'", TextView.class);
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'mPhoneTv'", TextView.class);
    target.mRateTv = Utils.findRequiredViewAsType(source, R.id.rate_tv, "field 'mRateTv'", TextView.class);
    target.mTousuTv = Utils.findRequiredViewAsType(source, R.id.tousu_tv, "field 'mTousuTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QishouInfoActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mName = null;
    target.mTypeTv = null;
    target.mName1Tv = null;
    target.mPhoneTv = null;
    target.mRateTv = null;
    target.mTousuTv = null;
  }
}
