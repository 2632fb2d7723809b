// Stand-in for Google Mobile Ads' AdLoader: serves one plain test native ad on the main thread,
// or fails with error 2 (network) when the context has no connected network.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import i3.ii2;
import i3.n2_2;
import i3.o4_2;

public class AdLoader {
    public Context context;
    public ii2 loader;

    public AdLoader(Context context, ii2 loader) {
        this.context = context;
        this.loader = loader;
    }

    public void loadAd(AdRequest request) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        final boolean online = network != null && network.isConnected();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!online) {
                loader.adListener.a.onAdFailedToLoad(2);
                return;
            }
            loader.listener.a.onUnifiedNativeAdLoaded(new o4_2("Test Ad: Sample App", "A test native ad from the ads stand-in.",
                    "Install", new n2_2(new ColorDrawable(0xFF42A5F5)), new n2_2(new ColorDrawable(0xFFFFA000))));
            loader.adListener.a.onAdLoaded();
        });
    }
}
