/*
 * Reacts to connectivity broadcasts for whichever screen created it, and picks a branch by the
 * runtime type of the stored owner context. For the first splash screen it goes online to request
 * app lists and a native ad and to show cached splash apps, or offline to rebuild the splash list
 * from saved JSON. For the second splash screen it only loads a native ad, and only when online.
 * For the exit screen it shows cached exit apps and refetches them, or offline restores them from
 * saved JSON and slides in the exit panel when nothing is saved. Shared state lives in static
 * AppUtils fields: exitApps, splashApps, moreAppsLink and privacyLink.
 */
package com.dorlabex.transparantscreen.app.SplashExit.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import c.k_2;

import codec.StringDecoder;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.dorlabex.transparantscreen.app.R;
import com.dorlabex.transparantscreen.app.SplashExit.activities.ExitActivity;
import com.dorlabex.transparantscreen.app.SplashExit.activities.FirstSplashActivity;
import com.dorlabex.transparantscreen.app.SplashExit.activities.SecondSplashActivity;

import e3.d_2;

import i3.e2_2;
import i3.ii2;
import i3.qh2;
import i3.ta;
import i3.th2;
import i3.xh2;
import i3.yg2;
import i3.z4_2;

import java.util.ArrayList;

import listeners.FirstSplashAdListener;
import listeners.FirstSplashNativeAdLoadedListener;
import listeners.SecondSplashAdListener;
import listeners.SecondSplashNativeAdLoadedListener;

import model.AppItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.AppUtils;

public class NetworkChangeReceiver extends BroadcastReceiver {
    /**
     * Owner screen that decides the branch in onReceive; the context argument the system passes to
     * onReceive is not used for dispatch.
     */
    public Context context;
    public NetworkChangeReceiver(Context context){
        this.context=context;
    }

    /**
     * Leaves the owner null, so every instanceof test in onReceive fails and each broadcast is
     * ignored.
     */
    public NetworkChangeReceiver() {

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Context owner = this.context;
        if (owner instanceof FirstSplashActivity) {
            FirstSplashActivity activity = (FirstSplashActivity) owner;
            // Online: fetch the app lists and a native ad; offline: fall back to the cached JSON.
            if (AppUtils.isOnline(activity)) {
                // The endpoint string here is the same one requested again at the splash fallback
                // below; the calls passing true use a different endpoint, the one ExitActivity
                // also requests.
                activity.appConfig.loadApps(activity,
                        StringDecoder.decode("48C0735D304AA1DD286B6688C460CE6EFE0369717691F1529D514AA773523017"), false);
                // The card and container are handed to the two splash ad listeners so they can
                // place the loaded ad.
                CardView adCard = activity.findViewById(R.id.cv_native_ad);
                LinearLayout adContainer = activity.findViewById(R.id.native_ad_container);
                String adUnitId = activity.getString(R.string.admob_native_advance);
                k_2.i_2.q(activity, "context cannot be null");
                qh2 client = xh2.j.b;
                ta adapterCreator = new ta();
                // A builder is set up for the ad unit, and the three try blocks below each attach
                // one part; a RemoteException is only logged, so building goes on with that part
                // left unset.
                ii2 loaderBuilder = (ii2) new th2(client, activity, adUnitId, adapterCreator).b(activity, false);
                FirstSplashNativeAdLoadedListener nativeAdListener = new FirstSplashNativeAdLoadedListener(activity, adContainer);
                try {
                    loaderBuilder.n2(new z4_2(nativeAdListener));
                } catch (RemoteException e) {
                    d_2.v2("Failed to add google native ad listener", e);
                }
                // Default video options are placed into the native ad options before the options
                // are attached to the builder.
                VideoOptions videoOptions = new VideoOptions.Builder().build();
                NativeAdOptions.Builder optionsBuilder = new NativeAdOptions.Builder();
                optionsBuilder.e = videoOptions;
                NativeAdOptions nativeAdOptions = optionsBuilder.build();
                try {
                    loaderBuilder.L3(new e2_2(nativeAdOptions));
                } catch (RemoteException e) {
                    d_2.v2("Failed to specify native ad options", e);
                }
                // This listener gets the whole card, while the native ad listener above gets only
                // the inner container.
                FirstSplashAdListener adListener = new FirstSplashAdListener(activity, adCard);
                try {
                    loaderBuilder.z6(new yg2(adListener));
                } catch (RemoteException e) {
                    d_2.v2("Failed to set AdListener.", e);
                }
                AdLoader adLoader;
                try {
                    // The loader is built only after the listeners and options have been attached,
                    // since those steps configure the builder it wraps.
                    adLoader = new AdLoader(activity, loaderBuilder.a2());
                } catch (RemoteException e) {
                    d_2.p2("Failed to build AdLoader.", e);
                    adLoader = null;
                }
                // A single request is made with default targeting.
                adLoader.loadAd(new AdRequest.Builder().build());
                // The exit list is fetched only while the shared cache is empty; with, say, 6
                // cached exit apps, a reconnect skips this request.
                if (AppUtils.exitApps.size() <= 0) {
                    activity.appConfig.loadApps(activity,
                            StringDecoder.decode("48C0735D304AA1DD286B6688C460CE6E76063B0393935C8E1D2F8D9446DEE28A"), true);
                }
                // Cached splash apps are shown at once without waiting for the network; with an
                // empty cache the splash endpoint is requested instead.
                if (AppUtils.splashApps.size() > 0) {
                    activity.showSplashApps(AppUtils.splashApps);
                } else {
                    activity.appConfig.loadApps(activity,
                            StringDecoder.decode("48C0735D304AA1DD286B6688C460CE6EFE0369717691F1529D514AA773523017"), false);
                }
            } else {
                // The offline path depends on JSON saved earlier under "splash_json"; if nothing
                // was saved, this branch changes nothing on screen.
                String json = AppUtils.getSavedString(activity, "splash_json");
                if (!TextUtils.isEmpty(json)) {
                    try {
                        JSONObject object = new JSONObject(json);
                        // getBoolean throws when "status" is missing or not a boolean, and the
                        // catch below handles that; a false status skips the whole block.
                        if (object.getBoolean("status")) {
                            // optString returns an empty string for a missing key, so an absent or
                            // blank link leaves the previously stored link in place.
                            if (object.optString("ac_link") != null && !TextUtils.isEmpty(object.optString("ac_link"))) {
                                AppUtils.moreAppsLink = object.optString("ac_link");
                            }
                            if (object.optString("privacy_link") != null
                                    && !TextUtils.isEmpty(object.optString("privacy_link"))) {
                                AppUtils.privacyLink = object.optString("privacy_link");
                            }
                            // A missing "data" key throws, and the catch handles it; an empty
                            // array leaves the splash screen as it was.
                            JSONArray jsonArray = object.getJSONArray("data");
                            if (jsonArray.length() != 0) {
                                activity.showSplashApps(activity.appConfig.parseApps(jsonArray));
                            }
                        }
                    } catch (JSONException e) {
                        // Malformed saved JSON is only printed, and the screen keeps its current
                        // state.
                        e.printStackTrace();
                    }
                }
            }
        } else if (owner instanceof SecondSplashActivity) {
            // The second splash screen loads no app list at all, and nothing happens while
            // offline.
            SecondSplashActivity activity = (SecondSplashActivity) owner;
            if (AppUtils.isOnline(activity)) {
                CardView adCard = activity.findViewById(R.id.cv_native_ad);
                LinearLayout adContainer = activity.findViewById(R.id.native_ad_container);
                String adUnitId = activity.getString(R.string.admob_native_advance);
                k_2.i_2.q(activity, "context cannot be null");
                qh2 client = xh2.j.b;
                ta adapterCreator = new ta();
                ii2 loaderBuilder = (ii2) new th2(client, activity, adUnitId, adapterCreator).b(activity, false);
                // Follows the same builder steps as the first splash branch, with the second
                // splash screen's own listeners.
                SecondSplashNativeAdLoadedListener nativeAdListener = new SecondSplashNativeAdLoadedListener(activity, adContainer);
                try {
                    loaderBuilder.n2(new z4_2(nativeAdListener));
                } catch (RemoteException e) {
                    d_2.v2("Failed to add google native ad listener", e);
                }
                VideoOptions videoOptions = new VideoOptions.Builder().build();
                NativeAdOptions.Builder optionsBuilder = new NativeAdOptions.Builder();
                optionsBuilder.e = videoOptions;
                NativeAdOptions nativeAdOptions = optionsBuilder.build();
                try {
                    loaderBuilder.L3(new e2_2(nativeAdOptions));
                } catch (RemoteException e) {
                    d_2.v2("Failed to specify native ad options", e);
                }
                SecondSplashAdListener adListener = new SecondSplashAdListener(activity, adCard);
                try {
                    loaderBuilder.z6(new yg2(adListener));
                } catch (RemoteException e) {
                    d_2.v2("Failed to set AdListener.", e);
                }
                AdLoader adLoader;
                try {
                    adLoader = new AdLoader(activity, loaderBuilder.a2());
                } catch (RemoteException e) {
                    d_2.p2("Failed to build AdLoader.", e);
                    adLoader = null;
                }
                adLoader.loadAd(new AdRequest.Builder().build());
            }
        } else if (owner instanceof ExitActivity) {
            ExitActivity activity = (ExitActivity) owner;
            if (AppUtils.isOnline(activity)) {
                // Any cached list is shown first so the grid fills at once; the fetch that follows
                // always runs and replaces it through onAppListLoaded.
                if (AppUtils.exitApps.size() > 0) {
                    activity.showApps(AppUtils.exitApps);
                }
                activity.appConfig.loadApps(activity,
                        StringDecoder.decode("48C0735D304AA1DD286B6688C460CE6E76063B0393935C8E1D2F8D9446DEE28A"), true);
            } else {
                // Offline restore reads "exit_json"; unlike the splash path, an empty "data" array
                // still produces an empty list.
                String json = AppUtils.getSavedString(activity, "exit_json");
                if (!TextUtils.isEmpty(json)) {
                    try {
                        JSONObject object = new JSONObject(json);
                        // A false status shows nothing and also leaves the exit panel as it is.
                        if (object.getBoolean("status")) {
                            if (object.optString("ac_link") != null && !TextUtils.isEmpty(object.optString("ac_link"))) {
                                AppUtils.moreAppsLink = object.optString("ac_link");
                            }
                            if (object.optString("privacy_link") != null
                                    && !TextUtils.isEmpty(object.optString("privacy_link"))) {
                                AppUtils.privacyLink = object.optString("privacy_link");
                            }
                            JSONArray jsonArray = object.getJSONArray("data");
                            ArrayList<AppItem> list;
                            if (jsonArray.length() != 0) {
                                list = activity.appConfig.parseApps(jsonArray);
                            } else {
                                list = new ArrayList<>();
                            }
                            // The restored list replaces the shared cache, so a later reconnect
                            // shows it first; for {"status":true,"data":[]} the cache becomes
                            // empty and showApps slides in the exit panel.
                            AppUtils.exitApps = list;
                            activity.showApps(list);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // With nothing saved and no network there is no list to show, so the exit
                    // panel is revealed directly and the user can still leave.
                    activity.exitPanel.setVisibility(View.VISIBLE);
                    activity.exitPanel.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.anim_left_slide));
                }
            }
        }
    }

}
