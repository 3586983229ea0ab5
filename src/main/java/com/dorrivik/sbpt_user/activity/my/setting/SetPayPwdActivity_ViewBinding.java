/*
 * Binds SetPayPwdActivity's two password fields and confirm button to views by id, searching the
 * window's decor view when no root is passed. unbind clears the target first, so calling it twice
 * throws, and then nulls each field.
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

public class SetPayPwdActivity_ViewBinding implements Unbinder {
  private SetPayPwdActivity target;

  @UiThread
  public SetPayPwdActivity_ViewBinding(SetPayPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPayPwdActivity_ViewBinding(SetPayPwdActivity target, View source) {
    this.target = target;

    // Throws if newPass_ed is missing or not an EditText; the quoted name appears only in that
    // error.
    target.mNewPassEd = Utils.findRequiredViewAsType(source, R.id.newPass_ed, "field 'mNewPassEd'", EditText.class);
    target.mMorepassEd = Utils.findRequiredViewAsType(source, R.id.morepass_ed, "field 'mMorepassEd'", EditText.class);
    target.mSureTv = Utils.findRequiredViewAsType(source, R.id.sure_tv, "field 'mSureTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPayPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNewPassEd = null;
    target.mMorepassEd = null;
    target.mSureTv = null;
  }
}
