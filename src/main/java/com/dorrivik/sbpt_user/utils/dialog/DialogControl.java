/*
 * Contract for a screen that can show and hide a wait dialog and provide its Context.
 */
package com.dorrivik.sbpt_user.utils.dialog;

import android.content.Context;

public interface DialogControl {
	public WaitDialog showWaitDialog();
	public WaitDialog showWaitDialog(int resid);
	public WaitDialog showWaitDialog(String text);
	public void hideWaitDialog();
	public Context getCon();

}
