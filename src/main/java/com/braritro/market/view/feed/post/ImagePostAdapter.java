/*
 * Backs the editable image grid of the post composer with an ObservableArrayList. While the
 * listener is attached, plain adds and removes reach the RecyclerView through listObserver. Bulk
 * rebuilds in addImagePaths and drag moves detach that listener, change the list, and then send a
 * DiffUtil result. setImageUrls, addImagePaths and the close button all invoke the images-changed
 * action without a null check, so setOnImagesChangedAction must be called before any of them. For
 * share drafts, each remote image is downloaded into the cache when it is shown. Once every remote
 * image is stored, the whole set goes back through addImagePaths, where it is compressed as local
 * files.
 */
package com.braritro.market.view.feed.post;

import android.app.Activity;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Func1;

import com.braritro.market.AppContext;
import com.braritro.market.R;
import com.braritro.market.app.DefaultSubscriber;
import com.braritro.market.app.ImageLoadListener;
import com.braritro.market.binding.BindingComponent;
import com.braritro.market.databinding.NewFeedImageBinding;
import com.braritro.market.viewholder.AppDetailViewHolder;
import com.braritro.market.viewholder.ItemClickListener;
import com.braritro.market.manager.ActionManager;
import com.braritro.market.model.ImageUrl;
import com.braritro.market.util.ImageFileUtils;
import com.braritro.market.util.ImageUtils;
import com.braritro.market.util.ListUtils;
import com.braritro.market.util.Md5Util;
import com.braritro.market.util.RxUtils;
import com.braritro.market.util.ThemeUtils;
import com.braritro.market.util.ViewUtils;
import com.braritro.market.widget.AdapterListChangedCallback;
import com.braritro.market.widget.ErrorDialogs;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Editable grid of images for a feed post. images holds the picked images plus at most one
 * PLACEHOLDER_IMAGE, which stays last: it is only ever appended, setImageUrls inserts before it,
 * and drag moves refuse it.
 */
public class ImagePostAdapter extends RecyclerView.Adapter {
    // Marker item shown as the "add image" button
    private static final ImageUrl PLACEHOLDER_IMAGE = ImageUrl.create("", "");
    /**
     * The host fragment. It supplies the activity for dialogs, the picker and the photo viewer,
     * and the strings for the progress message.
     */
    private Fragment fragment;
    /**
     * The backing list. Every position in the adapter is an index into it.
     */
    private ObservableArrayList<ImageUrl> images;
    /**
     * Turns list changes into adapter notifications. It is detached around changes that are sent
     * as a DiffUtil result instead, so those changes are not notified twice.
     */
    private AdapterListChangedCallback<ObservableList<ImageUrl>> listObserver;
    /**
     * Whether the grid can be edited. It also gates picking, removing and dragging images.
     */
    private boolean addButtonVisible;

    /**
     * The binding component handed to every view holder.
     */
    private BindingComponent imageLoader;
    /**
     * Invoked after the image set changes. It has no null check.
     */
    private Action0 callback;
    /**
     * Maps a file's MD5 to a cached path. Downloads with identical content share one key, and the
     * path stored last wins.
     */
    private Map<String, String> uploadedPathMap = new HashMap<>();
    /**
     * The distinct cached paths downloaded so far. It is compared with totalImageCount to detect
     * that every remote image is stored.
     */
    private List<String> filePaths = new ArrayList<>();
    /**
     * Set by setImageUrls to the number of remote images. The download callback compares the
     * number of saved files against it.
     */
    private int totalImageCount;
    /**
     * The kind of draft. It decides whether downloaded images are processed (only for share
     * drafts) and whether the picker allows 1 or 9 images.
     */
    private FeedItem draftHandler;

    public ImagePostAdapter(Fragment fragment, FeedItem draftHandler) {
        this.images = new ObservableArrayList<>();
        listObserver = new AdapterListChangedCallback<>(this);
        // Registering the observer right away means that setAddButtonVisible and the close button
        // update the grid through plain list changes.
        this.images.addOnListChangedCallback(listObserver);
        this.fragment = fragment;
        this.imageLoader = new BindingComponent(this.fragment);
        this.draftHandler = draftHandler;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemDragCallback());
        // A new ItemTouchHelper is attached each time the adapter is attached to a RecyclerView,
        // and it handles drag reordering.
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public AppDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * Both holder kinds inflate the same layout. Only viewType, which getItemViewType sets to that
     * layout id for the placeholder, decides which holder class is built.
     */
    public AppDetailViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_new_feed_image, parent, false);
        if (viewType == R.layout.item_new_feed_image)
            return new AddImageViewHolder(view, imageLoader, null);
        else
            return new ImageViewHolder(view, imageLoader, null);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((AppDetailViewHolder) holder, position);
    }

    public void bindItemViewHolder(AppDetailViewHolder holder, int position) {
        // Only the source URL string reaches the holder's bindTo.
        String url = images.get(position).getSourceUrl();
        holder.bindTo(url);
    }

    @Override
    public int getItemViewType(int position) {
        // The placeholder is matched by reference, not with equals. Every other item gets a
        // different layout id, which serves only as a distinct view type key.
        if (images.get(position) == PLACEHOLDER_IMAGE)
            return R.layout.item_new_feed_image;
        else
            return R.layout.item_notification;
    }

    @Override
    public int getItemCount() {
        return images.size();
    }


    /**
     * Shows the add button by appending the placeholder as the last item, and hides it by removing
     * the placeholder. The attached listObserver notifies the adapter. This path does not check
     * the 9-image limit.
     */
    public void setAddButtonVisible(boolean visible) {
        this.addButtonVisible = visible;
        if (visible && !images.contains(PLACEHOLDER_IMAGE)) {
            images.add(PLACEHOLDER_IMAGE);
        } else if (!visible && images.contains(PLACEHOLDER_IMAGE)) {
            images.remove(PLACEHOLDER_IMAGE);
        }
    }

    /**
     * Holder for a real image. It loads the picture, opens the photo viewer when tapped, and
     * removes the image when the close view is tapped.
     */
    private class ImageViewHolder extends AppDetailViewHolder {

        ImageViewHolder(View itemView, DataBindingComponent imageLoader, ItemClickListener listener) {
            super(itemView, imageLoader, listener);
        }

        @Override
        public void bindTo(Object object) {
            NewFeedImageBinding binding = (NewFeedImageBinding) getBinding();
            ViewUtils.setClickListener(getBinding().getRoot(), this);

            String url = (String) object;
            // Each bind reloads the image. The load listener is where a remote image begins its
            // download into the cache.
            AppContext.getImageLoader().displayImage(fragment, url, binding.imageView, new ImageLoadListener() {
                @Override
                public void onImageLoaded(String imageUri, Drawable loadedDrawable, View view, boolean fromMemoryCache, Throwable throwable) {
                    // Only http(s) URIs are downloaded. Local files need no caching step, so their
                    // loads end here.
                    if (imageUri.startsWith("http")) {
                        String file = ImageFileUtils.getCachePath(getContext(), imageUri);
                        // The holder's context is cast to Activity, so the RecyclerView must sit
                        // in an Activity context.
                        ImageUtils.downloadImage((Activity) getContext(), imageUri, file, true)
                                .subscribe(new DefaultSubscriber<File>() {
                                    @Override
                                    public void onNext(File file) {
                                        super.onNext(file);
                                        if (file.exists()) {
                                            // Other draft kinds download the file but do not
                                            // process it any further.
                                            if (draftHandler instanceof ShareFeedDraftHandler) {
                                                String md5 = Md5Util.getFileMd5(file.getAbsolutePath());
                                                uploadedPathMap.put(md5, file.getAbsolutePath());
                                                // A rebound row downloads its image again into
                                                // the same file, which counts once.
                                                if (!filePaths.contains(file.getAbsolutePath()))
                                                    filePaths.add(file.getAbsolutePath());
                                                // Once every remote image is stored locally, process them as local files
                                                if (filePaths.size() == totalImageCount) {
                                                    // The list is rebuilt from the map, giving one path
                                                    // per distinct MD5 in the order of the images.
                                                    filePaths.clear();
                                                    // Example: A and B have the same content and B
                                                    // finishes last, so the map becomes {m1: B, m2: C}.
                                                    // The images in order A, B, C then yield [B, C], and
                                                    // A is dropped.
                                                    for (ImageUrl imageUrl : getImageUrls()) {
                                                        String cached = new File(ImageFileUtils.getCachePath(getContext(), imageUrl.getSourceUrl())).getAbsolutePath();
                                                        if (uploadedPathMap.containsValue(cached) && !filePaths.contains(cached))
                                                            filePaths.add(cached);
                                                    }
                                                    // This replaces the whole grid with the compressed
                                                    // local versions of the cached files. It also sets
                                                    // the progress dialog running.
                                                    addImagePaths(filePaths);
                                                }
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        // A failed download shows an error dialog, and the image
                                        // stays in the grid as a remote URL.
                                        ErrorDialogs.showError(getContext(), e);
                                    }
                                });
                    }
                }
            });

            // The same holder handles clicks on both the card and the close view, and onClick
            // tells them apart by view id.
            binding.closeView.setOnClickListener(this);
            binding.executePendingBindings();
        }

        @Override
        public void onClick(View v) {
            super.onClick(v);
            switch (v.getId()) {
                // The placeholder is always last, so the adapter position of a real image equals
                // its index in urls. This lets the viewer open on the tapped picture.
                case R.id.card_view:
                    List<ImageUrl> realImages = new ArrayList<>();
                    for (ImageUrl url : images) {
                        if (url != PLACEHOLDER_IMAGE)
                            realImages.add(url);
                    }
                    String[] urls = new String[realImages.size()];
                    for (int i = 0; i < realImages.size(); i++) {
                        ImageUrl imageUrl = realImages.get(i);
                        urls[i] = imageUrl.getSourceUrl();
                    }
                    ActionManager.startPhotoViewActivity(fragment.getActivity(), urls, null, getAdapterPosition());
                    break;
                case R.id.close_view:
                    // Removing only works while the grid is editable. The attached listObserver
                    // then notifies the adapter of the removal.
                    if (addButtonVisible) {
                        images.remove(getAdapterPosition());
                        // Example: with 9 images there is no placeholder, so removing one leaves 8
                        // and brings the add button back as the ninth row.
                        if (!images.contains(PLACEHOLDER_IMAGE) && images.size() < 9)
                            images.add(PLACEHOLDER_IMAGE);
                        callback.call();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Holder for the add button. It shows a tinted plus icon, hides the close view, and opens the
     * picker when tapped.
     */
    private class AddImageViewHolder extends AppDetailViewHolder {

        public AddImageViewHolder(View itemView, DataBindingComponent imageLoader, ItemClickListener listener) {
            super(itemView, imageLoader, listener);
        }

        @Override
        public void bindTo(Object object) {
            NewFeedImageBinding binding = (NewFeedImageBinding) getBinding();
            // Scale type and tint are set here on every bind because the holder reuses the
            // image-item layout.
            binding.imageView.setImageResource(R.drawable.ic_add_white_48dp);
            binding.imageView.setScaleType(ImageView.ScaleType.CENTER);
            binding.imageView.setColorFilter(ThemeUtils.getColor(getContext(), R.color.grey_600));
            ViewUtils.setClickListener(binding.getRoot(), this);

            binding.closeView.setVisibility(View.GONE);
            binding.executePendingBindings();
        }

        @Override
        public void onClick(View v) {
            super.onClick(v);
            // pickImages does nothing while the grid is not editable.
            pickImages();
        }
    }

    /**
     * Adds images before a placeholder, if one is present, so the placeholder stays last. It then
     * recounts remote images across the whole list, not only the new ones.
     */
    public void setImageUrls(List<ImageUrl> imageUrls) {
        if (images.contains(PLACEHOLDER_IMAGE)) {
            images.addAll(images.size() - 1, imageUrls);
        } else {
            images.addAll(imageUrls);
        }
        // Only remote images are downloaded, so only they count towards the download total.
        totalImageCount = 0;
        // Example: a list holding two http images, to which one local file is added, gives a
        // totalImageCount of 2.
        for (ImageUrl url : images) {
            if (url.getSourceUrl().startsWith("http"))
                totalImageCount++;
        }
        callback.call();
    }

    public void setOnImagesChangedAction(Action0 callback) {
        this.callback = callback;
    }

    /**
     * The most images the kind takes. Single-image kinds keep their image in the composer's own
     * preview, so the grid is edited only when more than one may be added.
     */
    public void setImageConfig(int maxImages) {
        // Example: a limit of 1 hides the add button, and a limit of 9 shows it.
        setAddButtonVisible(maxImages > 1);
    }

    /**
     * Passes the current images' URI paths so the picker can show what is already chosen. The
     * limit is 1 for single-image kinds and 9 otherwise.
     */
    public void pickImages() {
        if (addButtonVisible) {
            List<String> list = new ArrayList<>();
            for (ImageUrl url : getImageUrls()) {
                list.add(Uri.parse(url.getSourceUrl()).getPath());
            }
            ActionManager.startPhotoPicker(fragment, draftHandler.isSingleImage() ? 1 : 9, list);
        }
    }

    /**
     * Returns a new list, so callers can change it without touching the grid. The placeholder is
     * removed from it.
     */
    public List<ImageUrl> getImageUrls() {
        List<ImageUrl> imageUrls = new ArrayList<>();
        imageUrls.addAll(images);
        imageUrls.remove(PLACEHOLDER_IMAGE);
        return imageUrls;
    }

    // Rebuilds the image list from the given local paths, reusing already processed images
    public void addImagePaths(List<String> paths) {
        // A null or empty list is treated as an empty list. The rebuild then clears every image
        // and keeps only the placeholder, if allowed.
        if (ListUtils.isEmpty(paths)) {
            paths = new ArrayList<>();
        }
        final List<String> finalPaths = paths;
        // The dialog cannot be dismissed by touching outside it. It stays until the completion
        // action dismisses it.
        ProgressDialog dialog = new ProgressDialog(fragment.getActivity());
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage(fragment.getString(R.string.str_photo_processing_photo));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // Taken before the rebuild, this is the old side of the DiffUtil comparison.
        final List<ImageUrl> oldImages = new ArrayList<>(images);
        final List<ImageUrl> currentUrls = getImageUrls();
        // existingPaths is index-aligned with currentUrls, so indexOf on a path finds the ImageUrl
        // already built for it.
        final List<String> existingPaths = Observable.from(getImageUrls())
                .map(new Func1<ImageUrl, String>() {
                    @Override
                    public String call(ImageUrl imageUrl) {
                        return Uri.parse(imageUrl.getSourceUrl()).getPath();
                    }
                }).toList().toBlocking().first();
        // Matched by images.addOnListChangedCallback(listObserver) in the completion action. The rebuild in between
        // reaches the adapter through the DiffUtil result dispatched there.
        images.removeOnListChangedCallback(listObserver);
        final List<ImageUrl> processedImages = new ArrayList<>();
        Observable.create(new Observable.OnSubscribe<ImageUrl>() {
            @Override
            public void call(Subscriber<? super ImageUrl> subscriber) {
                for (int i = 0; i < finalPaths.size(); i++) {
                    String path = finalPaths.get(i);
                    ImageUrl imageUrl = null;
                    // Example: paths [p1, p2] with existing paths [p2] reuse the current ImageUrl
                    // for p2 and compress only p1.
                    if (existingPaths.contains(path)) {
                        imageUrl = currentUrls.get(existingPaths.indexOf(path));
                    } else {
                        try {
                            imageUrl = ImageFileUtils.compressImage(fragment.getActivity(), Md5Util.normalizeUri(path), 0)
                                    .toBlocking()
                                    .first();
                        } catch (Throwable e) {
                            // The failed path is dropped from finalPaths, so the progress total
                            // shrinks. Stepping i back keeps the next path from being skipped.
                            // When the argument was non-empty, this edits the caller's own list.
                            finalPaths.remove(i);
                            --i;
                            ErrorDialogs.showError(fragment.getActivity(), e);
                        }
                    }
                    if (imageUrl != null)
                        subscriber.onNext(imageUrl);
                }
                subscriber.onCompleted();
            }
        }).compose(RxUtils.applyIoSchedulers())
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        dialog.dismiss();
                        images.clear();
                        images.addAll(processedImages);
                        // The placeholder comes back only in edit mode and below 9 images. For
                        // example, 9 processed images leave no add button.
                        if (addButtonVisible && !images.contains(PLACEHOLDER_IMAGE) && images.size() < 9)
                            images.add(PLACEHOLDER_IMAGE);
                        callback.call();
                        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new ImageUrlDiffCallback(oldImages, images), true);
                        result.dispatchUpdatesTo(ImagePostAdapter.this);
                        images.addOnListChangedCallback(listObserver);
                    }
                })
                .subscribe(new DefaultSubscriber<ImageUrl>() {
                    // Counts the images received, for the progress text. For example, the second
                    // of three gives "(2/3)", and the total drops when a path fails.
                    private int count = 0;

                    @Override
                    public void onNext(ImageUrl imageUrl) {
                        super.onNext(imageUrl);
                        if (imageUrl != null) {
                            processedImages.add(imageUrl);
                        }
                        count++;
                        dialog.setMessage(fragment.getString(R.string.str_photo_processing_photo) + String.format(Locale.getDefault(), "(%d/%d)", count, finalPaths.size()));
                    }
                });
    }

    /**
     * Compares ImageUrls with equals to decide identity, and by source URL to decide contents. A
     * null list counts as size 0.
     */
    private static class ImageUrlDiffCallback extends DiffUtil.Callback {
        private List<ImageUrl> oldList;
        private List<ImageUrl> newList;

        public ImageUrlDiffCallback(List<ImageUrl> a, List<ImageUrl> b) {
            this.oldList = a;
            this.newList = b;
        }

        @Override
        public int getOldListSize() {
            return oldList != null ? oldList.size() : 0;
        }

        @Override
        public int getNewListSize() {
            return newList != null ? newList.size() : 0;
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return TextUtils.equals(oldList.get(oldItemPosition).getSourceUrl(), newList.get(newItemPosition).getSourceUrl());
        }
    }

    /**
     * Enables drag reordering in all four directions. Swipe flags are 0, so swiping never triggers
     * and onSwiped has nothing to do.
     */
    private class ItemDragCallback extends ItemTouchHelper.Callback {

        /**
         * A reused buffer that holds the list as it was before one move. It is cleared after every
         * move.
         */
        private List<ImageUrl> dragSnapshot;

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
            boolean moved = false;
            // Both ends of the move must be real images in edit mode. This keeps the placeholder
            // from moving and stops anything from taking its last slot.
            if (canMoveTo(source.getAdapterPosition()) && canMoveTo(target.getAdapterPosition())) {
                moveItem(source.getAdapterPosition(), target.getAdapterPosition());
                moved = true;
            }
            return moved;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }

        /**
         * Example: moving [A, B, C, +] from 0 to 2 gives [B, C, A, +]. The diff against the
         * snapshot reports the move without listObserver firing for the remove and the add.
         */
        private void moveItem(int oldPosition, int newPosition) {
            images.removeOnListChangedCallback(listObserver);
            if (dragSnapshot == null)
                dragSnapshot = new ArrayList<>();
            List<ImageUrl> snapshot = dragSnapshot;
            snapshot.addAll(images);
            ImageUrl url = images.remove(oldPosition);
            images.add(newPosition, url);
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new ImageUrlDiffCallback(snapshot, images), true);
            result.dispatchUpdatesTo(ImagePostAdapter.this);

            images.addOnListChangedCallback(listObserver);
            snapshot.clear();
        }

        private boolean canMoveTo(int pos) {
            // pos >= 0 filters out the NO_POSITION value of -1 that a holder has while it is being
            // laid out or removed.
            return addButtonVisible && pos >= 0 && images.get(pos) != PLACEHOLDER_IMAGE;
        }
    }
}
