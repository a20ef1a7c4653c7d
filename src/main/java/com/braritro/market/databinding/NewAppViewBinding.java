/*
 * Keeps the views of an app detail layout and pushes an observed AppViewModel into them: title,
 * name, cover image, action button state, follow state, loading progress, and the forum-dependent
 * stats, intro text, pager and lists. setViewModel() registers the model in local slot 0, and
 * later property changes arrive through onFieldChange(), which hands them to onChangeViewModel()
 * to raise one dirty bit per property. executeBindings() takes and clears the bits under the lock,
 * calls only the getters those bits need, derives visibilities, and writes only the views whose
 * masks were hit. Apart from the constructor, the flags are changed only inside
 * synchronized(this).
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.app.ImageCallback;
import com.braritro.market.app.ImageLoadListener;
import com.braritro.market.app.ItemPresenter;
import com.braritro.market.binding.ActionButtonBindingAdapter;
import com.braritro.market.binding.ColorBindingAdapter;
import com.braritro.market.binding.ImageBindingAdapter;
import com.braritro.market.binding.TextBindingAdapter;
import com.braritro.market.model.AppForum;
import com.braritro.market.view.app.AppViewModel;
import com.braritro.market.widget.ActionButtonFrameLayout;
import com.braritro.market.widget.slidr.ScrollStateViewPager;

/**
 * Binds an AppViewModel to the app detail layout. Bits 0x1–0x800 each stand for a model property
 * (see onChangeViewModel). 0x1000 is the full-rebind bit and is part of every mask tested in
 * executeBindings(). It is also the only bit that applies the theme colors and the header image.
 */
public class NewAppViewBinding extends ViewDataBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes;
   /**
    * IDs of views with no binding expression, placed in slots 30 to 38 of the mapBindings() array;
    * slots 0 to 29 have no entry here and each has its tag cleared in the constructor.
    */
   private static final SparseIntArray sViewsWithIds;
   public final ActionButtonFrameLayout actionButton;
   public final AppBarLayout appBar;
   public final FrameLayout appViewBaseInfoFragment;
   public final ImageView arrowView;
   public final CollapsingToolbarLayout collapsingToolbarLayout;
   private final TextView commentCountLabelView;
   private final TextView commentCountShadowView;
   private final TextView commentCountTextView;
   public final TextView commentCountView;
   public final CoordinatorLayout coordinatorLayout;
   public final ImageView coverImageView;
   public final View coverMaskView;
   private final View dividerView;
   public final FrameLayout downloadContainer;
   public final TextView downloadTextView;
   public final FloatingActionButton floatingActionButton;
   private final TextView followCountLabelView;
   private final TextView followCountShadowView;
   private final TextView followCountTextView;
   public final TextView followCountView;
   private final ImageView followIconView;
   public final LinearLayout followLayout;
   private final TextView followTextView;
   public final ImageView headerImageView;
   public final LinearLayout headerView;
   public final LinearLayout infoView;
   public final LinearLayout infoViewContainer;
   /**
    * Apart from the constructor, every read and write of this field is inside synchronized(this);
    * executeBindings() works on a local copy, so the extra bits it adds during a pass never reach
    * this field.
    */
   private long mDirtyFlags;
   /**
    * May be null; every getter call in executeBindings() is guarded and falls back to null, false
    * or 0 for the views.
    */
   private AppViewModel mViewModel;
   public final TextView nameTextView;
   public final FrameLayout pagerContainer;
   public final ProgressBar progressBar;
   public final RecyclerView recyclerView;
   private final Space spaceView;
   public final LinearLayout statsContainer;
   public final View tabDividerLine;
   public final View tabDividerView;
   public final TabLayout tabLayout;
   public final Toolbar toolbar;
   public final TextView titleView;
   public final ScrollStateViewPager viewPager;


   static {
      sIncludes = null;
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.cover_view_mask, 30);
      sViewsWithIds.put(R.id.header_view, 31);
      sViewsWithIds.put(R.id.info_view_container, 32);
      sViewsWithIds.put(R.id.info_view, 33);
      sViewsWithIds.put(R.id.arrow_view, 34);
      sViewsWithIds.put(R.id.app_view_base_info_fragment, 35);
      sViewsWithIds.put(R.id.toolbar, 36);
      sViewsWithIds.put(R.id.tab_divider, 37);
      sViewsWithIds.put(R.id.tabs, 38);
   }

   public NewAppViewBinding(DataBindingComponent bindingComponent, View root) {
      // One observed local field: slot 0, the view model registered by setViewModel().
      super(bindingComponent, root, 1);
      // All bits stay set until invalidateAll() at the end of the constructor replaces the value
      // with 0x1000.
      this.mDirtyFlags = -1L;
      // The size 39 covers slot 38, the highest index read below.
      Object[] bindings = mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds);
      this.titleView = (TextView)bindings[18];
      this.titleView.setTag((Object)null);
      this.actionButton = (ActionButtonFrameLayout)bindings[17];
      this.actionButton.setTag((Object)null);
      this.appBar = (AppBarLayout)bindings[1];
      this.appBar.setTag((Object)null);
      this.appViewBaseInfoFragment = (FrameLayout)bindings[35];
      this.arrowView = (ImageView)bindings[34];
      this.collapsingToolbarLayout = (CollapsingToolbarLayout)bindings[2];
      this.collapsingToolbarLayout.setTag((Object)null);
      this.commentCountLabelView = (TextView)bindings[7];
      this.commentCountLabelView.setTag((Object)null);
      this.commentCountShadowView = (TextView)bindings[11];
      this.commentCountShadowView.setTag((Object)null);
      this.commentCountTextView = (TextView)bindings[10];
      this.commentCountTextView.setTag((Object)null);
      this.commentCountView = (TextView)bindings[13];
      this.commentCountView.setTag((Object)null);
      this.coordinatorLayout = (CoordinatorLayout)bindings[0];
      this.coordinatorLayout.setTag((Object)null);
      this.coverImageView = (ImageView)bindings[4];
      this.coverImageView.setTag((Object)null);
      this.coverMaskView = (View)bindings[30];
      this.dividerView = (View)bindings[19];
      this.dividerView.setTag((Object)null);
      this.downloadContainer = (FrameLayout)bindings[21];
      this.downloadContainer.setTag((Object)null);
      this.downloadTextView = (TextView)bindings[22];
      this.downloadTextView.setTag((Object)null);
      this.floatingActionButton = (FloatingActionButton)bindings[29];
      this.floatingActionButton.setTag((Object)null);
      this.followCountLabelView = (TextView)bindings[6];
      this.followCountLabelView.setTag((Object)null);
      this.followCountShadowView = (TextView)bindings[12];
      this.followCountShadowView.setTag((Object)null);
      this.followCountTextView = (TextView)bindings[9];
      this.followCountTextView.setTag((Object)null);
      this.followCountView = (TextView)bindings[28];
      this.followCountView.setTag((Object)null);
      this.followIconView = (ImageView)bindings[15];
      this.followIconView.setTag((Object)null);
      this.followTextView = (TextView)bindings[16];
      this.followTextView.setTag((Object)null);
      this.headerImageView = (ImageView)bindings[3];
      this.headerImageView.setTag((Object)null);
      this.headerView = (LinearLayout)bindings[31];
      this.infoView = (LinearLayout)bindings[33];
      this.infoViewContainer = (LinearLayout)bindings[32];
      this.nameTextView = (TextView)bindings[5];
      this.nameTextView.setTag((Object)null);
      this.pagerContainer = (FrameLayout)bindings[24];
      this.pagerContainer.setTag((Object)null);
      this.progressBar = (ProgressBar)bindings[27];
      this.progressBar.setTag((Object)null);
      this.recyclerView = (RecyclerView)bindings[20];
      this.recyclerView.setTag((Object)null);
      this.spaceView = (Space)bindings[23];
      this.spaceView.setTag((Object)null);
      this.statsContainer = (LinearLayout)bindings[8];
      this.statsContainer.setTag((Object)null);
      this.tabDividerLine = (View)bindings[37];
      this.tabDividerView = (View)bindings[25];
      this.tabDividerView.setTag((Object)null);
      this.tabLayout = (TabLayout)bindings[38];
      this.followLayout = (LinearLayout)bindings[14];
      this.followLayout.setTag((Object)null);
      this.toolbar = (Toolbar)bindings[36];
      this.viewPager = (ScrollStateViewPager)bindings[26];
      this.viewPager.setTag((Object)null);
      // Stores this binding on the root view so the view can be mapped back to its binding.
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Assignment is enough here: 0x1000 is in every mask tested in executeBindings(), so any
         // pending property bits would add nothing.
         this.mDirtyFlags = 4096L;
      }

      this.requestRebind();
   }

   // Marks the dirty bit that belongs to the changed view model property.
   private boolean onChangeViewModel(AppViewModel viewModel, int fieldId) {
      // Only the ids listed below raise a bit and return true; any other id leaves the flags as
      // they are and returns false, so onFieldChange() reports no change. Id 0 raises 0x1, the
      // same bit setViewModel() uses, and 0x1 appears in every mask of executeBindings() that
      // writes model values.
      boolean changed = true;
      switch(fieldId) {
      case 0:
         synchronized(this) {
            this.mDirtyFlags |= 1L;
         }

         return changed;
      case 1:
         synchronized(this) {
            this.mDirtyFlags |= 32L;
         }

         return changed;
      case 2:
         synchronized(this) {
            this.mDirtyFlags |= 512L;
         }

         return changed;
      case 3:
         synchronized(this) {
            this.mDirtyFlags |= 256L;
         }

         return changed;
      // Id 25 raises 0x8, which is in the loading, forum and intro masks (0x1809, 0x1409, 0x1009),
      // so this one change recomputes the forum and every view that depends on it.
      case 25:
         synchronized(this) {
            this.mDirtyFlags |= 8L;
         }

         return changed;
      case 26:
         synchronized(this) {
            this.mDirtyFlags |= 4L;
         }

         return changed;
      case 34:
         synchronized(this) {
            this.mDirtyFlags |= 64L;
         }

         return changed;
      case 59:
         synchronized(this) {
            this.mDirtyFlags |= 16L;
         }

         return changed;
      // Id 78 raises 0x400, which is found only in 0x1409, so it re-reads the link color and intro
      // text and re-renders the rich text without touching any visibility.
      case 78:
         synchronized(this) {
            this.mDirtyFlags |= 1024L;
         }

         return changed;
      // Id 92 raises 0x800, which is tested by 0x1809 and 0x1801, so the progress bar and the
      // follow count view are the views that follow it.
      case 92:
         synchronized(this) {
            this.mDirtyFlags |= 2048L;
         }

         return changed;
      case 94:
         synchronized(this) {
            this.mDirtyFlags |= 2L;
         }

         return changed;
      case 151:
         synchronized(this) {
            this.mDirtyFlags |= 128L;
         }

         return changed;
      default:
         changed = false;
         return changed;
      }
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Reading and zeroing in one locked step means that changes arriving during this pass
         // raise bits for the next pass instead of being lost.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      String introduce = null;
      boolean forumMissing = false;
      String commentCountLabelText = null;
      boolean notLoading = false;
      int floatingActionButtonVisibility = 0;
      Integer linkColor = null;
      int forumVisibility = 0;
      String titleText = null;
      String commentCountShadowText = null;
      long actionButtonTotal = 0L;
      String followCountText = null;
      String followText = null;
      int introduceVisibility = 0;
      String followCountLabelText = null;
      boolean downloadApp = false;
      AppForum forum = null;
      long actionButtonProgress = 0L;
      int statsVisibility = 0;
      // The model is read once, after the lock; a setViewModel() during this pass is picked up by
      // the next pass through the 0x1 bit it raises.
      AppViewModel viewModel = this.mViewModel;
      String nameText;
      String coverUrl;
      Drawable followIcon;
      String actionButtonText;
      int titleColor;
      int progressVisibility;
      // 0x1fff covers every stored bit; when none is set, all values keep their defaults and no
      // mask below matches.
      if((dirtyFlags & 0x1fffL) != 0L) {
         // Example: with only 0x2 set (id 94), only this getter and the cover image load run. A
         // null model gives a null URL, which still reaches loadImage() together with the
         // placeholder.
         if((dirtyFlags & 0x1003L) != 0L && viewModel != null) {
            coverUrl = viewModel.getCoverUrl();
         } else {
            coverUrl = null;
         }
         if((dirtyFlags & 0x10e1L) != 0L && viewModel != null) {
            actionButtonText = viewModel.getActionButtonText();
            actionButtonTotal = viewModel.getActionButtonTotal();
            actionButtonProgress = viewModel.getActionButtonProgress();
         } else {
            actionButtonText = null;
         }
         if((dirtyFlags & 0x1005L) != 0L && viewModel != null) {
            nameText = viewModel.getName();
         } else {
            nameText = null;
         }
         // Loading is read for either the loading bit 0x800 or the forum bit 0x8, because the
         // follow count view below depends on both the loading state and the forum.
         if((dirtyFlags & 0x1809L) != 0L) {
            boolean loading;
            if(viewModel != null) {
               loading = viewModel.isLoading();
            } else {
               loading = false;
            }
            if((dirtyFlags & 0x1801L) != 0L) {
               if(loading) {
                  dirtyFlags |= 0x40000000L;
               } else {
                  dirtyFlags |= 0x20000000L;
               }
            }
            notLoading = !loading;
            if((dirtyFlags & 0x1809L) != 0L) {
               // Bit 0x4000000 exists only in this local copy and marks the not-loading case, so
               // the block after the property reads re-fetches the forum when this pass has not
               // read it.
               if(notLoading) {
                  dirtyFlags |= 0x4000000L;
               } else {
                  dirtyFlags |= 0x2000000L;
               }
            }
            if((dirtyFlags & 0x1801L) != 0L) {
               progressVisibility = loading ? 0 : 8;
            } else {
               progressVisibility = 0;
            }
         } else {
            progressVisibility = 0;
         }
         // Forum and link color are read together. With no forum, introduce stays null,
         // TextUtils.isEmpty() treats it as empty, and the intro text view becomes GONE (8).
         if((dirtyFlags & 0x1409L) != 0L) {
            if(viewModel != null) {
               linkColor = viewModel.getLinkColor();
               forum = viewModel.getAppForum();
            }
            if(forum != null) {
               introduce = forum.introduce();
            }
            if((dirtyFlags & 0x1009L) != 0L) {
               boolean introduceEmpty = TextUtils.isEmpty(introduce);
               if((dirtyFlags & 0x1009L) != 0L) {
                  if(introduceEmpty) {
                     dirtyFlags |= 0x400000000L;
                  } else {
                     dirtyFlags |= 0x200000000L;
                  }
               }
               introduceVisibility = introduceEmpty ? 8 : 0;
            }
            if((dirtyFlags & 0x1009L) != 0L) {
               forumMissing = forum == null;
               boolean forumPresent = forum != null;
               if((dirtyFlags & 0x1009L) != 0L) {
                  if(forumMissing) {
                     dirtyFlags = dirtyFlags | 0x40000L | 0x400000L | 0x1000000000L;
                  } else {
                     // 0x20000 and 0x200000 are raised only when a forum exists; the downloadApp
                     // block tests them so that isDownloadApp() is called only on a non-null
                     // forum.
                     dirtyFlags = dirtyFlags | 0x20000L | 0x200000L | 0x800000000L;
                  }
               }
               if((dirtyFlags & 0x1009L) != 0L) {
                  if(forumPresent) {
                     dirtyFlags = dirtyFlags | 0x100000L | 0x1000000L;
                  } else {
                     dirtyFlags = dirtyFlags | 0x80000L | 0x800000L;
                  }
               }
               String followCount;
               String commentCount;
               if(forum != null) {
                  commentCount = forum.commentCount();
                  followCount = forum.followCount();
               } else {
                  followCount = null;
                  commentCount = null;
               }
               // With no forum, the stats container and the action button become INVISIBLE (4) and
               // keep their layout space, while the follow layout, pager, view pager and count
               // texts take forumVisibility, which is GONE (8).
               if(forumMissing) {
                  statsVisibility = 4;
               } else {
                  statsVisibility = 0;
               }
               if(forumPresent) {
                  floatingActionButtonVisibility = 0;
               } else {
                  floatingActionButtonVisibility = 4;
               }
               forumVisibility = forumPresent ? 0 : 8;
               // Each label is formatted from its own view's resources with the count as the
               // argument; with no forum, that argument is null.
               commentCountLabelText = this.commentCountLabelView.getResources().getString(R.string.str_comment_with_count, commentCount);
               commentCountShadowText = this.commentCountShadowView.getResources().getString(R.string.str_comment_with_count, commentCount);
               followCountText = this.followCountTextView.getResources().getString(R.string.str_follow_with_count, followCount);
               followCountLabelText = this.followCountLabelView.getResources().getString(R.string.str_follow_with_count, followCount);
            }
         }
         if((dirtyFlags & 0x1101L) != 0L && viewModel != null) {
            titleText = viewModel.getTitle();
         }
         if((dirtyFlags & 0x1011L) != 0L) {
            boolean followed;
            if(viewModel != null) {
               followed = viewModel.isFollowed();
            } else {
               followed = false;
            }
            if((dirtyFlags & 0x1011L) != 0L) {
               if(followed) {
                  dirtyFlags = dirtyFlags | 0x100000000L | 0x4000000000L;
               } else {
                  dirtyFlags = dirtyFlags | 0x80000000L | 0x2000000000L;
               }
            }
            // Text and icon switch together on the followed state; a null model counts as not
            // followed, so the follow text and the add icon are shown.
            if(followed) {
               followText = this.followTextView.getResources().getString(R.string.action_already_follow);
            } else {
               followText = this.followTextView.getResources().getString(R.string.action_follow);
            }
            if(followed) {
               followIcon = getDrawableFromResource(this.followIconView, R.drawable.ic_done_white_24dp);
            } else {
               followIcon = getDrawableFromResource(this.followIconView, R.drawable.ic_add_white_24dp);
            }
         } else {
            followIcon = null;
         }
         // With 0x200 or 0x1 raised but no model, 0 is what gets written as the title text color.
         if((dirtyFlags & 0x1201L) != 0L && viewModel != null) {
            titleColor = viewModel.getTitleColor();
         } else {
            titleColor = 0;
         }
      } else {
         followCountText = null;
         floatingActionButtonVisibility = 0;
         nameText = null;
         commentCountLabelText = null;
         coverUrl = null;
         introduce = null;
         introduceVisibility = 0;
         followText = null;
         followIcon = null;
         actionButtonTotal = 0L;
         commentCountShadowText = null;
         titleText = null;
         notLoading = false;
         actionButtonText = null;
         titleColor = 0;
         statsVisibility = 0;
         followCountLabelText = null;
         actionButtonProgress = 0L;
         forumMissing = false;
         progressVisibility = 0;
         forum = null;
         forumVisibility = 0;
         linkColor = null;
      }
      // Example: only loading changed (0x800) and it is now false. The 0x1409 block was skipped,
      // so forum is still null here; this block fetches it so that forumMissing is real. Its inner
      // 0x1009 test fails, so no download bits are raised. When loading is true, the bit is not
      // set and forumMissing stays false, which makes no difference because loadedWithoutForum is
      // false anyway.
      if((dirtyFlags & 0x4000000L) != 0L) {
         if(viewModel != null) {
            forum = viewModel.getAppForum();
         }
         forumMissing = forum == null;
         if((dirtyFlags & 0x1009L) != 0L) {
            if(forumMissing) {
               dirtyFlags = dirtyFlags | 0x40000L | 0x400000L | 0x1000000000L;
            } else {
               dirtyFlags = dirtyFlags | 0x20000L | 0x200000L | 0x800000000L;
            }
         }
      }
      int followCountVisibility;
      // The follow count view is shown only after loading has finished and when there is no forum.
      // Example: not loading with no forum gives VISIBLE (0); still loading, or a forum present,
      // gives GONE (8).
      if((dirtyFlags & 0x1809L) != 0L) {
         boolean loadedWithoutForum;
         if(notLoading) {
            loadedWithoutForum = forumMissing;
         } else {
            loadedWithoutForum = false;
         }
         if((dirtyFlags & 0x1809L) != 0L) {
            if(loadedWithoutForum) {
               dirtyFlags = 0x4000L | dirtyFlags;
            } else {
               dirtyFlags = 0x2000L | dirtyFlags;
            }
         }
         followCountVisibility = loadedWithoutForum ? 0 : 8;
      } else {
         followCountVisibility = 0;
      }
      int downloadAppVisibility;
      // Runs only when a forum exists. Otherwise downloadApp stays false and downloadAppVisibility
      // stays 0, which listVisibility ignores because forumMissing then decides it.
      if((dirtyFlags & 0x220000L) != 0L) {
         if(forum != null) {
            downloadApp = forum.isDownloadApp();
         }
         if((dirtyFlags & 0x20000L) != 0L) {
            if(downloadApp) {
               dirtyFlags |= 0x10000L;
            } else {
               dirtyFlags |= 0x8000L;
            }
         }
         if((dirtyFlags & 0x200000L) != 0L) {
            if(downloadApp) {
               dirtyFlags |= 0x10000000L;
            } else {
               dirtyFlags |= 0x8000000L;
            }
         }
         if((dirtyFlags & 0x200000L) != 0L) {
            downloadAppVisibility = downloadApp ? 8 : 0;
         } else {
            downloadAppVisibility = 0;
         }
      } else {
         downloadAppVisibility = 0;
      }
      int listVisibility;
      int spaceVisibility;
      if((dirtyFlags & 0x1009L) != 0L) {
         // Example: a forum with isDownloadApp() true gives 8, so the download container, divider
         // and list are GONE. A forum with false gives 0, and no forum gives 8. The space view
         // becomes INVISIBLE (4) rather than GONE when there is no forum.
         listVisibility = forumMissing ? 8 : downloadAppVisibility;
         spaceVisibility = forumMissing ? 4 : 0;
      } else {
         listVisibility = 0;
         spaceVisibility = 0;
      }

      if((dirtyFlags & 0x1101L) != 0L) {
         android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleText);
      }

      if((dirtyFlags & 0x1201L) != 0L) {
         this.titleView.setTextColor(titleColor);
      }

      if((dirtyFlags & 0x10e1L) != 0L) {
         // Progress and total are boxed for the adapter; with a null model they stay 0 and the
         // text stays null.
         ActionButtonBindingAdapter.setActionButton(this.actionButton, actionButtonText, Long.valueOf(actionButtonProgress), Long.valueOf(actionButtonTotal));
      }

      if((dirtyFlags & 0x1000L) != 0L) {
         ColorBindingAdapter.setThemeColor(this.appBar, "colorPrimary");
         ColorBindingAdapter.setThemeColor(this.collapsingToolbarLayout, "colorPrimary");
         // None of these arguments comes from the model, so property changes never reload the
         // header image; only a pass with 0x1000 does.
         ImageBindingAdapter.loadImage(this.mBindingComponent, this.headerImageView, (String)null, (Drawable)null, 0, 0, (Boolean)null, (Boolean)null, (Boolean)null, (Boolean)null, (Boolean)null, (String)null, (ImageLoadListener)null, (ItemPresenter)null, (ImageCallback)null, Boolean.valueOf(true), (Boolean)null, (Boolean)null, (View.OnClickListener)null);
         ColorBindingAdapter.setThemeColor(this.floatingActionButton, "colorAccent");
         ColorBindingAdapter.setThemeColor(this.commentCountView, "colorAccent");
         ColorBindingAdapter.setThemeColor(this.downloadTextView, "textColorSecondary");
         ColorBindingAdapter.setThemeColor(this.commentCountTextView, "textColorSecondary");
         ColorBindingAdapter.setThemeColor(this.commentCountShadowView, "textColorSecondary");
         ColorBindingAdapter.setThemeColor(this.followCountShadowView, "textColorSecondary");
         ColorBindingAdapter.setThemeColor(this.followIconView, "colorAccent");
         ColorBindingAdapter.setThemeColor(this.followTextView, "colorAccent");
         ColorBindingAdapter.setThemeColor(this.followCountTextView, "textColorSecondary");
         ColorBindingAdapter.setThemeColor(this.progressBar, "colorAccent");
         ColorBindingAdapter.setThemeColor(this.tabDividerView, "colorPrimary");
      }

      if((dirtyFlags & 0x1003L) != 0L) {
         ImageBindingAdapter.loadImage(this.mBindingComponent, this.coverImageView, coverUrl, (Drawable)null, 0, R.drawable.ic_image_placeholder_64dp, (Boolean)null, (Boolean)null, (Boolean)null, (Boolean)null, (Boolean)null, (String)null, (ImageLoadListener)null, (ItemPresenter)null, (ImageCallback)null, Boolean.valueOf(true), Boolean.valueOf(true), (Boolean)null, (View.OnClickListener)null);
      }

      if((dirtyFlags & 0x1809L) != 0L) {
         this.followCountView.setVisibility(followCountVisibility);
      }

      // Every value written here is computed under the same 0x1009 mask, so none of them is a
      // leftover default when it is applied.
      if((dirtyFlags & 0x1009L) != 0L) {
         this.floatingActionButton.setVisibility(floatingActionButtonVisibility);
         this.followLayout.setVisibility(forumVisibility);
         this.downloadContainer.setVisibility(listVisibility);
         this.downloadTextView.setVisibility(introduceVisibility);
         this.commentCountTextView.setVisibility(forumVisibility);
         android.databinding.adapters.TextViewBindingAdapter.setText(this.commentCountShadowView, commentCountShadowText);
         this.dividerView.setVisibility(listVisibility);
         this.spaceView.setVisibility(spaceVisibility);
         android.databinding.adapters.TextViewBindingAdapter.setText(this.followCountLabelView, followCountLabelText);
         android.databinding.adapters.TextViewBindingAdapter.setText(this.commentCountLabelView, commentCountLabelText);
         android.databinding.adapters.TextViewBindingAdapter.setText(this.followCountTextView, followCountText);
         this.followCountTextView.setVisibility(forumVisibility);
         this.statsContainer.setVisibility(statsVisibility);
         this.pagerContainer.setVisibility(forumVisibility);
         this.recyclerView.setVisibility(listVisibility);
         this.viewPager.setVisibility(forumVisibility);
      }

      if((dirtyFlags & 0x1409L) != 0L) {
         // This is guarded by 0x1409 rather than 0x1009 so that a link color change (0x400) on its
         // own also re-renders the text.
         TextBindingAdapter.setRichText(this.downloadTextView, introduce, linkColor, (String)null, (Boolean)null, (Html.ImageGetter)null);
      }

      if((dirtyFlags & 0x1011L) != 0L) {
         android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.followIconView, followIcon);
         android.databinding.adapters.TextViewBindingAdapter.setText(this.followTextView, followText);
      }

      if((dirtyFlags & 0x1801L) != 0L) {
         this.progressBar.setVisibility(progressVisibility);
      }

      if((dirtyFlags & 0x1005L) != 0L) {
         android.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextView, nameText);
      }

   }

   public void setViewModel(AppViewModel viewModel) {
      // Registers the model as observed field 0, so its property changes come back through
      // onFieldChange() with localFieldId 0.
      this.updateRegistration(0, viewModel);
      // The model is stored before the bit is raised under the lock. executeBindings() reads
      // mViewModel after taking the same lock, so a pass that sees 0x1 also sees this model.
      this.mViewModel = viewModel;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      // Announces the change under 167, the same id setVariable() accepts for this model.
      this.notifyPropertyChanged(167);
      super.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      // Only slot 0 is ever registered, so any other slot reports no change.
      switch(localFieldId) {
      case 0:
         changed = this.onChangeViewModel((AppViewModel)object, fieldId);
         break;
      }

      return changed;
   }

   public static NewAppViewBinding bind(View view, DataBindingComponent bindingComponent) {
      // A view whose tag is missing or belongs to another layout throws instead of being bound to
      // the wrong slots.
      if(!"layout/new_app_view_0".equals(view.getTag())) {
         throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
      } else {
         return new NewAppViewBinding(bindingComponent, view);
      }
   }

   @Override
   public boolean hasPendingBindings() {
      boolean pending;
      synchronized(this) {
         // Also true for the -1 the constructor writes before invalidateAll().
         if(this.mDirtyFlags != 0L) {
            pending = true;
            return pending;
         }
      }

      pending = false;
      return pending;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      switch (variableId) {
         // 167 is the only id handled; a non-null value that is not an AppViewModel fails the cast
         // with ClassCastException, and every other id returns false.
         case 167:
            setViewModel((AppViewModel) variable);
            return true;
      }
      return false;
   }
}
