/*
 * Screen fragment that composes and submits a feed post from the FeedDraft passed in its
 * arguments. onActivityCreated first picks a FeedItem strategy from the draft's type string in
 * initPostType, then builds the image grid adapter and fills the form in setupViews; an external
 * image uri is applied after that by loadDraftImages. submitFeed checks the text, topic and image,
 * uploads images through the strategy, swaps the returned URLs into the draft, posts it and
 * finishes the activity with the new feed. The draft field is shared state that handlers and
 * callbacks rebuild or change, and onPause saves it until a successful post sets it to null. The
 * inner InputHelper runs the keyboard, emoticon and more panels, picker results and back presses.
 */
package com.braritro.market.view.feed.post;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.transition.Slide;
import android.transition.TransitionManager;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import com.braritro.market.AppContext;
import com.braritro.market.R;
import com.braritro.market.app.DefaultSubscriber;
import com.braritro.market.binding.BindingComponent;
import com.braritro.market.databinding.NewFeedBinding;
import com.braritro.market.event.FeedPostedEvent;
import com.braritro.market.viewholder.FeedItemViewHolder;
import com.braritro.market.manager.ActionManager;
import com.braritro.market.manager.DataManager;
import com.braritro.market.model.Feed;
import com.braritro.market.model.FeedDraft;
import com.braritro.market.model.ImageUrl;
import com.braritro.market.network.Result;
import com.braritro.market.util.DimenUtils;
import com.braritro.market.util.DisplayOptions;
import com.braritro.market.util.ImageFileUtils;
import com.braritro.market.util.ImageUtils;
import com.braritro.market.util.KeyboardUtils;
import com.braritro.market.util.Logger;
import com.braritro.market.util.Md5Util;
import com.braritro.market.util.RxUtils;
import com.braritro.market.util.TipUtils;
import com.braritro.market.util.ViewUtils;
import com.braritro.market.view.base.BaseActivity;
import com.braritro.market.view.base.BaseFragment;
import com.braritro.market.view.feed.FeedEditorHelper;
import com.braritro.market.widget.ErrorDialogs;
import com.braritro.market.widget.OnLayoutChangeListener;
import com.braritro.market.widget.emotion.EmotionPanel;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class NewFeedFragment extends BaseFragment implements View.OnClickListener, BaseActivity.OnBackPressListener {

    /**
     * Indexed by selectedTopicIndex; the eight entries line up with categoryTab1 to categoryTab8
     * through updateTopicChecks and the textview1 to textview8 cases in handleClick.
     */
    private static final String[] TOPIC_TAGS = {"#美女#", "#风景#", "#二次元#",
            "#生活#", "#艺术#", "#小清新#", "#运动#", "#萌宠#"};

    /**
     * Created in onCreateView and handed to the layout inflation and to the FeedItemViewHolder
     * built for forwarded feeds.
     */
    private BindingComponent bindingComponent;
    private NewFeedBinding binding;
    /**
     * Rebuilt through FeedDraft.builder on most edits, though its image list is also changed in
     * place. It is null only after a successful post, which stops onPause from saving it again.
     */
    private FeedDraft draft;

    /**
     * Strategy chosen by initPostType from the draft type; it supplies the title, hint, image
     * limits, draft checks, uploads and the posting flag.
     */
    private FeedItem postType;

    private ImagePostAdapter imageAdapter;
    /**
     * When true, setupViews keeps the incoming draft as it is instead of passing it through
     * postType.prepareDraft.
     */
    private boolean hasExtraImage;
    /**
     * Set whenever a single image is picked or loaded from imagePath; submitFeed blocks posting
     * when it is false, but only for ImageFeedDraftHandler.
     */
    private boolean imageLargeEnough;
    private String imagePath;
    /**
     * -1 means no topic tab is checked; 0 to 7 select an entry of TOPIC_TAGS.
     */
    private int selectedTopicIndex = -1;

    /**
     * Read from the arguments in initPostType; when non-null it makes onActivityCreated call
     * loadDraftImages, and it is cleared after a successful post.
     */
    private Uri extraUri;

    /**
     * Keeps the draft in the arguments so it is read back in initPostType, including after the
     * fragment is recreated.
     */
    public static NewFeedFragment newInstance(FeedDraft draft) {
        Bundle b = new Bundle();
        b.putParcelable("extra_feed_draft", draft);
        NewFeedFragment fragment = new NewFeedFragment();
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * A non-null uri makes setupViews skip prepareDraft and makes onActivityCreated call
     * loadDraftImages.
     */
    public static NewFeedFragment newInstance(FeedDraft draft, Uri uri) {
        Bundle b = new Bundle();
        b.putParcelable("extra_feed_draft", draft);
        b.putParcelable("extra_uri", uri);
        NewFeedFragment fragment = new NewFeedFragment();
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Must run before anything that uses draft or postType, since both are set here from the
     * arguments. A missing draft becomes a plain "new_feed" draft, and any type not matched below
     * throws, so every draft reaching the rest of the fragment has a known postType.
     */
    private void initPostType() {
        draft = getArguments().getParcelable("extra_feed_draft");
        extraUri = getArguments().getParcelable("extra_uri");

        if (draft == null) {
            draft = FeedDraft.builder().setType("new_feed").build();
        }

        // Setting the flag here, before setupViews, is what makes setupViews skip prepareDraft for
        // an external image.
        if (extraUri != null) {
            hasExtraImage = true;
        }

        String type = draft.getType();
        switch (type) {
            case "new_feed":
                postType = new NewFeedType();
                break;
            case "apk_comment":
                postType = new ApkCommentType();
                break;
            case "app_forum":
                postType = new AppForumType();
                break;
            case "share_feed":
                ShareFeedDraftHandler shareFeedDraftHandler = new ShareFeedDraftHandler();
                shareFeedDraftHandler.setShareFeedInfo(draft.getShareFeedInfo());
                postType = shareFeedDraftHandler;
                break;
            case "picture":
                postType = new ImageFeedDraftHandler();
                break;
            case "topic":
                postType = new TopicFeedDraftHandler();
                break;
            // A forward of a feed that is itself a forward points at the innermost feed: if A
            // forwards B, forwarding A sets B as the forward target. The draft must carry a source
            // feed here, or getSourceFeed() below fails.
            case "forward":
                ForwardType forwardType = new ForwardType();
                Feed sourceFeed = draft.getSourceFeed();
                if (sourceFeed.getSourceFeed() != null) {
                    forwardType.setForwardFeed(sourceFeed.getSourceFeed());
                } else {
                    forwardType.setForwardFeed(sourceFeed);
                }
                postType = forwardType;
                break;
            // The mobile app is looked up by the draft's extra id and set next to the share info.
            case "discovery_from_mobile_app":
                ShareFeedDraftHandler discoverApp = new ShareFeedDraftHandler();
                discoverApp.setMobileApp(DataManager.getInstance().getMobileApp(draft.getExtraId()));
                discoverApp.setShareFeedInfo(draft.getShareFeedInfo());
                postType = discoverApp;
                break;
            case "discovery_from_net":
                ShareFeedDraftHandler discoverNet = new ShareFeedDraftHandler();
                discoverNet.setShareFeedInfo(draft.getShareFeedInfo());
                postType = discoverNet;
                break;
            default:
                throw new RuntimeException("unsupported...");
        }
    }

    /**
     * Depends on initPostType and on imageAdapter existing, since it reads postType and fills the
     * adapter from the draft.
     */
    private void setupViews() {
        postType.setActivity(getActivity());

        if (!hasExtraImage) {
            // The strategy may return a different draft, so the result replaces the field before
            // the title, hint and images are read from it.
            draft = postType.prepareDraft(draft);
        }

        getActivity().setTitle(postType.getTitle(draft));

        binding.setFeed(postType);
        binding.editText.setHint(postType.getHint(draft));

        bindTopicClicks();
        // Single-image kinds pick and show their image in the large preview instead of the grid.
        binding.pictureContainer.setVisibility(postType.isSingleImage() ? View.VISIBLE : View.GONE);
        binding.recyclerView.setVisibility(postType.isSingleImage() ? View.GONE : View.VISIBLE);

        binding.setUser(DisplayOptions.from(getActivity()));
        // Runs the pending bindings now so the views hold the feed and user data before the direct
        // view changes below.
        binding.executePendingBindings();

        imageAdapter.setImageUrls(draft.getImageUriList());
        imageAdapter.setImageConfig(postType.getImageConfig());

        // Appended rather than set, so any text the binding already placed in the field stays in
        // front of the draft message.
        if (!TextUtils.isEmpty(draft.getMessage())) {
            binding.editText.getText().append(draft.getMessage());
        }

        // A shared link with no image URL shows a placeholder drawable in the picture view.
        if (draft.getType().equals("share_feed") && TextUtils.isEmpty(postType.getImageUrl())) {
            binding.picture.setImageResource(R.drawable.ic_image_link_placeholder_64dp);
        }

        // For these two types the cursor goes back to the start, in front of any text that was
        // appended.
        if (draft.getType().equals("discovery_from_net") || draft.getType().equals("forward")) {
            binding.editText.setSelection(0);
        }

        if ("picture".equals(draft.getType())) {
            // A long press removes the picked image from the draft and hides the preview, so a new
            // one can be picked.
            binding.scaleImage.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    draft.getImageUriList().clear();
                    binding.scaleImage.setImageBitmap(null);
                    binding.scaleImage.setVisibility(View.GONE);
                    return true;
                }
            });

            // Restores a picture draft's image: the size check reads the local file of the source
            // URL, while the preview shows the compressed URL.
            if (!draft.getImageUriList().isEmpty()) {
                binding.scaleImage.setVisibility(View.VISIBLE);
                ImageUrl imageUrl = draft.getImageUriList().get(0);
                imagePath = ImageFileUtils.getLocalPath(getActivity(), Md5Util.normalizeUri(imageUrl.getSourceUrl()));
                imageLargeEnough = ImageUtils.isLargeEnough(imagePath);
                AppContext.getImageLoader().displayImage(self(), Md5Util.normalizeUri(imageUrl.getCompressedUrl()), binding.scaleImage);
            }
        }

        if ("forward".equals(draft.getType())) {
            binding.checkBox.setVisibility(View.VISIBLE);
            // The checkbox state is kept in the draft's int value: above zero means checked, and
            // each toggle stores 1 or 0 in a rebuilt draft.
            binding.checkBox.setChecked(draft.getIntValue() > 0);
            binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    draft = FeedDraft.builder(draft).setIntValue(isChecked ? 1 : 0).build();
                }
            });
            // show target feed
            ViewGroup picLayout = (ViewGroup) binding.picLayout.getParent();
            // The position is taken before removal so the feed view built below goes into the same
            // slot that picLayout held.
            int index = picLayout.indexOfChild(binding.picLayout);

            picLayout.removeView(binding.picLayout);

            FeedItemViewHolder viewHolder = FeedItemViewHolder.create(picLayout, bindingComponent);
            Feed sourceFeed = draft.getSourceFeed();
            if (sourceFeed.getSourceFeed() == null) {
                // A feed with no source of its own is rebuilt with itself as its source and its
                // own id as source id, so the view holder always gets a feed that carries a
                // source.
                sourceFeed = Feed.newBuilder(sourceFeed).sourceFeed(sourceFeed).sourceId(sourceFeed.getId()).build();
            }
            viewHolder.bindTo(sourceFeed);

            View view = viewHolder.itemView;

            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin = 0;
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).bottomMargin = 0;

            picLayout.addView(view, index);
            // Only the bottom padding changes, to 12dp; the other three sides keep what the view
            // holder set.
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), DimenUtils.dpToPx(getActivity(), 12.0F));

            // Forwards show the embedded feed instead of the image grid.
            binding.recyclerView.setVisibility(View.GONE);

        }

        // The link tip is shown at most once: the flag is stored before showing it. Posting to
        // picLayout delays the tip until the view is queued for layout so it can be anchored.
        if (postType instanceof ShareFeedDraftHandler && !TipUtils.isShown("TIP_LINK_SHOW")) {
            TipUtils.setShown("TIP_LINK_SHOW", true);
            binding.picLayout.post(new Runnable() {
                @Override
                public void run() {
                    TipUtils.showLinkTip(getActivity(), binding.picLayout);
                }
            });
        }
    }

    /**
     * Called only when an external uri exists. Only "new_feed" and "picture" drafts continue past
     * the switch; every other type returns without touching images.
     */
    private void loadDraftImages() {
        switch (draft.getType()) {
            case "new_feed":
                // For a new feed the uri's file goes into the grid, and the code after the switch
                // also compresses it into the draft's first image slot.
                if (extraUri != null) {
                    hasExtraImage = true;
                    String path = ImageFileUtils.getPath(getActivity(), extraUri);
                    // A uri that resolves to no file path shows an error and stops, leaving the
                    // draft without the image.
                    if (TextUtils.isEmpty(path)) {
                        ErrorDialogs.showMessage(getActivity(), "无法读取图片");
                        return;
                    }
                    List<String> paths = new ArrayList<>();
                    paths.add(path);
                    imageAdapter.addImagePaths(paths);
                } else {
                    hasExtraImage = !TextUtils.isEmpty(draft.getMessage());
                }
                break;
            case "picture":
                break;
            default:
                return;
        }

        if (extraUri != null) {
            hasExtraImage = true;
            String path = ImageFileUtils.getPath(getActivity(), extraUri);
            if (TextUtils.isEmpty(path)) {
                ErrorDialogs.showMessage(getActivity(), "无法读取图片");
                return;
            }
            // compressImage finishes asynchronously, while the path and the size check below are
            // set at once from the local path of the input.
            compressImage(path);
            imagePath = ImageFileUtils.getLocalPath(getActivity(), Md5Util.normalizeUri(path));
            imageLargeEnough = ImageUtils.isLargeEnough(imagePath);
        } else if (draft.getImageUriList().size() > 0) {
            ImageUrl imageUrl = draft.getImageUriList().get(0);
            imagePath = ImageFileUtils.getLocalPath(getActivity(), Md5Util.normalizeUri(imageUrl.getSourceUrl()));
            imageLargeEnough = ImageUtils.isLargeEnough(imagePath);
            binding.scaleImage.setVisibility(View.VISIBLE);
            AppContext.getImageLoader().displayImage(self(), Md5Util.normalizeUri(draft.getImageUriList().get(0).getCompressedUrl()), binding.scaleImage);
        }
    }

    /**
     * Runs on the post menu item. Each check that fails shows a message and returns before
     * anything is uploaded, and the posting flag stops a second submission while one is running.
     */
    private void submitFeed() {
        if (postType.isPosting()) {
            return;
        }
        if (getActivity() == null) return;
        String message = binding.editText.getText().toString();
        // Only whitespace counts as empty; the stored message is trimmed too.
        if (TextUtils.isEmpty(message.trim())) {
            ErrorDialogs.showSnackbar(binding.getRoot(), R.string.str_feed_input_nothing);
            return;
        }

        // Image posts must have a topic tab checked before they can be sent.
        if (postType instanceof ImageFeedDraftHandler && selectedTopicIndex == -1) {
            ErrorDialogs.showMessage(getActivity(), "请选择一个酷图分类！");
            return;
        }

        // The chosen tag text goes into the draft's extra data; with no tab checked the draft
        // keeps whatever it had.
        if (!TextUtils.isEmpty(getSelectedTopic())) {
            draft = FeedDraft.builder(draft).setExtraData(getSelectedTopic()).build();
        }

        draft = FeedDraft.builder(draft).setMessage(message.trim()).build();

        // Multi-image kinds take their images from the grid, replacing the draft list in place;
        // single-image kinds keep the list that the picker or compressImage filled.
        if (!postType.isSingleImage()) {
            draft.getImageUriList().clear();
            draft.getImageUriList().addAll(imageAdapter.getImageUrls());
        }

        // The strategy's checkDraft decides whether to post at all; when it returns false nothing
        // further happens here.
        if (postType.checkDraft(draft)) {
            if (!imageLargeEnough && postType instanceof ImageFeedDraftHandler) {
                ErrorDialogs.showMessage(getActivity(), "图片太小了,请上传720P以上图片！");
                return;
            }

            // One dialog covers both the upload and the post; it is shown at subscription and
            // dismissed on completion or error.
            final ProgressDialog progressDialog = new ProgressDialog(getActivity());
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCanceledOnTouchOutside(false);

            // The first image's progress is shown up front, since the first upload's result only
            // moves the count on to the second.
            if (draft.getImageCount() > 0) {
                progressDialog.setMessage(String.format(Locale.getDefault(), "上传图片(%d/%d)", 1, draft.getImageCount()));
            } else {
                progressDialog.setMessage("准备提交...");
            }

            ((Observable) postType.uploadImages(draft)
                    .compose(RxUtils.applyIoSchedulers())
                    .doOnNext(new Action1<Pair<String, String>>() {
                        @Override
                        public void call(Pair<String, String> img) {
                            // Each emitted pair is an image's compressed URL and its upload
                            // result. A missing result, or one not starting with "http", throws,
                            // which ends the chain in onError and skips the post.
                            if (img.second == null || (!img.second.startsWith("http"))) {
                                throw Exceptions.propagate(new RuntimeException("图片上传失败，请重试"));
                            }
                        }
                    })
                    .doOnNext(new Action1<Pair<String, String>>() {

                        @Override
                        public void call(Pair<String, String> imageUrl) {
                            // Finds the image whose compressed URL equals the pair's first value
                            // and replaces it with one keeping the source URL but using the
                            // uploaded URL. With 3 images the dialog shows 1/3, then 2/3 after the
                            // first match and 3/3 after the second; the last match changes
                            // nothing.
                            Logger.debug("uploadImage");
                            List<ImageUrl> list = draft.getImageUriList();
                            for (int i = 0; i < list.size(); i++) {
                                ImageUrl item = list.get(i);
                                if (TextUtils.equals(item.getCompressedUrl(), imageUrl.first)) {
                                    list.set(i, ImageUrl.create(item.getSourceUrl(), imageUrl.second));
                                    if (i < list.size() - 1) {
                                        progressDialog.setMessage(String.format(Locale.getDefault(), "上传图片(%d/%d)", (i + 2), list.size()));
                                    }
                                    break;
                                }
                            }
                        }
                    })
                    .all(new Func1<Pair<String, String>, Boolean>() {
                        @Override
                        public Boolean call(Pair<String, String> pair) {
                            // all collapses the upload stream into one true once it completes, and
                            // it also emits true when there were no images, so postFeed below runs
                            // exactly once after every upload has passed.
                            return true;
                        }
                    }))
                    .lastOrDefault((Object) null)
                    .doOnNext(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean b) {
                            // Updates the dialog text between the end of the uploads and the start
                            // of the post request.
                            progressDialog.setMessage("正在提交...");
                        }
                    })
                    .observeOn(Schedulers.io())
                    .flatMap(new Func1<Boolean, Observable<Result<Feed>>>() {
                        @Override
                        public Observable<Result<Feed>> call(Boolean b) {
                            Logger.debug("postFeed");
                            // Sends the draft, which by now holds the uploaded URLs, through the
                            // strategy.
                            return postType.postFeed(draft);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(RxUtils.applyCommonTransformer())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            // Runs at subscription, before any upload, so the posting flag is set
                            // and the dialog shown while the request runs.
                            TransitionManager.beginDelayedTransition(binding.actionMenuContainer);
                            postType.setPosting(true);
                            progressDialog.show();
                        }
                    })
                    .doOnTerminate(new Action0() {
                        @Override
                        public void call() {
                            // Runs on both success and error, so the posting flag is always
                            // released and the dialog closed; without it no further submit would
                            // pass the isPosting check.
                            TransitionManager.beginDelayedTransition(binding.actionMenuContainer);
                            postType.setPosting(false);
                            progressDialog.dismiss();
                        }
                    })
                    .subscribe(new DefaultSubscriber<Result<Feed>>() {
                        @Override
                        public void onNext(Result<Feed> result) {
                            // A result without data is reported with its message and leaves the
                            // draft and screen as they are, so the user can retry.
                            final Feed feed = result.getData();
                            if (feed != null) {
                                EventBus.getDefault().post(new FeedPostedEvent(feed));
                            } else {
                                ErrorDialogs.showMessage(getActivity(), result.getMessage());
                            }

                            if (feed != null) {
                                // After a successful post the saved draft is deleted and the field
                                // cleared, so onPause does not save it again.
                                DataManager.getInstance().deleteFeedDraft(draft);
                                draft = null;
                                if (extraUri != null) {
                                    extraUri = null;
                                }
                            }

                            // The new feed goes back to the caller under "extra_result_feed" with
                            // RESULT_OK before the activity finishes.
                            if (getActivity() != null && feed != null) {
                                getActivity().setResult(Activity.RESULT_OK,
                                        new Intent().putExtra("extra_result_feed", feed));
                                getActivity().finish();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Covers both upload failures thrown above and errors from the post
                            // request.
                            ErrorDialogs.showError(getActivity(), e);
                        }
                    });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here because onViewCreated and later callbacks all go through inputHelper.
        inputHelper = new InputHelper();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bindingComponent = new BindingComponent(this);
        // The binding component created from this fragment is passed to inflation so the layout's
        // bindings can use it.
        binding = DataBindingUtil.inflate(inflater, R.layout.new_feed, container, false, bindingComponent);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        inputHelper.setupInput(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initPostType();

        imageAdapter = new ImagePostAdapter(this, postType);
        imageAdapter.setOnImagesChangedAction(new Action0() {
            @Override
            public void call() {
                // When the kind allows the bottom bar, it shows only while the grid has no images
                // and hides once one is added.
                if (postType.isBottomBarEnabled()) {
                    if (imageAdapter.getImageUrls().isEmpty()) {
                        binding.bottomBar.setVisibility(View.VISIBLE);
                    } else {
                        binding.bottomBar.setVisibility(View.GONE);
                    }
                }
            }
        });
        binding.recyclerView.setAdapter(imageAdapter);
        // The image grid uses four columns.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));

        inputHelper.attachToActivity(savedInstanceState);

        setupViews();
        // An external image is handled only after setupViews, so the draft is not passed through
        // prepareDraft first.
        if (extraUri != null) {
            loadDraftImages();
        }
        binding.morePanel.setupWithFragment(self());
    }

    /**
     * Saves the current text, and for multi-image kinds the grid images, into the stored draft
     * each time the screen is paused; nothing is saved once a post has succeeded.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (draft != null) {
            FeedDraft.Builder builder = FeedDraft.builder(draft)
                    .setMessage(binding.editText.getText().toString());
            if (!postType.isSingleImage()) {
                builder.setImageUriList(imageAdapter.getImageUrls());
            }
            DataManager.getInstance().saveFeedDraft(builder.build());
        }

        // The more panel is closed on pause, so it is not open when the screen returns.
        if (binding.morePanel.isShown()) {
            binding.morePanel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // All results, from any picker, are routed to InputHelper.
        inputHelper.handleActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with attachToActivity: the back-press listener is removed when the fragment is
        // destroyed.
        inputHelper.release();
    }

    @Override
    public void onClick(View v) {
        // Taps on the large image or the large add view open the photo picker with the draft's
        // current images as local paths, allowing 1 image for single-image kinds and 9 otherwise.
        // All other clicks go to InputHelper.
        if (v.getId() == R.id.large_image || v.getId() == R.id.larger_add_view) {
            List<String> images = new ArrayList<>();
            for (ImageUrl url : draft.getImageUriList()) {
                images.add(Uri.parse(url.getSourceUrl()).getPath());
            }
            ActionManager.startPhotoPicker(this, postType.isSingleImage() ? 1 : 9, images);
        } else {
            inputHelper.handleClick(v);
        }
    }

    @Override
    public boolean handleBackPressed() {
        return inputHelper.dismissPopups();
    }

    /**
     * Shows a blocking spinner, compresses the image on an io thread, then stores the result in
     * the draft's first image slot and shows it in the preview. The argument 1 is passed through
     * to ImageFileUtils as it stands.
     */
    public void compressImage(String inputPath) {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getString(R.string.str_photo_processing_photo));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        ImageFileUtils.compressImage(getActivity(), Md5Util.normalizeUri(inputPath), 1)
                .compose(RxUtils.applyIoSchedulers())
                .subscribe(new Subscriber<ImageUrl>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        progressDialog.dismiss();
                        ErrorDialogs.showError(getActivity(), e);
                    }

                    @Override
                    public void onNext(ImageUrl imageUrl) {
                        progressDialog.dismiss();
                        binding.scaleImage.setVisibility(View.VISIBLE);
                        // The first image is replaced instead of added, so repeated picks keep a
                        // single image in the list.
                        if (draft.getImageUriList().isEmpty()) {
                            draft.getImageUriList().add(imageUrl);
                        } else {
                            draft.getImageUriList().set(0, imageUrl);
                        }
                        AppContext.getImageLoader().displayImage(self(), Md5Util.normalizeUri(imageUrl.getCompressedUrl()), binding.scaleImage);
                    }
                });
    }

    /**
     * The grid's images followed by the picked ones, as local paths, no more than the kind takes.
     * Android's picker returns only the new picks, in getData() or for several in getClipData(),
     * while addImagePaths rebuilds the grid from the whole list.
     */
    private ArrayList<String> getPickedPaths(Intent data) {
        // Starts from the grid's current images so the picked ones are added to them. Picks with
        // no readable path, paths already present, and anything past the limit are skipped: with a
        // limit of 9, 7 grid images and 4 picks, only the first 2 new picks are kept.
        ArrayList<String> paths = new ArrayList<>();
        for (ImageUrl url : imageAdapter.getImageUrls()) {
            paths.add(Uri.parse(url.getSourceUrl()).getPath());
        }
        List<Uri> uris = new ArrayList<>();
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                uris.add(data.getClipData().getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            String path = ImageFileUtils.getPath(getActivity(), uri);
            if (!TextUtils.isEmpty(path) && !paths.contains(path) && paths.size() < postType.getImageConfig()) {
                paths.add(path);
            }
        }
        return paths;
    }

    private void bindTopicClicks() {
        // The topic tabs are shown only for image posts, while the click listeners are attached
        // for every kind.
        binding.picCategory.setVisibility(postType instanceof ImageFeedDraftHandler ? View.VISIBLE : View.GONE);
        ViewUtils.setClickListener(binding.categoryTab1, this);
        ViewUtils.setClickListener(binding.categoryTab2, this);
        ViewUtils.setClickListener(binding.categoryTab3, this);
        ViewUtils.setClickListener(binding.categoryTab4, this);
        ViewUtils.setClickListener(binding.categoryTab5, this);
        ViewUtils.setClickListener(binding.categoryTab6, this);
        ViewUtils.setClickListener(binding.categoryTab7, this);
        ViewUtils.setClickListener(binding.categoryTab8, this);
    }

    /**
     * Checks at most one tab, the one matching selectedTopicIndex; -1 unchecks all eight.
     */
    private void updateTopicChecks() {
        binding.categoryTab1.setChecked(selectedTopicIndex == 0);
        binding.categoryTab2.setChecked(selectedTopicIndex == 1);
        binding.categoryTab3.setChecked(selectedTopicIndex == 2);
        binding.categoryTab4.setChecked(selectedTopicIndex == 3);
        binding.categoryTab5.setChecked(selectedTopicIndex == 4);
        binding.categoryTab6.setChecked(selectedTopicIndex == 5);
        binding.categoryTab7.setChecked(selectedTopicIndex == 6);
        binding.categoryTab8.setChecked(selectedTopicIndex == 7);
    }

    /**
     * Toggles a tab: tapping the checked tab clears the choice to -1, and tapping another moves
     * the choice to it and unchecks the rest.
     */
    private void selectTopic(CheckedTextView ctv, int position) {
        if (ctv.isChecked()) {
            ctv.setChecked(false);
            selectedTopicIndex = -1;
            updateTopicChecks();
        } else {
            ctv.setChecked(true);
            selectedTopicIndex = position;
            updateTopicChecks();
        }
    }

    private String getSelectedTopic() {
        // Returns null when no tab is checked, which submitFeed treats as no topic to store.
        return selectedTopicIndex > -1 ? TOPIC_TAGS[selectedTopicIndex] : null;
    }

    private InputHelper inputHelper;

    /**
     * Keeps the input state and the panel, keyboard and picker handling apart from the posting
     * logic; it reads and changes the fragment's binding, draft and adapter directly. Its
     * setupInput must run after the binding exists and attachToActivity after the activity is
     * available.
     */
    private class InputHelper {

        /**
         * Updated from layout changes through setKeyboardShown; it decides whether the emoticon
         * button first hides the keyboard.
         */
        private boolean keyboardShown;
        /**
         * Set when the emoticon panel should open as soon as the keyboard is gone; cleared when
         * the panel opens or the keyboard is hidden, so it opens at most once per request.
         */
        private boolean emotionPending;

        public void setupInput(View view, Bundle savedInstance) {
            binding.emotionPanel.setupWithEditText(binding.editText);
            binding.editText.post(new Runnable() {
                @Override
                public void run() {
                    // The keyboard is hidden after the text field is posted to its handler, so the
                    // screen opens with the keyboard closed.
                    KeyboardUtils.hideKeyboard(binding.editText);
                }
            });
            binding.getRoot().addOnLayoutChangeListener(new OnLayoutChangeListener() {
                @Override
                public void onKeyboardHeightChanged(int keyboardHeight) {
                    EmotionPanel panel = binding.emotionPanel;
                    // The emoticon panel takes the keyboard's height, so swapping one for the
                    // other keeps the layout above them at the same size; requestLayout runs only
                    // when the height changed.
                    if (panel.getLayoutParams().height != keyboardHeight) {
                        panel.getLayoutParams().height = keyboardHeight;
                        panel.requestLayout();
                    }
                    setKeyboardShown(true);
                    if (panel.isShown()) {
                        panel.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onKeyboardHidden() {
                    EmotionPanel panel = binding.emotionPanel;
                    setKeyboardShown(false);
                    // Finishes a switch started from the emoticon button: once the keyboard has
                    // gone the pending panel opens, and the flag is cleared either way.
                    if (emotionPending && !panel.isShown()) {
                        binding.emotionPanel.setVisibility(View.VISIBLE);
                    }
                    emotionPending = false;
                }
            });

            binding.setClickListener((NewFeedFragment) self());
            binding.editText.addTextChangedListener(new FeedEditorHelper.MentionWatcher());
            binding.editText.setOnKeyListener(new FeedEditorHelper.KeyHandler());
            // Typing "@" passes the at icon to handleClick, the same as tapping it.
            binding.editText.addTextChangedListener(new FeedEditorHelper.TriggerWatcher("@", new Runnable() {
                @Override
                public void run() {
                    handleClick(binding.atIcon);
                }
            }));
            // Taps in the text field go through the fragment's onClick, which forwards them here
            // to handleClick.
            binding.editText.setOnClickListener(NewFeedFragment.this);
        }

        public void setKeyboardShown(boolean shown) {
            keyboardShown = shown;
            // Posted so the icon reflects the panel's visibility after the caller has changed it;
            // onKeyboardHeightChanged hides the panel only after this call.
            binding.emotionPanel.post(new Runnable() {
                @Override
                public void run() {
                    if (binding.emotionPanel.isShown()) {
                        binding.emotionIcon.setImageResource(R.drawable.ic_keyboard_white_24dp);
                    } else {
                        binding.emotionIcon.setImageResource(R.drawable.ic_emoticon_grey600_48dp);
                    }
                }
            });
        }

        /**
         * Registers the fragment so back presses reach handleBackPressed and then dismissPopups.
         */
        public void attachToActivity(Bundle savedInstance) {
            ((BaseActivity) getActivity()).setOnBackPressListener((NewFeedFragment) self());
        }

        public void handleActivityResult(int requestCode, int resultCode, Intent data) {
            // Cancelled picks and results without data are ignored.
            if (resultCode == Activity.RESULT_OK) {
                if (data == null) return;
                switch (requestCode) {
                    case 341:
                        // New picks are merged with the grid's images by getPickedPaths, and the
                        // grid is rebuilt only when the list is not empty.
                        ArrayList<String> pickedPaths = getPickedPaths(data);
                        if (pickedPaths != null && !pickedPaths.isEmpty()) {
                            imageAdapter.addImagePaths(pickedPaths);
                        }
                        break;
                    case 1561:
                        // 1561 is the code the app picker is started with in handleClick, as 8655
                        // and 6666 are for the at-user and topic pickers; each inserts its result
                        // into the text.
                        FeedEditorHelper.insertApp(data, binding.editText);
                        break;
                    case 8655:
                        FeedEditorHelper.insertAtUser(data, binding.editText);
                        break;
                    case 6666:
                        FeedEditorHelper.insertTopic(data, binding.editText);
                        break;
                    case 3925:
                        // Single-image kinds compress the picked file into the draft and
                        // size-check its local path; other kinds merge the picks into the grid.
                        if (postType.isSingleImage()) {
                            String inputPath = ImageFileUtils.getPath(getActivity(), data.getData());
                            if (TextUtils.isEmpty(inputPath)) {
                                ErrorDialogs.showMessage(getActivity(), "无法读取图片");
                                return;
                            }
                            compressImage(inputPath);
                            imagePath = ImageFileUtils.getLocalPath(getActivity(), Md5Util.normalizeUri(inputPath));
                            imageLargeEnough = ImageUtils.isLargeEnough(imagePath);
                        } else {
                            ArrayList<String> paths = getPickedPaths(data);
                            imageAdapter.addImagePaths(paths);
                        }
                        break;
                }
            }
        }

        public void release() {
            ((BaseActivity) getActivity()).setOnBackPressListener(null);
        }

        private void hideEmotionPanel() {
            // Freezes the scroll view at its measured height while the panel hides and the
            // keyboard opens, then after 200 ms gives it back weight 1 and height 0, so the
            // content does not resize between the two steps.
            LinearLayout.LayoutParams params = ((LinearLayout.LayoutParams) binding.scrollView.getLayoutParams());
            params.weight = 0.0f;
            params.height = binding.scrollView.getMeasuredHeight();
            binding.scrollView.requestLayout();
            binding.emotionPanel.setVisibility(View.GONE);
            KeyboardUtils.showKeyboard(binding.editText);
            AppContext.getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    LinearLayout.LayoutParams params = ((LinearLayout.LayoutParams) binding.scrollView.getLayoutParams());
                    params.weight = 1.0f;
                    params.height = 0;
                    binding.scrollView.requestLayout();
                }
            }, 200);
        }

        public void handleClick(View v) {
            switch (v.getId()) {
                case R.id.edit_text:
                    if (binding.emotionPanel.isShown()) {
                        hideEmotionPanel();
                    }
                    break;
                case R.id.menu_emotion:
                    // With the keyboard open it is hidden first and the panel opens once it is
                    // gone, either in onKeyboardHidden or after 200 ms, whichever comes first.
                    // With the panel open it closes and the keyboard returns; otherwise the panel
                    // slides in.
                    if (keyboardShown) {
                        KeyboardUtils.hideKeyboard(binding.editText);
                        emotionPending = true;
                        AppContext.getMainHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The check stops the panel being opened a second time if
                                // onKeyboardHidden has already opened it.
                                if (emotionPending && !binding.emotionPanel.isShown()) {
                                    binding.emotionPanel.setVisibility(View.VISIBLE);
                                    emotionPending = false;
                                }
                            }
                        }, 200);
                    } else if (binding.emotionPanel.isShown()) {
                        hideEmotionPanel();
                    } else {
                        Slide slide = new Slide();
                        TransitionManager.beginDelayedTransition(binding.emotionPanel, slide);
                        binding.emotionPanel.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.menu_topic_item:
                    ActionManager.startTopicPicker(self(), 6666);
                    break;
                case R.id.menu_at_item:
                    ActionManager.startAtUserPicker(self(), 8655);
                    break;
                case R.id.menu_post:
                    submitFeed();
                    break;
                case R.id.menu_add_photo:
                    imageAdapter.pickImages();
                    break;
                case R.id.menu_add_app:
                    ActionManager.startAppPicker(self(), 1561);
                    break;
                case R.id.menu_more:
                    // The more panel holds the entries the menu bar has no room for.
                    if (binding.morePanel.getVisibility() == View.VISIBLE) {
                        binding.morePanel.hide();
                    } else {
                        binding.morePanel.show();
                    }
                    break;
                case R.id.extra_view:
                    // Only share-link kinds open the link image picker, given the shared URL and
                    // the grid's current images as local paths; other kinds ignore the tap.
                    if (postType instanceof ShareFeedDraftHandler) {
                        ArrayList<String> paths = new ArrayList<>();
                        for (ImageUrl uri : imageAdapter.getImageUrls()) {
                            paths.add(Uri.parse(uri.getSourceUrl()).getPath());
                        }
                        ActionManager.startLinkImagePicker(self(), ((ShareFeedDraftHandler) postType).getShareFeedInfo().getUrl(), paths);
                    }
                    break;
                // Each of the eight tabs maps to its own index in TOPIC_TAGS, from 0 to 7.
                case R.id.textview1:
                    selectTopic(binding.categoryTab1, 0);
                    break;
                case R.id.textview2:
                    selectTopic(binding.categoryTab2, 1);
                    break;
                case R.id.textview3:
                    selectTopic(binding.categoryTab3, 2);
                    break;
                case R.id.textview4:
                    selectTopic(binding.categoryTab4, 3);
                    break;
                case R.id.textview5:
                    selectTopic(binding.categoryTab5, 4);
                    break;
                case R.id.textview6:
                    selectTopic(binding.categoryTab6, 5);
                    break;
                case R.id.textview7:
                    selectTopic(binding.categoryTab7, 6);
                    break;
                case R.id.textview8:
                    selectTopic(binding.categoryTab8, 7);
                    break;
            }
        }

        /**
         * Closes the emoticon panel if it is open, otherwise the more panel, one per back press.
         * Returns true when a panel was closed and false when neither was open.
         */
        public boolean dismissPopups() {
            boolean handled = false;
            if (binding.emotionPanel.isShown()) {
                Slide slide = new Slide();
                TransitionManager.beginDelayedTransition(((ViewGroup) binding.getRoot()), slide);
                binding.emotionPanel.setVisibility(View.GONE);
                handled = true;
            } else if (binding.morePanel.isShown()) {
                Slide slide = new Slide();
                TransitionManager.beginDelayedTransition(((ViewGroup) binding.getRoot()), slide);
                binding.morePanel.setVisibility(View.GONE);
                handled = true;
            }
            return handled;
        }
    }
}
