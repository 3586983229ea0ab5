/*
 * Builds a bottom-anchored dialog with three pickers: the next 30 dates starting today, hours 00
 * to 23 and minutes 00 to 59. Each picker shows text labels whose index equals the picker value,
 * and confirm joins the chosen labels into one string for the callback. Both buttons dismiss the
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

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 底部弹出的日期时间选择：日期（今天起 30 天）、时、分三列。
 * 点确定回调 "yyyy-MM-dd HH:mm" 格式的字符串，例如 "2024-05-01 09:30"。
 */
public class DateChooseWheelViewDialog1 implements View.OnClickListener {

    private static final int DAY_COUNT = 30;

    private Dialog mDialog;
    private TextView mTitleTv;
    private NumberPicker mDayPicker;
    private NumberPicker mHourPicker;
    private NumberPicker mMinutePicker;
    /**
     * Date labels indexed by the day picker's value and read back on confirm.
     */
    private String[] mDays = new String[DAY_COUNT];
    private DateChooseInterface mDateChooseInterface;

    public DateChooseWheelViewDialog1(Context context, DateChooseInterface dateChooseInterface) {
        mDateChooseInterface = dateChooseInterface;
        mDialog = new Dialog(context, R.style.dialog_bottom_style);
        View view = View.inflate(context, R.layout.date_choose_wheel_view_dialog1, null);
        mDialog.setContentView(view);
        Window window = mDialog.getWindow();
        // The window is stretched to full width and anchored to the bottom of the screen.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);

        mTitleTv = (TextView) view.findViewById(R.id.wheel_title);
        mDayPicker = (NumberPicker) view.findViewById(R.id.wheel_day);
        mHourPicker = (NumberPicker) view.findViewById(R.id.wheel_hour);
        mMinutePicker = (NumberPicker) view.findViewById(R.id.wheel_minute);
        view.findViewById(R.id.wheel_cancel).setOnClickListener(this);
        view.findViewById(R.id.wheel_confirm).setOnClickListener(this);

        // 日期列：今天起连续 30 天
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar calendar = Calendar.getInstance();
        // The current hour and minute become the preselected time; advancing the day later does
        // not change them.
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // Each pass formats the date and then moves one day ahead, and Calendar.add carries over
        // month and year ends. For example, starting on 2024-05-30, index 2 is 2024-06-01.
        for (int i = 0; i < DAY_COUNT; i++) {
            mDays[i] = format.format(calendar.getTime());
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        // Index 0 is today.
        initPicker(mDayPicker, mDays, 0);
        // Each label's index equals its number, so the current hour 9 selects "09".
        initPicker(mHourPicker, twoDigits(24), hour);
        initPicker(mMinutePicker, twoDigits(60), minute);
    }

    /**
     * Zero-padded labels from 0 to count-1, so 24 gives "00" through "23".
     */
    private static String[] twoDigits(int count) {
        String[] values = new String[count];
        for (int i = 0; i < count; i++) {
            values[i] = String.format(Locale.US, "%02d", i);
        }
        return values;
    }

    private static void initPicker(NumberPicker picker, String[] values, int value) {
        picker.setMinValue(0);
        // The range from 0 to length-1 matches the label array one to one.
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        picker.setValue(value);
        // 只能滚动选择，不弹出键盘
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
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
            // For example, day index 3 with hour 9 and minute 30 on a list starting 2024-05-01
            // gives "2024-05-04 09:30".
            String time = mDays[mDayPicker.getValue()] + " "
                    + String.format(Locale.US, "%02d:%02d", mHourPicker.getValue(), mMinutePicker.getValue());
            mDateChooseInterface.getDateTime(time);
        }
        // Cancel and confirm both close the dialog.
        mDialog.dismiss();
    }

    /**
     * 选择结果回调
     */
    public interface DateChooseInterface {
        void getDateTime(String time);
    }
}
