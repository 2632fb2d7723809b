// Stand-in for the ads SDK's wrapper of native ad options (shrunk name).
package i3;

import com.google.android.gms.ads.formats.NativeAdOptions;

public class e2_2 {
    public final NativeAdOptions a;

    public e2_2(NativeAdOptions options) {
        a = options;
    }
}
