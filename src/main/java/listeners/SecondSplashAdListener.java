/*
 * Hides the second splash's ad card with GONE when its ad fails, through FirstSplashAdListener.
 */
package listeners;

import androidx.cardview.widget.CardView;

import com.dorlabex.transparantscreen.app.SplashExit.activities.SecondSplashActivity;

public class SecondSplashAdListener extends FirstSplashAdListener {
    public SecondSplashAdListener(SecondSplashActivity activity, CardView adCard) {
        super(activity, adCard);
    }
}
