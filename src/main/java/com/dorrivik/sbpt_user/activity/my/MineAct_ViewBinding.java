/*
 * Wires MineAct's @BindView fields to views by id and clears them again. The constructors look up
 * each of the seven views in the given root, and unbind nulls the same fields and drops the
 * target, so a second unbind throws.
 */
package com.dorrivik.sbpt_user.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.sbpt_user.R;

public class MineAct_ViewBinding implements Unbinder {
  private MineAct target;

  @UiThread
  public MineAct_ViewBinding(MineAct target) {
    // With no root given, the lookups search the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineAct_ViewBinding(MineAct target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated class, and names
    // the field in the message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvAllOrder = Utils.findRequiredViewAsType(source, R.id.tvAllOrder, "field 'tvAllOrder'", TextView.class);
    target.tvDjd = Utils.findRequiredViewAsType(source, R.id.tvDjd, "field 'tvDjd'", TextView.class);
    target.tvJxz = Utils.findRequiredViewAsType(source, R.id.tvJxz, "field 'tvJxz'", TextView.class);
    target.tvDpj = Utils.findRequiredViewAsType(source, R.id.tvDpj, "field 'tvDpj'", TextView.class);
    target.tvYwc = Utils.findRequiredViewAsType(source, R.id.tvYwc, "field 'tvYwc'", TextView.class);
    target.tvTksh = Utils.findRequiredViewAsType(source, R.id.tvTksh, "field 'tvTksh'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvAllOrder = null;
    target.tvDjd = null;
    target.tvJxz = null;
    target.tvDpj = null;
    target.tvYwc = null;
    target.tvTksh = null;
  }
}
