/*
 * Makes back on the thanks dialog close the app, exactly as its exit button does.
 */
package listeners;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.dorlabex.transparantscreen.app.SplashExit.activities.ExitActivity;

public class ThanksDialogKeyListener implements DialogInterface.OnKeyListener {
    public ExitActivity activity;

    public ThanksDialogKeyListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Acting only on ACTION_UP closes once per press. Returning true consumes the key so the
        // dialog's own back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            new ExitButtonClickListener(activity).onClick(null);
            return true;
        }
        return false;
    }
}
