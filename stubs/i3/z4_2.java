// Stand-in for the ads SDK's wrapper of a native ad listener (shrunk name).
package i3;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class z4_2 {
    public final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener a;

    public z4_2(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
        a = listener;
    }
}
