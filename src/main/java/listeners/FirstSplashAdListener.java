/*
 * Hides the ad's view with GONE when loading fails, so the view takes no space; the activity
 * argument is not stored.
 */
package listeners;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdListener;

public class FirstSplashAdListener extends AdListener {
    public View adView;

    public FirstSplashAdListener(Activity activity, View adView) {
        this.adView = adView;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        adView.setVisibility(View.GONE);
    }
}
