/*
 * Closes the app from the thanks dialog. It dismisses the dialog first, then finishAffinity
 * finishes this activity and those below it in the task.
 */
package listeners;

import android.view.View;

import com.dorlabex.transparantscreen.app.SplashExit.activities.ExitActivity;

public class ExitButtonClickListener implements View.OnClickListener {
    public ExitActivity activity;

    public ExitButtonClickListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.thanksDialog.dismiss();
        activity.finishAffinity();
    }
}
