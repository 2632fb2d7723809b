package listeners;

import android.app.Activity;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdListener;

public class FirstSplashAdListener extends AdListener {
    public CardView adCard;

    public FirstSplashAdListener(Activity activity, CardView adCard) {
        this.adCard = adCard;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        adCard.setVisibility(View.GONE);
    }
}
