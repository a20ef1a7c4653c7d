/*
 * Shows one feed reply inside a bottom sheet that slides up over the screen. onCreate inflates the
 * bound layout and runs initSlider, initToolbar and initFragment. Opening the sheet starts the
 * hosted FeedReplyDetailFragment's data load, and back press or a tap on the system bar frame
 * closes the sheet, whose close callback finishes the activity. Dragging the sheet tints the
 * system bar area and switches swipe-back off until the sheet is back at offset 0.
 */
package com.braritro.market.view.feed;

import android.app.FragmentManager;
import android.databinding.DataBindingUtil;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.braritro.market.AppContext;
import com.braritro.market.R;
import com.braritro.market.databinding.FeedReplyDetailBinding;
import com.braritro.market.model.FeedReply;
import com.braritro.market.util.DimenUtils;
import com.braritro.market.util.KeyboardUtils;
import com.braritro.market.util.ThemeUtils;
import com.braritro.market.util.ColorUtils;
import com.braritro.market.view.base.BaseActivity;
import com.braritro.market.widget.slidr.widget.SliderPanel;
import com.braritro.market.widget.view.SlideUpView;

public class FeedReplyDetailActivity extends BaseActivity{

    /**
     * A parcelable reply under EXTRA_FEED_REPLY takes precedence; the id under EXTRA_FEED_REPLY_ID
     * is read only when that extra is absent.
     */
    public static String EXTRA_FEED_REPLY = "extra_feed_reply";
    public static String EXTRA_FEED_REPLY_ID = "extra_feed_reply_id";

    private FeedReplyDetailBinding binding;

    @Override protected void onCreate(
            @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(getActivity(), R.layout.feed_reply_detail);

        initSlider();
        initToolbar();
        initFragment();
    }

    /**
     * The empty body means the base class's version of this step does not run for this activity.
     */
    @Override protected void initWindow() {

    }

    private void initSlider() {
        // The panel is searched for in the decor view, and it must be present: the next statement
        // dereferences it.
        SliderPanel sliderPanel = KeyboardUtils.findViewOfType(
                (ViewGroup) getWindow().getDecorView(),
                SliderPanel.class
        );
        // The panel's first child is its dimming layer for swipe-back (the content is its last
        // child): it stays hidden until the sheet rests at offset 0, when swipe-back is on again.
        final View mainView = sliderPanel.getChildAt(0);
        mainView.setVisibility(View.INVISIBLE);

        // A tap on the system bar area above the sheet closes the sheet the same way back press
        // does.
        binding.systemBarFrame.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(final View v) {
                onBackPressed();
            }
        });

        binding.slideUpView.setClickable(true);
        // The sheet starts 120dp below its resting place.
        binding.slideUpView.setInitTranslationY(
                DimenUtils.dpToPx(getActivity(), 120.0F));
        binding.slideUpView.setCallback(new SlideUpView.Callback() {
            @Override
            public void onSlide(final int offset) {
                if (offset != 0) {
                    KeyboardUtils.hideKeyboard(getActivity());
                    // Progress is the offset as a fraction of the sheet height; with a 1000px
                    // sheet at offset 250 it is 0.25, and it weights the blend between translucent
                    // black and transparent.
                    float progress = (float) offset / binding.slideUpView.getHeight();
                    binding.systemBarFrame.setBackgroundColor(
                            ColorUtils.blend(
                                    progress,
                                    0x99000000,
                                    0
                            ));

                    // Swipe-back stays off while the sheet is moving, so the panel's gesture
                    // cannot act during a sheet drag.
                    setSlidrEnabled(false);
                    mainView.setVisibility(View.INVISIBLE);
                } else {
                    // At offset 0 the sheet is at rest, so the themed status bar color and
                    // swipe-back return.
                    KeyboardUtils.setStatusBarColor(
                            getActivity(),
                            AppContext.getAppTheme().getColorPrimary()
                    );
                    setSlidrEnabled(true);
                    mainView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onOpened() {
                FragmentManager fm = getFragmentManager();
                FeedReplyDetailFragment noticeDetailFragment = (FeedReplyDetailFragment) fm.findFragmentById(
                        R.id.toolbar_content_fragment);
                // The fragment's first load waits until the sheet has opened, and runs only if the
                // fragment is visible and marked user-visible.
                if (noticeDetailFragment != null && noticeDetailFragment.isVisible() && noticeDetailFragment.getUserVisibleHint())
                    noticeDetailFragment.initData();
            }

            @Override
            public void onClosed() {
                finish();
                // No exit animation is played, since the sheet has already slid away on screen.
                overridePendingTransition(0, 0);
            }
        });
    }

    private void initToolbar() {
        Drawable drawable = ThemeUtils.getDrawable(getActivity(), R.drawable.ic_close_white_24dp);
        // mutate keeps the tint on this drawable instance instead of on state shared with other
        // uses of the same resource.
        drawable.mutate().setColorFilter(
                AppContext.getAppTheme().getTextColorPrimary(),
                PorterDuff.Mode.SRC_IN
        );

        binding.toolbar.setTitleTextColor(AppContext.getAppTheme().getTextColorPrimary());
        binding.toolbar.setNavigationIcon(drawable);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(final View v) {
                onBackPressed();
            }
        });
        // The action view asks the hosted fragment to open the reply's feed, but only while that
        // fragment is visible.
        binding.actionView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(final View v) {
                FragmentManager fm = getFragmentManager();
                FeedReplyDetailFragment noticeDetailFragment = (FeedReplyDetailFragment) fm.findFragmentById(
                        R.id.toolbar_content_fragment);
                if (noticeDetailFragment != null && noticeDetailFragment.isVisible())
                    noticeDetailFragment.openFeed();
            }
        });
    }

    private void initFragment() {
        FragmentManager fm = getFragmentManager();
        FeedReplyDetailFragment noticeDetailFragment = (FeedReplyDetailFragment) fm.findFragmentById(
                R.id.toolbar_content_fragment);
        // A recreated activity gets its fragment back from the FragmentManager, so a new one is
        // built and added only on first creation.
        if (noticeDetailFragment == null) {
            FeedReply feedReply = getIntent().getParcelableExtra(EXTRA_FEED_REPLY);
            if (feedReply != null)
                noticeDetailFragment = FeedReplyDetailFragment.newInstance(feedReply);
            else
                noticeDetailFragment = FeedReplyDetailFragment.newInstanceByFeedId(
                        getIntent().getStringExtra(EXTRA_FEED_REPLY_ID));
            fm.beginTransaction().add(R.id.toolbar_content_fragment, noticeDetailFragment).commit();
        }
    }

    @Override
    protected void setupStatusBar() {
        super.setupStatusBar();
        // Setting up the status bar also hides the soft keyboard.
        KeyboardUtils.hideKeyboard(getActivity());
    }

    @Override
    public void onBackPressed() {
        // Back closes the sheet rather than finishing at once; the activity finishes from onClosed
        // when the close completes.
        binding.slideUpView.close();
    }
}
