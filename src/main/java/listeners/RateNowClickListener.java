/*
 * Rate button: saves isRated, which later exit screens check in order to skip the prompt. It then
 * closes the dialog and opens this package's market page.
 */
package listeners;

import android.view.View;

import com.dorlabex.transparantscreen.app.SplashExit.activities.ExitActivity;

import utils.AppUtils;

public class RateNowClickListener implements View.OnClickListener {
    public ExitActivity activity;

    public RateNowClickListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.preferences.edit().putBoolean("isRated", true).apply();
        activity.ratingDialog.dismiss();
        AppUtils.openLink(activity, "market://details?id=" + activity.getPackageName());
    }
}
