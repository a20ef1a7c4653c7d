/*
 * Robolectric tests of NewFeedActivity that drive the composer through its post menu item. Each
 * test checks what reaches the server's "feeds" list, the activity's result intent and the
 * FeedPostedEvent on the default EventBus. A test opens the composer with a FeedDraft, with none,
 * or through an ActionManager start method, types text, and hands off to post. post counts stored
 * feeds before and after and ties the stored id to both the returned Feed and the broadcast one.
 * Every test signs in first, so each stored feed is expected to carry uid 1001, and drafts are
 * read back through DataManager to show which are kept or cleared.
 */
package com.braritro.market.view.feed.post;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.StandInServer;
import com.braritro.market.event.FeedPostedEvent;
import com.braritro.market.manager.ActionManager;
import com.braritro.market.manager.DataManager;
import com.braritro.market.model.Feed;
import com.braritro.market.model.FeedDraft;
import com.braritro.market.model.ShareFeedInfo;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewFeedFragmentTest {
    /**
     * JUnit builds a new test object per test, so each test gets its own StandInServer object; the
     * sign-in and every server.server.list read go through it.
     */
    @Rule
    public StandInServer server = new StandInServer();

    /**
     * Feeds delivered by onFeedPosted in arrival order. post compares against index 0, which holds
     * the right feed only while a test posts once.
     */
    private final List<Feed> posted = new ArrayList<>();

    /**
     * Called by EventBus only while this test object is registered, which post does just around
     * the click and the wait.
     */
    @Subscribe
    public void onFeedPosted(FeedPostedEvent event) {
        posted.add(event.getFeed());
    }

    @Before
    public void signIn() throws Exception {
        // Runs before each test, so every post is made as the account whose uid, 1001, post
        // expects on the stored feed.
        server.signIn("alice", "alice123");
    }

    /**
     * Passes the draft as the EXTRA_FEED_DRAFT extra and runs the activity through setup, so it is
     * created, started, resumed and visible. A null draft opens the plain composer.
     */
    private static ActivityController<NewFeedActivity> open(FeedDraft draft) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewFeedActivity.class)
                .putExtra(NewFeedActivity.EXTRA_FEED_DRAFT, draft);
        return Robolectric.buildActivity(NewFeedActivity.class, intent).setup();
    }

    private static EditText editText(Activity activity) {
        return (EditText) activity.findViewById(R.id.edit_text);
    }

    /** Posts what is typed and waits for the composer to close with the posted feed. */
    private JsonObject post(final Activity activity, String text) throws Exception {
        // Counted first so the later check proves exactly one feed was stored and can find it at
        // index before.
        int before = server.server.list("feeds").size();
        // The finally block unregisters even when the wait fails, so a failing test leaves no
        // subscriber on the shared default bus.
        EventBus.getDefault().register(this);
        try {
            editText(activity).setText(text);
            activity.findViewById(R.id.menu_post).performClick();
            // The composer finishes itself when the post completes, so isFinishing is the signal
            // that the request, the result and the event are all in.
            StandInServer.await(activity::isFinishing);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(before + 1, server.server.list("feeds").size());
        JsonObject feed = server.server.list("feeds").get(before).getAsJsonObject();
        assertEquals("1001", feed.get("uid").getAsString());
        // The result Feed comes under extra_result_feed; its id must equal the stored row's id and
        // the id of the feed the event delivered.
        Feed result = shadowOf(activity).getResultIntent().getParcelableExtra("extra_result_feed");
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(feed.get("id").getAsString(), result.getId());
        assertEquals(result.getId(), posted.get(0).getId());
        return feed;
    }

    /**
     * Writes an 800×600 all-black RGB PNG into the app cache directory and returns its file Uri,
     * so a picker result can point at a real, decodable image.
     */
    private static Uri image(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB), "png", file);
        return Uri.fromFile(file);
    }

    @Test
    public void postsATextFeedAndDropsItsDraft() throws Exception {
        ActivityController<NewFeedActivity> controller = open(null);
        assertEquals("发布动态", controller.get().getTitle().toString());
        // The typed text has spaces on both ends and the stored message has none, so the composer
        // trims before sending.
        JsonObject feed = post(controller.get(), "  第一条动态 ");
        assertEquals("第一条动态", feed.get("message").getAsString());
        assertEquals("feed", feed.get("feedType").getAsString());
        // A text-only post is stored with no pic field at all.
        assertFalse(feed.has("pic"));
        // Leaving after the post saves nothing.
        controller.pause().stop().destroy();
        // The plain composer's draft is keyed by type new_feed and a null key. Null here means the
        // post cleared it and the later teardown did not save it again.
        assertNull(DataManager.getInstance().getFeedDraft("new_feed", null));
    }

    @Test
    public void postsAFeedWithTwoPickedImagesUploadedToTheServer() throws Exception {
        final NewFeedActivity activity = open(null).get();
        // The add-photo item must launch ACTION_GET_CONTENT for a result; the returned record is
        // used to answer that request.
        activity.findViewById(R.id.menu_add_photo).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        Intent picked = new Intent();
        // Both files go into one ClipData, the multi-select form of a picker result, rather than
        // the intent's single data Uri.
        ClipData clip = ClipData.newRawUri(null, image("a.png"));
        clip.addItem(new ClipData.Item(image("b.png")));
        picked.setClipData(clip);
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, picked);
        final RecyclerView grid = (RecyclerView) activity.findViewById(R.id.recycler_view);
        // Two images and the add button.
        StandInServer.await(() -> grid.getAdapter().getItemCount() == 3);

        JsonObject feed = post(activity, "两张图");
        // Both images are uploaded before the feed is stored: picArr holds two URLs and pic
        // repeats the first.
        assertEquals(2, feed.getAsJsonArray("picArr").size());
        // Each picture is served back from the server's files.
        for (JsonElement url : feed.getAsJsonArray("picArr")) {
            assertTrue(url.getAsString().startsWith(server.url("files/")));
            // Each URL is fetched over HTTP; a 200 with a positive length shows the upload stored
            // the bytes and not only a name.
            HttpURLConnection connection = (HttpURLConnection) new URL(url.getAsString()).openConnection();
            assertEquals(200, connection.getResponseCode());
            assertTrue(connection.getContentLength() > 0);
        }
        assertEquals(feed.getAsJsonArray("picArr").get(0).getAsString(), feed.get("pic").getAsString());
    }

    @Test
    public void aLinkShareFetchesItsPicturesAndPostsThem() throws Exception {
        // A TYPE_SHARE_URL share of a page on the server, with a single picture that is also on
        // the server.
        ShareFeedInfo info = ShareFeedInfo.newBuilder().setEntityType(ShareFeedInfo.TYPE_SHARE_URL).setTitle("风景")
                .setUrl(server.url("feed/13")).setImgList(Collections.singletonList(server.url("files/pic_13.png"))).build();
        Activity activity = open(FeedDraft.builder().setType("share_feed").setShareFeedInfo(info).build()).get();
        final RecyclerView grid = (RecyclerView) activity.findViewById(R.id.recycler_view);
        final ImagePostAdapter adapter = (ImagePostAdapter) grid.getAdapter();
        // The remote picture is fetched and taken in as a local file; the add cell keeps its +.
        StandInServer.await(() -> adapter.getImageUrls().size() == 1 && !adapter.getImageUrls().get(0).getSourceUrl().startsWith("http"));
        // Drains queued main-thread work so the grid binds its view holders before position 1 is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // Position 1 is the add cell that follows the single picture; its first child must still
        // show ic_add_white_48dp.
        ViewGroup add = (ViewGroup) grid.findViewHolderForAdapterPosition(1).itemView;
        Drawable plus = ((ImageView) add.getChildAt(0)).getDrawable();
        assertEquals(R.drawable.ic_add_white_48dp, shadowOf(plus).getCreatedFromResId());

        JsonObject feed = post(activity, "分享风景");
        // A link share is stored with feedType url, and its fetched picture is uploaded like a
        // picked one, so pic points under files/.
        assertEquals("url", feed.get("feedType").getAsString());
        assertEquals(1, feed.getAsJsonArray("picArr").size());
        assertTrue(feed.get("pic").getAsString().startsWith(server.url("files/")));
    }

    @Test
    public void postsATopicFeedUnderItsTag() throws Exception {
        // A topic draft carries its tag as extra data; both the title and the stored message wrap
        // the tag in # marks.
        Activity activity = open(FeedDraft.builder().setType("topic").setExtraData("安卓").build()).get();
        assertEquals("参与话题 #安卓# ", activity.getTitle().toString());
        JsonObject feed = post(activity, "话题内容");
        // Only the start and the end of the message are checked; any text between the tag and the
        // typed text is not.
        assertTrue(feed.get("message").getAsString().startsWith("#安卓#"));
        assertTrue(feed.get("message").getAsString().endsWith("话题内容"));
    }

    @Test
    public void anEmptyTextIsRefusedWithASnackbar() throws Exception {
        Activity activity = open(null).get();
        // Counted so the refused post can be shown to store nothing.
        int before = server.server.list("feeds").size();
        editText(activity).setText("   ");
        activity.findViewById(R.id.menu_post).performClick();
        // The Snackbar is put up through main-looper work, so the looper is idled before its text
        // view is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        View snackbarText = activity.findViewById(android.support.design.R.id.snackbar_text);
        assertNotNull(snackbarText);
        assertEquals("请输入内容", ((TextView) snackbarText).getText().toString());
        // A refused post leaves the composer open.
        assertFalse(activity.isFinishing());
        assertEquals(before, server.server.list("feeds").size());
    }

    @Test
    public void anAppCommentDraftIsRestoredAndPostedOnTheApp() throws Exception {
        // A bare Activity used only to call ActionManager; the intent it records is used twice to
        // rebuild the composer.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ActionManager.startAppCommentActivity(caller, "31", "相机", "@bob ");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        ActivityController<NewFeedActivity> first = Robolectric.buildActivity(NewFeedActivity.class, intent).setup();
        // The title is built from the app name, and the fourth argument prefills the text box.
        assertEquals("评论 相机", first.get().getTitle().toString());
        assertEquals("@bob ", editText(first.get()).getText().toString());
        editText(first.get()).append("拍照很好");
        // Tearing the activity down with unsent text saves a draft, which the second activity
        // built from the same intent restores.
        first.pause().stop().destroy();

        ActivityController<NewFeedActivity> again = Robolectric.buildActivity(NewFeedActivity.class, intent).setup();
        assertEquals("@bob 拍照很好", editText(again.get()).getText().toString());
        // The restored text is posted as it stands. It is stored as a comment with tid 31, and the
        // apk_comment draft keyed by 31 is then cleared.
        JsonObject feed = post(again.get(), editText(again.get()).getText().toString());
        assertEquals("comment", feed.get("feedType").getAsString());
        assertEquals("31", feed.get("tid").getAsString());
        assertNull(DataManager.getInstance().getFeedDraft("apk_comment", "31"));
    }

    @Test
    public void aCommentWrittenInTheAppsForumJoinsItsCommentList() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Same start path through startWriteCommentActivity, here with no prefilled text.
        ActionManager.startWriteCommentActivity(caller, "33", "笔记", null);
        Activity activity = Robolectric.buildActivity(NewFeedActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        post(activity, "记事方便");
        // The comment list the server returns for v1/apk/comments?id=33 must now contain the
        // posted text.
        assertTrue(server.getData("v1/apk/comments?id=33").toString().contains("记事方便"));
    }
}
