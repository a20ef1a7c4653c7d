package com.braritro.market.widget;

import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import com.braritro.market.manager.ActionManager;

/**
 * A link in the market's own texts: drawn in the given colour, underlined or not, and opened
 * through ActionManager rather than whatever the platform picks for a plain URLSpan.
 */
public class CoolMarketURLSpan extends URLSpan {

    private final int color;
    private final boolean underline;

    public CoolMarketURLSpan(String url, int color, boolean underline) {
        super(url);
        this.color = color;
        this.underline = underline;
    }

    @Override
    public void onClick(View widget) {
        ActionManager.openUrl(widget.getContext(), getURL());
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(underline);
    }
}
