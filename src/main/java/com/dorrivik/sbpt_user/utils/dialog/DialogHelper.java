/*
 * Builds a WaitDialog with the CDialog style, returning null instead of throwing if construction
 * fails, so callers must check for null.
 */
package com.dorrivik.sbpt_user.utils.dialog;

import android.app.Activity;

import com.dorrivik.sbpt_user.R;

public class DialogHelper {

	public static WaitDialog getWaitDialog(Activity _activity) {
        try {
            return new WaitDialog(_activity, R.style.CDialog);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
