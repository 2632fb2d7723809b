/*
 * Robolectric tests for the splash, exit and ad screens, run against a local HTTP server that
 * serves the app-list files in stubs/applist. Downloads run on background threads and post back to
 * the paused main looper, so tests drive the screens through LaunchApp's connect and waitFor.
 * started() consumes one intent per call, so launches are checked in the order they happen.
 */
package com.dorlabex.transparantscreen.app;

import static com.dorlabex.transparantscreen.app.LaunchApp.connect;
import static com.dorlabex.transparantscreen.app.LaunchApp.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Robolectric.setupActivity;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlabex.transparantscreen.app.SplashExit.activities.ExitActivity;
import com.dorlabex.transparantscreen.app.SplashExit.activities.FirstSplashActivity;
import com.dorlabex.transparantscreen.app.SplashExit.activities.SecondSplashActivity;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.sun.net.httpserver.HttpServer;

import i3.n2_2;
import i3.o4_2;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import utils.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    static String server;

    @BeforeClass
    public static void serveAppLists() throws Exception {
        // Port 0 lets the OS pick a free port, which is read back below to form the server
        // address.
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", exchange -> {
            File file = new File("stubs/applist" + exchange.getRequestURI().getPath());
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
            // A missing or empty file gets a 404 with length -1, which means no body.
            // URL.openStream then throws FileNotFoundException, and loaderFailuresCallBackWithNull
            // relies on that.
            exchange.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length > 0 ? body.length : -1);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        http.start();
        server = "http://127.0.0.1:" + http.getAddress().getPort();
        // codec.StringDecoder reads this property to build the app-list addresses.
        System.setProperty("applist.server", server);
    }

    @Before
    public void reset() {
        // These lists are static, and the waitFor conditions test their sizes, so entries left by
        // another test would end a wait early.
        AppUtils.splashApps = new ArrayList<>();
        AppUtils.exitApps = new ArrayList<>();
    }

    static void offline() {
        // From here on, AppUtils.isOnline returns false for this test.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Activity.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
    }

    static int shown(Activity activity, int grid) {
        // Returns the item count of the grid's adapter; 0 means an adapter was set with an empty
        // list.
        return ((RecyclerView) activity.findViewById(grid)).getAdapter().getItemCount();
    }

    static CharSequence adHeadline(View container) {
        return ((TextView) container.findViewById(R.id.ad_headline)).getText();
    }

    static String started(Activity activity) {
        // Pops the next started intent. A plain ACTION_VIEW intent prints as its data URI alone,
        // while an explicit activity intent ends with its component and ";end".
        return shadowOf(activity).getNextStartedActivity().toUri(0);
    }

    static void waitOneSecond() {
        // Advances the paused main looper's clock by one second, running posts delayed until then,
        // such as the exit screen's rating prompt.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void splashOnlineShowsListsAndAdAndOpensTappedApp() throws Exception {
        FirstSplashActivity activity = setupActivity(FirstSplashActivity.class);
        connect(activity);
        // Waits for both downloads; the served files hold 3 splash apps and 4 exit apps.
        waitFor(() -> AppUtils.splashApps.size() > 0 && AppUtils.exitApps.size() > 0);
        assertEquals(3, shown(activity, R.id.rvSplashApps));
        assertEquals(4, AppUtils.exitApps.size());
        assertTrue(AppUtils.getSavedString(activity, "splash_json").contains("Flashlight"));
        assertEquals("Test Ad: Sample App", adHeadline(activity.findViewById(R.id.cv_native_ad)));
        // RecyclerView creates child views only during layout, so the screen must be laid out
        // before getChildAt(1), the second app, exists.
        LaunchApp.layout(activity);
        activity.appListView.getChildAt(1).performClick();
        assertEquals("market://details?id=com.example.frames", started(activity));
        // This works because the device is online and readApps took privacy_link from the served
        // list.
        activity.findViewById(R.id.tvPrivacy).performClick();
        assertEquals("https://example.com/privacy", started(activity));
    }

    @Test
    public void splashOfflineShowsSavedListUnlessItIsEmpty() {
        offline();
        FirstSplashActivity activity = setupActivity(FirstSplashActivity.class);
        AppUtils.saveString(activity, "splash_json", "{\"status\": true, \"data\": [{\"app_name\": \"A\"}, {\"app_name\": \"B\"}]}");
        // While offline, connect shows this saved copy, which has two entries.
        connect(activity);
        assertEquals(2, shown(activity, R.id.rvSplashApps));
        AppUtils.saveString(activity, "splash_json", "{\"status\": true, \"data\": []}");
        // An empty saved list leaves the two entries already shown in place.
        connect(activity);
        assertEquals(2, shown(activity, R.id.rvSplashApps));
    }

    @Test
    public void splashBackOpensExitAndStartOpensSecondSplashWithAd() {
        FirstSplashActivity activity = setupActivity(FirstSplashActivity.class);
        activity.onBackPressed();
        // Back starts ExitActivity, then Start starts SecondSplashActivity, and each intent is
        // popped in that order.
        assertTrue(started(activity).endsWith(".ExitActivity;end"));
        activity.findViewById(R.id.btnStart).performClick();
        assertTrue(started(activity).endsWith(".SecondSplashActivity;end"));
        SecondSplashActivity second = setupActivity(SecondSplashActivity.class);
        connect(second);
        assertEquals("Test Ad: Sample App", adHeadline(second.findViewById(R.id.cv_native_ad)));
    }

    @Test
    public void exitOnlineShowsReloadedListAndAd() throws Exception {
        ExitActivity activity = setupActivity(ExitActivity.class);
        connect(activity);
        waitFor(() -> AppUtils.exitApps.size() > 0);
        assertEquals(4, shown(activity, R.id.rvApplist));
        // The saved exit_json holds the served exit list, which names Compass.
        assertTrue(AppUtils.getSavedString(activity, "exit_json").contains("Compass"));
        assertEquals("Test Ad: Sample App", adHeadline(activity.thanksDialog.findViewById(R.id.native_ad_container)));
    }

    @Test
    public void exitOfflineOpensPanelThenShowsSavedList() {
        offline();
        ExitActivity activity = setupActivity(ExitActivity.class);
        // Offline, the ad fails at once and the ad listener hides the thanks dialog's container.
        assertEquals(View.GONE, activity.thanksDialog.findViewById(R.id.native_ad_container).getVisibility());
        connect(activity);
        assertEquals(View.VISIBLE, activity.exitPanel.getVisibility());
        AppUtils.saveString(activity, "exit_json", "{\"status\": true, \"ac_link\": \"market://more\", \"data\": [{\"app_name\": \"A\"}]}");
        connect(activity);
        assertEquals(1, shown(activity, R.id.rvApplist));
        // readApps copied the non-empty ac_link into AppUtils while parsing the saved list.
        assertEquals("market://more", AppUtils.moreAppsLink);
        activity.findViewById(R.id.txtMoreApps).performClick();
        // Still offline, More Apps only shows a toast.
        assertEquals("Please Check Internet Connenction", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loaderFailuresCallBackWithNull() throws Exception {
        ExitActivity activity = setupActivity(ExitActivity.class);
        // /missing answers 404, so the loader calls back with null, and the exit screen then shows
        // an empty adapter.
        activity.appConfig.loadApps(activity, server + "/missing", true);
        waitFor(() -> activity.appAdapter != null);
        assertEquals(0, shown(activity, R.id.rvApplist));
        assertEquals(View.VISIBLE, activity.exitPanel.getVisibility());
        assertNull(activity.appConfig.readApps(activity, "{\"status\": false, \"data\": []}", true));
        assertNull(activity.appConfig.readApps(activity, "not json", true));
        // Neither rejected reply reached saveString, so exit_json is still unset.
        assertNull(AppUtils.getSavedString(activity, "exit_json"));
    }


    @Test
    public void ratingPromptAfterOneSecondUntilRated() {
        ExitActivity activity = setupActivity(ExitActivity.class);
        waitOneSecond();
        activity.ratingDialog.findViewById(R.id.rate_remind).performClick();
        assertFalse(activity.ratingDialog.isShowing());
        // Remind only dismissed the dialog, so a fresh exit screen prompts again after a second.
        activity = setupActivity(ExitActivity.class);
        waitOneSecond();
        assertTrue(activity.ratingDialog.isShowing());
        activity.ratingDialog.findViewById(R.id.rate_now).performClick();
        assertFalse(activity.ratingDialog.isShowing());
        assertEquals("market://details?id=com.dorlabex.transparantscreen.app", started(activity));
        activity = setupActivity(ExitActivity.class);
        waitOneSecond();
        // Rate now saved isRated, so this third exit screen creates no rating dialog.
        assertNull(activity.ratingDialog);
    }

    @Test
    public void exitButtonsAndThanksDialogCloseTheApp() {
        ExitActivity activity = setupActivity(ExitActivity.class);
        AppUtils.moreAppsLink = "market://more";
        activity.findViewById(R.id.txtMoreApps).performClick();
        assertEquals("market://more", started(activity));
        activity.findViewById(R.id.txtYes).performClick();
        assertTrue(activity.thanksDialog.isShowing());
        activity.thanksDialog.findViewById(R.id.tvExit).performClick();
        assertTrue(activity.isFinishing());
        activity = setupActivity(ExitActivity.class);
        activity.findViewById(R.id.txtNo).performClick();
        assertTrue(activity.isFinishing());
        waitOneSecond();
        // Once finishing, the screen shows no rating prompt, even after the delay.
        assertNull(activity.ratingDialog);
        activity = setupActivity(ExitActivity.class);
        activity.thanksDialog.show();
        // Only an ACTION_UP event is sent, which is the one ThanksDialogKeyListener acts on.
        activity.thanksDialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void populateNativeAdShowsOnlyTheAssetsTheAdHas() {
        Activity activity = setupActivity(SecondSplashActivity.class);
        UnifiedNativeAdView view = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
        n2_2 image = new n2_2(new ColorDrawable());
        ExitActivity.populateNativeAd(activity, new o4_2("Ad", "Body", "Go", image, image), view);
        // With no price, the price view is INVISIBLE and keeps its space; with no rating, the
        // stars are GONE.
        assertEquals(View.INVISIBLE, view.getPriceView().getVisibility());
        assertEquals(View.GONE, view.getStarRatingView().getVisibility());
        // This subclass adds a price and a 4.0 rating, and the last constructor argument is null,
        // which leaves the icon view GONE.
        ExitActivity.populateNativeAd(activity, new o4_2("Ad", "Body", "Go", image, null) {
            public String getPrice() { return "$1"; }
            public Double getStarRating() { return 4.0; }
        }, view);
        assertEquals("$1", ((TextView) view.getPriceView()).getText().toString());
        assertEquals(View.VISIBLE, view.getStarRatingView().getVisibility());
        assertEquals(View.GONE, view.getIconView().getVisibility());
    }
}
