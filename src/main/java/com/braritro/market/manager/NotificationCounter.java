package com.braritro.market.manager;

import android.util.SparseIntArray;

/**
 * Unread notification counts by kind, for the badges of the notification navigation row.
 */
public class NotificationCounter {
    private final SparseIntArray counts = new SparseIntArray();

    public void setCount(int type, int count) {
        counts.put(type, count);
    }

    /**
     * A kind with no count set reads as 0, so its badge stays hidden.
     */
    public int getCount(int type) {
        return counts.get(type, 0);
    }
}
