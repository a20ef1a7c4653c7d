/*
 * Fragment base that hands its hosting activity to initHeader when the activity implements the
 * ScrollHeaderHost marker, and drops that reference when its view is destroyed.
 */
package com.braritro.market.view.base;

import android.os.Bundle;
import android.view.View;

public abstract class ScrollHeaderFragment extends BaseFragment {
    private ScrollHeaderFragment.ScrollHeaderHost header;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.header = null;
    }

    protected abstract void initHeader(ScrollHeaderFragment.ScrollHeaderHost host);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (this.getActivity() instanceof ScrollHeaderFragment.ScrollHeaderHost) {
            this.header = (ScrollHeaderFragment.ScrollHeaderHost) this.getActivity();
        }
        // This runs even when the activity is not a host, so initHeader can receive null.
        this.initHeader(this.header);
    }

    public interface ScrollHeaderHost {
    }
}
