/*
 * Binds the six @BindView fields of XiugaiAddressActivity to views found by id under a root view
 * and nulls them on unbind. ButterKnife.bind in that activity's onCreate runs it after
 * setContentView.
 */
package com.dorrivik.sbpt_user.activity.my.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.sbpt_user.R;

public class XiugaiAddressActivity_ViewBinding implements Unbinder {
  private XiugaiAddressActivity target;

  @UiThread
  public XiugaiAddressActivity_ViewBinding(XiugaiAddressActivity target) {
    // The decor view as root covers the whole layout set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XiugaiAddressActivity_ViewBinding(XiugaiAddressActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is not of the given
    // type. mAddressEd and mDingweiIamge are both expected to be TextView.
    target.mNameEd = Utils.findRequiredViewAsType(source, R.id.name_ed, "field 'mNameEd'", EditText.class);
    target.mTellEd = Utils.findRequiredViewAsType(source, R.id.tell_ed, "field 'mTellEd'", EditText.class);
    target.mAddressEd = Utils.findRequiredViewAsType(source, R.id.address_ed, "field 'mAddressEd'", TextView.class);
    target.mDetailAddressEd = Utils.findRequiredViewAsType(source, R.id.detailAddress_ed, "field 'mDetailAddressEd'", EditText.class);
    target.mSaveTv = Utils.findRequiredViewAsType(source, R.id.save_tv, "field 'mSaveTv'", TextView.class);
    target.mDingweiIamge = Utils.findRequiredViewAsType(source, R.id.dingweiIamge, "field 'mDingweiIamge'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XiugaiAddressActivity target = this.target;
    // A repeated unbind throws here, because target is nulled before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameEd = null;
    target.mTellEd = null;
    target.mAddressEd = null;
    target.mDetailAddressEd = null;
    target.mSaveTv = null;
    target.mDingweiIamge = null;
  }
}
