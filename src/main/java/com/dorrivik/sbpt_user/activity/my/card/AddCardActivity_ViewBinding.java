/*
 * Attaches the four views of AddCardActivity's layout to its annotated fields and clears them
 * again on unbind.
 */
package com.dorrivik.sbpt_user.activity.my.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.sbpt_user.R;

public class AddCardActivity_ViewBinding implements Unbinder {
  private AddCardActivity target;

  @UiThread
  public AddCardActivity_ViewBinding(AddCardActivity target) {
    // Looks the views up from the window's decor view, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCardActivity_ViewBinding(AddCardActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or if the view has another
    // type.
    target.mCardTypeEd = Utils.findRequiredViewAsType(source, R.id.cardType_ed, "field 'mCardTypeEd'", EditText.class);
    target.mCardNameEd = Utils.findRequiredViewAsType(source, R.id.cardName_ed, "field 'mCardNameEd'", EditText.class);
    target.mCardNumEd = Utils.findRequiredViewAsType(source, R.id.cardNum_ed, "field 'mCardNumEd'", EditText.class);
    target.mSureTv = Utils.findRequiredViewAsType(source, R.id.sure_tv, "field 'mSureTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCardActivity target = this.target;
    // Clearing target first makes a second unbind call fail here, instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardTypeEd = null;
    target.mCardNameEd = null;
    target.mCardNumEd = null;
    target.mSureTv = null;
  }
}
