/*
 * One app entry read from list JSON; optString gives "" for a missing key, so no field is null.
 */
package model;

import org.json.JSONObject;

public class AppItem {
    public String name;
    public String icon;
    public String link;

    public AppItem(JSONObject object) {
        name = object.optString("app_name");
        icon = object.optString("app_icon");
        link = object.optString("app_link");
    }
}
