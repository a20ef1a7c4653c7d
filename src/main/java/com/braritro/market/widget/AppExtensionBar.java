/*
 * Builds a bar from a ServiceApp's menu cards and rebuilds it from scratch each time setServiceApp
 * runs. Each rebuild clears old children, inflates one bar holding a comment count, a comment box
 * and a comment view, and adds one item per top-level card to the extend_menu container. Clicks go
 * to the Callback: the comment box to onPostClick, the comment view to onCommentClick, and card
 * items to onMenuCardClick, where a card with child cards first opens a popup listing their
 * titles. Titles come from the callback when it returns non-null, otherwise from the card, and are
 * computed during the rebuild, so setCallback must come before setServiceApp for custom titles to
 * show.
 */
package com.braritro.market.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.braritro.market.AppContext;
import com.braritro.market.R;
import com.braritro.market.model.MenuCard;
import com.braritro.market.model.ServiceApp;
import com.braritro.market.util.DrawableUtils;

import java.util.List;

public class AppExtensionBar extends LinearLayout {

    public interface Callback {

        void onPostClick(View view);

        void onCommentClick(View view);

        String getMenuCardTitle(View view, MenuCard menuCard);

        void onMenuCardClick(View view, MenuCard menuCard);

    }

    private ServiceApp serviceApp;
    private Callback callback;

    public AppExtensionBar(Context context) {
        this(context, null);
    }

    public AppExtensionBar(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public void refresh() {
        // Each refresh starts from an empty bar, so repeated calls do not stack copies.
        if (getChildCount() > 0) {
            removeAllViews();
        }

        // A null app or null card list leaves the bar empty. An empty list still shows the comment
        // row, with no card items.
        if (serviceApp == null || serviceApp.getMenuCards() == null) {
            return;
        }

        List<MenuCard> entities = serviceApp.getMenuCards();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Only the root of the bound layout is used; no binding variables are set.
        View v = DataBindingUtil.inflate(inflater, R.layout.app_extension_bar_v3, this, false).getRoot();
        addView(v, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        TextView commentCount = (TextView) v.findViewById(R.id.comment_count);
        commentCount.setText(serviceApp.getCommentCount());

        View commentBox = v.findViewById(R.id.comment_box);
        commentBox.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback field is read at click time, so a callback set after refresh still
                // receives clicks.
                if (callback != null) {
                    callback.onPostClick(v);
                }
            }
        });

        View commentView = v.findViewById(R.id.comment_view);
        commentView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onCommentClick(v);
                }
            }
        });

        ViewGroup layout = (ViewGroup) v.findViewById(R.id.extend_menu);

        for (final MenuCard entity : entities) {
            // Inflated against this bar for layout params, but added to the extend_menu container.
            final View view = inflater.inflate(R.layout.app_extension_item, AppExtensionBar.this, false);
            TextView textView = (TextView) view.findViewById(R.id.title_view);
            textView.setText(getCardTitle(view, entity));

            layout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));

            ImageView menuIcon = (ImageView) view.findViewById(R.id.menu_view);
            // The menu icon shows only for cards with children. A card whose title equals the
            // fixed string gets the at-sign icon; every other card gets the menu icon.
            menuIcon.setVisibility(entity.hasChildItem() ? VISIBLE : GONE);
            menuIcon.setImageResource(TextUtils.equals(entity.getTitle(), "开发者") ?
                    R.drawable.ic_at_white_24dp : R.drawable.ic_menu_white_24dp);

            TextView subTitleView = (TextView) view.findViewById(R.id.sub_title_view);
            subTitleView.setVisibility(entity.hasSubTitle() ? VISIBLE : GONE);
            subTitleView.setText(entity.getSubTitle());
            // The subtitle's text and background both take the theme accent color.
            subTitleView.setTextColor(AppContext.getAppTheme().getColorAccent());
            DrawableUtils.tintDrawable(subTitleView.getBackground(), new int[]{0}, AppContext.getAppTheme().getColorAccent());

            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (entity.hasChildItem()) {
                        // Popup entries are plain titles, so the chosen entry is mapped back to
                        // its card by title.
                        PopupMenu popupMenu = new PopupMenu(getContext(), view);
                        for (MenuCard e : entity.getEntities()) {
                            String title = getCardTitle(view, e);
                            popupMenu.getMenu().add(title);
                        }
                        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                // The first child whose recomputed title equals the chosen entry
                                // wins, so duplicate titles always resolve to the first such
                                // child. If nothing matches, the method returns false.
                                for (MenuCard e : entity.getEntities()) {
                                    String with = getCardTitle(view, e);
                                    if (TextUtils.equals(with, item.getTitle())) {
                                        if (callback != null) {
                                            callback.onMenuCardClick(view, e);
                                        }
                                        // Returns true even when no callback is set, which marks
                                        // the click as handled.
                                        return true;
                                    }
                                }
                                return false;
                            }
                        });

                        popupMenu.show();
                    } else if (callback != null) {
                        callback.onMenuCardClick(v, entity);
                    }
                }
            });
        }
    }

    /**
     * The callback may override a card's title. A null answer, or no callback at all, falls back
     * to the card's own title.
     */
    private String getCardTitle(View view, MenuCard e) {
        String with = null;

        if (callback != null) {
            with = callback.getMenuCardTitle(view, e);
        }

        if (with == null) {
            with = e.getTitle();
        }

        return with;
    }

    /**
     * Passing null clears the bar.
     */
    public void setServiceApp(ServiceApp serviceApp) {
        this.serviceApp = serviceApp;
        refresh();
    }

    /**
     * This does not refresh, so titles already shown keep their old values until the next
     * setServiceApp.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

}
