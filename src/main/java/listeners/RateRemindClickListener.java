/*
 * Remind-later button: only dismisses the rating dialog. isRated stays unset, so the next exit
 * screen prompts again.
 */
package listeners;

import android.view.View;

import com.dorlabex.transparantscreen.app.SplashExit.activities.ExitActivity;

public class RateRemindClickListener implements View.OnClickListener {
    public ExitActivity activity;

    public RateRemindClickListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.ratingDialog.dismiss();
    }
}
