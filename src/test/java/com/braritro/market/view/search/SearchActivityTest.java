/*
 * Robolectric tests of the search flow: SearchActivity's box, hot keyword tags and history
 * suggestions, then SearchResultActivity and its app results. Each search writes its keyword to
 * the searchHistory table, which historyCount reads back through a raw query. It also starts
 * SearchResultActivity with the keyword under the keyword extra. Hot keywords move through the
 * HOT_SEARCH_KEYWORDS preference as a single string joined by |.
 */
package com.braritro.market.view.search;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

import com.braritro.market.R;
import com.braritro.market.StandInServer;
import com.braritro.market.manager.ActionManager;
import com.braritro.market.manager.DataManager;
import com.braritro.market.view.app.NewAppViewActivity;
import com.braritro.market.widget.InstantAutoComplete;
import com.braritro.market.widget.TagsView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    @Rule
    public StandInServer server = new StandInServer();

    /**
     * Counts history rows whose keyword matches exactly; try-with-resources closes the cursor on
     * every path.
     */
    private static int historyCount(String keyword) {
        try (Cursor cursor = DataManager.getInstance().getDatabaseHelper()
                .rawQuery("SELECT * FROM searchHistory WHERE keyword = ?", new String[]{keyword})) {
            return cursor.getCount();
        }
    }

    /**
     * A null hint leaves an empty box with nothing to search.
     */
    private SearchActivity open(String hint) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ActionManager.startSearchActivity(caller, null, hint, 0);
        return Robolectric.buildActivity(SearchActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
    }

    @Test
    public void searchRecordsTheKeywordAndTheResultsOpenTheApp() throws Exception {
        final SearchActivity search = open(null);
        // The hot keywords are only stored; they show as tags the next time.
        StandInServer.await(() -> DataManager.getInstance().getPreferencesString("HOT_SEARCH_KEYWORDS", null) != null);
        // Four keywords stored as one string joined by |.
        assertEquals("相机|音乐|笔记|天气", DataManager.getInstance().getPreferencesString("HOT_SEARCH_KEYWORDS", null));

        InstantAutoComplete box = findBox(search);
        box.setText("相机");
        // Calls the editor action directly, as the keyboard's search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // One search adds one history row and finishes the search screen.
        assertEquals(1, historyCount("相机"));
        assertTrue(search.isFinishing());
        Intent results = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), results.getComponent().getClassName());

        final SearchResultActivity resultActivity = Robolectric.buildActivity(SearchResultActivity.class, results).setup().get();
        assertEquals("相机", resultActivity.getTitle().toString());
        final SearchAppForumFragment fragment = (SearchAppForumFragment) resultActivity.getFragmentManager()
                .findFragmentById(R.id.toolbar_content_fragment);
        final RecyclerView list = fragment.getRecyclerView();
        // Waits until the adapter is set and holds the single result.
        StandInServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // A pull asks for the first page again and shows it.
        fragment.reloadData();
        // Waits for the refresh to end, and the count stays 1, so the reload replaced the first
        // page instead of appending to it.
        StandInServer.await(() -> !fragment.isRefreshing());
        assertEquals(1, list.getAdapter().getItemCount());
        // measure(0, 0) passes UNSPECIFIED specs; the explicit layout then gives the list a child
        // to click.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performClick();
        Intent app = shadowOf(resultActivity).getNextStartedActivity();
        assertEquals(NewAppViewActivity.class.getName(), app.getComponent().getClassName());

        // The toolbar's search action, from SearchMenuHelperFragment, opens the search box again.
        shadowOf(resultActivity).clickMenuItem(R.id.action_search);
        assertEquals(SearchActivity.class.getName(), shadowOf(resultActivity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void hotKeywordTagsSearchAndHistoryIsSuggestedAndCleared() throws Exception {
        // Seeding the preference before opening makes the tags show on this start; two keywords
        // give two tags.
        DataManager.getInstance().getPreferencesEditor().putString("HOT_SEARCH_KEYWORDS", "音乐|笔记").commit();
        SearchActivity search = open(null);
        TagsView tags = (TagsView) search.findViewById(R.id.keywords_view);
        assertEquals(2, tags.getChildCount());
        // Clicking the second tag searches its keyword, records it, and passes it as the keyword
        // extra.
        tags.getChildAt(1).performClick();
        assertEquals(1, historyCount("笔记"));
        assertEquals("笔记", shadowOf(search).getNextStartedActivity().getStringExtra("keyword"));

        // On a fresh start the box is empty and the whole history is suggested.
        final InstantAutoComplete box = findBox(open(null));
        // The history now holds one keyword, so the fresh box suggests one row.
        StandInServer.await(() -> box.getAdapter().getCount() == 1);
        ListAdapter adapter = box.getAdapter();
        // Built with a parent but no convert view, so the clear button can be clicked without
        // showing the dropdown.
        View row = adapter.getView(0, null, new FrameLayout(box.getContext()));
        row.findViewById(R.id.clear_button).performClick();
        assertEquals(0, historyCount("笔记"));
        // Clearing deletes the history row, and the suggestions drop to none.
        StandInServer.await(() -> box.getAdapter().getCount() == 0);
    }

    @Test
    public void anEmptyBoxSearchesTheHintOrNothing() {
        SearchActivity search = open(null);
        // With no text and no hint, the button starts nothing and the screen stays open.
        search.findViewById(R.id.search_button).performClick();
        assertNull(shadowOf(search).getNextStartedActivity());
        assertTrue(!search.isFinishing());

        // With a hint, an empty box searches the hint and records it in history.
        search = open("音乐");
        search.findViewById(R.id.search_button).performClick();
        assertEquals("音乐", shadowOf(search).getNextStartedActivity().getStringExtra("keyword"));
        assertEquals(1, historyCount("音乐"));
    }

    private static InstantAutoComplete findBox(SearchActivity search) {
        // The box is taken as the second child of the navigation button's parent, so a layout
        // change that moves it breaks this lookup.
        return (InstantAutoComplete) ((android.view.ViewGroup) search.findViewById(R.id.navigation_button).getParent()).getChildAt(1);
    }
}
