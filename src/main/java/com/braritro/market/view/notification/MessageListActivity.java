/*
 * Opens the signed-in user's conversations. The fragment made here is also its presenter's view,
 * so MessageListPresenter pages by the uKey of the first and last messages it shows.
 */
package com.braritro.market.view.notification;

import android.app.Fragment;
import android.os.Bundle;

import com.braritro.market.R;
import com.braritro.market.view.base.ToolbarActivity;

/**
 * Hosts a MessageListFragment with its presenter: the signed-in user's conversations.
 */
public class MessageListActivity extends ToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.title_message_list);
    }

    @Override
    public Fragment onCreateFragment() {
        return MessageListFragment.newInstance();
    }

    @Override
    protected void onInitFragment(Fragment fragment) {
        // The cast expects the fragment that onCreateFragment returns; any other type throws
        // ClassCastException.
        MessageListFragment list = (MessageListFragment) fragment;
        list.setPresenter(new MessageListPresenter(list));
        list.setLoadMoreEnabled(true);
    }
}
