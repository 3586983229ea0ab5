/*
 * Shows an HTML-formatted string resource in one centered dialog held in singleton fields. show
 * builds the dialog when needed, then sets the text and shows it; diss dismisses it.
 */
package com.dorrivik.sbpt_user.utils.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import com.dorrivik.sbpt_user.R

@SuppressLint("StaticFieldLeak")
object TipDialog {
    private var dialog: AlertDialog? = null

    private var text: TextView? = null

    /**
     * Compared by identity in show, so a call from any other Activity instance builds a fresh
     * dialog.
     */
    private var owner: Activity? = null
    fun show(activity: Activity, stringId: Int) {
        // Built once per activity; later calls from the same activity reuse this dialog, changing
        // only the text, until diss() clears it.
        if (dialog == null || owner !== activity) {
            owner = activity
            val builder = AlertDialog.Builder(activity, R.style.Theme_AppCompat_DayNight_Dialog);
            dialog = builder.create()
            val mInflater = LayoutInflater.from(activity)
            val view = mInflater.inflate(R.layout.dialog_text, null)
            dialog?.setView(view)
            text = view.findViewById(R.id.text)

            val window = dialog?.window!!
            window.setGravity(Gravity.CENTER); //设置居中
            val d = activity.windowManager.defaultDisplay
            val params = window.attributes //获取对话框当前的参数值

            // Width is 85% of the display width; for example, 1080 px gives 918 px.
            params.width = (d.width.toDouble() * 0.85).toInt()
            window.attributes = params

        }
        // Html.fromHtml turns HTML tags in the resource string into styled text.
        text?.text = Html.fromHtml(activity.resources.getString(stringId))

        dialog?.show()
    }

    fun diss() {
        dialog?.let {
            if (it.isShowing)
                it.dismiss()
            // Cleared even when not showing, so the next show rebuilds; text and owner are
            // overwritten then.
            dialog = null
        }
    }

}
