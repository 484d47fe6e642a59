/*
 * Builds the shared static list of promoted apps that AdManager checks before opening ActivityAds.
 * On the first run, when the stored string is empty, loadApps copies the bundled ads/apps.json
 * asset into AdsPreferences; after that it parses the stored copy. parseApps rebuilds the list
 * from that JSON, leaving out the running app's own package and ordering entries by their priority
 * string.
 */
package app.network.ads;

import android.app.Activity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.GiftItem;

public class AppListManager {
    /**
     * Shared by every caller; parseApps clears and refills it.
     */
    public static ArrayList<GiftItem> apps=new ArrayList<>();
     Activity activity;
     private static AppListManager instance;
    /**
     * Static and reassigned by every constructor, while getInstance keeps the first activity it is
     * given.
     */
    private static AdsPreferences prefs;

    public AppListManager(Activity act)
    {
        activity=act;
        prefs=new AdsPreferences(activity);
    }

    public static AppListManager getInstance(Activity activity) {
        if (instance == null) {
            instance = new AppListManager(activity);
        }

        return instance;
    }

    /**
     * Each array element must have all six string keys; a missing one throws JSONException and
     * leaves apps holding only the entries added before it. An empty stored string also throws,
     * since it is not a JSON array.
     */
    public void parseApps() throws JSONException {
        String jsonString = prefs.getAdsData();

        apps.clear();


        JSONArray array=new JSONArray(jsonString);
        for(int i=0;i<array.length();i++) {
            JSONObject jo = array.getJSONObject(i);
            GiftItem app=new GiftItem();
            app.setTitle(jo.getString("NAME"));
            app.setPackageName(jo.getString("PACKAGE_NAME"));
            app.setImageName(jo.getString("ICON_NAME"));
            app.setRating(jo.getString("RATING"));
            app.setPriority(jo.getString("PRIORITY"));
            app.setDescription(jo.getString("DESCRIPTION"));

            // Drops the entry for the running app so it doesn't promote itself.
            if (!app.getPackageName().equals(activity.getPackageName())) {
                apps.add(app);
            }
        }
        // Sorts by the priority string, so the order is lexical: "10" comes before
        // "9".
        Collections.sort(apps, new Comparator<GiftItem>() {
            @Override
            public int compare(GiftItem o1, GiftItem o2) {
                return o1.getPriority().compareTo(o2.getPriority());
            }
        });
    }
    public void loadApps() {
        String str="";

        String jsonString = prefs.getAdsData();
        // An empty string means nothing has been saved yet, so the asset is read and stored; line
        // breaks are dropped as the lines are joined.
        if (jsonString.equals("")) {
            try {
                InputStream in = activity.getAssets().open("ads/apps.json");
                jsonString = "";
                final BufferedReader reader;
                reader = new BufferedReader(
                        new InputStreamReader(in));
                while ((str = reader.readLine()) != null) {
                    jsonString += str;
                }
                reader.close();
                // The text is saved before parsing, so malformed asset JSON stays stored and later
                // calls take the else branch and fail the same way.
                prefs.saveAdsData(jsonString);
                parseApps();

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                parseApps();

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
