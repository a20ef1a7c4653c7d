/*
 * Dialog that lists actions as tappable rows. A subclass fills a DialogItemList in populateItems,
 * and ItemAdapter renders each DialogItem and runs its performAction on tap. A tap dismisses the
 * dialog unless the item's keepsDialogOpen returns true, as SubMenuItem's does; that item instead
 * replaces the list's adapter with its own child items. Ready-made items copy text, copy an
 * @mention or open a URL, and DialogItemBuilder makes an item from a title and a Runnable.
 */
package com.braritro.market.view.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.braritro.market.AppContext;
import com.braritro.market.R;
import com.braritro.market.databinding.DialogItemTextViewBinding;
import com.braritro.market.manager.ActionManager;
import com.braritro.market.util.DimenUtils;
import com.braritro.market.util.DisplayUtils;
import com.braritro.market.util.FileSizeFormatter;
import com.braritro.market.widget.ErrorDialogs;

import java.util.ArrayList;
import java.util.List;

public abstract class MultiItemDialogFragment extends BaseDialogFragment {
    private ListView listView;

    @Override
    public void onStart() {
        super.onStart();
        if (this.getDialog() != null) {
            Window window = this.getDialog().getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // The width is three quarters of the screen width, truncated to whole pixels; for
            // example, 1080 px gives 810.
            params.width = (int) ((float) DisplayUtils.getScreenWidth(this.getActivity()) * 0.75F);
            window.setAttributes(params);
        }

    }

    public abstract void populateItems(DialogItemList itemList);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The list is the dialog's whole content. Its adapter is set only later, in
        // onActivityCreated, after the subclass has populated the items.
        this.listView = new ListView(this.getActivity(), null);
        this.listView.setDivider(null);
        this.listView.setBackgroundColor(AppContext.getAppTheme().getContentBackgroundColor());
        this.listView.setPadding(0, DimenUtils.dpToPx(this.getActivity(), 4.0F), 0, DimenUtils.dpToPx(this.getActivity(), 4.0F));
        // With clipToPadding off, rows scroll through the 4 dp top and bottom padding instead of
        // being cut off at it.
        this.listView.setClipToPadding(false);
        this.listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return this.listView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.requestNoTitle();
    }

    protected void requestNoTitle() {
        this.getDialog().requestWindowFeature(1);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        DialogItemList itemList = new DialogItemList();
        // Each call fills a fresh list, so populateItems never adds to items left over from an
        // earlier pass.
        this.populateItems(itemList);
        this.listView.setAdapter(new MultiItemDialogFragment.ItemAdapter(this.getActivity(), itemList.getItems()));
    }

    public class CopyMentionItem extends CopyTextItem {
        public CopyMentionItem(String username) {
            // The title and the copied text are built from the same string; for example, username
            // bob gives "@bob " with a trailing space.
            super(MultiItemDialogFragment.this.getString(R.string.str_dialog_copy_something, new Object[]{"@" + username + " "}), "@" + username + " ");
        }
    }

    public class OpenUrlItem extends DialogItem {
        private String url;

        public OpenUrlItem(String title, String url) {
            super(title);
            this.url = url;
        }

        @Override
        public void performAction() {
            ActionManager.openUrl(MultiItemDialogFragment.this.getActivity(), this.url);
        }
    }

    public class CopyTextItem extends DialogItem {
        String text;

        public CopyTextItem(String title, String text) {
            super(title);
            this.text = text;
        }

        @Override
        public void performAction() {
            // The text goes to the clipboard through the application context, and then a
            // confirmation message is shown in the hosting activity.
            FileSizeFormatter.copyText(AppContext.getApplication(), this.text);
            ErrorDialogs.showMessage(MultiItemDialogFragment.this.getActivity(), R.string.tips_content_text_copy);
        }
    }

    public class SubMenuItem extends DialogItem {
        private List<DialogItem> items;

        public SubMenuItem(String title) {
            super(title);
            this.items = new ArrayList<>();
        }

        /**
         * Keeping the dialog open lets performAction swap the list to the child items in place.
         */
        @Override
        protected boolean keepsDialogOpen() {
            return true;
        }

        public MultiItemDialogFragment.SubMenuItem addItem(DialogItem item) {
            this.items.add(item);
            return this;
        }

        @Override
        public void performAction() {
            // Replaces the rows with this item's children. They are drawn and tapped through
            // ItemAdapter like top-level items, so nested SubMenuItems behave the same way.
            MultiItemDialogFragment.this.listView.setAdapter(new MultiItemDialogFragment.ItemAdapter(MultiItemDialogFragment.this.getActivity(), this.items));
        }
    }

    public abstract static class DialogItem {
        private String title;

        public DialogItem(String title) {
            this.title = title;
        }

        public abstract void performAction();

        public String getTitle() {
            return this.title;
        }

        protected boolean keepsDialogOpen() {
            return false;
        }

        public static class DialogItemBuilder {
            String title;
            Runnable action;

            public MultiItemDialogFragment.DialogItem.DialogItemBuilder setTitle(String title) {
                this.title = title;
                return this;
            }

            public MultiItemDialogFragment.DialogItem.DialogItemBuilder setAction(Runnable action) {
                this.action = action;
                return this;
            }

            public MultiItemDialogFragment.DialogItem build() {
                return new MultiItemDialogFragment.DialogItem(this.title) {
                    @Override
                    public void performAction() {
                        // The action is read from the builder at tap time, not copied at build
                        // time, so it must be set by then. A later setAction on the same builder
                        // also changes what already-built items run, whereas the title is fixed
                        // when build is called.
                        DialogItemBuilder.this.action.run();
                    }
                };
            }
        }
    }

    public static class DialogItemList {
        private List<DialogItem> items;

        public DialogItemList() {
            this.items = new ArrayList<>();
        }

        public MultiItemDialogFragment.DialogItemList addItem(DialogItem item) {
            this.items.add(item);
            return this;
        }

        List<DialogItem> getItems() {
            return this.items;
        }
    }

    private class ItemAdapter extends ArrayAdapter<DialogItem> {
        ItemAdapter(Context context, List<DialogItem> items) {
            super(context, 0, items);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            DialogItemTextViewBinding binding;
            if (convertView != null) {
                // Recycled rows keep their binding under the R.id.tag_1 tag, so the layout is
                // inflated only for new rows.
                binding = (DialogItemTextViewBinding) convertView.getTag(R.id.tag_1);
            } else {
                binding = DialogItemTextViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                convertView = binding.getRoot();
                convertView.setTag(R.id.tag_1, binding);
            }

            final DialogItem item = this.getItem(position);
            binding.textView.setText(item.getTitle());
            // The image shows only on items that keep the dialog open, such as SubMenuItem.
            binding.imageView.setVisibility(item.keepsDialogOpen() ? View.VISIBLE : View.GONE);
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.performAction();
                    // Dismissal comes after the action, so the action runs while the dialog is
                    // still present.
                    if (!item.keepsDialogOpen()) {
                        MultiItemDialogFragment.this.dismiss();
                    }

                }
            });
            return convertView;
        }
    }
}
