package listeners;

import android.app.Dialog;
import android.view.View;

import com.dorlabex.transparantscreen.app.R;
import com.dorlabex.transparantscreen.app.SplashExit.activities.ExitActivity;
import com.google.android.gms.ads.AdListener;

public class ExitAdListener extends AdListener {
    public Dialog dialog;

    public ExitAdListener(ExitActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        dialog.findViewById(R.id.native_ad_container).setVisibility(View.GONE);
    }
}
