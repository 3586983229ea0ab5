/*
 * Builds a bottom-anchored dialog with a single non-wrapping picker that shows the given list of
 * strings. On confirm it reports the chosen string and its index, and both buttons dismiss the
 * dialog.
 */
package com.dorrivik.sbpt_user.weight.wheel;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dorrivik.sbpt_user.R;

import java.util.List;

/**
 * 底部弹出的单列选择（重量、价值区间等）。点确定回调选中的文字和它在列表里的位置。
 * 列表不能为空。
 */
public class DateChooseWheelViewDialog2 implements View.OnClickListener {

    private Dialog mDialog;
    private TextView mTitleTv;
    private NumberPicker mPicker;
    /**
     * The displayed labels are copied to an array at construction, but confirm reads this list, so
     * later changes to the list change what is reported and not what is shown.
     */
    private List<String> mList;
    private DateChooseInterface mDateChooseInterface;

    public DateChooseWheelViewDialog2(Context context, DateChooseInterface dateChooseInterface, List<String> list) {
        mDateChooseInterface = dateChooseInterface;
        mList = list;
        mDialog = new Dialog(context, R.style.dialog_bottom_style);
        View view = View.inflate(context, R.layout.date_choose_wheel_view_dialog2, null);
        mDialog.setContentView(view);
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);

        mTitleTv = (TextView) view.findViewById(R.id.wheel_title);
        mPicker = (NumberPicker) view.findViewById(R.id.wheel_list);
        view.findViewById(R.id.wheel_cancel).setOnClickListener(this);
        view.findViewById(R.id.wheel_confirm).setOnClickListener(this);

        mPicker.setMinValue(0);
        // Picker values are list indexes, so a list of 3 gives the range 0 to 2.
        mPicker.setMaxValue(list.size() - 1);
        mPicker.setDisplayedValues(list.toArray(new String[list.size()]));
        // The wheel stops at the first and last entry instead of looping.
        mPicker.setWrapSelectorWheel(false);
        // 只能滚动选择，不弹出键盘
        mPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
    }

    public void setDateDialogTitle(String title) {
        mTitleTv.setText(title);
    }

    public void showDateChooseDialog() {
        mDialog.show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.wheel_confirm) {
            // The picker value is the list index, so it both picks the string and is passed back
            // as the position.
            int position = mPicker.getValue();
            mDateChooseInterface.getDateTime(mList.get(position), position);
        }
        // Cancel and confirm both close the dialog.
        mDialog.dismiss();
    }

    /**
     * 选择结果回调
     */
    public interface DateChooseInterface {
        void getDateTime(String time, int position);
    }
}
