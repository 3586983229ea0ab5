/*
 * Assigns ShengqingtuikuanActivity's submit TextView and reason EditText from views found by id
 * under a root view, and clears both on unbind. The activity's ButterKnife.bind(this) call
 * supplies the window's decor view as that root, so it must come after setContentView. Unbind can
 * run once; a second call throws because the target is already dropped.
 */
package com.dorrivik.sbpt_user.activity.dingdan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.sbpt_user.R;

public class ShengqingtuikuanActivity_ViewBinding implements Unbinder {
  private ShengqingtuikuanActivity target;

  @UiThread
  public ShengqingtuikuanActivity_ViewBinding(ShengqingtuikuanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShengqingtuikuanActivity_ViewBinding(ShengqingtuikuanActivity target, View source) {
    this.target = target;

    target.mTijiaoTv = Utils.findRequiredViewAsType(source, R.id.tijiao_tv, "field 'mTijiaoTv'", TextView.class);
    target.mTuikuanEd = Utils.findRequiredViewAsType(source, R.id.tuikuan_ed, "field 'mTuikuanEd'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShengqingtuikuanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTijiaoTv = null;
    target.mTuikuanEd = null;
  }
}
