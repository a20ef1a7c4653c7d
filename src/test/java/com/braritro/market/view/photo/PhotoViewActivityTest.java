/*
 * Robolectric tests of PhotoViewActivity covering the page counter, the long-press menu and its
 * extra entries, and the button that loads a source image. longPress finds the current page's
 * fragment by the tag FragmentPagerAdapter gives it, long-presses its image, and returns the list
 * of the SaveImageDialog that opens. titles reads each row's label through the adapter, without a
 * layout pass.
 */
package com.braritro.market.view.photo;

import android.app.Activity;
import android.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.StandInServer;
import com.braritro.market.manager.ActionManager;
import com.braritro.market.manager.DataManager;
import com.braritro.market.model.Feed;
import com.braritro.market.util.ImageFileUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PhotoViewActivityTest {
    @Rule
    public StandInServer server = new StandInServer();

    /** The titles of the long-press menu of the pager's current picture. */
    private static ListView longPress(PhotoViewActivity photo) {
        ViewPager pager = (ViewPager) photo.findViewById(R.id.view_pager);
        // FragmentPagerAdapter tags each page as android:switcher:<pager id>:<position>, so this
        // finds the fragment of the current item.
        Fragment page = photo.getFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + pager.getCurrentItem());
        page.getView().findViewById(R.id.gif_image_view).performLongClick();
        // Runs the dialog's pending show transaction so the dialog appears among getFragments.
        photo.getFragmentManager().executePendingTransactions();
        for (Fragment fragment : photo.getFragmentManager().getFragments()) {
            if (fragment instanceof PhotoViewActivity.SaveImageDialog) {
                return (ListView) fragment.getView();
            }
        }
        // Fails the test when the long press opened no SaveImageDialog.
        throw new AssertionError("no dialog");
    }

    private static List<String> titles(ListView menu) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            // Each row is built with getView and no convert view, so labels can be read without
            // laying out the list.
            titles.add(((TextView) menu.getAdapter().getView(i, null, menu).findViewById(R.id.text_view)).getText().toString());
        }
        return titles;
    }

    @Test
    public void pagesAreCountedAndALongPressSavesThePicture() throws Exception {
        String[] urls = {server.url("files/pic_13.png"), server.url("files/pic_15.png"), server.url("files/logo_31.png")};
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Three server images, no second array, opened at page 0.
        ActionManager.startPhotoViewActivity(caller, urls, null, 0);
        PhotoViewActivity photo = Robolectric.buildActivity(PhotoViewActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        TextView counter = (TextView) photo.findViewById(R.id.info_view);
        // The counter is 1-based: page 0 of 3 shows 1/3, and moving to page 1 shows 2/3.
        assertEquals("1/3", counter.getText().toString());
        ((ViewPager) photo.findViewById(R.id.view_pager)).setCurrentItem(1);
        assertEquals("2/3", counter.getText().toString());

        ListView menu = longPress(photo);
        assertEquals("[保存图片]", titles(menu).toString());
        // Clicking the only entry saves the current picture, urls[1], to the cache path
        // ImageFileUtils derives from its URL; the wait passes once that file has bytes.
        menu.getAdapter().getView(0, null, menu).performClick();
        final File saved = new File(ImageFileUtils.getCachePath(photo, urls[1]));
        StandInServer.await(() -> saved.length() > 0);
    }

    @Test
    public void aPictureFeedOffersTheWallpaperAndToAnAdminTheStartPage() throws Exception {
        server.signIn("alice", "alice123");
        // Loads the signed-in account's details before the viewer opens, since the menu is built
        // for that account.
        DataManager.getInstance().refreshAccount().toBlocking().first();
        Feed feed = DataManager.getInstance().getGson().fromJson(
                "{\"entityType\":\"feed\",\"id\":\"15\",\"feedType\":\"picture\",\"pic\":\"" + server.url("files/pic_15.png") + "\"}", Feed.class);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ActionManager.startPictureFeedActivity(caller, feed);
        PhotoViewActivity photo = Robolectric.buildActivity(PhotoViewActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        assertEquals("1/1", ((TextView) photo.findViewById(R.id.info_view)).getText().toString());
        // A picture feed shows one page and adds entries after the save entry; for this account
        // both the wallpaper and the start-page entries appear.
        assertEquals("[保存图片, 设为壁纸, 推荐为启动页]", titles(longPress(photo)).toString());
    }

    @Test
    public void aPreviewOffersTheSourceWhileItIsNotThere() throws Exception {
        // The source is fetched along with the preview; one the server lacks leaves the offer up.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The first array holds a picture missing on the server; the second array holds one the
        // server has.
        ActionManager.startPhotoViewActivity(caller, new String[]{server.url("files/missing.png")},
                new String[]{server.url("files/pic_15.png")}, 0);
        PhotoViewActivity photo = Robolectric.buildActivity(PhotoViewActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        final View source = photo.getFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":0")
                .getView().findViewById(R.id.load_source_button);
        // The button appears once loading settles, and a click hides it right away.
        StandInServer.await(() -> source.getVisibility() == View.VISIBLE);
        source.performClick();
        assertEquals(View.GONE, source.getVisibility());
    }
}
