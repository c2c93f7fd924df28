/*
 * Starts a local radio API server on a free port and checks the RadioApi genre and search calls
 * against it, then drives the multi-radio main screen in online mode. A wrong key and an
 * unreachable host must each give a result that is not ok. The server is stopped in finally, so a
 * failed assertion does not leave it running.
 */
package com.jalriza.hot96;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;

import androidx.recyclerview.widget.RecyclerView;

import com.jalriza.hot96.model.ConfigureModel;
import com.stream.hot96kenya.R;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import radioapi.RadioApiServer;
import unnamed.AppRepository;
import unnamed.RadioApi;

@RunWith(RobolectricTestRunner.class)
public class OnlineTest {
    @Test
    public void listsPageThroughTheRadioApi() throws Exception {
        // Port 0 lets the system pick a free port, which base then reads back from the server
        // address.
        HttpServer server = RadioApiServer.start(0, "key");
        String base = "http://localhost:" + server.getAddress().getPort() + "/";
        try {
            assertEquals("Gospel 25", RadioApi.getRadiosOfGenre(base, "key", 2, 20, 10).getListModels().get(4).getName());
            assertEquals("Talk 12", RadioApi.searchRadios(base, "key", "talk 12", 0, 10).getListModels().get(0).getName());
            assertFalse(RadioApi.searchRadios(base, "wrong", "talk", 0, 10).isResultOk());
            // A failed connection must surface as a result that is not ok rather than as an
            // exception.
            assertFalse(RadioApi.searchRadios("http://localhost:1/", "key", "talk", 0, 10).isResultOk());

            TestSupport.reset();
            Application app = RuntimeEnvironment.getApplication();
            AppRepository repository = AppRepository.getInstance(app);
            repository.loadRadioList(app);
            // The config is set by reflection instead of loadConfig, so the screen uses the online
            // flag, base URL and key of the local server.
            TestSupport.set(AppRepository.class, repository, "config",
                    new ConfigureModel(new JSONObject().put("online", true).put("base_url", base).put("api_key", "key")));
            XMultiRadioMainActivity screen = Robolectric.buildActivity(XMultiRadioMainActivity.class).setup().visible().get();
            AppStart.idle();
            RecyclerView list = screen.fragmentList.get(0).getView().findViewById(R.id.recycler_view);
            // Pages of 10 load while the list is at its end, up to the last page of 5.
            for (int i = 0; i < 3; i++) {
                // A large scrollBy jumps to the end of the list. The expected 25 is 10 + 10 + 5,
                // so the last scroll checks that nothing loads past the shorter last page.
                list.scrollBy(0, 100000);
                AppStart.idle();
            }
            assertEquals(25, list.getAdapter().getItemCount());

            // With no active network, the search must leave the search list empty.
            shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
            screen.search("hits");
            AppStart.idle();
            assertEquals(0, ((RecyclerView) screen.fragmentList.get(3).getView().findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        } finally {
            server.stop(0);
        }
    }
}
