// Stand-in for the ads SDK's loaded native ad (shrunk name): headline, body, call to
// action, images and icon; no video, price, store, rating or advertiser.
package i3;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.List;

public class o4_2 extends UnifiedNativeAd {
    public List<n2_2> b = new ArrayList<>();
    public n2_2 c;
    public String headline;
    public String body;
    public String callToAction;

    public o4_2(String headline, String body, String callToAction, n2_2 image, n2_2 icon) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        b.add(image);
        c = icon;
    }

    public String getHeadline() { return headline; }
    public String getBody() { return body; }
    public String getCallToAction() { return callToAction; }
    public String getPrice() { return null; }
    public String getStore() { return null; }
    public Double getStarRating() { return null; }
    public String getAdvertiser() { return null; }
    public VideoController getVideoController() { return new VideoController(); }
}
