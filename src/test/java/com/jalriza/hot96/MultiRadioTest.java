/*
 * Robolectric tests of the multi-station flow: the permission grant screen and the main screen,
 * whose pager holds genre pages and a separate search list. setUp gives each test a new
 * AppRepository singleton with the config and station list loaded, then forces the multi-app UI
 * config. The grant test checks the policy links, then feeds the permission result back by hand,
 * first denied and then granted. The main-screen test drives search, playback, favourites, saved
 * state, the image loader setup and page removal. Each action is followed by AppStart.idle before
 * its result is checked.
 */
package com.jalriza.hot96;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.jalriza.hot96.fragment.FragmentDetailList;
import com.jalriza.hot96.model.RadioModel;
import com.jalriza.hot96.ypylibs.imageloader.model.ImageRequestManager;
import com.stream.hot96kenya.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

import unnamed.AppRepository;
import unnamed.PlayerHelper;

@RunWith(RobolectricTestRunner.class)
public class MultiRadioTest {
    private Application app;
    private AppRepository repository;

    /**
     * multiMode runs after both loads, so the repository's uiConfig field ends up holding the
     * multi-app model set by reflection.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        app = RuntimeEnvironment.getApplication();
        repository = AppRepository.getInstance(app);
        repository.loadConfig(app);
        repository.loadRadioList(app);
        TestSupport.multiMode(repository);
    }

    @Test
    public void grantScreenAsksThenOpensTheStations() throws Exception {
        // The repository is released before the screen starts, and the last check expects a radio
        // model again once the grant path has finished.
        repository.release();
        XRadioGrantActivity grant = Robolectric.buildActivity(XRadioGrantActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(grant);
        assertTrue(((TextView) grant.findViewById(R.id.tv_info)).getText().toString().startsWith("Hot 96 needs"));
        grant.findViewById(R.id.tv_policy).performClick();
        assertEquals("http://www.radiostation.example/privacy_policy.php", shadow.getNextStartedActivity().getDataString());
        grant.findViewById(R.id.tv_tos).performClick();
        assertEquals("http://www.radiostation.example/term_of_use.php", shadow.getNextStartedActivity().getDataString());

        grant.findViewById(R.id.btn_allow).performClick();
        // Under Robolectric a permission request shows up as a started activity with the
        // request-permissions action, and the request itself is read back from the shadow.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadow.getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_PHONE_STATE, request.requestedPermissions[0]);
        // A denial followed by idling must start nothing. The later grant opens the multi-radio
        // main screen and finishes the grant screen.
        grant.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        AppStart.idle();
        assertEquals(null, shadow.getNextStartedActivity());

        grant.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        AppStart.idle();
        assertEquals(XMultiRadioMainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(grant.isFinishing() && repository.getRadioModel() != null);
    }

    /**
     * getView is null when the fragment has no view, so this works only while the fragment is
     * added and created.
     */
    private static RecyclerView list(FragmentDetailList fragment) {
        return fragment.getView().findViewById(R.id.recycler_view);
    }

    /**
     * Joins the tv_name text of each row the RecyclerView has laid out, each followed by ';', for
     * example "Hot 96;City Beats;Coast Hits;". Adapter items without a child view are not counted.
     */
    private static String names(RecyclerView list) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.append(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText()).append(';');
        }
        return names.toString();
    }

    @Test
    public void genrePagesSearchAndFavourites() throws Exception {
        // visible() attaches the window so the RecyclerViews lay out the rows that names reads.
        XMultiRadioMainActivity screen = Robolectric.buildActivity(XMultiRadioMainActivity.class).setup().visible().get();
        AppStart.idle();
        ViewPager pager = screen.findViewById(R.id.view_pager);
        // The pager shows three genre pages, while fragmentList also holds the search list at
        // index 3, which is reached by index rather than through the adapter.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, ((ViewGroup) screen.findViewById(R.id.layout_ads)).getChildCount());
        FragmentDetailList hits = (FragmentDetailList) screen.fragmentList.get(0);
        FragmentDetailList search = (FragmentDetailList) screen.fragmentList.get(3);
        RecyclerView hitsList = list(hits);
        assertEquals("Hot 96;City Beats;Coast Hits;", names(hitsList));
        // GridLayoutManager extends LinearLayoutManager, so the genre-list check must also rule
        // out the grid that the search list uses.
        assertTrue(hitsList.getLayoutManager() instanceof LinearLayoutManager && !(hitsList.getLayoutManager() instanceof GridLayoutManager));
        assertTrue(list(search).getLayoutManager() instanceof GridLayoutManager);

        EditText searchBox = screen.findViewById(R.id.et_search);
        searchBox.setText("coast");
        // The query is sent through the keyboard search action. Setting the text alone does not
        // run it.
        searchBox.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppStart.idle();
        assertEquals("Coast Hits;", names(list(search)));
        // An empty query leaves the previous results in place, so the single match is still
        // listed.
        search.setSearchQuery("");
        AppStart.idle();
        assertEquals("Coast Hits;", names(list(search)));

        list(search).getChildAt(0).performClick();
        // Tapping a row asks the stream service to play, with the action prefixed by the package
        // name. The chosen Coast Hits row becomes station 102.
        assertEquals(screen.getPackageName() + ".action.ACTION_PLAY", shadowOf(screen).getNextStartedService().getAction());
        assertEquals(102, PlayerHelper.getInstance().getCurrentStation().getId());

        ((CheckBox) list(search).getChildAt(0).findViewById(R.id.cb_favorite)).performClick();
        AppStart.idle();
        // The favourite ticked on the search row also shows as checked on the genre page, where
        // Coast Hits is the third row (index 2).
        assertTrue(((CheckBox) hitsList.getChildAt(2).findViewById(R.id.cb_favorite)).isChecked());
        // A new process reads the favourite back.
        TestSupport.set(AppRepository.class, null, "instance", null);
        // With the singleton dropped, getInstance builds a new repository, so markCheckedItems has
        // to find the favourite in storage rather than in memory.
        ArrayList<RadioModel> stations = repository.getRadiosOfGenre(app, 1).getListModels();
        // The flag is cleared first, so a true value afterwards can only come from
        // markCheckedItems.
        stations.get(2).setFavorite(false);
        AppRepository.getInstance(app).markCheckedItems(stations, 5);
        assertTrue(!stations.get(0).isFavorite() && stations.get(2).isFavorite());

        ((CheckBox) hitsList.getChildAt(2).findViewById(R.id.cb_favorite)).performClick();
        AppStart.idle();
        // Unticking on the genre page must clear both the search row and the stored favourite.
        assertFalse(((CheckBox) list(search).getChildAt(0).findViewById(R.id.cb_favorite)).isChecked());
        AppRepository.getInstance(app).markCheckedItems(stations, 5);
        assertFalse(stations.get(2).isFavorite());

        Bundle state = new Bundle();
        search.onSaveInstanceState(state);
        // The search fragment saves its query together with type 8 and category id -1, which the
        // check joins as "coast;8;-1".
        assertEquals("coast;8;-1", state.getString("search_data") + ";" + state.getInt("type") + ";" + state.getLong("cat_id"));
        // The adapter's saved bundle carries a "tagViews" key and is fed straight back to
        // restoreState.
        Bundle pages = (Bundle) pager.getAdapter().saveState();
        assertTrue(pages.containsKey("tagViews"));
        pager.getAdapter().restoreState(pages, getClass().getClassLoader());

        // Glide.with hands back the app's ImageRequestManager, and its bitmap requests ask for
        // ARGB_8888 decoding.
        assertTrue(Glide.with(screen) instanceof ImageRequestManager);
        assertEquals(DecodeFormat.PREFER_ARGB_8888, Glide.with(screen).asBitmap().getOptions().get(Downsampler.DECODE_FORMAT));

        // A page that leaves the pager is removed, and lists its stations again when it comes back.
        for (int page : new int[]{2, 1, 0}) {
            // Visiting pages 2, 1 and 0 without animation: on page 2 the first page is detached,
            // and on pages 1 and 0 it is added again.
            pager.setCurrentItem(page, false);
            AppStart.idle();
            assertEquals(page != 2, hits.isAdded());
        }
        // hits is the same fragment object re-added with a new view, so list reads the rebuilt
        // RecyclerView.
        assertEquals("Hot 96;City Beats;Coast Hits;", names(list(hits)));
    }
}
