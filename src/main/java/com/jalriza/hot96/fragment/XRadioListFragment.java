/*
 * Subclasses supply the adapter, the loaders for the first and later pages, and the layout choice.
 * loadData wires these to the RecyclerView and starts the first load when the list is empty.
 * startLoadData runs a loader on the TaskExecutor with an offset equal to the number of items
 * already held. onPageLoaded then runs on the UI thread, appends the result and records whether
 * the page was full. A scroll listener loads the next page at the bottom, but only in online mode
 * and only after a full page. The host must be an XMultiRadioMainActivity.
 */
package com.jalriza.hot96.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalriza.hot96.XMultiRadioMainActivity;
import com.jalriza.hot96.model.ConfigureModel;
import com.jalriza.hot96.model.UIConfigModel;
import com.jalriza.hot96.ypylibs.fragment.YPYFragment;
import com.stream.hot96kenya.R;

import java.util.ArrayList;

import unnamed.BaseBinding;
import unnamed.BaseListAdapter;
import unnamed.RadioStation;
import unnamed.ResultModel;
import unnamed.TaskExecutor;

/**
 * Stations in a RecyclerView, loaded a page at a time off the UI thread.
 */
public abstract class XRadioListFragment<T extends RadioStation> extends YPYFragment<BaseBinding> {
    /**
     * Set in onAttach and cleared in onDetach; background results are dropped while it is null.
     */
    protected XMultiRadioMainActivity activity;
    protected ConfigureModel configureModel;
    protected UIConfigModel uiConfigModel;
    protected int type;
    protected String baseUrl;
    protected String apiKey;
    /**
     * Stays at 10 when no config is loaded; otherwise loadData takes the config's value.
     */
    protected int numberItemPerPage = 10;
    protected int adapterOption;

    /**
     * The adapter is built on this same list, so appending here and notifying is enough to update
     * the screen.
     */
    protected final ArrayList<T> listModels = new ArrayList<>();
    protected BaseListAdapter<T> adapter;
    private RecyclerView recyclerView;
    /**
     * Set while a load is in flight, so scroll events at the bottom start no second load.
     */
    private boolean loading;
    /**
     * True when the last page held at least numberItemPerPage items; only then does reaching the
     * bottom ask for more.
     */
    private boolean lastPageFull;

    public abstract BaseListAdapter<T> createAdapter(ArrayList<T> mData);

    public abstract ResultModel<T> loadFirstPage();

    public abstract ResultModel<T> loadPage(int offset, int limit);

    public abstract void setUpUiType();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host makes this cast throw ClassCastException.
        activity = (XMultiRadioMainActivity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    protected BaseBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return new BaseBinding(inflater.inflate(R.layout.fragment_recycler_list, container, false));
    }

    @Override
    public void loadData() {
        configureModel = activity.appRepository.getConfig();
        uiConfigModel = activity.appRepository.getUIConfig();
        // Without a config, the URL and key stay as they were and the page size stays at its
        // default.
        if (configureModel != null) {
            baseUrl = configureModel.getBaseUrl();
            apiKey = configureModel.getApiKey();
            numberItemPerPage = configureModel.getNumberItemPerPage();
        }
        recyclerView = binding.getRoot().findViewById(R.id.recycler_view);
        // recyclerView is assigned just before this, so the subclass can call applyUiType from
        // setUpUiType.
        setUpUiType();
        adapter = createAdapter(listModels);
        recyclerView.setAdapter(adapter);
        // Clearing first keeps a repeated loadData from stacking listeners that would each start
        // loads.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                boolean online = configureModel != null && configureModel.isOnlineApp();
                // canScrollVertically(1) is false at the bottom. With a page size of 10, a first
                // page of 10 sets lastPageFull, so the bottom loads from offset 10; a next page of
                // 4 clears it and loading stops.
                if (online && lastPageFull && !view.canScrollVertically(1)) {
                    startLoadData();
                }
            }
        });
        // A list that already holds items, such as one kept across a view rebuild, is not loaded
        // again.
        if (listModels.isEmpty()) {
            startLoadData();
        }
    }

    public void applyUiType(int uiType) {
        // 1 gives a single-column list; any other value gives a two-column grid.
        recyclerView.setLayoutManager(uiType == 1 ? new LinearLayoutManager(activity) : new GridLayoutManager(activity, 2));
    }

    @Override
    public void restoreState(Bundle bundle) {
        super.restoreState(bundle);
        onRestoreState(bundle);
    }

    public void onRestoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // The current type is the default, so a bundle without the key leaves it unchanged.
            type = savedInstanceState.getInt("type", type);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("type", type);
    }

    /**
     * Empties the list and clears lastPageFull, so scrolling asks for nothing until a new load
     * finishes; showLoading chooses whether the progress view shows.
     */
    public void resetData(boolean showLoading) {
        listModels.clear();
        lastPageFull = false;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (binding != null) {
            binding.getRoot().findViewById(R.id.progress).setVisibility(showLoading ? View.VISIBLE : View.GONE);
        }
    }

    public void startLoadData() {
        if (loading) {
            return;
        }
        loading = true;
        // The offset is taken on the UI thread before the task is queued, so the worker never
        // reads the list.
        int offset = listModels.size();
        TaskExecutor.getInstance().getExecutor().execute(() -> {
            // Offset 0 uses loadFirstPage; with 20 items held it calls loadPage(20,
            // numberItemPerPage).
            ResultModel<T> result = offset == 0 ? loadFirstPage() : loadPage(offset, numberItemPerPage);
            if (activity != null) {
                activity.runOnUiThread(() -> onPageLoaded(result));
            }
        });
    }

    private void onPageLoaded(ResultModel<T> result) {
        // The flag is cleared before the result is checked, so a failed load still allows the next
        // attempt.
        loading = false;
        if (binding != null) {
            binding.getRoot().findViewById(R.id.progress).setVisibility(View.GONE);
        }
        // A null or failed result leaves the list and lastPageFull unchanged.
        if (result != null && result.isResultOk()) {
            listModels.addAll(result.getListModels());
            // A page shorter than the page size is taken as the last one.
            lastPageFull = result.getListModels().size() >= numberItemPerPage;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Marks the station with this id in this list; called from the repository's worker thread.
     */
    public void markFavorite(long id, boolean isFavorite) {
        // The loop runs inside the posted task, so the list and adapter change on the UI thread.
        // Every entry with the id is updated, not just the first.
        if (activity != null) {
            activity.runOnUiThread(() -> {
                for (int i = 0; i < listModels.size(); i++) {
                    if (listModels.get(i).getId() == id) {
                        listModels.get(i).setFavorite(isFavorite);
                        if (adapter != null) {
                            adapter.notifyItemChanged(i);
                        }
                    }
                }
            });
        }
    }
}
