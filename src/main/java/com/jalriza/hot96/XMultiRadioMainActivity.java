/*
 * Builds one FragmentDetailList page for each genre in the repository, in the genre map's
 * iteration order, plus a separate search list that lives in its own container over the pager. The
 * search key on the keyboard sends the query to that list and shows its container, and back hides
 * the container before it leaves the screen. Playing a station sets it on PlayerHelper and sends
 * the play action to the stream service, and favourite changes go to the base class's async
 * setter.
 */
package com.jalriza.hot96;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.jalriza.hot96.fragment.FragmentDetailList;
import com.jalriza.hot96.model.RadioModel;
import com.jalriza.hot96.stream.service.YPYStreamService;
import com.jalriza.hot96.ypylibs.fragment.FragmentListPagerAdapter;
import com.stream.hot96kenya.R;

import java.util.ArrayList;
import java.util.Map;

import unnamed.BaseBinding;
import unnamed.PlayerHelper;

/**
 * Multi-station mode: a page of stations for each genre, and a search box whose results show
 * above the pages.
 */
public class XMultiRadioMainActivity extends XRadioFragmentActivity<BaseBinding> {
    private ViewPager viewPager;
    private FragmentDetailList searchFragment;

    @Override
    protected BaseBinding createBinding() {
        return new BaseBinding(getLayoutInflater().inflate(R.layout.activity_multi_radio, null));
    }

    /**
     * Packs the arguments each list is given: its list type, the genre id (-1 for the search list)
     * and the title.
     */
    private static Bundle listArguments(int type, long catId, String screenName) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putLong("cat_id", catId);
        args.putString("name_screen", screenName);
        return args;
    }

    @Override
    protected void setupLayout() {
        viewPager = findViewById(R.id.view_pager);
        // Pages and the search list are built only while the pager has no adapter, so calling
        // setupLayout again does not add them twice.
        if (viewPager.getAdapter() == null) {
            for (Map.Entry<Long, String> genre : appRepository.getGenres().entrySet()) {
                FragmentDetailList fragment = new FragmentDetailList();
                fragment.setArguments(listArguments(7, genre.getKey(), genre.getValue()));
                fragmentList.add(fragment);
            }
            // The pager gets a copy of the list taken before the search list is appended, so
            // search is kept in fragmentList but never becomes a page.
            viewPager.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(), new ArrayList<>(fragmentList), viewPager));
            searchFragment = new FragmentDetailList();
            searchFragment.setArguments(listArguments(8, -1, getString(R.string.title_search)));
            fragmentList.add(searchFragment);
            // commitNow attaches the search list at once, rather than on a later pass of the main
            // loop.
            getSupportFragmentManager().beginTransaction().add(R.id.layout_search, searchFragment).commitNow();
        }
        EditText searchBox = findViewById(R.id.et_search);
        // Returning true consumes the search action; any other editor action returns false and
        // keeps its default handling.
        searchBox.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(v.getText().toString());
                return true;
            }
            return false;
        });
    }

    /**
     * Shows the search container first, then hands the query to the search list.
     */
    public void search(String query) {
        findViewById(R.id.layout_search).setVisibility(View.VISIBLE);
        searchFragment.setSearchQuery(query);
    }

    public void startPlayingList(RadioModel radio, ArrayList<RadioModel> list) {
        PlayerHelper.getInstance().setCurrentStation(radio);
        sendServiceAction(YPYStreamService.ACTION_PLAY);
    }

    public void setItemChecked(RadioModel radio, int type, boolean isChecked) {
        setFavoriteAsync(radio, type, isChecked);
    }

    @Override
    public void onAdsHidden() {
        adManager.hideBanner();
    }

    /**
     * With search open, back only closes it; a second back leaves the screen through the base
     * class.
     */
    @Override
    public void onBackPressed() {
        View searchLayout = findViewById(R.id.layout_search);
        if (searchLayout.getVisibility() == View.VISIBLE) {
            searchLayout.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }
}
