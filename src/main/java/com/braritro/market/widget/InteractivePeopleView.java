package com.braritro.market.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.databinding.ItemRelatedDataBinding;
import com.braritro.market.manager.ActionManager;
import com.braritro.market.model.RelatedData;

import java.util.List;

/**
 * A titled row of the people who rated, discovered or commented on an app: the first few as
 * avatars with names, each opening that user's space, and how many there are in all when that is
 * more than the row shows.
 */
public class InteractivePeopleView extends LinearLayout {

    private static final int MAX_SHOWN = 5;

    private final TextView titleView;
    private final LinearLayout peopleRow;
    private final TextView countView;

    public InteractivePeopleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        addView(titleView);
        peopleRow = new LinearLayout(context);
        peopleRow.setOrientation(HORIZONTAL);
        peopleRow.setGravity(Gravity.CENTER_VERTICAL);
        addView(peopleRow);
        countView = new TextView(context);
        countView.setVisibility(GONE);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    /**
     * @param total how many people there are in all, or a negative number when not known
     */
    public void setPeople(List<RelatedData> people, int total) {
        peopleRow.removeAllViews();
        int shown = people == null ? 0 : Math.min(MAX_SHOWN, people.size());
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < shown; i++) {
            final RelatedData person = people.get(i);
            ItemRelatedDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_related_data, peopleRow, false);
            binding.setTitle(person.getUserName());
            binding.setAvatarUrl(person.getUserAvatar());
            binding.executePendingBindings();
            binding.getRoot().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActionManager.startUserSpaceActivity(v, person.getUid(), person.getUserAvatar());
                }
            });
            peopleRow.addView(binding.getRoot());
        }
        if (total > shown) {
            countView.setText(getResources().getString(R.string.str_people_count, total));
            countView.setVisibility(VISIBLE);
            peopleRow.addView(countView);
        } else {
            countView.setVisibility(GONE);
        }
    }
}
