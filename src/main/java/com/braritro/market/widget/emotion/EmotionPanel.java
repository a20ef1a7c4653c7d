/*
 * Builds a seven-column grid of emoji keys and sends each tap to onKey, which edits the EditText
 * given to setupWithEditText; taps before one is linked do nothing. The DELETE entry is recognised
 * by value and sent as a backspace key press, while every other key replaces the current
 * selection, or goes in at the cursor when nothing is selected.
 */
package com.braritro.market.widget.emotion;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

/**
 * Emoji keyboard shown in place of the soft keyboard. A tapped emoji goes into the linked edit
 * text at the cursor; the last key deletes like the keyboard's backspace.
 */
public class EmotionPanel extends FrameLayout {
    private static final String DELETE = "\u232B";
    /**
     * Grid order: with seven columns the 28 entries fill exactly four rows, putting DELETE in the
     * last cell.
     */
    private static final String[] EMOJI = {
            "\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE04", "\uD83D\uDE09", "\uD83D\uDE0A", "\uD83D\uDE0D", "\uD83D\uDE18",
            "\uD83D\uDE1C", "\uD83D\uDE0E", "\uD83D\uDE0F", "\uD83D\uDE12", "\uD83D\uDE14", "\uD83D\uDE22", "\uD83D\uDE2D",
            "\uD83D\uDE21", "\uD83D\uDE31", "\uD83D\uDE34", "\uD83D\uDE37", "\uD83E\uDD14", "\uD83D\uDC4D", "\uD83D\uDC4E",
            "\uD83D\uDC4F", "\uD83D\uDE4F", "\uD83D\uDCAA", "\u2764\uFE0F", "\uD83C\uDF89", "\uD83D\uDD25", DELETE
    };

    private EditText editText;

    public EmotionPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        GridView grid = new GridView(context);
        grid.setNumColumns(7);
        // Layout id 0 is never inflated, because getView is overridden and builds its own
        // TextViews.
        grid.setAdapter(new ArrayAdapter<String>(context, 0, EMOJI) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled cell is reused, and everything is set again on each call so it
                // matches a new cell.
                TextView key = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
                // 8 dp in pixels, e.g. 16 at density 2.
                int padding = (int) (8 * getResources().getDisplayMetrics().density);
                key.setPadding(0, padding, 0, padding);
                key.setGravity(Gravity.CENTER);
                key.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                key.setText(getItem(position));
                return key;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onKey(EMOJI[position]);
            }
        });
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setupWithEditText(EditText editText) {
        this.editText = editText;
    }

    private void onKey(String key) {
        if (editText == null) {
            return;
        }
        if (DELETE.equals(key)) {
            // A down and an up event make the edit text handle the delete as a real key press.
            editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            return;
        }
        // A selection offset of -1 means there is no cursor; clamping it to 0 makes the emoji go
        // in at the start.
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        // Ordering the ends covers a backwards selection: start 5, end 2 replaces characters 2 to
        // 5 with the emoji.
        editText.getText().replace(Math.min(start, end), Math.max(start, end), key);
    }
}
