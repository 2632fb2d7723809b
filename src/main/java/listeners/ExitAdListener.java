/*
 * Hides the given dialog's native_ad_container when its ad fails to load, reusing
 * FirstSplashAdListener's failure handling.
 */
package listeners;

import android.app.Dialog;

import com.dorlabex.transparantscreen.app.R;
import com.dorlabex.transparantscreen.app.SplashExit.activities.ExitActivity;

public class ExitAdListener extends FirstSplashAdListener {
    public ExitAdListener(ExitActivity activity, Dialog dialog) {
        super(activity, dialog.findViewById(R.id.native_ad_container));
    }
}
