/*
 * Checks under Robolectric that the running application is AppContext, that
 * AppContext.getApplication returns it and that its manifest theme is AppTheme, then that
 * getCurrentActivity follows an activity through its life: it is that activity once set up and
 * null after it is destroyed.
 */
package com.braritro.market;

import android.support.v7.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class AppContextTest {

    @Test
    public void startsAsTheApplicationWithTheManifestTheme() {
        AppContext app = (AppContext) RuntimeEnvironment.getApplication();
        assertSame(app, AppContext.getApplication());
        assertEquals(R.style.AppTheme, app.getApplicationInfo().theme);

        // An AppCompat activity only starts under an AppCompat theme.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // setup runs the activity through create, start and resume.
        assertSame(controller.get(), AppContext.getCurrentActivity());
        controller.pause().stop().destroy();
        assertNull(AppContext.getCurrentActivity());
    }
}
