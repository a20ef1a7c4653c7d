/*
 * Lets the user pick installed apps to add to an existing album, then uploads them and reorders
 * the album. The fragment loads a list of MobileApp rows through the presenter and shows them
 * under a switch header row. It keeps the picks in selectedItems, a map keyed by package name that
 * the row holders and the note dialog both edit. submitAlbum sorts the picks by title, prepares
 * each one and posts them one by one; only after that stream completes does submitAlbumItems send
 * the full display order. The selection survives recreation through the saved instance state
 * bundle.
 */
package com.braritro.market.view.album;

import android.app.Dialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

import com.braritro.market.AppContext;
import com.braritro.market.R;
import com.braritro.market.binding.BindingComponent;
import com.braritro.market.databinding.AlbumAppSwitchBinding;
import com.braritro.market.databinding.DialogAlbumMobileappNoteBinding;
import com.braritro.market.databinding.MobileAlbumAppBinding;
import com.braritro.market.event.AlbumUpdatedEvent;
import com.braritro.market.event.AppChangedEvent;
import com.braritro.market.event.AppEvent;
import com.braritro.market.event.SwitchCheckedEvent;
import com.braritro.market.viewholder.AppDetailViewHolder;
import com.braritro.market.viewholder.AppViewHolder;
import com.braritro.market.viewholder.ItemClickListener;
import com.braritro.market.manager.ActionManager;
import com.braritro.market.manager.DataManager;
import com.braritro.market.model.Album;
import com.braritro.market.model.AlbumItem;
import com.braritro.market.model.MobileApp;
import com.braritro.market.model.SimpleAlbumItem;
import com.braritro.market.network.ClientException;
import com.braritro.market.network.Result;
import com.braritro.market.util.ImageFileUtils;
import com.braritro.market.util.KeyboardUtils;
import com.braritro.market.util.RxUtils;
import com.braritro.market.util.ViewUtils;
import com.braritro.market.view.base.BaseDialogFragment;
import com.braritro.market.view.base.asynclist.AsyncListContract;
import com.braritro.market.view.base.asynclist.AsyncListFragment;
import com.braritro.market.widget.divider.DividerDecoration;
import com.braritro.market.widget.divider.DividerHelper;
import com.braritro.market.widget.ErrorDialogs;
import com.braritro.market.widget.WrapperAdapter;
import com.braritro.market.widget.list.ViewTypeItem;
import com.google.gson.Gson;

import java.io.File;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AlbumPickFragment extends AsyncListFragment<List<MobileApp>, MobileApp> implements AlbumPickContract.View {
    private Album album;
    private ProgressDialog progressDialog;
    /**
     * Holds the new picks sorted by title while they are posted; submitAlbumItems then appends the
     * album's existing items to the same list, so it is cleared at the start of each submit.
     */
    final ArrayList<AlbumItem> sortedItems = new ArrayList<>();
    /**
     * Rebuilt by submitAlbumItems on each submit: one package name and 1-based display order per
     * entry of sortedItems, serialized to JSON for the sort request.
     */
    List<SimpleAlbumItem> simpleItems = new ArrayList<>();
    private AlbumSwitchWrapperAdapter wrapperAdapter;
    private String albumId;

    /**
     * Starts at 1 and is put back to 1 when a submit finishes or fails, so the progress message
     * counts only the current submit.
     */
    private AtomicInteger postCounter = new AtomicInteger(1);
    /**
     * Picks keyed by package name, so a package is held at most once; LinkedHashMap keeps the
     * order in which packages were picked, which is also the order written to the saved state.
     */
    private Map<String, AlbumItem> selectedItems;
    private AlbumPickPresenter listAdapter;

    /**
     * The album travels in the arguments under "album" and is read back in onActivityCreated, so
     * it is still there after the system recreates the fragment.
     */
    public static AlbumPickFragment newInstance(final Album album) {

        Bundle args = new Bundle();

        args.putParcelable("album", album);
        AlbumPickFragment fragment = new AlbumPickFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setRefreshEnabled(false);
        setDividerEnable(false);
        setLayoutManager(new LinearLayoutManager(getActivity()));

        // Both the app row layout and the switch row layout get the same 1dp divider, and it is
        // also the default for any other view type.
        DividerDecoration dm = DividerHelper.from(getActivity()).addDivider(R.layout.item_mobile_album_app, R.drawable.divider_content_background_horizontal_1dp).addDivider(R.layout.item_album_app_switch, R.drawable.divider_content_background_horizontal_1dp).setDefaultDivider(R.drawable.divider_content_background_horizontal_1dp).build();
        getRecyclerView().addItemDecoration(dm);
        // A zero change duration makes the notifyItemChanged calls from selectAll redraw rows at
        // once instead of cross-fading them.
        getRecyclerView().getItemAnimator().setChangeDuration(0);
        getRecyclerView().setBackgroundColor(AppContext.getAppTheme().getContentBackgroundColor());

    }

    @Override
    public void setPresenter(final AsyncListContract.Presenter adapter) {
        super.setPresenter(adapter);
        // The presenter is also kept under its concrete type, because the switch header row needs
        // it as its data.
        this.listAdapter = (AlbumPickPresenter) adapter;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().setTitle(getString(R.string.title_pick_app));
        setLoadMoreEnabled(false);
        album = getArguments().getParcelable("album");
        this.albumId = album.getAlbumId();
        // Created here rather than at the field so that each creation starts empty and is then
        // filled only from the saved state.
        selectedItems = new LinkedHashMap<>();
        if (savedInstanceState != null) {
            List<AlbumItem> list = savedInstanceState.getParcelableArrayList("albumItems");
            if (list != null) {
                // Entries are put in their saved order, so the restored map keeps the original
                // pick order; a repeated package name would keep only its last item.
                for (int i = 0; i < list.size(); i++) {
                    AlbumItem item = list.get(i);
                    selectedItems.put(item.getPackageName(), item);
                }
            }
        }
        // The apps' adapter is installed first because the wrapper is built around whatever
        // adapter the RecyclerView holds at that moment.
        setAdapter(new AlbumAppAdapter(this));
        wrapperAdapter = new AlbumSwitchWrapperAdapter(getRecyclerView().getAdapter());
        // The switch row above the apps; its holder reads and sets the presenter's switch.
        wrapperAdapter.addHeader(new ViewTypeItem(0, R.layout.item_album_app_switch, listAdapter));
        getRecyclerView().setAdapter(wrapperAdapter);
        initData();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // selectedItems is only created in onActivityCreated, so the check covers a save that
        // happens before it runs.
        if (selectedItems != null) {
            ArrayList<AlbumItem> arrayList = new ArrayList<>(selectedItems.size());
            arrayList.addAll(selectedItems.values());
            outState.putParcelableArrayList("albumItems", arrayList);
        }
    }

    /**
     * System apps are never added or removed. Only rows whose state actually changes are notified,
     * on the apps' adapter, whose positions the wrapper shifts past the switch row.
     */
    public void selectAll(boolean selectAll) {
        for (int i = 0; i < dataList.size(); i++) {
            MobileApp app = (MobileApp) dataList.get(i);
            AlbumItem item = AlbumItem.createNewAlbumItem(app);
            // Selecting only adds absent packages, so items already picked keep their notes.
            if (selectAll && !selectedItems.containsKey(item.getPackageName()) && !app.isSystemApp()) {
                selectedItems.put(item.getPackageName(), item);
                getAdapter().notifyItemChanged(i);
            } else if (!selectAll && selectedItems.containsKey(item.getPackageName()) && !app.isSystemApp()) {
                selectedItems.remove(item.getPackageName());
                getAdapter().notifyItemChanged(i);
            }
        }
    }

    public void submitAlbum() {
        // An empty pick shows a hint and sends nothing to the server.
        if (selectedItems.isEmpty()) {
            ErrorDialogs.showMessage(getActivity(), getString(R.string.str_tips_album_pick_empty));
        } else {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // The spinner cannot be cancelled; it is dismissed only by onError below or by the
            // result of the sort request.
            progressDialog.setCancelable(false);
            progressDialog.show();
            sortedItems.clear();
            // The picks are copied in pick order and then sorted, so the map itself keeps its
            // insertion order.
            for (Map.Entry<String, AlbumItem> entry : selectedItems.entrySet()) {
                sortedItems.add(selectedItems.get(entry.getKey()));
            }
            Collections.sort(sortedItems, new Comparator<AlbumItem>() {

                @Override
                public int compare(AlbumItem lhs, AlbumItem rhs) {
                    // Titles are compared with the default locale's collation, not raw char order,
                    // so for example "apple" sorts before "Banana" where a plain String compareTo
                    // would put it after.
                    return Collator.getInstance(Locale.getDefault()).compare(lhs.getTitle(), rhs.getTitle());
                }

            });
            prepareAlbumItems(sortedItems, getActivity(), this.albumId)
                    .retry((long) sortedItems.size())
                    .flatMap(new Func1<AlbumItem, Observable<Integer>>() {
                        @Override
                        public Observable<Integer> call(final AlbumItem item) {
                            // Each prepared item is posted with its logo file; the emitted Integer
                            // is never read, and each emission only advances the progress count.
                            return DataManager.getInstance().addAlbumItem(item, item.getLogoFile())
                                    .map(RxUtils.checkResult())
                                    .onErrorResumeNext(new Func1<Throwable, Observable<? extends Integer>>() {

                                        @Override
                                        public Observable<? extends Integer> call(Throwable e) {
                                            // Only a RuntimeException wrapping a ClientException
                                            // is absorbed: its dialog is shown and a 0 is emitted,
                                            // so the remaining items keep posting. Any other error
                                            // ends the stream in onError.
                                            if (e instanceof RuntimeException && e.getCause() instanceof ClientException) {
                                                ClientException exception = (ClientException) e.getCause();
                                                if (exception != null) {
                                                    ErrorDialogs.showError(getActivity(), exception);
                                                    return Observable.just(0);
                                                }
                                            }
                                            return Observable.error(e);
                                        }
                                    });
                        }
                    })
                    .compose(RxUtils.applyIoSchedulers())
                    .subscribe(new Subscriber<Integer>() {
                        @Override
                        public void onNext(Integer progress) {
                            postCounter.incrementAndGet();
                            // With the counter starting at 1, the first emission raises it to 2
                            // and the message shows 1, the second shows 2, so the shown number is
                            // the count of items posted so far.
                            progressDialog.setMessage(getString(R.string.str_album_edit_posting, (postCounter.get() > 0) ? (postCounter.get() - 1) : 1));

                        }

                        @Override
                        public void onCompleted() {
                            // The order request is sent only after every item has been posted or
                            // absorbed, because it must list the new items too.
                            submitAlbumItems();
                            postCounter.set(1);
                        }

                        @Override
                        public void onError(Throwable e) {
                            progressDialog.dismiss();
                            postCounter.set(1);
                            ErrorDialogs.showError(getActivity(), e);
                        }

                    });
        }
    }


    private void submitAlbumItems() {
        // The existing album items are appended after the new picks, so the new apps come first.
        // For example, new picks A and B with existing item C give display orders A=1, B=2, C=3.
        sortedItems.addAll(album.getAlbumItems());
        simpleItems.clear();
        for (int i = 0; i < sortedItems.size(); i++) {
            SimpleAlbumItem simpleAlbumItem = new SimpleAlbumItem();
            simpleAlbumItem.setPackageName(sortedItems.get(i).getPackageName());
            simpleAlbumItem.setDisplayOrder(i + 1);
            simpleItems.add(simpleAlbumItem);
        }
        // The whole order is sent as one JSON array of package name and display order pairs.
        String sortedAPPs = new Gson().toJson(simpleItems);
        DataManager.getInstance().sortAlbumItems(album.getAlbumId(), sortedAPPs).compose(RxUtils.applyIoSchedulers()).subscribe(new Subscriber<Result<String>>() {
            @Override
            public void onNext(Result<String> result) {
                progressDialog.dismiss();
                // AlbumUpdatedEvent is posted before the screen closes so that subscribers
                // elsewhere can reload the album.
                EventBus.getDefault().post(new AlbumUpdatedEvent());
                getActivity().finish();
                ActionManager.startAlbumDetailActivity(getActivity(), albumId);

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                progressDialog.dismiss();
                ErrorDialogs.showError(getActivity(), e);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters the registration made in onActivityCreated.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected boolean onLoadSuccess(boolean isRefresh, List<MobileApp> mobileAppList) {
        // Each load replaces the whole list; with load-more switched off in onActivityCreated
        // there are no pages to append.
        getDataList().clear();
        getDataList().addAll(mobileAppList);
        // Notifies the RecyclerView's current adapter, which is the wrapper, so the header row and
        // the app rows are redrawn together.
        getRecyclerView().getAdapter().notifyDataSetChanged();
        updateContentUi();
        return false;
    }

    @Override
    protected void onLoadError(boolean isRefresh, Throwable e) {
        ErrorDialogs.showError(getActivity(), e);
    }

    @Override
    protected boolean isPagingEnabled() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppEventChanged(AppChangedEvent event) {
        // Any AppChangedEvent reloads the app list on the main thread, while the selection map is
        // kept as it is.
        reloadData();
    }

    // Items without a logo URL get the installed app's icon saved to the cache dir as their logo.
    public Observable<AlbumItem> prepareAlbumItems(List<AlbumItem> items, final Context context, final String albumId) {
        // Items are mapped one at a time in list order; the work runs on whatever scheduler the
        // caller's chain subscribes on, here the IO schedulers applied in submitAlbum.
        return Observable.from(items)
                .map(new Func1<AlbumItem, AlbumItem>() {
                    @Override
                    public AlbumItem call(AlbumItem item) {
                        // A copy with display order 0 is built, so the caller's item is not
                        // changed; the real order is sent later by submitAlbumItems.
                        AlbumItem source = AlbumItem.newBuilder(item)
                                .setDisplayOrder(0)
                                .build();
                        // Falls back to internal cache storage when external storage gives no
                        // cache dir.
                        File externalCacheDir = context.getExternalCacheDir();
                        if (externalCacheDir == null) {
                            externalCacheDir = context.getCacheDir();
                        }
                        File dir = new File(externalCacheDir.getPath());
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }
                        if (TextUtils.isEmpty(source.getLogoUrl())) {
                            Bitmap bitmap = ImageFileUtils.getAppIcon(context, source.getPackageName());
                            // The icon file is named after the package name, so a second submit of
                            // the same app writes over the earlier file.
                            File logoFile = new File(dir, source.getPackageName() + ".png");
                            ImageFileUtils.saveBitmap(logoFile, bitmap, true);
                            // The logo URL becomes the local file path, and the album id is set on
                            // the item in this branch.
                            source = AlbumItem.newBuilder(source).setLogoUrl(logoFile.getAbsolutePath()).setAlbumId(albumId).build();
                        }
                        return source;
                    }
                });
    }


    /**
     * Adds the extra header rows around the apps' adapter and builds and binds their holders.
     */
    private class AlbumSwitchWrapperAdapter extends WrapperAdapter {

        public AlbumSwitchWrapperAdapter(RecyclerView.Adapter adapter) {
            super(adapter);
        }

        @Override
        public RecyclerView.ViewHolder onCreateExtraViewHolder(ViewGroup parent, int type) {
            // Every extra row is inflated from the switch layout and given an AlbumSwitchHolder,
            // whatever the type.
            return new AlbumSwitchHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album_app_switch, parent, false));
        }

        @Override
        public void onBindExtraViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((AppDetailViewHolder) holder).bindTo(getExtraItem(position));
        }

    }

    /**
     * Binds the header switch to the presenter's switch state. The binding layout reads isChecked
     * and hasState, and it reports changes through onCheckedChanged.
     */
    public static class AlbumSwitchHolder extends AppDetailViewHolder implements CompoundButton.OnCheckedChangeListener {
        private AlbumPickPresenter viewModel;

        public AlbumSwitchHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindTo(Object model) {
            // The model must be a ViewTypeItem whose data is an AlbumPickPresenter.
            this.viewModel = (AlbumPickPresenter) ((ViewTypeItem) model).getData();
            ((AlbumAppSwitchBinding) getBinding()).setItem(this);
        }

        public boolean hasState() {
            // True while the presenter is refreshing or loading more.
            return viewModel.isRefreshing() || viewModel.isLoadingMore();
        }

        public boolean isChecked() {
            return viewModel.isSwitchChecked();
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // A callback with the value the presenter already holds, such as when binding sets the
            // switch, does nothing; only a real change refreshes the list and posts
            // SwitchCheckedEvent.
            if (viewModel.isSwitchChecked() != isChecked) {
                viewModel.setSwitchChecked(isChecked);
                viewModel.refresh();
                EventBus.getDefault().post(new SwitchCheckedEvent(isChecked));
            }

        }

    }

    /**
     * One app row: a checkbox that adds or removes the app in the fragment's selectedItems, a
     * tappable area that toggles it, and a comment view that opens EditDialog for a note.
     */
    public class AlbumAppHolder extends AppViewHolder implements CompoundButton.OnCheckedChangeListener {
        private MobileAlbumAppBinding binding;
        private MobileApp app;
        private AlbumItem albumItem;
        private CheckBox checkBox;
        private String note;
        private String packageName;
        private boolean checked;
        private boolean wasSelected;
        /**
         * Per-holder state shown by the binding (app, checked state and note); it is also the
         * listener EditDialog updates when a note is saved.
         */
        private AlbumSelection viewModel;

        public AlbumAppHolder(View itemView, DataBindingComponent bindingComponent, ItemClickListener listener) {
            super(itemView, bindingComponent, listener);
            viewModel = new AlbumSelection();
        }

        @Override
        public boolean isAppVisible(AppEvent value) {
            return isAppEvent(value, app);
        }

        @Override
        public void bindTo(Object model) {
            this.app = (MobileApp) model;
            this.viewModel.setApp(app);
            this.binding = (MobileAlbumAppBinding) getBinding();
            checkBox = binding.checkBox;
            // The checked state is worked out again from selectedItems on each bind, because
            // holders are recycled across rows.
            checked = selectedItems.containsKey(app.getPackageName());
            viewModel.setChecked(checked);
            // app is replaced before this call, so if the listener from an earlier bind fires here
            // it sees the new app. Its state then matches selectedItems, so the map is neither
            // added to nor removed from.
            checkBox.setChecked(viewModel.isChecked());
            checkBox.setOnCheckedChangeListener(this);

            binding.setListener(this);
            binding.setMobileApp(app);
            binding.setSelection(viewModel);
            if (!selectedItems.isEmpty() && selectedItems.containsKey(app.getPackageName())) {
                // A picked app with no note shows a fixed prefix followed by its name; one with a
                // note shows that note.
                note = TextUtils.isEmpty(selectedItems.get(app.getPackageName()).getNote()) ? ("点评 " + app.getAppName()) : selectedItems.get(app.getPackageName()).getNote();
                viewModel.setNote(note);
            }

            ViewUtils.setClickListener(binding.extraLayout, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlbumAppHolder.this.checkBox = binding.checkBox;
                    // Tapping the extra area flips the checkbox, which goes through
                    // onCheckedChanged like a direct tap.
                    AlbumAppHolder.this.checkBox.setChecked(!checkBox.isChecked());
                }
            });

            ViewUtils.setClickListener(binding.commentView, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EditDialog dialog = EditDialog.newInstance(app);
                    dialog.setListener(viewModel);
                    // The dialog gets the live map, so a saved note replaces the entry the
                    // fragment will submit.
                    dialog.setSelectedItems(selectedItems);
                    dialog.show(getFragmentManager(), null);
                }
            });
            binding.executePendingBindings();
        }


        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            this.checked = isChecked;
            final int position = getAdapterPosition();
            // A position the helper reports as invalid changes neither the map nor the view model,
            // though checked has already been recorded.
            if (!KeyboardUtils.isInvalidPosition(position)) {
                viewModel.setChecked(isChecked);
                // A newly picked app gets an item with no note, version code 0 and display order
                // 1; submitAlbum later copies it with order 0, and submitAlbumItems sets the final
                // order.
                albumItem = AlbumItem.builder()
                        .setPackageName(app.getPackageName())
                        .setTitle(app.getAppName())
                        .setVersionCode(0)
                        .setDisplayOrder(1)
                        .build();
                packageName = app.getPackageName();
                wasSelected = selectedItems.containsKey(packageName);
                // The map only changes when the checkbox and the map disagree, so repeated
                // callbacks with the same value change nothing.
                if (isChecked && !wasSelected) {
                    selectedItems.put(app.getPackageName(), albumItem);
                } else if (!isChecked && wasSelected) {
                    selectedItems.remove(app.getPackageName());
                }
                if (!selectedItems.isEmpty() && selectedItems.containsKey(app.getPackageName())) {
                    String note = TextUtils.isEmpty(selectedItems.get(app.getPackageName()).getNote()) ? ("点评 " + app.getAppName()) : selectedItems.get(app.getPackageName()).getNote();
                    viewModel.setNote(note);
                }

            }

        }


    }


    /**
     * Adapter for the app rows only; the wrapper places them after the switch header.
     */
    private class AlbumAppAdapter extends RecyclerView.Adapter<AppDetailViewHolder> {
        private BindingComponent itemBinder;

        public AlbumAppAdapter(Fragment recyclerViewFragment) {
            itemBinder = new BindingComponent(recyclerViewFragment);
            setHasStableIds(false);
        }

        @Override
        public AppDetailViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            // The view type is the layout id, so it can be inflated directly; every app row
            // returns the same layout, so all rows share one holder type.
            View view = LayoutInflater.from(parent.getContext()).inflate(type, parent, false);
            // Row taps are handled inside the holder, so the click listener given here does
            // nothing and declines long clicks.
            return new AlbumAppHolder(view, itemBinder, new ItemClickListener() {

                @Override
                public void onItemClick(RecyclerView.ViewHolder viewHolder, View view) {
                }

                @Override
                public boolean onItemLongClick(RecyclerView.ViewHolder viewHolder, View view) {
                    return false;
                }
            });
        }

        @Override
        public void onBindViewHolder(AppDetailViewHolder holder, int position) {
            holder.bindTo(getDataList().get(position));
        }

        @Override
        public int getItemCount() {
            return getDataList().size();
        }

        @Override
        public int getItemViewType(int position) {
            return R.layout.item_mobile_album_app;
        }


        @Override
        public long getItemId(int position) {
            // Ids come from each app's database id.
            return getDataList().get(position).getDbId();
        }
    }


    /**
     * selectedItems and the listener come from setters, not from the arguments, so both must be
     * set before show. When the system recreates the dialog both are null and no note is stored.
     */
    public static class EditDialog extends BaseDialogFragment implements View.OnClickListener {
        private DialogAlbumMobileappNoteBinding binding;
        private MobileApp app;
        private AlbumItem existingItem;
        private String note;
        private Map<String, AlbumItem> selectedItems;
        private AlbumSelection listener;

        public static EditDialog newInstance(MobileApp app) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("app", app);
            EditDialog fragment = new EditDialog();
            fragment.setArguments(bundle);
            return fragment;
        }

        public void setSelectedItems(Map<String, AlbumItem> selectedItems) {
            this.selectedItems = selectedItems;
        }

        public void setListener(AlbumSelection listener) {
            this.listener = listener;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            app = getArguments().getParcelable("app");
            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                    R.layout.dialog_album_mobileapp_note,
                    null,
                    false);
            binding.setApp(app);

            // Finds the app's current entry in the shared map, if any; it stays null when no map
            // was set.
            existingItem = selectedItems == null ? null : selectedItems.get(app.getPackageName());
            if (existingItem != null) {
                // The existing note is prefilled and the cursor moved to its end; an item with no
                // note gives an empty field.
                binding.noteEdit.setText(TextUtils.isEmpty(existingItem.getNote()) ? "" : selectedItems.get(app.getPackageName()).getNote());
                binding.noteEdit.setSelection(binding.noteEdit.getText().toString().length());
            }
            binding.cancelView.setTextColor(AppContext.getAppTheme().getColorAccent());

            ViewUtils.setClickListener(binding.cancelView, this);
            ViewUtils.setClickListener(binding.okView, this);

            return builder.setView(binding.getRoot())
                    .create();
        }

        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.cacel:
                    dismiss();
                    break;
                case R.id.ok:
                    note = binding.noteEdit.getText().toString();
                    // The holder's view model gets the note whether or not the app is picked.
                    if (listener != null) {
                        listener.setNote(note);
                    }
                    final AlbumItem item = AlbumItem.builder().
                            setPackageName(app.getPackageName())
                            .setTitle(app.getAppName())
                            .setNote(note)
                            .setVersionCode(0)
                            .setDisplayOrder(1)
                            .build();
                    // Only an app that is already picked has its entry replaced. Removing before
                    // putting moves it to the end of the map's pick order, which does not affect
                    // the submit because that sorts by title. An unpicked app's note is not stored
                    // in the map.
                    if (selectedItems != null && selectedItems.containsKey(app.getPackageName())) {
                        selectedItems.remove(item.getPackageName());
                        selectedItems.put(item.getPackageName(), item);
                    }
                    dismiss();
                    break;
            }
        }
    }


}
