/*
 * A caller chains the builder to name a fragment class and string arguments, and start() packs
 * them into an Intent. onCreate reads them back and places that fragment in the window's content
 * frame, on the first creation only.
 */
package com.braritro.market.view.base;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

/**
 * Hosts one fragment, named by class in the Intent, with the arguments the builder collected.
 * Started for a result, which the fragment sets on this activity.
 */
public class SimpleActivity extends BaseActivity {
    private static final String EXTRA_FRAGMENT_CLASS = "FRAGMENT_CLASS";
    private static final String EXTRA_ARGS = "ARGS";

    public static Builder builder(Activity activity) {
        return new Builder(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a restart the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            // Fragment.instantiate builds the class by reflection, so it needs a public
            // no-argument constructor; the bundle becomes its arguments.
            Fragment fragment = Fragment.instantiate(this, getIntent().getStringExtra(EXTRA_FRAGMENT_CLASS),
                    getIntent().getBundleExtra(EXTRA_ARGS));
            getFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        }
    }

    public static class Builder {
        private final Activity activity;
        private final Bundle args = new Bundle();
        private Class<? extends Fragment> fragmentClass;
        /**
         * Left at -1, start() asks for no result, since a negative request code delivers none.
         */
        private int requestCode = -1;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder fragmentClass(Class<? extends Fragment> fragmentClass) {
            this.fragmentClass = fragmentClass;
            return this;
        }

        /**
         * A repeated key overwrites the earlier value.
         */
        public Builder addArgs(String key, String value) {
            args.putString(key, value);
            return this;
        }

        public Builder requestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        /**
         * fragmentClass must be set first, because getName on a null class throws
         * NullPointerException.
         */
        public void start() {
            Intent intent = new Intent(activity, SimpleActivity.class)
                    .putExtra(EXTRA_FRAGMENT_CLASS, fragmentClass.getName())
                    .putExtra(EXTRA_ARGS, args);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
