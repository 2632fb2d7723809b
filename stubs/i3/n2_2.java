// Stand-in for the ads SDK's native ad image (shrunk name).
package i3;

import android.graphics.drawable.Drawable;

public class n2_2 {
    public final Drawable b;

    public n2_2(Drawable drawable) {
        b = drawable;
    }
}
