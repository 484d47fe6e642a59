/*
 * Checks how AppListManager.loadApps fills its static apps list from the JSON array kept in
 * AdsPreferences. The tests cover which source wins, which entry is dropped, how entries are
 * ordered and where a bad entry cuts the list.
 */
package com.VeldeRio.SecretCode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.model.GiftItem;
import app.network.ads.AdsPreferences;
import app.network.ads.AppListManager;

import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AppListManagerTest extends AppTestSupport {
    static String entry(String name, String packageName, String priority) {
        // Every field is a string, priority included, which lets the tests probe text ordering.
        return "{\"NAME\":\"" + name + "\",\"PACKAGE_NAME\":\"" + packageName + "\",\"ICON_NAME\":\"a.png\","
                + "\"RATING\":\"4\",\"PRIORITY\":\"" + priority + "\",\"DESCRIPTION\":\"d\"}";
    }

    static String loadedNames() {
        return AppListManager.apps.stream().map(GiftItem::getTitle).collect(Collectors.joining(","));
    }

    static Activity activity() {
        return Robolectric.buildActivity(Activity.class).create().get();
    }

    @Test
    public void bundledListSeedsThePreferencesOnceDropsThisAppAndSortsByPriority() {
        Activity activity = activity();
        AppListManager.getInstance(activity).loadApps();
        assertEquals("Bright Torch,Quick Notes,QR Scanner", loadedNames());
        AdsPreferences prefs = new AdsPreferences(activity);
        // The first load, with nothing stored, writes the bundled list into the preferences. After
        // other data is saved, the next load shows only that data.
        assertTrue(prefs.getAdsData().contains("com.example.qrscanner"));
        prefs.saveAdsData("[" + entry("Stored", "com.example.stored", "1") + "]");
        AppListManager.getInstance(activity).loadApps();
        assertEquals("Stored", loadedNames());
    }

    @Test
    public void priorityOrdersAsTextAndOwnPackageIsDropped() {
        Activity activity = activity();
        new AdsPreferences(activity).saveAdsData("[" + entry("Nine", "com.example.nine", "9") + ","
                + entry("Self", activity.getPackageName(), "0") + "," + entry("Ten", "com.example.ten", "10") + ","
                + entry("Two", "com.example.two", "2") + "]");
        AppListManager.getInstance(activity).loadApps();
        // Order is ascending by text: "10" < "2" < "9" by first character, whereas numbers would
        // give Two, Nine, Ten. Self is left out because its package is the running app's.
        assertEquals("Ten,Two,Nine", loadedNames());
    }

    @Test
    public void malformedEntryKeepsOnlyTheEntriesBeforeIt() {
        Activity activity = activity();
        new AdsPreferences(activity).saveAdsData("[" + entry("First", "com.example.first", "5") + ","
                + "{\"NAME\":\"Broken\"}," + entry("Last", "com.example.last", "1") + "]");
        AppListManager.getInstance(activity).loadApps();
        // The broken object lacks the other fields, so loading stops there: First, before it, is
        // kept, and Last, after it, is lost.
        assertEquals("First", loadedNames());
    }
}
