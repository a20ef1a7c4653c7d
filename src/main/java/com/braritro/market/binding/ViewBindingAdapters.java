package com.braritro.market.binding;

import com.braritro.market.model.RelatedData;
import com.braritro.market.widget.InteractivePeopleView;

import java.util.List;

/**
 * The rows of people who rated, discovered or commented on an app, and the row's title
 * (setPeopleTitle).
 */
public class ViewBindingAdapters {

    /**
     * @param total how many people there are in all; null when not known
     */
    public static void setPeopleRows(InteractivePeopleView view, List<RelatedData> people, Integer total) {
        view.setPeople(people, total != null ? total : -1);
    }

    public static void setPeopleTitle(InteractivePeopleView view, String title) {
        view.setTitle(title);
    }
}
