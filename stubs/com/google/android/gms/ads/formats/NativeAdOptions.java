// Stand-in for Google Mobile Ads' NativeAdOptions.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoOptions;

public class NativeAdOptions {
    public VideoOptions videoOptions;

    public static class Builder {
        /**
         * This field is set directly here, while the real Builder takes video options through
         * setVideoOptions.
         */
        public VideoOptions e;

        public NativeAdOptions build() {
            NativeAdOptions options = new NativeAdOptions();
            options.videoOptions = e;
            return options;
        }
    }
}
