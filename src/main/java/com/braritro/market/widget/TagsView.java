/*
 * setKeywords rebuilds the tag rows from scratch on each call, adding one rounded TextView for
 * each keyword that isn't blank and letting the flow layout wrap them. Every tag reports its
 * clicks to this view, which reads the tag's text back as the keyword and sends it either to the
 * search screen it sits in or to a new results screen.
 */
package com.braritro.market.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.braritro.market.manager.ActionManager;
import com.braritro.market.util.KeyboardUtils;
import com.braritro.market.view.search.SearchActivity;

import java.util.List;

/**
 * Keywords shown as tags that wrap onto new rows. Tapping a tag searches for it: on the search
 * screen through its own search (which records the history), elsewhere by opening the results.
 */
public class TagsView extends FlowLayout implements View.OnClickListener {

    public TagsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setKeywords(List<String> keywords) {
        // Old tags are removed first, so a second call replaces the list rather than adding to it,
        // and a null list leaves the view empty.
        removeAllViews();
        if (keywords == null) {
            return;
        }
        // Margins, padding and the corner radius are given in dp and turned into pixels here.
        float density = getResources().getDisplayMetrics().density;
        int margin = (int) (4 * density);
        int paddingH = (int) (10 * density);
        int paddingV = (int) (4 * density);
        for (String keyword : keywords) {
            // Null and blank keywords get no tag. The text is trimmed, so a click searches for the
            // trimmed word.
            if (keyword == null || keyword.trim().isEmpty()) {
                continue;
            }
            TextView tag = new TextView(getContext());
            tag.setText(keyword.trim());
            tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tag.setGravity(Gravity.CENTER);
            tag.setPadding(paddingH, paddingV, paddingH, paddingV);
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(12 * density);
            background.setColor(0x14000000);
            tag.setBackground(background);
            tag.setOnClickListener(this);
            MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins(margin, margin, margin, margin);
            addView(tag, lp);
        }
    }

    @Override
    public void onClick(View v) {
        // This view is the click listener only for the TextViews built in setKeywords, so the view
        // clicked is one of those tags.
        String keyword = ((TextView) v).getText().toString();
        Activity activity = KeyboardUtils.getActivity(getContext());
        // Only when the activity found from the context is the search screen does the search stay
        // on that screen.
        if (activity instanceof SearchActivity) {
            ((SearchActivity) activity).performSearch(keyword);
        } else {
            ActionManager.startSearchResultActivity(getContext(), keyword, 0);
        }
    }
}
