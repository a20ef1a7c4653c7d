/*
 * Robolectric test of the avatar flow started by ActionManager.startUserAvatarActivity. A
 * SimpleActivity hosting UserAvatarFragment launches the content picker, then a UCrop crop, then
 * uploads the crop and finishes. Results are fed by calling the fragment's onActivityResult
 * directly. The crop output is written to the file UCrop was told to write, so the test controls
 * the bytes the server must receive.
 */
package com.braritro.market.view.user;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.braritro.market.R;
import com.braritro.market.StandInServer;
import com.braritro.market.manager.ActionManager;
import com.braritro.market.manager.DataManager;
import com.braritro.market.view.base.SimpleActivity;
import com.yalantis.ucrop.UCrop;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserAvatarFragmentTest {
    @Rule
    public StandInServer server = new StandInServer();

    @Test
    public void picksCropsAndUploadsTheAvatar() throws Exception {
        server.signIn("alice", "alice123");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ActionManager.startUserAvatarActivity(caller);
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        final SimpleActivity activity = Robolectric.buildActivity(SimpleActivity.class, intent).setup().get();
        // The fragment is hosted in android.R.id.content, so it is looked up there.
        UserAvatarFragment fragment = (UserAvatarFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);

        // Android's picker, then the crop of the picked file.
        activity.findViewById(R.id.pick_button).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // The picked file only needs to exist for the crop request; the upload checked at the end
        // is the crop's bytes, not these.
        File picked = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(new byte[]{1, 2, 3});
        }
        // The request code comes from the recorded picker launch, so the fragment matches it to
        // its own pick request.
        fragment.onActivityResult(pick.requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        byte[] cropped = {4, 5, 6, 7};
        // UCrop's output Uri says where the crop result goes; writing four known bytes there fixes
        // what the upload must send.
        Uri output = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            out.write(cropped);
        }
        // An empty result intent is enough, because the fragment takes the crop from the output
        // file it named.
        fragment.onActivityResult(UCrop.REQUEST_CROP, Activity.RESULT_OK, new Intent());

        StandInServer.await(activity::isFinishing);
        String avatar = DataManager.getInstance().getLoginSession().getUserAvatar();
        // The session's avatar must equal the userAvatar in the server's space record for uid
        // 1001, and it must be served from files/.
        assertEquals(server.getData("v1/user/space?uid=1001").getAsJsonObject().get("userAvatar").getAsString(), avatar);
        assertTrue(avatar.startsWith(server.url("files/")));
        try (InputStream in = new URL(avatar).openStream()) {
            // An 8-byte buffer takes the 4 stored bytes, and copyOf trims to the count the read
            // returned, so any other length fails the comparison.
            byte[] stored = new byte[8];
            assertArrayEquals(cropped, Arrays.copyOf(stored, in.read(stored)));
        }
    }
}
