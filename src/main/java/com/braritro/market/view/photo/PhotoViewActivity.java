/*
 * Shows a full-screen, swipeable gallery of the images named in the launching intent, with a
 * "current/total" counter and one ImageFragment per page. The activity turns the "urls" and
 * "thumbnail_url" arrays into ImageUrl items and gives them to a pager adapter, which passes the
 * "SIGN" and "ID" extras to each fragment only when the sign is non-empty. Each fragment loads a
 * compressed image and the source image through Glide. It shows GIFs and moderate pictures in a
 * zoomable PhotoView and very large ones in a SubsamplingScaleImageView, and it drives a ring
 * progress bar from download callbacks. A tap closes the activity once an image has loaded. A long
 * press opens SaveImageDialog, which always offers saving and, for the "picture" sign, also offers
 * wallpaper and, for admins with an id, an ImageUtils.openStartPage item.
 */
package com.braritro.market.view.photo;

import android.app.Fragment;
import android.app.FragmentManager;
import android.databinding.DataBindingUtil;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.braritro.market.AppContext;
import com.braritro.market.R;
import com.braritro.market.app.DefaultSubscriber;
import com.braritro.market.app.ImageCallback;
import com.braritro.market.app.SwipeBackable;
import com.braritro.market.databinding.PhotoBinding;
import com.braritro.market.imageloader.ImageStreamLoader;
import com.braritro.market.imageloader.progress.ProgressTarget;
import com.braritro.market.manager.DataManager;
import com.braritro.market.model.ImageUrl;
import com.braritro.market.util.DimenUtils;
import com.braritro.market.util.ImageUtils;
import com.braritro.market.util.KeyboardUtils;
import com.braritro.market.util.ViewUtils;
import com.braritro.market.view.base.BaseActivity;
import com.braritro.market.view.base.BaseFragment;
import com.braritro.market.view.base.MultiItemDialogFragment;
import com.braritro.market.view.base.TabFragmentPagerAdapter;
import com.braritro.market.widget.RingProgressBar;
import com.braritro.market.widget.subsamplingview.ImageSource;
import com.braritro.market.widget.subsamplingview.OnImageEventListener;
import com.braritro.market.widget.subsamplingview.SubsamplingScaleImageView;

import java.io.File;
import java.util.List;
import java.util.Locale;

public class PhotoViewActivity extends BaseActivity implements SwipeBackable {
    private PhotoBinding binding;
    private ViewPager viewPager;
    /**
     * Page list built from the intent arrays; both the adapter and the counter text read its size,
     * so they agree on the page count.
     */
    private List<ImageUrl> images;
    /**
     * Copied from the "SIGN" extra; when it is null or empty, the adapter gives every fragment a
     * null sign and a null id.
     */
    private String sign;
    private String id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Hides the status bar and lets the layout extend behind a translucent navigation bar;
        // fragments later lift their button clear of that bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.photo);
        String[] urls = getIntent().getStringArrayExtra("urls");
        String[] previewUrls = getIntent().getStringArrayExtra("thumbnail_url");
        sign = getIntent().getStringExtra("SIGN");
        id = getIntent().getStringExtra("ID");
        // Builds the pages from both arrays; each ImageUrl supplies the source and compressed URLs
        // that the fragment loads.
        images = ImageUrl.from(urls, previewUrls);
        // A missing "index" extra opens the first page.
        int index = getIntent().getIntExtra("index", 0);
        viewPager = binding.viewPager;
        viewPager.setAdapter(new PhotoPagerAdapter(getFragmentManager(), images));
        // Each page change updates the counter. For example, the third of five pages reads "3/5".
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                binding.infoView.setText(String.format(Locale.getDefault(), "%d/%d", viewPager.getCurrentItem() + 1, images.size()));
            }
        });
        viewPager.setCurrentItem(index);
        // A fresh pager reports no selection for page 0, so the starting page is counted here.
        binding.infoView.setText(String.format(Locale.getDefault(), "%d/%d", viewPager.getCurrentItem() + 1, images.size()));
    }

    @Override
    protected void setupStatusBar() {
        // Status bar styling is delegated to KeyboardUtils.applyStatusBarStyle.
        KeyboardUtils.applyStatusBarStyle(this);
    }

    @Override
    public boolean isSwipeBackEnabled() {
        // Always true, so this screen opts into swipe-back closing.
        return true;
    }

    /**
     * Creates an ImageFragment for each position from the shared list and reads the enclosing
     * activity's sign and id.
     */
    private class PhotoPagerAdapter extends TabFragmentPagerAdapter {

        private List<ImageUrl> images;

        public PhotoPagerAdapter(FragmentManager fm, List<ImageUrl> images) {
            super(fm);
            this.images = images;
        }

        @Override
        public Fragment createFragment(int position) {
            // An empty sign drops the id as well, so a fragment never gets an id without a sign.
            return TextUtils.isEmpty(sign) ? ImageFragment.newInstance(images.get(position), null, null) : ImageFragment.newInstance(images.get(position), sign, id);
        }

        @Override
        public String getPageTitle(int position) {
            return null;
        }

        @Override
        public int getCount() {
            // A null list yields zero pages rather than a NullPointerException.
            return images == null ? 0 : images.size();
        }
    }

    public static class ImageFragment extends BaseFragment {

        /**
         * Stores the values as fragment arguments, which the framework keeps when it recreates the
         * fragment; onCreate reads them back.
         */
        public static ImageFragment newInstance(ImageUrl imageUrl, String sign, String id) {
            Bundle args = new Bundle();
            args.putParcelable("IMAGE_URL", imageUrl);
            args.putString("SIGN", sign);
            args.putString("ID", id);
            ImageFragment fragment = new ImageFragment();
            fragment.setArguments(args);
            return fragment;
        }

        private SubsamplingScaleImageView imageView;
        private TextView loadSourceButton;
        private RingProgressBar progressBar;
        private ImageUrl imageUrl;
        /**
         * Set once some image (preview, GIF or source file) is shown; the tap-to-close listener
         * ignores taps until then.
         */
        private boolean imageLoaded;
        private PhotoView gifImageView;
        /**
         * Time the view was set up, used to ignore taps that arrive just after the page opens.
         */
        private long openTime;
        private String sign;
        private String id;

        /**
         * Once cancelProgress sets this to true, guardedProgressListener ignores all callbacks, so
         * a late compressed-preview download cannot show the ring again after the source load has
         * taken over.
         */
        private boolean progressCancelled;
        /**
         * Unguarded listener used for source downloads in loadDefault; it always shows progress
         * while bytes arrive and hides the ring on completion or failure.
         */
        private ImageCallback progressListener = new ImageCallback() {
            @Override
            public void onStart(String url) {
                progressBar.setProgress(0);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onProgress(String url, long bytesRead, long totalBytes) {
                // Percentage of bytes read, multiplied as a long before the cast so large files
                // don't overflow an int; e.g. 512 of 2048 bytes gives 51200 / 2048 = 25.
                progressBar.setProgress((int) (bytesRead * 100L / totalBytes));
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onComplete(String url) {
                progressBar.setProgress(0);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(String url) {
                progressBar.setProgress(0);
                progressBar.setVisibility(View.GONE);
            }
        };
        /**
         * Same as progressListener, but each callback checks progressCancelled; loadWithPreview
         * uses it for the compressed preview.
         */
        private ImageCallback guardedProgressListener = new ImageCallback() {
            @Override
            public void onStart(String url) {
                if (!progressCancelled) {
                    progressBar.setProgress(0);
                    progressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onProgress(String url, long bytesRead, long totalBytes) {
                if (!progressCancelled) {
                    progressBar.setProgress((int) (bytesRead * 100L / totalBytes));
                    progressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onComplete(String url) {
                if (!progressCancelled) {
                    progressBar.setProgress(0);
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String url) {
                if (!progressCancelled) {
                    progressBar.setProgress(0);
                    progressBar.setVisibility(View.GONE);
                }
            }
        };

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Arguments are read here, before the views exist; onActivityCreated uses them to
            // start loading.
            imageUrl = getArguments().getParcelable("IMAGE_URL");
            sign = getArguments().getString("SIGN");
            id = getArguments().getString("ID");
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Only inflates and looks up the four views; loading and listener setup wait for
            // onActivityCreated.
            View view = inflater.inflate(R.layout.item_photo_view, container, false);
            imageView = (SubsamplingScaleImageView) view.findViewById(R.id.image_view);
            loadSourceButton = (TextView) view.findViewById(R.id.load_source_button);
            progressBar = (RingProgressBar) view.findViewById(R.id.progress_bar);
            gifImageView = (PhotoView) view.findViewById(R.id.gif_image_view);
            return view;
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            imageView.setTag(null);
            loadSourceButton.setVisibility(View.GONE);
            // Takes the preview path when preview mode is off and a compressed URL exists;
            // otherwise it goes straight to loadDefault.
            if (!AppContext.getPreferenceStore().isPreviewModeEnabled() && !TextUtils.isEmpty(imageUrl.getCompressedUrl())) {
                loadWithPreview();
                // The button appears once the compressed preview is shown; a click hides it and
                // starts the full load through loadDefault.
                loadSourceButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadSourceButton.setVisibility(View.GONE);
                        loadDefault();
                    }
                });
            } else {
                loadDefault();
            }
            // Raises the button's bottom margin to 64dp when a navigation bar is present, because
            // the translucent-navigation flag lets content sit behind it.
            if (KeyboardUtils.isNavigationBarShown(getActivity())) {
                ViewGroup.MarginLayoutParams offsetLayoutParams = (ViewGroup.MarginLayoutParams) loadSourceButton.getLayoutParams();
                offsetLayoutParams.setMargins(offsetLayoutParams.leftMargin, offsetLayoutParams.topMargin, offsetLayoutParams.rightMargin, DimenUtils.dpToPx(getActivity(), 64.0f));
                loadSourceButton.setLayoutParams(offsetLayoutParams);
            }
            gifImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            gifImageView.enable();
            openTime = System.currentTimeMillis();
            View.OnClickListener finishListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignores taps within 800 ms of setup; e.g. a tap at 500 ms is dropped, while
                    // a tap at 900 ms goes on to the loaded check.
                    if (System.currentTimeMillis() - openTime < 800) {
                        return;
                    }
                    // getActivity() is null once the fragment is detached, and there is nothing to
                    // finish then.
                    if (!imageLoaded || getActivity() == null) {
                        return;
                    }
                    // Plays the shared-element return transition where the platform supports it;
                    // otherwise it simply finishes.
                    ActivityCompat.finishAfterTransition(getActivity());
                }
            };
            ViewUtils.setClickListener(imageView, finishListener);
            ViewUtils.setClickListener(gifImageView, finishListener);

            View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The extra dialog options need the "picture" sign; the dialog checks the id.
                    // Otherwise only the url is passed.
                    if (TextUtils.equals(sign, "picture")) {
                        SaveImageDialog.newInstance(imageUrl.getSourceUrl(), sign, id)
                                .show(getFragmentManager(), null);
                    } else {
                        SaveImageDialog.newInstance(imageUrl.getSourceUrl())
                                .show(getFragmentManager(), null);
                    }
                    return true;
                }
            };
            imageView.setOnLongClickListener(longClickListener);
            gifImageView.setOnLongClickListener(longClickListener);

            // Caps zoom at 1.5x; showLocalFile may raise this once the source dimensions are
            // known.
            imageView.setMaxScale(1.5f);
            progressBar.setVisibility(View.GONE);
            progressBar.setTextColor(AppContext.getAppTheme().getColorPrimary());
            progressBar.setRingProgressColor(AppContext.getAppTheme().getColorPrimary());
        }

        /**
         * Starts two loads at once: the source through ImageStreamLoader (a GIF into PhotoView, or
         * a file download passed to showLocalFile) and the compressed preview with guarded
         * progress. Whichever finishes first is shown, and the source result replaces the preview.
         */
        private void loadWithPreview() {
            String path = Uri.parse(imageUrl.getSourceUrl()).getPath();
            // A GIF is detected from the URL path only, not the query; e.g. "/img/a.gif" and
            // "/img/a.gif.jpg" count, while "/img/gifts.png" does not.
            if (path.endsWith(".gif") || path.contains(".gif.")) {
                Glide.with(this)
                        .using(new ImageStreamLoader())
                        .load(imageUrl.getSourceUrl())
                        .dontAnimate()
                        .into(new GlideDrawableImageViewTarget(gifImageView) {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                super.onResourceReady(resource, animation);
                                // Stops preview progress before the GIF is marked loaded, so the
                                // ring cannot reappear over it.
                                cancelProgress();
                                gifImageView.enable();
                                imageLoaded = true;
                                // The full GIF is now visible, so the subsampling view and the
                                // load-source button are not needed.
                                imageView.setVisibility(View.GONE);
                                loadSourceButton.setVisibility(View.GONE);
                                int width = resource.getIntrinsicWidth();
                                int height = resource.getIntrinsicHeight();
                                if (width > 0 && height > 0) {
                                    DisplayMetrics dm = getResources().getDisplayMetrics();
                                    // Compares integer ratios; e.g. a 1000x3000 GIF on a 1080x1920
                                    // screen gives 3 > 1, so it is aligned to the top with
                                    // FIT_START instead of centred.
                                    boolean isTall = (height / width) > (dm.heightPixels / dm.widthPixels);
                                    if (isTall) {
                                        gifImageView.setScaleType(ImageView.ScaleType.FIT_START);
                                    }
                                }
                            }
                        });
            } else {
                Glide.with(this)
                        .using(new ImageStreamLoader())
                        .load(imageUrl.getSourceUrl())
                        .downloadOnly(new SimpleTarget<File>() {
                            @Override
                            public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                                // Only a non-null file reaches showLocalFile; progress is
                                // cancelled first so the preview cannot show the ring again.
                                if (resource != null) {
                                    cancelProgress();
                                    showLocalFile(resource);
                                }
                            }
                        });
            }
            // The compressed image goes through ProgressTarget, which reports to
            // guardedProgressListener for the compressed URL.
            Glide.with(this)
                    .load(imageUrl.getCompressedUrl())
                    .dontAnimate()
                    .into(new ProgressTarget<>(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            // Shows the preview only if the subsampling view is not yet displaying
                            // the source, and offers the button to fetch the source.
                            if (!imageView.isImageReady()) {
                                imageLoaded = true;
                                loadSourceButton.setVisibility(View.VISIBLE);
                                gifImageView.enable();
                                gifImageView.setImageDrawable(resource);
                            }
                        }
                    }, imageUrl.getCompressedUrl(), guardedProgressListener));
        }

        /**
         * Cancels guarded progress first, so only progressListener drives the ring for the source
         * download that follows.
         */
        private void loadDefault() {
            cancelProgress();
            String path = Uri.parse(imageUrl.getSourceUrl()).getPath();
            if (path.endsWith(".gif") || path.contains(".gif.")) {
                // GIFs play only in PhotoView, so the subsampling view is hidden at once.
                imageView.setVisibility(View.GONE);
                Glide.with(this)
                        .load(imageUrl.getSourceUrl())
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .thumbnail(Glide.with(this).load(imageUrl.getCompressedUrl()))
                        .dontAnimate()
                        .into(new ProgressTarget<>(new GlideDrawableImageViewTarget(gifImageView) {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                super.onResourceReady(resource, animation);
                                imageLoaded = true;
                                gifImageView.enable();
                                loadSourceButton.setVisibility(View.GONE);
                                int width = resource.getIntrinsicWidth();
                                int height = resource.getIntrinsicHeight();
                                if (width > 0 && height > 0) {
                                    DisplayMetrics dm = getResources().getDisplayMetrics();
                                    boolean isTall = (height / width) > (dm.heightPixels / dm.widthPixels);
                                    if (isTall) {
                                        gifImageView.setScaleType(ImageView.ScaleType.FIT_START);
                                    }
                                }
                            }
                        }, imageUrl.getSourceUrl(), progressListener));
            } else {
                // For stills, the compressed image acts as a placeholder in PhotoView while the
                // source file downloads separately with progress.
                Glide.with(this).load(imageUrl.getCompressedUrl())
                        .dontAnimate()
                        .into(new SimpleTarget<GlideDrawable>() {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                // Skips the placeholder if the source is already shown or
                                // PhotoView already has a drawable, so a late preview never covers
                                // a better image.
                                if (!imageView.isImageReady() && gifImageView.getDrawable() == null) {
                                    imageLoaded = true;
                                    gifImageView.setImageDrawable(resource);
                                }
                            }
                        });
                Glide.with(this)
                        .load(imageUrl.getSourceUrl())
                        .downloadOnly(new ProgressTarget<>(new SimpleTarget<File>() {
                            @Override
                            public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                                // The downloaded source file decides which view shows the image.
                                showLocalFile(resource);
                            }
                        }, imageUrl.getSourceUrl(), progressListener));
            }
        }

        /**
         * Picks the view from the source file's pixel size, without decoding the full bitmap.
         */
        private void showLocalFile(final File resource) {
            loadSourceButton.setVisibility(View.GONE);
            imageLoaded = true;
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Only outWidth and outHeight are filled; no bitmap memory is allocated.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(resource.getAbsolutePath(), options);
            DisplayMetrics displayMetrics = AppContext.getApplication().getResources().getDisplayMetrics();
            // E.g. on a 1080x1920 screen the threshold is 1080*1920*1.8 = 3,732,480 pixels; a
            // 4000x3000 image (12,000,000) uses subsampling, while a 1200x900 image (1,080,000)
            // goes to PhotoView.
            int imageWidth = options.outWidth;
            int imageHeight = options.outHeight;
            // Images much larger than the screen are shown with the subsampling view
            boolean shouldUseSubsampling = imageWidth * imageHeight > displayMetrics.heightPixels * displayMetrics.widthPixels * 1.8F;
            // Integer ratios again; e.g. 1000x4000 on 1080x1920 gives 4 > 1, so the image is
            // treated as tall.
            boolean isTall = (imageHeight / imageWidth) > (displayMetrics.heightPixels / displayMetrics.widthPixels);
            if (shouldUseSubsampling) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImage(ImageSource.fromPath(resource.getAbsolutePath()));
                imageView.setOnImageEventListener(new OnImageEventListener() {
                    // Lets the setup below run on the first onReady only, so later ready events
                    // leave the zoom limit and scroll position alone.
                    boolean first = true;

                    @Override
                    public void onReady() {
                        super.onReady();
                        if (first) {
                            // The placeholder in PhotoView is hidden only once the subsampled
                            // image is ready, so the page never goes blank in between.
                            gifImageView.setVisibility(View.GONE);
                            if (isTall) {
                                // Shows a tall image from its top edge instead of its middle.
                                imageView.scrollTo(imageView.getScrollX(), 0);
                            }
                            first = false;
                            // Raises the zoom cap when the image can't fill the view even at the
                            // cap; e.g. source width 600, view width 1080, cap 1.5 gives 900 <
                            // 1080, so the cap becomes 1.8.
                            float scale = imageView.getMaxScale();
                            if (imageView.getSWidth() * scale < imageView.getWidth()) {
                                imageView.setMaxScale((float) imageView.getWidth() / imageView.getSWidth());
                            } else if (imageView.getSHeight() * scale < imageView.getHeight()) {
                                imageView.setMaxScale((float) imageView.getHeight() / imageView.getSHeight());
                            }
                        }
                    }
                });
            } else {
                if (isTall) {
                    gifImageView.setScaleType(ImageView.ScaleType.FIT_START);
                }
                gifImageView.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                gifImageView.enable();
                // Loads the source URL into PhotoView at its original size with no transformation,
                // so zooming shows full resolution.
                Glide.with(getActivity())
                        .load(imageUrl.getSourceUrl())
                        .override(SimpleTarget.SIZE_ORIGINAL, SimpleTarget.SIZE_ORIGINAL)
                        .dontAnimate()
                        .dontTransform()
                        .into(new SimpleTarget<GlideDrawable>() {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                gifImageView.setImageDrawable(resource);
                            }
                        });
            }
        }

        /**
         * Sets progressCancelled permanently for this fragment and hides the ring; only
         * guardedProgressListener checks the flag.
         */
        private void cancelProgress() {
            progressCancelled = true;
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Long-press menu; the items come from the arguments set by one of its two factories.
     */
    public static class SaveImageDialog extends MultiItemDialogFragment {

        /**
         * Without a sign, populateItems finds no "picture" match, so only the save item appears.
         */
        public static SaveImageDialog newInstance(String url) {
            Bundle args = new Bundle();
            args.putString("url", url);
            SaveImageDialog dialog = new SaveImageDialog();
            dialog.setArguments(args);
            return dialog;
        }

        public static SaveImageDialog newInstance(String url, String sign, String id) {
            Bundle args = new Bundle();
            args.putString("url", url);
            args.putString("sign", sign);
            args.putString("id", id);
            SaveImageDialog dialog = new SaveImageDialog();
            dialog.setArguments(args);
            return dialog;
        }

        /**
         * Downloads the image at "url" with the false flag; DefaultSubscriber receives the result.
         */
        private void saveImage() {
            String url = getArguments().getString("url");
            ImageUtils.downloadImage(getActivity(), url, false)
                    .subscribe(new DefaultSubscriber());
        }

        private String id;
        private String sign;

        @Override
        public void populateItems(DialogItemList items) {
            // Read when the items are built, so the list reflects the arguments given at creation.
            id = getArguments().getString("id");
            sign = getArguments().getString("sign");

            items.addItem(new DialogItem(getString(R.string.str_photo_view_save_photo)) {
                @Override
                public void performAction() {
                    saveImage();
                }
            });
            // The wallpaper and admin items appear only for the "picture" sign.
            if (TextUtils.equals(sign, "picture")) {
                final String url = getArguments().getString("url");
                items.addItem(new DialogItem(getString(R.string.str_wallpaper_set)) {
                    @Override
                    public void performAction() {
                        // Downloads with the true flag and sets each emitted file as wallpaper.
                        ImageUtils
                                .downloadImage(getActivity(), url, true)
                                .subscribe(new DefaultSubscriber() {
                                    @Override
                                    public void onNext(Object o) {
                                        super.onNext(o);
                                        // The cast requires downloadImage(..., true) to emit a
                                        // File; any other type would throw ClassCastException.
                                        File file = (File) o;
                                        ImageUtils.setWallpaper(AppContext.getApplication(), file.getAbsolutePath());
                                    }
                                });
                    }
                });
                // This item needs both an admin login session and a non-empty id; it passes the id
                // to ImageUtils.openStartPage.
                if (DataManager.getInstance().getLoginSession().isAdmin() && !TextUtils.isEmpty(id)) {
                    items.addItem(new DialogItem("推荐为启动页") {
                        @Override
                        public void performAction() {
                            ImageUtils.openStartPage(id, getActivity());
                        }
                    });
                }
            }
        }
    }
}
