// Stand-in for the ads SDK's loader-builder factory (shrunk name).
package i3;

import android.content.Context;

public class th2 {
    public th2(qh2 client, Context context, String adUnitId, ta adapterCreator) {
    }

    public ii2 b(Context context, boolean unused) {
        return new ii2();
    }
}
