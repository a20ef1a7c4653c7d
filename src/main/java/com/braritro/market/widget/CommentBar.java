package com.braritro.market.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.braritro.market.R;

/**
 * The comment bar at the foot of an album page: the comment box and the comment count, from the
 * comment_bar layout, tinted by its binding.
 */
public class CommentBar extends FrameLayout {

    public CommentBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.comment_bar, this, true);
    }
}
