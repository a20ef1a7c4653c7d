package com.braritro.market.view.feed;

import android.databinding.BaseObservable;

/**
 * Holds the comment bar's state type. For now a plain class: no screen of the app hosts the
 * comment bar with it yet.
 */
public class CommentBarActivity {

    /**
     * What the comment bar shows: the picture attached to the comment (none hides its preview)
     * and whether the comment is being sent. The bar's binding registers it.
     */
    public static class CommentBarState extends BaseObservable {
        private String imageUrl;
        private boolean sending;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            // 117 is the picture property the bar's binding watches.
            notifyPropertyChanged(117);
        }

        public boolean isSending() {
            return sending;
        }

        public void setSending(boolean sending) {
            this.sending = sending;
            // 122 is the sending property the bar's binding watches.
            notifyPropertyChanged(122);
        }
    }
}
