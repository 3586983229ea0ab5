/*
 * Attaches CardDetailActivity's four form views to its annotated fields and clears them on unbind;
 * ButterKnife.bind in that activity uses this class.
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

public class CardDetailActivity_ViewBinding implements Unbinder {
  private CardDetailActivity target;

  @UiThread
  public CardDetailActivity_ViewBinding(CardDetailActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardDetailActivity_ViewBinding(CardDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or if the view is not of the given
    // type.
    target.mCardTypeEd = Utils.findRequiredViewAsType(source, R.id.cardType_ed, "field 'mCardTypeEd'", EditText.class);
    target.mCardNameEd = Utils.findRequiredViewAsType(source, R.id.cardName_ed, "field 'mCardNameEd'", EditText.class);
    target.mCardNumEd = Utils.findRequiredViewAsType(source, R.id.cardNum_ed, "field 'mCardNumEd'", EditText.class);
    target.mSureTv = Utils.findRequiredViewAsType(source, R.id.sure_tv, "field 'mSureTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardDetailActivity target = this.target;
    // A second unbind throws, because the first one nulled the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardTypeEd = null;
    target.mCardNameEd = null;
    target.mCardNumEd = null;
    target.mSureTv = null;
  }
}
