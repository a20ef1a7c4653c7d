package com.braritro.market.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.ObservableInt;

/**
 * State of a shown feed that its bindings follow. count goes to the message text as its line
 * limit (folding or unfolding only sets it); 0, the start value and what a missing state binds,
 * means no limit.
 */
public class ObservableFeedState extends BaseObservable {
    public final ObservableInt count = new ObservableInt();
}
