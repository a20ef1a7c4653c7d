package com.braritro.market.view.notification;

import com.braritro.market.view.base.asynclist.AsyncListContract;

/**
 * The private message list: the presenter pages it by the uKey of the messages at its ends.
 */
public interface MessageListContract {

    interface View extends AsyncListContract.View {
        /**
         * The first message's uKey, or null for an empty list.
         */
        String getFirstItemKey();

        String getLastItemKey();
    }
}
