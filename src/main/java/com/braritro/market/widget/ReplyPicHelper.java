package com.braritro.market.widget;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import com.braritro.market.model.FeedReply;

import rx.functions.Action0;

/**
 * Decides whether a reply row loads its picture at full size or only the small thumbnail: full
 * size on a network that isn't metered, to save mobile data otherwise. When the row comes back on
 * screen and the answer has changed, the callback rebinds the picture.
 */
public class ReplyPicHelper {
    private final View itemView;
    private final Action0 onChange;
    private FeedReply reply;
    private boolean showPic;

    public ReplyPicHelper(View itemView, Action0 onChange) {
        this.itemView = itemView;
        this.onChange = onChange;
        this.showPic = isUnmetered();
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                boolean show = isUnmetered();
                if (show != showPic) {
                    showPic = show;
                    if (reply != null) {
                        ReplyPicHelper.this.onChange.call();
                    }
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void setReply(FeedReply reply) {
        this.reply = reply;
        showPic = isUnmetered();
    }

    public boolean isShowPic() {
        return showPic;
    }

    private boolean isUnmetered() {
        ConnectivityManager cm = (ConnectivityManager) itemView.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm != null && cm.getActiveNetworkInfo() != null && !cm.isActiveNetworkMetered();
    }
}
