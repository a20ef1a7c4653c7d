package com.lany.picker.timepicker;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the picker library's {@code com.lany.picker.timepicker.TimePicker}, which no
 * registry serves. The layouts only inflate it, so the platform TimePicker does the work.
 */
public class TimePicker extends android.widget.TimePicker {

    public TimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
