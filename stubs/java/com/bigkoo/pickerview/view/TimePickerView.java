package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

/**
 * Stand-in for Android-PickerView's TimePickerView, not served here: a dialog showing the custom
 * layout, whose DatePicker starts at the set date within the set range; returnData hands the picked
 * date to the OnTimeSelectListener.
 */
public class TimePickerView {

    private final TimePickerBuilder mBuilder;
    private final Dialog mDialog;
    private final DatePicker mDatePicker;

    /**
     * Unlike the library's wheel picker, this stub shows a DatePicker that must sit in the custom
     * layout, and reads the date, range and custom listener without null checks.
     */
    public TimePickerView(TimePickerBuilder builder) {
        mBuilder = builder;
        View view = LayoutInflater.from(builder.context).inflate(builder.layoutRes, null);
        mDatePicker = findDatePicker(view);
        mDatePicker.setMinDate(builder.startDate.getTimeInMillis());
        mDatePicker.setMaxDate(builder.endDate.getTimeInMillis());
        Calendar date = builder.date;
        mDatePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        builder.customListener.customLayout(view);
        mDialog = new Dialog(builder.context);
        mDialog.setContentView(view);
    }

    private static DatePicker findDatePicker(View view) {
        if (view instanceof DatePicker) {
            return (DatePicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                DatePicker picker = findDatePicker(((ViewGroup) view).getChildAt(i));
                if (picker != null) {
                    return picker;
                }
            }
        }
        return null;
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public void returnData() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth());
        // The view argument is always null in this stub.
        mBuilder.timeSelectListener.onTimeSelect(calendar.getTime(), null);
    }
}
