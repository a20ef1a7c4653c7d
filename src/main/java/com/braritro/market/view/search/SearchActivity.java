/*
 * Shows a search box whose dropdown lists past searches from the searchHistory table, newest
 * first, filtered by substring as the user types. Submitting a keyword records it in
 * searchHistory, then opens the result screen and finishes; a keyword can come from the keyboard's
 * search action, Enter, the search button or a tapped history row. The loader and the adapter's
 * filter both read rows through queryHistory, which also switches the box background depending on
 * whether any rows exist. lastKeyword is shared state: it filters the loader query, seeds the
 * restored text and survives recreation through saved state. Hot keywords cached in preferences
 * are shown as tags and fetched again for the next start.
 */
package com.braritro.market.view.search;

import android.app.LoaderManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import rx.Subscriber;

import com.braritro.market.AppTheme;
import com.braritro.market.R;
import com.braritro.market.databinding.SearchBinding;
import com.braritro.market.manager.ActionManager;
import com.braritro.market.manager.DataManager;
import com.braritro.market.service.AppService;
import com.braritro.market.util.KeyboardUtils;
import com.braritro.market.util.RxUtils;
import com.braritro.market.util.ThemeUtils;
import com.braritro.market.util.ViewUtils;
import com.braritro.market.view.base.BaseActivity;
import com.braritro.market.widget.ErrorDialogs;
import com.braritro.market.widget.TagsView;

import java.util.Arrays;

@Deprecated
public class SearchActivity extends BaseActivity implements LoaderManager.LoaderCallbacks, View.OnClickListener {

    private SearchHistoryAdapter searchAdapter;
    private AutoCompleteTextView searchInput;
    private ImageView clearButton;
    private ImageView searchIcon;
    private TagsView tagsView;
    private View layoutBackground;

    /**
     * Last submitted or restored keyword; the loader queries with it, and it is put back into the
     * box on start ahead of initialKeyword.
     */
    private String lastKeyword;
    /**
     * Intent extra used as the box text only when lastKeyword is empty.
     */
    private String initialKeyword;
    /**
     * Besides the hint, this is the keyword searched when the search button is pressed with an
     * empty box.
     */
    private String searchHint;

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        // The cast is needed because the callbacks are declared raw; data is the cursor from
        // queryHistory.
        updateCursor(loader, (Cursor) data);
    }

    @Override
    protected void hideKeyboard() {
        KeyboardUtils.hideKeyboard(getActivity());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setupTheme();
        super.onCreate(savedInstanceState);
        SearchBinding binding = DataBindingUtil.setContentView(this, R.layout.search);

        ViewUtils.setClickListener(binding.rootView, this);

        layoutBackground = binding.searchBoxBg;
        searchInput = binding.searchBox;
        clearButton = binding.clearButton;
        searchIcon = binding.qrButton;
        tagsView = binding.keywordsView;
        ViewUtils.setClickListener(searchIcon, this);


        // Starts hidden; the text watcher shows it once the box has text.
        clearButton.setVisibility(View.GONE);

        searchAdapter = new SearchHistoryAdapter(this);
        // The adapter's filter runs queryHistory on a background thread with the typed text, so
        // typing narrows the dropdown.
        searchAdapter.setFilterQueryProvider(charSequence -> queryHistory(charSequence.toString()));

        searchInput.setAdapter(searchAdapter);
        // Touching the box opens the dropdown even before typing; returning false lets normal
        // focus and cursor handling go on.
        binding.searchBox.setOnTouchListener((view, motionEvent) -> {
            searchInput.showDropDown();
            return false;
        });


        ViewUtils.setClickListener(binding.searchButton, this);
        ViewUtils.setClickListener(binding.navigationButton, this);
        ViewUtils.setClickListener(binding.clearButton, this);

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Exactly one of the clear button and the search icon is visible: clear with text,
                // the icon without.
                clearButton.setVisibility(editable.length() > 0 ? View.VISIBLE : View.GONE);
                searchIcon.setVisibility(editable.length() <= 0 ? View.VISIBLE : View.GONE);
            }
        });
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // IME actions arrive with a null KeyEvent, hence the null check; a second call
                // after the screen finishes is ignored by performSearch's isFinishing check.
                if (i == EditorInfo.IME_ACTION_SEARCH
                        || keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    performSearch(textView.getText().toString());
                    return true;
                }
                return false;
            }
        });

        // The program's start (the launcher's Intent) syncs the installed apps, then checks them
        // for upgrades; the service runs one after the other.
        if (savedInstanceState == null && Intent.ACTION_MAIN.equals(getIntent().getAction())) {
            startService(new Intent(this, AppService.class).setAction("ACTION_LOAD_MOBILE_APP"));
            startService(new Intent(this, AppService.class).setAction("ACTION_CHECK_ALL_FOR_UPGRADE"));
        }

        initialKeyword = getIntent().getStringExtra("KEYWORD");

        // On recreation the saved keyword wins; on a fresh start it comes from the intent.
        if (savedInstanceState != null) {
            lastKeyword = savedInstanceState.getString("LAST_SEARCH_KEY_KEYWORD", null);
        } else {
            lastKeyword = getIntent().getStringExtra("LAST_SEARCH_KEY_KEYWORD");
        }
        searchHint = getIntent().getStringExtra("SEARCH_HINT");
        if (!TextUtils.isEmpty(searchHint)) {
            searchInput.setHint(searchHint);
        }

        // Posted so the text is set once the view is attached; for example, lastKeyword null and
        // initialKeyword "maps" puts "maps" in the box with the cursor at position 4.
        searchInput.post(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                String keyword = lastKeyword;
                if (TextUtils.isEmpty(keyword)) {
                    keyword = initialKeyword;
                }
                searchInput.setText(keyword);
                if (!TextUtils.isEmpty(keyword)) {
                    searchInput.setSelection(keyword.length());
                }
            }
        });
        // Loader id 0; performSearch and the clear-history button restart this same id to refresh
        // the dropdown.
        getLoaderManager().initLoader(0, null, this);

        String keywords = DataManager.getInstance().getPreferencesString("HOT_SEARCH_KEYWORDS", null);
        if (!TextUtils.isEmpty(keywords)) {
            // The cached value is one string joined with "|", which split needs escaped as a
            // regex; "a|b|c" gives three tags.
            tagsView.setKeywords(Arrays.asList(keywords.split("\\|")));
            searchInput.post(new Runnable() {
                @Override
                public void run() {
                    // Posted so tagsView has been measured; the offset drops the dropdown below
                    // the tags.
                    searchInput.setDropDownVerticalOffset(tagsView.getHeight());
                }
            });
        }
        // Fetched keywords are only written to preferences, so the tags shown now come from the
        // cache read above.
        loadHotKeywords();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate when the activity is recreated.
        outState.putString("LAST_SEARCH_KEY_KEYWORD", lastKeyword);
    }

    @Override
    public void finish() {
        super.finish();
        // Zero resources after finish turn off the exit animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The null URI is never queried because loadInBackground is replaced; rows come from
        // queryHistory with lastKeyword.
        return new CursorLoader(getActivity(), null, null, null, null, null) {
            @Override
            public Cursor loadInBackground() {
                return queryHistory(lastKeyword);
            }
        };
    }

    public void updateCursor(Loader<Cursor> loader, Cursor data) {
        // CursorAdapter.changeCursor closes the previous cursor.
        searchAdapter.changeCursor(data);
    }

    @Override
    public void onLoaderReset(Loader loader) {
        // Dropping the cursor on reset keeps the adapter from holding one the loader is releasing.
        searchAdapter.changeCursor(null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_button: {
                String inputText = searchInput.getText().toString();
                // An empty box falls back to the hint; if the hint is also empty, performSearch
                // ignores the call.
                performSearch(TextUtils.isEmpty(searchInput.getText().toString()) ?
                        searchHint : inputText);
            }
            break;
            // Both ids close the screen through the back action.
            case R.id.clickable_layout:
            case R.id.navigation_button:
                getActivity().onBackPressed();
                break;
            case R.id.clear_button:
                // With text the button only clears it; a second press on the empty box closes the
                // screen.
                if (searchInput.getText().length() > 0) {
                    searchInput.getText().clear();
                } else {
                    getActivity().onBackPressed();
                }
                break;
            case R.id.qr_view:
                ActionManager.startQrCodeActivity(getActivity());
                break;
            default:
                break;
        }
    }

    @Override
    public void onAppThemeChange(AppTheme appTheme) {
        applyThemeColors();
        Drawable drawable = layoutBackground.getBackground();
        // SRC_IN keeps the drawable's shape and fills it with the theme's content background
        // color.
        drawable.setColorFilter(appTheme.getContentBackgroundColor(), PorterDuff.Mode.SRC_IN);
        layoutBackground.setBackground(drawable);

        searchInput.setTextColor(appTheme.getTextColorPrimary());
        searchInput.setHintTextColor(ThemeUtils.getAttrColor(getActivity(), android.R.attr.textColorSecondary));
    }

    private void loadHotKeywords() {
        DataManager dm = DataManager.getInstance();
        // The request runs on the io scheduler and results arrive on the main thread; a failure is
        // shown in an error dialog.
        dm.getHotSearchKeywords()
                .observeOn(RxUtils.mainThreadScheduler())
                .subscribeOn(RxUtils.ioScheduler())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorDialogs.showError(getActivity(), e);
                    }

                    @Override
                    public void onNext(String s) {
                        // Each emitted string is stored whole and replaces the previous value;
                        // onCreate splits it on "|".
                        saveKeywords(s);
                    }

                    private void saveKeywords(String keyword) {
                        dm.getPreferencesEditor().putString("HOT_SEARCH_KEYWORDS", keyword)
                                .apply();
                    }
                });
    }

    public void performSearch(String searchWord) {
        // Empty input, and a search once this screen is already finishing, are ignored.
        if (TextUtils.isEmpty(searchWord) || isFinishing()) {
            return;
        }
        lastKeyword = searchWord;
        Cursor cursor;

        // Looks for an existing row with exactly this keyword; column 0 is read as its _id.
        cursor = DataManager.getInstance().getDatabaseHelper().rawQuery("SELECT * FROM searchHistory WHERE keyword =?"
                , new String[]{searchWord});
        long modifiedMS = System.currentTimeMillis();
        ContentValues values = new ContentValues();
        values.put("keyword", searchWord);
        values.put("modified", modifiedMS);
        // If the lookup yields no cursor, nothing is recorded but the search still opens results.
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(0);
                DataManager.getInstance().getDatabaseHelper().update("searchHistory", values, "_id =?", new String[]{String.valueOf(id)});
            } else {
                // created is set only on insert; a repeated keyword keeps its created time and
                // gets a new modified time, so it sorts first.
                values.put("created", modifiedMS);
                DataManager.getInstance().getDatabaseHelper().insert("searchHistory", values);
            }
            cursor.close();
        }
        // Restarted so the dropdown reflects the new or moved row.
        getLoaderManager().restartLoader(0, null, this);

        // Passed through from the intent to the result screen, defaulting to 0.
        int searchType = getIntent().getIntExtra("SEARCH_TYPE", 0);


        ActionManager.startSearchResultActivity(getActivity(), searchWord, searchType);
        // After this the screen is finishing, so later calls return early.
        getActivity().finish();
    }

    /**
     * Substring match ordered newest first; for example, "ap" matches "map", and no keyword (as on
     * a fresh start) matches every row. A % or _ in the keyword also acts as a LIKE wildcard. This
     * runs off the main thread, from the filter and the loader, so the background swap is posted
     * to the UI thread. With at least one row the box gets a rounded-top background.
     */
    private Cursor queryHistory(String keyword) {
        Cursor cursor = DataManager.getInstance().getDatabaseHelper().rawQuery(
                "SELECT * FROM searchHistory WHERE keyword LIKE ? ORDER BY modified DESC",
                new String[]{"%" + (keyword == null ? "" : keyword) + "%"});

        final int count = cursor.getCount();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                layoutBackground.setBackgroundResource(count > 0 ?
                        R.drawable.search_box_bg_top_round : R.drawable.search_box_bg);
            }
        });

        return cursor;

    }

    /**
     * Rows come from searchHistory; column 1 is read as the keyword text. It starts with no cursor
     * and flags 0, so it never requeries by itself.
     */
    public class SearchHistoryAdapter extends CursorAdapter {
        public SearchHistoryAdapter(Context context) {
            super(context, null, 0);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View result = super.getView(position, convertView, parent);
            // Only the first row shows the divider.
            result.findViewById(R.id.divider).setVisibility(
                    position == 0 ? View.VISIBLE : View.GONE
            );
            return result;
        }

        @Override
        public View newView(Context context, Cursor cursor, ViewGroup parent) {
            return LayoutInflater.from(context).inflate(R.layout.search_dropdown_item, parent, false);
        }

        @Override
        public void bindView(View view, Context context, Cursor cursor) {
            TextView textView = (TextView) view.findViewById(android.R.id.text1);
            textView.setText(cursor.getString(1));
            View contentLayout = view.findViewById(R.id.content_layout);
            // The position is captured at bind time; the click reads that row again through
            // getItem and searches its keyword.
            final int position = cursor.getPosition();
            ViewUtils.setClickListener(contentLayout, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String keyword = ((Cursor) getItem(position)).getString(1);

                    performSearch(keyword);
                }
            });

            View clearButton = view.findViewById(R.id.clear_button);


            cursor.getPosition();
            // Only the last history item shows the button that clears the whole history
            if (cursor.isLast()) {
                clearButton.setVisibility(View.VISIBLE);
                ViewUtils.setClickListener(clearButton, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A null where clause deletes every history row; the loader restart then
                        // empties the dropdown.
                        DataManager.getInstance().getDatabaseHelper().delete("searchHistory", null, new String[0]);
                        getLoaderManager().restartLoader(0, null, SearchActivity.this);
                    }
                });
            } else {
                clearButton.setVisibility(View.GONE);
            }
        }

        @Override
        public CharSequence convertToString(Cursor cursor) {
            // Choosing a suggestion puts this keyword text into the box.
            return cursor.getString(1);
        }

        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }
    }
}
