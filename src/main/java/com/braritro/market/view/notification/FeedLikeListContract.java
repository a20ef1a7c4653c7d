package com.braritro.market.view.notification;

import com.braritro.market.view.base.asynclist.AsyncListContract;

/**
 * The likes list: the presenter pages it by the keys of the rows at its ends.
 */
public interface FeedLikeListContract {

    interface View extends AsyncListContract.View {
        /**
         * The first row's "type-id-likeUid", or null for an empty list.
         */
        String getFirstItemKey();

        String getLastItemKey();
    }
}
