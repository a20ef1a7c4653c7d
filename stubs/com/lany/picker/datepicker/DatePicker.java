package com.lany.picker.datepicker;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the picker library's {@code com.lany.picker.datepicker.DatePicker}, which no
 * registry serves. The layouts only inflate it, so the platform DatePicker does the work.
 */
public class DatePicker extends android.widget.DatePicker {

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
