/*
 * Second-splash variant of FirstSplashNativeAdLoadedListener: it narrows the activity type and
 * changes no behaviour.
 */
package listeners;

import android.widget.LinearLayout;

import com.dorlabex.transparantscreen.app.SplashExit.activities.SecondSplashActivity;

public class SecondSplashNativeAdLoadedListener extends FirstSplashNativeAdLoadedListener {
    public SecondSplashNativeAdLoadedListener(SecondSplashActivity activity, LinearLayout adContainer) {
        super(activity, adContainer);
    }
}
