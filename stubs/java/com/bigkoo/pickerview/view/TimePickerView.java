// Stand-in for Android-PickerView 4.1.9 (com.bigkoo.pickerview.view.TimePickerView), which the
// registry does not serve. Year, month and day wheels limited to the range given (1900-01-01 to
// 2100-12-31 by default), starting on the given date (today by default); the months and days offered
// follow the year and month chosen. Confirm hands the date (with the hour, minute and second of the
// starting date) to the OnTimeSelectListener. Units are shown once beside each wheel, or on every
// item when isCenterLabel(false).
package com.bigkoo.pickerview.view;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * Builds only year, month and day wheels, as NumberPickers, with no hour, minute or second wheels
 * and no lunar mode, unlike Android-PickerView, whose WheelView-based picker can also show those
 * wheels and a lunar calendar.
 */
public class TimePickerView extends BasePickerView {

    private final NumberPicker wheelYear;
    private final NumberPicker wheelMonth;
    private final NumberPicker wheelDay;
    private final Calendar startDate;
    private final Calendar endDate;
    private final Calendar initialDate;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        startDate = pickerOptions.startDate != null ? (Calendar) pickerOptions.startDate.clone() : dayOf(1900, 0, 1);
        endDate = pickerOptions.endDate != null ? (Calendar) pickerOptions.endDate.clone() : dayOf(2100, 11, 31);
        if (startDate.after(endDate)) {
            throw new IllegalArgumentException("startDate can't be later than endDate");
        }
        initialDate = pickerOptions.date != null ? (Calendar) pickerOptions.date.clone() : Calendar.getInstance();
        if (initialDate.before(startDate)) {
            initialDate.setTimeInMillis(startDate.getTimeInMillis());
        } else if (initialDate.after(endDate)) {
            initialDate.setTimeInMillis(endDate.getTimeInMillis());
        }

        wheelYear = addWheel(pickerOptions.labelYear);
        wheelMonth = addWheel(pickerOptions.labelMonth);
        wheelDay = addWheel(pickerOptions.labelDay);

        setRange(wheelYear, startDate.get(Calendar.YEAR), endDate.get(Calendar.YEAR),
                labels(startDate.get(Calendar.YEAR), endDate.get(Calendar.YEAR), pickerOptions.labelYear),
                initialDate.get(Calendar.YEAR), pickerOptions.cyclic);
        refreshMonths(initialDate.get(Calendar.MONTH) + 1);
        refreshDays(initialDate.get(Calendar.DAY_OF_MONTH));

        wheelYear.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                refreshMonths(wheelMonth.getValue());
                refreshDays(wheelDay.getValue());
            }
        });
        wheelMonth.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                refreshDays(wheelDay.getValue());
            }
        });
    }

    public void setTitleText(String text) {
        setTitle(text);
    }

    @Override
    protected void returnData(View submitView) {
        if (mPickerOptions.timeSelectListener == null) {
            return;
        }
        Calendar chosen = (Calendar) initialDate.clone();
        chosen.set(Calendar.MILLISECOND, 0);
        chosen.set(wheelYear.getValue(), wheelMonth.getValue() - 1, wheelDay.getValue());
        mPickerOptions.timeSelectListener.onTimeSelect(chosen.getTime(), submitView);
    }

    /** 月份范围：起止年份内受起止月份限制 */
    private void refreshMonths(int month) {
        int year = wheelYear.getValue();
        int min = year == startDate.get(Calendar.YEAR) ? startDate.get(Calendar.MONTH) + 1 : 1;
        int max = year == endDate.get(Calendar.YEAR) ? endDate.get(Calendar.MONTH) + 1 : 12;
        setRange(wheelMonth, min, max, labels(min, max, mPickerOptions.labelMonth), month, mPickerOptions.cyclic);
    }

    /** 日期范围：当月天数，起止月份内受起止日期限制 */
    private void refreshDays(int day) {
        int year = wheelYear.getValue();
        int month = wheelMonth.getValue();
        int daysInMonth = dayOf(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        boolean startMonth = year == startDate.get(Calendar.YEAR) && month == startDate.get(Calendar.MONTH) + 1;
        boolean endMonth = year == endDate.get(Calendar.YEAR) && month == endDate.get(Calendar.MONTH) + 1;
        int min = startMonth ? startDate.get(Calendar.DAY_OF_MONTH) : 1;
        int max = endMonth ? Math.min(daysInMonth, endDate.get(Calendar.DAY_OF_MONTH)) : daysInMonth;
        setRange(wheelDay, min, max, labels(min, max, mPickerOptions.labelDay), day, mPickerOptions.cyclic);
    }

    private NumberPicker addWheel(String label) {
        NumberPicker wheel = newWheel();
        wheelsLayout.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        if (mPickerOptions.isCenterLabel && label != null && label.length() > 0) {
            TextView unit = new TextView(context);
            unit.setText(label);
            unit.setTextColor(mPickerOptions.textColorCenter);
            unit.setGravity(Gravity.CENTER);
            unit.setPadding(0, 0, dp2px(8), 0);
            wheelsLayout.addView(unit, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        return wheel;
    }

    private String[] labels(int min, int max, String label) {
        String suffix = mPickerOptions.isCenterLabel || label == null ? "" : label;
        String[] labels = new String[max - min + 1];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = (min + i) + suffix;
        }
        return labels;
    }

    private static Calendar dayOf(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day);
        return c;
    }
}
