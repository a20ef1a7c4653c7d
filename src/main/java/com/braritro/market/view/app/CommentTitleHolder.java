/*
 * Shows the comment count of the view model's current app in the title row above the comments.
 * Taps on its two text views go through this holder to the item listener. The count is read from
 * the view model at every bind, not from the data passed in.
 */
package com.braritro.market.view.app;

import android.view.View;

import com.braritro.market.databinding.AppViewCommentTitleBinding;
import com.braritro.market.util.ViewUtils;
import com.braritro.market.viewholder.AppDetailViewHolder;
import com.braritro.market.viewholder.ItemClickListener;

/**
 * The title over the app's comments, with their count; taps on the app bar and the folded
 * comments go to the listener.
 */
public class CommentTitleHolder extends AppDetailViewHolder {
    private final AppViewViewModel viewModel;

    public CommentTitleHolder(View itemView, AppViewViewModel viewModel, ItemClickListener listener) {
        super(itemView, null, listener);
        this.viewModel = viewModel;
        AppViewCommentTitleBinding binding = (AppViewCommentTitleBinding) getBinding();
        ViewUtils.setClickListener(binding.appBarText, this);
        ViewUtils.setClickListener(binding.foldedCommentText, this);
    }

    @Override
    public void bindTo(Object data) {
        AppViewCommentTitleBinding binding = (AppViewCommentTitleBinding) getBinding();
        // The data argument is ignored; before the view model has an app, the count binds as null.
        binding.setComment(viewModel.getServiceApp() != null ? viewModel.getServiceApp().getCommentCount() : null);
        // Applies the new count at once rather than on the next frame.
        binding.executePendingBindings();
    }
}
