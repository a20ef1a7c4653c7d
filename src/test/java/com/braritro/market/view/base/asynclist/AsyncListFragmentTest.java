/*
 * Tests a paged async list fragment hosted in SimpleActivity. start() launches the fragment
 * through the activity builder. A Pages presenter feeds it in-memory pages by 1-based page number,
 * or fails with a set error past the last page. The tests drive initData, onLoadMore and
 * reloadData, then wait with StandInServer.await on the loading flags or on text in the views.
 * They check that a refresh replaces rows, that load-more appends only rows not yet held, that an
 * empty page stops paging, and that an empty list or an error shows in the empty view.
 */
package com.braritro.market.view.base.asynclist;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.StandInServer;
import com.braritro.market.network.ClientException;
import com.braritro.market.view.base.SimpleActivity;
import com.braritro.market.viewholder.AppDetailViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AsyncListFragmentTest {

    /** A list of words, one text row each. */
    public static class WordsFragment extends SimpleAsyncListFragment<List<String>, String> {
        /**
         * Each row is the item_text layout, whose root is the TextView that bindTo fills with the
         * word.
         */
        @Override
        public AppDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new AppDetailViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false)) {
                @Override
                public void bindTo(Object data) {
                    ((TextView) itemView).setText((String) data);
                }
            };
        }
    }

    /** Serves the pages it is given; a page it doesn't have is the error it is given. */
    private static class Pages implements AsyncListContract.Presenter<List<String>> {
        /**
         * The tests swap this list between steps; page n is element n - 1.
         */
        List<List<String>> pages;
        /**
         * Emitted for any page past the end, which is every page when pages is empty.
         */
        Throwable error;

        @Override
        public Observable<List<String>> onCreateRequest(boolean isRefresh, int page) {
            // Pages are 1-based: with two pages, page 2 returns pages.get(1) and page 3 returns
            // the error.
            return page <= pages.size() ? Observable.just(pages.get(page - 1)) : Observable.<List<String>>error(error);
        }
    }

    /**
     * Searches the view tree depth first for a visible TextView showing exactly this text. A
     * hidden ViewGroup hides its whole subtree, so text inside an invisible empty view does not
     * count.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private WordsFragment start() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Starts the host for a result with request code 7 and one argument; the shadow captures
        // the intent instead of launching it.
        SimpleActivity.builder(caller).fragmentClass(WordsFragment.class).addArgs("kind", "words").requestCode(7).start();
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(7, started.requestCode);
        // Builds the host from the captured intent, so the fragment class and its arguments travel
        // through the intent.
        SimpleActivity host = Robolectric.buildActivity(SimpleActivity.class, started.intent).setup().get();
        // The host places the fragment at the content root.
        WordsFragment fragment = (WordsFragment) host.getFragmentManager().findFragmentById(android.R.id.content);
        assertEquals("words", fragment.getArguments().getString("kind"));
        return fragment;
    }

    @Test
    public void pagesReplaceOnRefreshAndAppendWithoutRepeats() throws Exception {
        final WordsFragment fragment = start();
        final Pages pages = new Pages();
        // Four pages: pages 1 and 2 are identical, page 3 brings one new word, and page 4 is
        // empty.
        pages.pages = Arrays.asList(Arrays.asList("a", "b"), Arrays.asList("a", "b"), Arrays.asList("b", "c"), Collections.<String>emptyList());
        fragment.setPresenter(pages);
        fragment.initData();
        // initData loads page 1 asynchronously; await polls until both words arrive.
        StandInServer.await(() -> fragment.getDataList().size() == 2);

        // A page of rows the list already holds adds nothing, but the pages after it still load.
        fragment.onLoadMore();
        StandInServer.await(() -> !fragment.isLoadingMore());
        // Page 2 added nothing. Page 3 adds only c, since b is already held, leaving a, b, c.
        fragment.onLoadMore();
        StandInServer.await(() -> !fragment.isLoadingMore());
        assertEquals(Arrays.asList("a", "b", "c"), fragment.getDataList());
        // An empty page ends the list: no more pages are asked for.
        fragment.onLoadMore();
        StandInServer.await(() -> !fragment.isLoadingMore());
        // A list that still paged would now start another load. isLoadingMore stays false right
        // after the next call, which shows none started.
        pages.pages = Collections.singletonList(Collections.singletonList("z"));
        fragment.onLoadMore();
        assertEquals(false, fragment.isLoadingMore());

        // The refresh starts again from page 1 of the new pages and replaces the rows rather than
        // appending to them.
        fragment.reloadData();
        StandInServer.await(() -> !fragment.isRefreshing());
        assertEquals(Collections.singletonList("z"), fragment.getDataList());
    }

    @Test
    public void anEmptyListAndAFailureShowInTheEmptyView() throws Exception {
        final WordsFragment fragment = start();
        final Pages pages = new Pages();
        pages.pages = Collections.singletonList(Collections.<String>emptyList());
        fragment.setPresenter(pages);
        fragment.initData();
        // With a single empty page, the view shows the app's empty-data string.
        StandInServer.await(() -> shows(fragment.getView(), fragment.getString(R.string.str_empty_data)));

        pages.pages = Collections.emptyList();
        // With no pages at all, page 1 fails with this error, and its message should appear in the
        // empty view.
        pages.error = new ClientException(0, "服务器出错");
        fragment.reloadData();
        StandInServer.await(() -> shows(fragment.getView(), "服务器出错"));
        // The failed refresh leaves the list with no rows.
        assertTrue(fragment.getDataList().isEmpty());
    }
}
