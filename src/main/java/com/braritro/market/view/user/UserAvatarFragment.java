/*
 * Lets the logged-in user choose an image, crop it to a square and upload it as the new avatar.
 * The image result with request code 3925 creates a crop target file and starts UCrop. The crop
 * result previews that file and starts the upload. On success the file is deleted, the user info
 * is refreshed, the session avatar is updated and posted on EventBus, and the activity finishes. A
 * non-null avatarFile marks a picked image that is not yet uploaded, and a back press then asks
 * for confirmation. The uploading flag blocks overlapping uploads.
 */
package com.braritro.market.view.user;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import com.braritro.market.AppContext;
import com.braritro.market.AppTheme;
import com.braritro.market.R;
import com.braritro.market.account.UserSession;
import com.braritro.market.app.DefaultSubscriber;
import com.braritro.market.binding.BindingComponent;
import com.braritro.market.databinding.UserAvatarBinding;
import com.braritro.market.manager.ActionManager;
import com.braritro.market.manager.DataManager;
import com.braritro.market.util.ImageFileUtils;
import com.braritro.market.util.RxUtils;
import com.braritro.market.util.ThemeUtils;
import com.braritro.market.util.ViewUtils;
import com.braritro.market.view.base.BaseActivity;
import com.braritro.market.view.base.BaseDialogFragment;
import com.braritro.market.view.base.BaseFragment;
import com.braritro.market.widget.ErrorDialogs;
import com.yalantis.ucrop.UCrop;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

public class UserAvatarFragment extends BaseFragment implements View.OnClickListener, BaseActivity.OnBackPressListener {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.user_avatar, container, false, new BindingComponent(this));
        ViewUtils.setClickListener(binding.followButton, this);
        // The preview starts with the current session avatar and is swapped for the local crop
        // file once cropping succeeds.
        binding.setAvatarUrl(DataManager.getInstance().getLoginSession().getUserAvatar());
        binding.executePendingBindings();
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        ((BaseActivity) getActivity()).setOnBackPressListener(this);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        // Clicks are dispatched by view id; only R.id.pick_button starts anything.
        switch (v.getId()) {
            case R.id.pick_button:
                this.pickImage();
                break;
        }
    }

    private void uploadAvatar() {
        // The upload needs the cropped file, so it refuses when no image has been picked.
        if (!hasPickedAvatar()) {
            ErrorDialogs.showMessage(getActivity(), R.string.str_change_avatar_have_not_picked);
            return;
        }

        // Every terminal callback below resets this flag, so a new attempt is possible after
        // success or error.
        if (uploading) {
            return;
        } else {
            uploading = true;
        }

        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The spinner cannot be dismissed by the user, which keeps the screen blocked until the
        // request ends.
        dialog.setCancelable(false);
        dialog.setMessage(getString(R.string.str_change_avatar_uploading));
        dialog.show();
        // The upload runs on the io scheduler and its callbacks run on the main thread, where they
        // touch the dialog and the activity.
        DataManager.getInstance().uploadAvatar(avatarFile)
                .observeOn(RxUtils.mainThreadScheduler())
                .subscribeOn(RxUtils.ioScheduler())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        uploading = false;
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorDialogs.showError(getActivity(), e);
                        dialog.dismiss();
                        uploading = false;
                    }

                    @Override
                    public void onNext(String newUrl) {
                        // The dialog stays visible here; it is dismissed in onCompleted or
                        // onError.
                        finishAvatarChange(newUrl);
                        uploading = false;
                    }
                });
    }

    private boolean hasPickedAvatar() {
        return avatarFile != null;
    }

    private void pickImage() {
        ActionManager.startPhotoPicker(this, 1, null);
    }

    private void finishAvatarChange(final String newUrl) {
        // The local crop file is deleted and cleared, so handleBackPressed stops prompting and
        // onDestroy has nothing left to delete.
        avatarFile.delete();
        avatarFile = null;
        // The session avatar is overwritten with newUrl only after the user-info refresh
        // completes, and the updated session is then posted to EventBus subscribers.
        ActionManager.refreshUserInfo(true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        UserSession session = DataManager.getInstance().getLoginSession();
                        session.setUserAvatar(newUrl);
                        EventBus.getDefault().post(session);
                        // The activity is finished only if the fragment is still attached when the
                        // refresh completes.
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                });
    }

    /**
     * Cropped image waiting for upload: set when the crop target is created, and null when nothing
     * is pending or the source could not be read.
     */
    private File avatarFile;
    private UserAvatarBinding binding;
    /**
     * True while an upload request is in flight; checked and set in uploadAvatar.
     */
    private boolean uploading;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // For request code 3925 the returned Uri is treated as the source image to crop.
            if (requestCode == 3925) {
                // The crop target path is derived from the source Uri string and assigned before
                // the readability check below, which clears it on failure.
                avatarFile = new File(ImageFileUtils.createCropPath(getActivity(), data.getData().toString()));
                // An empty path from ImageFileUtils means the image cannot be read, so the pending
                // file is dropped and no crop is started.
                if (TextUtils.isEmpty(ImageFileUtils.getPath(getActivity(), data.getData()))) {
                    avatarFile = null;
                    ErrorDialogs.showMessage(getActivity(), "无法读取图片");
                } else {
                    AppTheme theme = AppContext.getAppTheme();
                    UCrop.Options options = new UCrop.Options();
                    options.setActiveWidgetColor(theme.getColorAccent());
                    options.setStatusBarColor(ThemeUtils.getStatusBarColor());
                    options.setToolbarColor(theme.getColorPrimary());
                    // Aspect 480:480 forces a square crop, and the output is capped at 480×480
                    // pixels; starting it with this fragment routes the result back here as
                    // UCrop.REQUEST_CROP.
                    UCrop.of(data.getData(), Uri.fromFile(avatarFile))
                            .withAspectRatio(480, 480)
                            .withMaxResultSize(480, 480)
                            .withOptions(options)
                            .start(getActivity(), this);
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {
                try {
                    // An existing but empty output file is treated as a failed crop and shows the
                    // same message as an exception.
                    if (avatarFile.exists() && avatarFile.length() > 0) {
                        binding.setAvatarUrl(Uri.fromFile(avatarFile).toString());
                        uploadAvatar();
                    } else {
                        ErrorDialogs.showMessage(getActivity(), R.string.str_change_avatar_some_errors);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorDialogs.showMessage(getActivity(), R.string.str_change_avatar_some_errors);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A crop file left over from an unfinished change is removed when the fragment is
        // destroyed.
        if (avatarFile != null && avatarFile.exists()) {
            avatarFile.delete();
        }
        ((BaseActivity) getActivity()).setOnBackPressListener(null);
    }

    @Override
    public boolean handleBackPressed() {
        // Returning true consumes the back press while a picked image is still waiting, so the
        // user must confirm in the dialog before leaving.
        if (hasPickedAvatar()) {
            AlertDialogFragment.newInstance().show(getChildFragmentManager(), null);
            return true;
        }
        return false;
    }

    /**
     * Confirmation dialog for leaving with an image that has not been uploaded: the positive
     * button finishes the host activity and the negative button just closes the dialog.
     */
    public static class AlertDialogFragment extends BaseDialogFragment {
        public static AlertDialogFragment newInstance() {
            Bundle args = new Bundle();
            AlertDialogFragment fragment = new AlertDialogFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return new AlertDialog.Builder(getActivity())
                    .setMessage(getActivity().getString(R.string.str_change_avatar_have_not_been_uploaded))
                    .setPositiveButton(getActivity().getString(R.string.str_change_avatar_exit),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    getActivity().finish();
                                }
                            })
                    .setNegativeButton(android.R.string.cancel, null)
                    .create();
        }
    }
}
