// Stand-in for the ads SDK's wrapper of an AdListener (shrunk name).
package i3;

import com.google.android.gms.ads.AdListener;

public class yg2 {
    public final AdListener a;

    public yg2(AdListener listener) {
        a = listener;
    }
}
