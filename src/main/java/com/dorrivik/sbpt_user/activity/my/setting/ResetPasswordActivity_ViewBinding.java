/*
 * Connects ResetPasswordActivity's four view fields to views in a layout, and later clears them.
 * The constructor looks up each view by id and casts it. unbind releases the activity and nulls
 * the fields, so it can run only once per binding.
 */
package com.dorrivik.sbpt_user.activity.my.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.sbpt_user.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // With no root given, the search covers the whole window's decor view, so the activity's
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the stated type. The quoted
    // field name is used only in that error message.
    target.mOldPassEd = Utils.findRequiredViewAsType(source, R.id.oldPass_ed, "field 'mOldPassEd'", EditText.class);
    target.mNewPassEd = Utils.findRequiredViewAsType(source, R.id.newPass_ed, "field 'mNewPassEd'", EditText.class);
    target.mMorePassEd = Utils.findRequiredViewAsType(source, R.id.morePass_ed, "field 'mMorePassEd'", EditText.class);
    target.mSureTv = Utils.findRequiredViewAsType(source, R.id.sure_tv, "field 'mSureTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOldPassEd = null;
    target.mNewPassEd = null;
    target.mMorePassEd = null;
    target.mSureTv = null;
  }
}
