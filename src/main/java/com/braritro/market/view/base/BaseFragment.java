/*
 * Fragment base that keeps an optional identity string across instance-state saves under the key
 * "IDENTITY~~". getIdentity falls back to the class's simple name when the identity is null or
 * empty.
 */
package com.braritro.market.view.base;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

public class BaseFragment extends Fragment {
    private String identity;

    public <T extends BaseFragment> T self() {
        return (T) this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An identity set before onCreate wins over a saved one; the saved value is used only when
        // none is set.
        if (TextUtils.isEmpty(this.identity) && savedInstanceState != null) {
            this.identity = savedInstanceState.getString("IDENTITY~~");
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("IDENTITY~~", this.identity);
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getIdentity() {
        String identity = this.identity;
        return TextUtils.isEmpty(identity) ? this.getClass().getSimpleName() : identity;
    }
}
