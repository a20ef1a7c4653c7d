package com.braritro.market.viewmodel;

import android.databinding.BaseObservable;

/**
 * The observed state of a browsing-history row. ItemUserHistoryBinding only names it in its
 * change handler and reads nothing from it, so it carries no properties.
 */
public class UserHistoryViewModel extends BaseObservable {
}
