/*
 * Shows a paged list of radios for either one category (type 7) or a search text (type 8). The
 * first page comes from the remote API when the configuration marks the app as online and a
 * network is available; otherwise it comes from the local repository. Later pages always come from
 * the API. Each successful page has its items marked with check kind 5, the same kind that item
 * toggles write. The category id and search text survive recreation through the saved-state
 * bundle.
 */
package com.jalriza.hot96.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import com.jalriza.hot96.model.RadioModel;

import java.util.ArrayList;

import unnamed.BaseListAdapter;
import unnamed.PermissionHelper;
import unnamed.RadioApi;
import unnamed.RadioListAdapter;
import unnamed.ResultModel;

public class FragmentDetailList extends XRadioListFragment<RadioModel> {
    private long catId;
    private String searchData;

    private int uiType;

    /**
     * Passes the tapped item together with the adapter's whole list, so playback starts from that
     * item within the list.
     */
    private void onItemClick(ArrayList<RadioModel> mData, RadioModel data) {
        activity.startPlayingList(data, mData);
    }

    private void onItemToggled(RadioModel data, boolean isChecked) {
        // Uses the same check kind 5 that loadFirstPage and loadPage mark, so toggles and loaded
        // marks agree.
        activity.setItemChecked(data, 5, isChecked);
    }

    @Override
    public BaseListAdapter<RadioModel> createAdapter(ArrayList<RadioModel> mData) {
        RadioListAdapter adapter = new RadioListAdapter(activity, mData, baseUrl, adapterOption, uiType);
        adapter.setOnItemClickListener(data -> onItemClick(mData, data));

        adapter.setOnItemCheckedListener((data, isChecked) -> onItemToggled(data, isChecked));

        return adapter;
    }


    // Type 7 lists the radios of a category, type 8 the results of a search
    @Override
    public ResultModel<RadioModel> loadFirstPage() {
        ResultModel<RadioModel> call = null;

        // A null configuration counts as offline, so the local repository is used.
        boolean isApi = (configureModel != null && configureModel.isOnlineApp());

        if (isApi) {
            // Without a network an online app gets no local fallback: call stays null and null is
            // returned.
            if (PermissionHelper.isNetworkAvailable(activity)) {
                if (type == 7) {
                    call = RadioApi.getRadiosOfGenre(baseUrl, apiKey, catId, 0, numberItemPerPage);
                } else if (type == 8) {
                    call = RadioApi.searchRadios(baseUrl, apiKey, searchData, 0, numberItemPerPage);
                }
            }
        } else {
            if (type == 7) {
                call = activity.appRepository.getRadiosOfGenre(activity, catId);
            } else if (type == 8) {
                call = activity.appRepository.searchRadios(activity, searchData);
            }
        }

        // Only successful results get their checked state; a null or failed result is returned
        // untouched.
        if(call != null && call.isResultOk()){
            activity.appRepository.markCheckedItems(call.getListModels(), 5);
        }

        return call;
    }

    @Override
    public ResultModel<RadioModel> loadPage(int offset, int limit) {
        ResultModel<RadioModel> call = null;

        // Paging always goes to the API, whatever the online flag; any type other than 7 or 8
        // returns null.
        if (type == 7) {
            call = RadioApi.getRadiosOfGenre(baseUrl, apiKey, catId, offset, limit);
        } else if (type == 8) {
            call = RadioApi.searchRadios(baseUrl, apiKey, searchData, offset, limit);
        }

        if(call != null && call.isResultOk()){
            activity.appRepository.markCheckedItems(call.getListModels(), 5);
        }

        return call;
    }

    @Override
    public void setUpUiType() {
        if (type == 7) {
            // Without a UI configuration both cases use layout 2; every type other than 7 takes
            // the search layout.
            uiType = uiConfigModel != null ? uiConfigModel.getUiDetailGenre() : 2;
        } else {
            uiType = uiConfigModel != null ? uiConfigModel.getUiSearch() : 2;
        }
        applyUiType(uiType);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("cat_id", catId);
        // Empty search text is not saved; on restore a missing key gives null.
        if (!TextUtils.isEmpty(searchData)) {
            outState.putString("search_data", searchData);
        }
    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        super.onRestoreState(savedInstanceState);
        if (savedInstanceState != null) {
            // Returns -1 when no category id was saved.
            catId = savedInstanceState.getLong("cat_id", -1);
            if (type == 8) {
                searchData = savedInstanceState.getString("search_data");
            }
        }
    }

    public void setSearchQuery(String query) {
        try {
            // An empty query or a detached fragment is ignored.
            if (TextUtils.isEmpty(query) || activity == null) {
                return;
            }
            // The query is stored before the reset and reload, so loadFirstPage searches with the
            // new text.
            searchData = query;
            resetData(false);
            startLoadData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
