package com.braritro.market.view.feed;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.braritro.market.AppContext;
import com.braritro.market.manager.DataManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Editing help for the boxes where feeds, replies and messages are written: mentions (@user) and
 * topics (#topic#) show in the accent colour and are deleted as one, typing a trigger can open a
 * picker, and the pickers' results are put in at the cursor.
 */
public class FeedEditorHelper {
    /** The result extra of the user picker: the name to mention. */
    public static final String EXTRA_USER_NAME = "userName";
    /** The result extra of the topic picker: the topic's title. */
    public static final String EXTRA_TOPIC = "topic";

    // A mention runs to the next space or punctuation; a topic is closed by its second '#'.
    private static final Pattern MENTION = Pattern.compile("@[^\\s@#:：,，。]+|#[^#\\s]+#");

    /** Marks a mention or topic in the text. */
    public static class MentionSpan extends ForegroundColorSpan {
        public MentionSpan() {
            super(AppContext.getAppTheme().getColorAccent());
        }
    }

    /**
     * Marks the mentions and topics again after each change, so an edited one loses its colour
     * or gains it as it is typed.
     */
    public static class MentionWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            for (MentionSpan span : s.getSpans(0, s.length(), MentionSpan.class)) {
                s.removeSpan(span);
            }
            Matcher matcher = MENTION.matcher(s);
            while (matcher.find()) {
                s.setSpan(new MentionSpan(), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Delete right after a mention or topic deletes all of it, not its last letter.
     */
    public static class KeyHandler implements View.OnKeyListener {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode != KeyEvent.KEYCODE_DEL || event.getAction() != KeyEvent.ACTION_DOWN || !(v instanceof EditText)) {
                return false;
            }
            EditText editText = (EditText) v;
            int cursor = editText.getSelectionStart();
            if (cursor <= 0 || cursor != editText.getSelectionEnd()) {
                return false;
            }
            Editable text = editText.getText();
            for (MentionSpan span : text.getSpans(cursor, cursor, MentionSpan.class)) {
                if (text.getSpanEnd(span) == cursor) {
                    text.delete(text.getSpanStart(span), cursor);
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Runs the action when the user types the trigger (e.g. "@" opens the user picker); text put
     * in by code or pasted with more around it doesn't count.
     */
    public static class TriggerWatcher implements TextWatcher {
        private final String trigger;
        private final Runnable action;

        public TriggerWatcher(String trigger, Runnable action) {
            this.trigger = trigger;
            this.action = action;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (before == 0 && count == trigger.length()
                    && trigger.contentEquals(s.subSequence(start, start + count))) {
                action.run();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * The app picked in Android's activity picker (its component), as its name and its page on
     * the site.
     */
    public static void insertApp(Intent data, EditText editText) {
        ComponentName component = data.getComponent();
        if (component == null) {
            return;
        }
        String packageName = component.getPackageName();
        PackageManager pm = editText.getContext().getPackageManager();
        CharSequence label;
        try {
            label = pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0));
        } catch (PackageManager.NameNotFoundException e) {
            label = packageName;
        }
        String url = Uri.parse(DataManager.getInstance().getSiteUrl()).buildUpon()
                .appendPath("apk").appendPath(packageName).build().toString();
        insert(editText, label + " " + url + " ");
    }

    public static void insertAtUser(Intent data, EditText editText) {
        String userName = data.getStringExtra(EXTRA_USER_NAME);
        if (userName != null) {
            insert(editText, prefixUnlessTyped(editText, '@') + userName + " ");
        }
    }

    public static void insertTopic(Intent data, EditText editText) {
        String topic = data.getStringExtra(EXTRA_TOPIC);
        if (topic != null) {
            insert(editText, prefixUnlessTyped(editText, '#') + topic + "# ");
        }
    }

    // The trigger the user typed to open the picker is already there; it isn't doubled.
    private static String prefixUnlessTyped(EditText editText, char prefix) {
        int cursor = Math.min(editText.getSelectionStart(), editText.getSelectionEnd());
        Editable text = editText.getText();
        return cursor > 0 && text.charAt(cursor - 1) == prefix ? "" : String.valueOf(prefix);
    }

    // Replaces the selection, or puts the text at the cursor (at the end when there is none).
    private static void insert(EditText editText, String value) {
        Editable text = editText.getText();
        int start = Math.min(editText.getSelectionStart(), editText.getSelectionEnd());
        int end = Math.max(editText.getSelectionStart(), editText.getSelectionEnd());
        if (start < 0) {
            start = end = text.length();
        }
        text.replace(start, end, value);
    }
}
