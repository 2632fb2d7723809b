/*
 * Overrides no video callback, and the constructor ignores its activity argument.
 */
package listeners;

import android.app.Activity;

import com.google.android.gms.ads.VideoController;

public class ExitVideoCallbacks extends VideoController.VideoLifecycleCallbacks {
    public ExitVideoCallbacks(Activity activity) {
    }
}
