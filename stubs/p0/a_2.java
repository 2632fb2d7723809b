// Stand-in for a library's BroadcastReceiver base (shrunk name): it adds nothing.
package p0;

import android.content.BroadcastReceiver;

public abstract class a_2 extends BroadcastReceiver {
}
