/*
 * Looks up ll_view in a source view and assigns it to the dialog's field. unbind clears the field
 * once, and a second call throws IllegalStateException.
 */
package com.dorrivik.sbpt_user.weight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.sbpt_user.R;

public class BottomSheetListDialog_ViewBinding implements Unbinder
{
	private BottomSheetListDialog target;

	@UiThread
	public BottomSheetListDialog_ViewBinding(BottomSheetListDialog target)
	{
		// Uses the window's decor view as the source, so the dialog's content must already be set
		// when this constructor runs.
		this(target , target.getWindow().getDecorView());
	}

	@UiThread
	public BottomSheetListDialog_ViewBinding(BottomSheetListDialog target, View source)
	{
		this.target = target;
		target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind()
	{
		BottomSheetListDialog target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		target.ll_view = null;
	}
}
