/*
 * Exercises a multi-item dialog fragment under Robolectric. A nested subclass fills the dialog
 * with copy-text, copy-mention, open-URL and sub-menu items. Helpers show a fresh dialog, build a
 * row view from the fragment's ListView adapter, click it and run the main looper so posted work
 * finishes. One test taps each row in turn and checks the clipboard, the started intent and the
 * dismissal. It also checks that the sub-menu row swaps in its own items while the dialog stays
 * showing.
 */
package com.braritro.market.view.base;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.braritro.market.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MultiItemDialogFragmentTest {
    /**
     * It starts false and only the sub-menu item's action sets it, so a true value proves that
     * action ran.
     */
    static boolean ran;

    /**
     * Rows 0 to 3 follow the order added: copy text, copy mention, open URL, and a sub-menu
     * holding one action item.
     */
    public static class Items extends MultiItemDialogFragment {
        @Override
        public void populateItems(DialogItemList items) {
            items.addItem(new CopyTextItem("复制内容", "hello"))
                    .addItem(new CopyMentionItem("bob"))
                    .addItem(new OpenUrlItem("打开", "https://www.market.example/u/bob"))
                    .addItem(new SubMenuItem("更多").addItem(new DialogItem.DialogItemBuilder().setTitle("再见")
                            .setAction(() -> ran = true).build()));
        }
    }

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private Items dialog;

    /** Shows the dialog afresh and taps its row. */
    private void tap(int row) {
        // Each tap needs a new fragment, because a tapped copy or URL row dismisses the dialog, as
        // the isAdded check after row 0 shows.
        dialog = new Items();
        dialog.show(activity.getFragmentManager(), "items");
        // Commits the show transaction now, so getView already returns the list when the row is
        // built.
        activity.getFragmentManager().executePendingTransactions();
        tapShown(row);
    }

    private View row(int row) {
        ListView list = (ListView) dialog.getView();
        // Builds a new row view from the adapter with no convert view, so no layout pass is needed
        // and each call returns a separate view to click or inspect.
        return list.getAdapter().getView(row, null, list);
    }

    private void tapShown(int row) {
        row(row).performClick();
        // Runs the tasks the click posted to the main looper before the caller checks results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String clip() {
        // Reads the text of the first item of the primary clip, so it fails if nothing was copied.
        return ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void itemsCopyOpenAndOpenASubMenuInPlace() {
        tap(0);
        assertEquals("hello", clip());
        assertFalse(dialog.isAdded());

        tap(1);
        // The mention item copies the name with an @ prefix and a trailing space.
        assertEquals("@bob ", clip());

        tap(2);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://www.market.example/u/bob", open.getDataString());

        // Shows the dialog without tapping, so the rows can be inspected and the sub-menu tapped
        // on this same instance.
        dialog = new Items();
        dialog.show(activity.getFragmentManager(), "items");
        activity.getFragmentManager().executePendingTransactions();
        // Row 1's label joins a fixed prefix to the exact text the mention item copies.
        assertEquals("复制@bob ", ((TextView) row(1).findViewById(R.id.text_view)).getText().toString());
        // Only the row that opens a sub menu is marked, and it keeps the dialog open.
        assertEquals(View.GONE, row(0).findViewById(R.id.image_view).getVisibility());
        assertEquals(View.VISIBLE, row(3).findViewById(R.id.image_view).getVisibility());
        // After this tap, row 0 of the same list is the sub-menu's only item, shown in place.
        tapShown(3);
        assertTrue(dialog.getDialog().isShowing());
        assertEquals("再见", ((TextView) row(0).findViewById(R.id.text_view)).getText().toString());
        tapShown(0);
        assertTrue(ran);
        assertFalse(dialog.isAdded());
    }
}
