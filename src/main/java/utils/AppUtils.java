/*
 * Process-wide state: the loaded splash and exit lists, links read from list JSON, and the grid
 * positions already animated. It also holds helpers for the connectivity check, default-preference
 * strings and opening links.
 */
package utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashSet;

import model.AppItem;

public class AppUtils {
    public static ArrayList<AppItem> splashApps = new ArrayList<>();
    public static ArrayList<AppItem> exitApps = new ArrayList<>();
    public static String moreAppsLink;
    public static String privacyLink;
    public static HashSet<Integer> shownApps = new HashSet<>();

    public static boolean isOnline(Context context) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // With no active network, for example in airplane mode, getActiveNetworkInfo gives null
        // and this returns false.
        return network != null && network.isConnected();
    }

    public static String getSavedString(Context context, String key) {
        // Returns null when the key was never saved.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
    }

    public static void saveString(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static void openLink(Context context, String link) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(context, "No app can open " + link, Toast.LENGTH_LONG).show();
        }
    }
}
