/*
 * Wraps both show overloads so that an exception thrown while showing the dialog is printed
 * instead of propagating. The transaction overload then returns -1 in place of a back stack id.
 */
package com.braritro.market.view.base;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;

public class BaseDialogFragment extends DialogFragment {

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        int result = -1;

        try {
            result = super.show(transaction, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
