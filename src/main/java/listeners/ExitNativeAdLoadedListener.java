/*
 * Places a loaded native ad into the given container, with all behaviour inherited from
 * FirstSplashNativeAdLoadedListener.
 */
package listeners;

import android.widget.LinearLayout;

import com.dorlabex.transparantscreen.app.SplashExit.activities.ExitActivity;

public class ExitNativeAdLoadedListener extends FirstSplashNativeAdLoadedListener {
    public ExitNativeAdLoadedListener(ExitActivity activity, LinearLayout adContainer) {
        super(activity, adContainer);
    }
}
