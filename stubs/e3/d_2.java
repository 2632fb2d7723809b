// Stand-in for the ads SDK's logger (shrunk name).
package e3;

import android.util.Log;

public class d_2 {
    public static void v2(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void p2(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
