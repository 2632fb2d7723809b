/*
 * Test helpers shared with AppTest, plus a launch test that opens the first splash screen, waits
 * for its grid and prints the visible text of the laid-out screen.
 */
package com.dorlabex.transparantscreen.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorlabex.transparantscreen.app.SplashExit.activities.FirstSplashActivity;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The start: launches the first splash screen as the host does and prints what it shows.
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        FirstSplashActivity activity = Robolectric.setupActivity(FirstSplashActivity.class);
        connect(activity);
        waitFor(() -> activity.appListView.getAdapter() != null && activity.appListView.getAdapter().getItemCount() > 0);
        print(layout(activity));
    }

    static void connect(Activity activity) {
        // The broadcast reaches the activity's registered receiver only when idle() runs the
        // paused main looper.
        activity.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Tries up to 500 rounds of 20 ms, about 10 seconds. On timeout it returns quietly, and
        // the caller's assertions fail instead.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            // Each round runs what background threads posted to the main looper, which would
            // otherwise never run.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static View layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // The exact 1080 by 1920 pixel size gives a RecyclerView a real size, so it creates its
        // cells.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }

    static void print(View view) {
        // Skips INVISIBLE and GONE views along with their whole subtrees.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
