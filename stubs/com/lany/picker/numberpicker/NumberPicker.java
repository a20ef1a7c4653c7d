package com.lany.picker.numberpicker;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the picker library's {@code com.lany.picker.numberpicker.NumberPicker}, which no
 * registry serves. The layouts only inflate it, so the platform NumberPicker does the work.
 */
public class NumberPicker extends android.widget.NumberPicker {

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
