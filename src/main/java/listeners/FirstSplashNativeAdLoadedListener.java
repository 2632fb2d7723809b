/*
 * Shows each loaded native ad: it inflates ad_unified, fills it through
 * ExitActivity.populateNativeAd, and swaps it into the container. The exit and second-splash
 * listeners reuse this class unchanged.
 */
package listeners;

import android.app.Activity;
import android.widget.LinearLayout;

import com.dorlabex.transparantscreen.app.R;
import com.dorlabex.transparantscreen.app.SplashExit.activities.ExitActivity;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class FirstSplashNativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public Activity activity;
    public LinearLayout adContainer;

    public FirstSplashNativeAdLoadedListener(Activity activity, LinearLayout adContainer) {
        this.activity = activity;
        this.adContainer = adContainer;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // With a null root, inflate returns the inflated view itself, ready to add below.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
        ExitActivity.populateNativeAd(activity, nativeAd, adView);
        // The container is cleared first so that a later ad replaces the earlier one instead of
        // stacking beside it.
        adContainer.removeAllViews();
        adContainer.addView(adView);
    }
}
