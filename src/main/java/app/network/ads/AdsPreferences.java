/*
 * Persists the ad list as a single JSON string in a private preferences file, returns an empty
 * string when none is stored, and commits saves synchronously.
 */
package app.network.ads;

import android.content.Context;
import android.content.SharedPreferences;

public class AdsPreferences {
    SharedPreferences prefs;
    SharedPreferences.Editor editor;

    public AdsPreferences(Context context) {
        prefs = context.getSharedPreferences("GTACheatCode", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }
    public String getAdsData() {
        return prefs.getString("PREF_ADS_ADS", "");
    }
    public void saveAdsData(String data) {
        editor.putString("PREF_ADS_ADS", data);
        editor.commit();
    }

}
