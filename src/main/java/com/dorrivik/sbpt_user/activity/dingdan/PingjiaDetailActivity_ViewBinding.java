/*
 * Looks up the two TextView fields of PingjiaDetailActivity by id under a root view and assigns
 * them, then clears them on unbind. The one-argument constructor uses the window's decor view as
 * that root, so the activity's layout must already be set. Unbind works once: it drops the target
 * and throws if called again.
 */
package com.dorrivik.sbpt_user.activity.dingdan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.sbpt_user.R;

public class PingjiaDetailActivity_ViewBinding implements Unbinder {
  private PingjiaDetailActivity target;

  @UiThread
  public PingjiaDetailActivity_ViewBinding(PingjiaDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PingjiaDetailActivity_ViewBinding(PingjiaDetailActivity target, View source) {
    this.target = target;

    target.mMiaosuEd = Utils.findRequiredViewAsType(source, R.id.miaosu_ed, "field 'mMiaosuEd'", TextView.class);
    target.mPingjiaEd = Utils.findRequiredViewAsType(source, R.id.pingjia_ed, "field 'mPingjiaEd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PingjiaDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMiaosuEd = null;
    target.mPingjiaEd = null;
  }
}
