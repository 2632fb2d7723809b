package listeners;

import android.view.View;

import com.dorlabex.transparantscreen.app.SplashExit.activities.ExitActivity;

import utils.AppUtils;

/**
 * Marks the app rated, so the prompt is not shown again, and opens its store page.
 */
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
