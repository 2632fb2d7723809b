/*
 * Downloads app-list JSON on a background thread, then parses it and delivers the result on the
 * main thread. Delivery goes to the context, which must implement Callback or the cast throws
 * ClassCastException. readApps keeps an accepted reply under exit_json or splash_json and copies
 * non-empty links into AppUtils. It returns null for a failed download, a false status or invalid
 * JSON.
 */
package api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

import model.AppItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.AppUtils;

public class AppListLoader {
    public interface Callback {
        void onAppListLoaded(ArrayList<AppItem> list, boolean exit);
    }

    public void loadApps(final Context context, final String url, final boolean exit) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String json = null;
            try (InputStream in = new URL(url).openStream()) {
                // The \A delimiter matches only at the start of input, so next() returns the whole
                // stream; an empty body gives "".
                Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
                json = scanner.hasNext() ? scanner.next() : "";
            } catch (IOException e) {
                // json stays null here, which readApps turns into a null result.
                e.printStackTrace();
            }
            final String body = json;
            handler.post(() -> ((Callback) context).onAppListLoaded(readApps(context, body, exit), exit));
        }).start();
    }

    public ArrayList<AppItem> readApps(Context context, String json, boolean exit) {
        if (json == null) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            // getBoolean throws JSONException when status is missing, and that also ends in null.
            if (!object.getBoolean("status")) {
                return null;
            }
            ArrayList<AppItem> list = parseApps(object.getJSONArray("data"));
            // The reply is saved only after data has parsed, so a rejected reply never overwrites
            // the last good copy. For example, "not json" and {"status": false} both return before
            // this line.
            AppUtils.saveString(context, exit ? "exit_json" : "splash_json", json);
            if (!TextUtils.isEmpty(object.optString("ac_link"))) {
                AppUtils.moreAppsLink = object.optString("ac_link");
            }
            if (!TextUtils.isEmpty(object.optString("privacy_link"))) {
                AppUtils.privacyLink = object.optString("privacy_link");
            }
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public ArrayList<AppItem> parseApps(JSONArray jsonArray) throws JSONException {
        ArrayList<AppItem> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            list.add(new AppItem(jsonArray.getJSONObject(i)));
        }
        return list;
    }
}
