package com.braritro.market.view.app;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.RatingBar;

import com.braritro.market.R;
import com.braritro.market.view.base.BaseDialogFragment;

/**
 * One to five stars for the page's app, starting from the user's own rating; the presenter sends
 * it and the page shows the new counts.
 */
public class RatingDialog extends BaseDialogFragment {
    private AppViewViewModel viewModel;
    private AppViewContract.DeveloperFollowPresenter presenter;

    public static RatingDialog newInstance() {
        return new RatingDialog();
    }

    public void setViewModel(AppViewViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void setPresenter(AppViewContract.DeveloperFollowPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A dialog recreated by the system lost its page's presenter, so it only closes.
        if (presenter == null) {
            dismissAllowingStateLoss();
            return new AlertDialog.Builder(getActivity()).create();
        }
        final RatingBar ratingBar = new RatingBar(getActivity());
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1);
        ratingBar.setRating(viewModel.getMyRating());
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.str_rating_title)
                .setView(ratingBar)
                .setPositiveButton(R.string.action_submit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (ratingBar.getRating() >= 1) {
                            presenter.rate((int) ratingBar.getRating());
                        }
                    }
                })
                .setNegativeButton(R.string.action_cancel, null)
                .create();
    }
}
