/*
 * Shows a popup with year, month and day number pickers, starting on today's date, and keeps the
 * day range matched to the chosen year and month. Confirm passes three formatted strings to the
 * listener, and both buttons dismiss the popup.
 */
package com.dorrivik.sbpt_user.weight.wheel;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.dorrivik.sbpt_user.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * 选择生日的弹窗：年、月、日三列，默认今天。
 * 点确定回调带单位的年、月、日（单位取自 unit_year/month/day，中文为 年/月/日，英文为空），
 * 例如中文 "1990年"、"05月"、"12日"。
 */
public class ChangeDatePopwindow extends PopupWindow implements View.OnClickListener, NumberPicker.OnValueChangeListener {

    /**
     * The earliest selectable year; the latest is the current year.
     */
    private static final int MIN_YEAR = 1900;

    private Context mContext;
    private NumberPicker mYearPicker;
    private NumberPicker mMonthPicker;
    private NumberPicker mDayPicker;
    private OnBirthListener onBirthListener;

    public ChangeDatePopwindow(Context context) {
        super(context);
        mContext = context;
        View view = View.inflate(context, R.layout.change_date_popwindow, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Making the popup focusable lets it take key events such as back.
        setFocusable(true);
        // 设置背景后点击外部可关闭
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));

        mYearPicker = (NumberPicker) view.findViewById(R.id.wheel_year);
        mMonthPicker = (NumberPicker) view.findViewById(R.id.wheel_month);
        mDayPicker = (NumberPicker) view.findViewById(R.id.wheel_day);
        view.findViewById(R.id.wheel_cancel).setOnClickListener(this);
        view.findViewById(R.id.wheel_confirm).setOnClickListener(this);

        Calendar calendar = Calendar.getInstance();
        // Years run from 1900 through the current year, and the current year is preselected.
        initPicker(mYearPicker, MIN_YEAR, calendar.get(Calendar.YEAR), calendar.get(Calendar.YEAR));
        // Calendar.MONTH counts from 0, so the +1 matches the 1 to 12 picker range.
        initPicker(mMonthPicker, 1, 12, calendar.get(Calendar.MONTH) + 1);
        // The first day range comes from the current month, for example 1 to 30 in April.
        initPicker(mDayPicker, 1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        mYearPicker.setOnValueChangedListener(this);
        // Only year and month changes recompute the day range, and changing the day does not.
        mMonthPicker.setOnValueChangedListener(this);
    }

    /**
     * The min and max are set before the value, so the value falls inside the new range. Blocking
     * descendant focus keeps the picker's text field from taking input.
     */
    private static void initPicker(NumberPicker picker, int min, int max, int value) {
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
    }

    /**
     * 年或月变化后，日的最大值跟着当月天数变化
     */
    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        Calendar calendar = Calendar.getInstance();
        // clear() removes the current time fields before the date is set, and day 1 is valid in
        // every month, so getActualMaximum reports the days of the chosen month. For example, year
        // 2000 with month 2 gives 29, and 1900 with month 2 gives 28.
        calendar.clear();
        calendar.set(mYearPicker.getValue(), mMonthPicker.getValue() - 1, 1);
        mDayPicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public void setBirthdayListener(OnBirthListener onBirthListener) {
        this.onBirthListener = onBirthListener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.wheel_confirm) {
            // A listener must be set before confirm is pressed. Month and day are padded to two
            // digits, so month 5 becomes "05", while the year is not padded.
            onBirthListener.onClick(
                    mYearPicker.getValue() + mContext.getString(R.string.unit_year),
                    String.format(Locale.US, "%02d", mMonthPicker.getValue()) + mContext.getString(R.string.unit_month),
                    String.format(Locale.US, "%02d", mDayPicker.getValue()) + mContext.getString(R.string.unit_day));
        }
        // Cancel and confirm both close the popup.
        dismiss();
    }

    /**
     * 选择结果回调
     */
    public interface OnBirthListener {
        void onClick(String year, String month, String day);
    }
}
