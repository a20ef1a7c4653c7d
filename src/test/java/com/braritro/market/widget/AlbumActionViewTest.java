/*
 * Checks the album action bar in two layouts. In the album header, the bar is bound through
 * AlbumViewModel and data binding. Like, unlike and collect taps are checked on the bar at once,
 * then on the server's album detail once the bar's in-progress flag clears. In the feed action bar
 * layout, the bar is bound directly with bindAlbum and shows like and download but no collect
 * button. albumJson reads album 51 from StandInServer, and album parses it with the app's Gson, so
 * the bar starts from the server's own counts.
 */
package com.braritro.market.widget;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.StandInServer;
import com.braritro.market.databinding.AlbumItemBaseInfoBinding;
import com.braritro.market.databinding.FeedActionBarBinding;
import com.braritro.market.manager.DataManager;
import com.braritro.market.model.Album;
import com.braritro.market.view.album.AlbumViewModel;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class AlbumActionViewTest {
    @Rule
    public StandInServer server = new StandInServer();

    @Test
    public void likeAndUnlikeChangeTheCountsOnTheBarAndTheServer() throws Exception {
        server.signIn("alice", "alice123");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Inflated with no parent, then made the activity's content.
        AlbumItemBaseInfoBinding binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.album_item_base_info, null, false);
        activity.setContentView(binding.getRoot());
        AlbumViewModel model = new AlbumViewModel();
        model.setAlbum(album());
        binding.setAlbumViewModel(model);
        // Applies the bound album now rather than at the next frame, so the bar shows its counts
        // before the first check.
        binding.executePendingBindings();
        final AlbumActionView bar = binding.actionView;

        // Bob likes the album already.
        assertEquals("1", text(bar, R.id.album_action_view_like));
        bar.findViewById(R.id.album_action_view_like).performClick();
        // The count changes on the tap itself, before the request ends.
        assertEquals("2", text(bar, R.id.album_action_view_like));
        // Wait for likeInProgress to clear before reading the server's counts.
        StandInServer.await(() -> !bar.likeInProgress);
        assertEquals(2, albumJson().get("likeNum").getAsInt());
        assertEquals(1, albumJson().getAsJsonObject("userAction").get("like").getAsInt());

        bar.findViewById(R.id.album_action_view_like).performClick();
        assertEquals("1", text(bar, R.id.album_action_view_like));
        StandInServer.await(() -> !bar.likeInProgress);
        // Still 1 after the unlike request ends, so the server's answer does not alter what the
        // tap showed.
        assertEquals("1", text(bar, R.id.album_action_view_like));
        assertEquals(1, albumJson().get("likeNum").getAsInt());
        assertEquals(0, albumJson().getAsJsonObject("userAction").get("like").getAsInt());

        // The album's header shows the collect button too.
        assertEquals("收藏", text(bar, R.id.album_action_view_collect));
        bar.findViewById(R.id.album_action_view_collect).performClick();
        StandInServer.await(() -> !bar.favoriteInProgress);
        // The button first shows a label rather than a count; after collecting it shows the count
        // 1.
        assertEquals("1", text(bar, R.id.album_action_view_collect));
        assertEquals(1, albumJson().get("favoriteNum").getAsInt());
    }

    @Test
    public void bindsAnAlbumWhereTheCollectButtonIsHidden() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FeedActionBarBinding binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.feed_action_bar, null, false);
        binding.albumActionView.bindAlbum(album());
        // This layout leaves the collect button out, so the lookup returns null.
        assertNull(binding.albumActionView.findViewById(R.id.album_action_view_collect));
        assertEquals("1", text(binding.albumActionView, R.id.album_action_view_like));
        // The download button shows the action_download string rather than a count.
        assertEquals(activity.getString(R.string.action_download), text(binding.albumActionView, R.id.album_action_view_download));
    }

    private static String text(View bar, int button) {
        // Each button holds its label in a child text_view.
        return ((TextView) bar.findViewById(button).findViewById(R.id.text_view)).getText().toString();
    }

    private JsonObject albumJson() throws Exception {
        return server.getData("v1/album/detail?id=51").getAsJsonObject();
    }

    private Album album() throws Exception {
        return DataManager.getInstance().getGson().fromJson(albumJson(), Album.class);
    }
}
