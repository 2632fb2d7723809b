package listeners;

import android.app.Activity;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdListener;

/**
 * Hides the ad card when the native ad fails to load.
 */
public class FirstSplashAdListener extends AdListener {
    public Activity activity;
    public CardView adCard;

    public FirstSplashAdListener(Activity activity, CardView adCard) {
        this.activity = activity;
        this.adCard = adCard;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        adCard.setVisibility(View.GONE);
    }
}
