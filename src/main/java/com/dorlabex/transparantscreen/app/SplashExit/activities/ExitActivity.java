/*
 * Runs the exit screen: a three-column grid of promoted apps, Yes, No and More Apps buttons, a
 * full-screen thanks dialog that hosts a native ad, and a rating prompt shown after a short delay.
 * onCreate builds the views and the dialog and starts the ad request. onResume and onPause
 * register and unregister a NetworkChangeReceiver that refreshes or restores the app list when
 * connectivity changes. App lists reach the screen through onAppListLoaded or through the
 * receiver, and both end in showApps. The exit panel appears when a list is empty or when Back is
 * pressed. populateNativeAd is a static helper that fills a UnifiedNativeAdView from a loaded ad.
 */
package com.dorlabex.transparantscreen.app.SplashExit.activities;

import adapter.AppListAdapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.AppListLoader;

import c.k_2;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.dorlabex.transparantscreen.app.R;
import com.dorlabex.transparantscreen.app.SplashExit.Receiver.NetworkChangeReceiver;

import e3.d_2;

import i3.e2_2;
import i3.ii2;
import i3.n2_2;
import i3.o4_2;
import i3.qh2;
import i3.ta;
import i3.th2;
import i3.xh2;
import i3.yg2;
import i3.z4_2;

import java.util.ArrayList;

import listeners.ExitAdListener;
import listeners.ExitButtonClickListener;
import listeners.ExitNativeAdLoadedListener;
import listeners.ExitVideoCallbacks;
import listeners.RateNowClickListener;
import listeners.RateRemindClickListener;
import listeners.ThanksDialogKeyListener;

import model.AppItem;

import utils.AppUtils;

public class ExitActivity extends AppCompatActivity implements AppListLoader.Callback, View.OnClickListener {
    /**
     * Created anew in each onResume and unregistered in onPause, so those two calls must stay
     * paired.
     */
    public NetworkChangeReceiver networkReceiver;

    public ImageView rateGif;
    public Dialog ratingDialog;
    public AppListAdapter appAdapter;
    /**
     * Set in onCreate; NetworkChangeReceiver also calls its loadApps with this activity.
     */
    public AppListLoader appConfig;

    public ImageView noButton;
    public RecyclerView appListView;
    /**
     * Also shown by NetworkChangeReceiver, so both classes change its visibility.
     */
    public FrameLayout exitPanel;
    public ImageView moreAppsButton;
    /**
     * Default shared preferences, read for the "isRated" flag before the rating dialog is shown.
     */
    public SharedPreferences preferences;
    public ImageView yesButton;
    /**
     * Built in onCreate; the Yes button shows it, and it holds the native ad container.
     */
    public Dialog thanksDialog;

    /**
     * Static helper that takes the activity and builds a new rating dialog on each call, but only
     * while "isRated" is false (the default when the key is absent).
     */
    public static void showRateDialog(ExitActivity activity) {
        activity.preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        // Ask for a rating only until the user has rated the app.
        if (!activity.preferences.getBoolean("isRated", false)) {
            activity.ratingDialog = new Dialog(activity, android.R.style.Theme_Translucent);
            // The window animation is set before the content view; the dialog uses a full
            // translucent theme with no title.
            activity.ratingDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            activity.ratingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            activity.ratingDialog.setContentView(R.layout.rate_dialog);
            activity.rateGif = activity.ratingDialog.findViewById(R.id.rate_gif);
            Animation fadeIn = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.fade_in_anim);
            Animation fadeOut = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.fade_out_anim);
            activity.rateGif.startAnimation(fadeIn);
            activity.rateGif.startAnimation(fadeOut);
            ((TextView) activity.ratingDialog.findViewById(R.id.appname)).setText("Love "
                    + activity.getResources().getString(R.string.app_name) + " ?");
            // The remind and rate-now listeners get the activity, so they can reach its fields
            // such as ratingDialog and preferences.
            activity.ratingDialog.findViewById(R.id.rate_remind).setOnClickListener(new RateRemindClickListener(activity));
            activity.ratingDialog.findViewById(R.id.rate_now).setOnClickListener(new RateNowClickListener(activity));
            activity.ratingDialog.show();
        }
    }

    /**
     * Wires each asset view into the ad view and fills it from the ad, and binds the ad last.
     */
    public static void populateNativeAd(Activity activity, UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        VideoController vc = nativeAd.getVideoController();
        // Video lifecycle callbacks are attached on every call, even when the ad carries no video.
        vc.setVideoLifecycleCallbacks(new ExitVideoCallbacks(activity));
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);
        // Ads without video show their first image instead of the media view.
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            mainImageView.setImageDrawable(((n2_2) ((o4_2) nativeAd).b.get(0)).b);
        }
        // Each view is registered on the ad view first, because the getters below return these
        // registered views.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        o4_2 nativeAdImpl = (o4_2) nativeAd;
        if (nativeAdImpl.c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAdImpl.c.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        // A null price or store hides its view; a present value shows it again, since the view may
        // be reused.
        if (nativeAd.getPrice() == null) {
            // Price and store are hidden with INVISIBLE, so they keep their space; icon and rating
            // use GONE and collapse.
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }
        // The star rating is given to the RatingBar as a float and shown; if it is null the bar
        // collapses.
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        // Advertiser text is filled only when present, and the next line hides the view in every
        // case.
        if (nativeAd.getAdvertiser() != null) {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
        }
        adView.getAdvertiserView().setVisibility(View.GONE);
        // Called after all asset views are set and filled, so the ad is bound to a complete view.
        adView.setNativeAd(nativeAd);
    }

    @Override
    public void onClick(View view) {
        // Clicks from all three exit buttons arrive here and are routed by view id.
        switch (view.getId()) {
            case R.id.txtMoreApps:
                // When offline, a toast is shown and no link is opened.
                if (AppUtils.isOnline(this)) {
                    try {
                        // A null or empty link returns without any feedback.
                        if (!(AppUtils.moreAppsLink == null || AppUtils.moreAppsLink.equals(""))) {
                            Uri uri = Uri.parse(AppUtils.moreAppsLink);

                            Intent intent = new Intent("android.intent.action.VIEW", uri);

                            startActivity(intent);
                            return;
                        }
                        return;
                    } catch (ActivityNotFoundException anfe) {
                        Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                Toast.makeText(this, "Please Check Internet Connenction", Toast.LENGTH_SHORT).show();
                return;
            case R.id.txtNo:
                // No closes the screen directly, without the thanks dialog.
                finish();
                return;
            case R.id.txtYes:
                // Yes does not finish the activity; closing is left to the thanks dialog's exit
                // button and key listener.
                thanksDialog.show();
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_exit);
        appConfig = new AppListLoader();
        appListView = findViewById(R.id.rvApplist);
        // Grid with 3 columns scrolling vertically; nine apps fill three rows.
        appListView.setHasFixedSize(true);
        appListView.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        exitPanel = findViewById(R.id.exit_dialog);
        // The panel is marked selected right after lookup; nothing else in this class reads that
        // state.
        exitPanel.setSelected(true);
        yesButton = findViewById(R.id.txtYes);
        yesButton.setOnClickListener(this);
        moreAppsButton = findViewById(R.id.txtMoreApps);
        moreAppsButton.setOnClickListener(this);
        noButton = findViewById(R.id.txtNo);
        noButton.setOnClickListener(this);
        // The thanks dialog is built once and reused each time Yes is pressed.
        thanksDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        thanksDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        double screenHeight = displayMetrics.heightPixels;
        double screenWidth = displayMetrics.widthPixels;
        thanksDialog.setCancelable(true);
        thanksDialog.setCanceledOnTouchOutside(false);
        // Factors of 1.0 make the dialog fill the display; a 1080 by 2340 pixel screen gives a
        // 1080 by 2340 window.
        thanksDialog.getWindow().setLayout((int) (screenWidth * 1.0d), (int) (screenHeight * 1.0d));
        thanksDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        thanksDialog.setContentView(R.layout.layout_thanks);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString str1 = new SpannableString("Please press done to close.");
        // Red on characters 13 to 16, the word "done".
        str1.setSpan(new ForegroundColorSpan(Color.RED), 13, 17, 0);
        builder.append(str1);
        // The ad container is looked up inside the thanks dialog, so the loaded ad appears there
        // rather than in the activity layout.
        LinearLayout adContainer = thanksDialog.findViewById(R.id.native_ad_container);
        String adUnitId = getString(R.string.admob_native_advance);
        k_2.i_2.q(this, "context cannot be null");
        qh2 client = xh2.j.b;
        ta adapterCreator = new ta();
        // Remains null if building the loader fails below.
        AdLoader adLoader = null;
        ii2 loaderBuilder = (ii2) new th2(client, this, adUnitId, adapterCreator).b(this, false);
        ExitNativeAdLoadedListener nativeAdListener = new ExitNativeAdLoadedListener(this, adContainer);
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
        // The ad listener gets the dialog rather than a card, unlike the splash screens.
        ExitAdListener adListener = new ExitAdListener(this, thanksDialog);
        try {
            loaderBuilder.z6(new yg2(adListener));
        } catch (RemoteException e) {
            d_2.v2("Failed to set AdListener.", e);
        }
        try {
            adLoader = new AdLoader(this, loaderBuilder.a2());
        } catch (RemoteException e) {
            d_2.p2("Failed to build AdLoader.", e);
        }
        adLoader.loadAd(new AdRequest.Builder().build());
        // Leaving through the thanks dialog is handled by these two listeners, which both get the
        // activity.
        thanksDialog.findViewById(R.id.tvExit).setOnClickListener(new ExitButtonClickListener(this));
        thanksDialog.setOnKeyListener(new ThanksDialogKeyListener(this));
        // Posted on a Handler tied to the main looper; skipped if the activity has finished by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    // The rate dialog appears about one second after creation and is built from
                    // scratch each time.
                    ExitActivity.showRateDialog(ExitActivity.this);
                }
            }
        }, 1000);
    }

    @Override
    public void onAppListLoaded(ArrayList<AppItem> arrayList, boolean exit) {
        // Results with the flag false are ignored here; only exit lists replace the shared cache.
        if (exit) {
            // A null result becomes an empty list, so showApps slides in the exit panel instead of
            // failing.
            if (arrayList == null) {
                arrayList = new ArrayList<>();
            }
            AppUtils.exitApps = arrayList;
            showApps(AppUtils.exitApps);
        }
    }

    @Override
    public void onBackPressed() {
        // Back never finishes the activity; it only slides in the panel when it is GONE, and does
        // nothing when the panel is visible or INVISIBLE.
        if (exitPanel.getVisibility() == View.GONE) {
            exitPanel.setVisibility(View.VISIBLE);
            exitPanel.setAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_left_slide));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregisters the receiver created in the matching onResume; the field holds the latest
        // one.
        unregisterReceiver(networkReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new receiver bound to this activity is made on every resume, so its owner check picks
        // the exit branch.
        networkReceiver = new NetworkChangeReceiver(this);
        registerReceiver(networkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    public final void showApps(ArrayList<AppItem> arrayList) {
        // The grid is made visible even for an empty list, and in that case the exit panel slides
        // in as well.
        appListView.setVisibility(View.VISIBLE);
        if (arrayList.size() <= 0) {
            exitPanel.setVisibility(View.VISIBLE);
            exitPanel.setAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_left_slide));
        }
        // The shared shown-apps record is cleared each time a list is rendered, including
        // re-renders started by the receiver.
        AppUtils.shownApps.clear();
        // A fresh adapter replaces the old one instead of updating it in place.
        appAdapter = new AppListAdapter(this, arrayList);
        appListView.setAdapter(appAdapter);
    }

}
