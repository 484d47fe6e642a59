/*
 * Drives the codes screen, started with a company name and list position. The tests cover copying
 * and sharing a row, the list chosen for positions out of range, the banner that replaces the gift
 * panel online, and the gift panel on three screens opening the promoted app's market: URL.
 */
package com.VeldeRio.SecretCode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.network.CodeProvider;
import app.network.ads.AppListManager;

import com.VeldeRio.SecretCode.Activity.ActivityCodes;
import com.VeldeRio.SecretCode.Activity.ActivityMobileTips;
import com.VeldeRio.SecretCode.Activity.MainActivity;
import com.facebook.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class CodesTest extends AppTestSupport {
    static ActivityCodes startCodes(String company, int position) {
        Intent intent = new Intent().putExtra("company", company).putExtra("position", position);
        // setup() runs create, start and resume, so the list already has laid-out rows.
        return Robolectric.buildActivity(ActivityCodes.class, intent).setup().get();
    }

    @Test
    public void copyPutsCodeAndDescriptionOnTheClipboardAndShareOpensAChooser() {
        ActivityCodes activity = startCodes("Samsung", 0);
        // Child 2 is the third row of position 0's list, *#0228#.
        View row = ((RecyclerView) activity.findViewById(R.id.main_recycler_view)).getChildAt(2);
        row.findViewById(R.id.imgCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the code and description joined by " - ", the same string that is
        // shared below.
        assertEquals("*#0228# - Battery status", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Text Copied", ShadowToast.getTextOfLatestToast());
        row.findViewById(R.id.imgSend).performClick();
        Intent chooser = nextStarted(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Sharing goes through a chooser, so the text sits on the intent wrapped in its
        // EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("*#0228# - Battery status", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void positionOutsideTheBrandsGetsTheFourthBrandsCodes() {
        ActivityCodes activity = startCodes("Huawei", 3);
        // 18 is one past the last position and -1 is one before the first; both give the fourth
        // list, while 17 still gives the eighteenth. The test compares sizes and index-1 keys.
        assertEquals(new CodeProvider().fourthCompanyCodes().size(), activity.codesForCategory(18).size());
        assertEquals(new CodeProvider().fourthCompanyCodes().get(1).getKey(), activity.codesForCategory(-1).get(1).getKey());
        assertEquals(new CodeProvider().eighteenthCompanyCodes().get(1).getKey(), activity.codesForCategory(17).get(1).getKey());
    }

    @Test
    public void onlineTheCodesScreenShowsABannerInsteadOfTheGiftPanel() {
        // The network is set before the screen starts, as in every online test.
        setNetwork(true);
        ActivityCodes activity = startCodes("Sony", 8);
        broadcastConnectivity(activity);
        LinearLayout ads = activity.findViewById(R.id.llAds);
        assertEquals(View.VISIBLE, ads.getVisibility());
        // The banner view is added as the first child of llAds.
        assertTrue(ads.getChildAt(0) instanceof AdView);
        assertEquals(View.GONE, activity.findViewById(R.id.llGiftAds).getVisibility());
    }

    @Test
    public void giftPanelsOfHomeCodesAndTipsOpenThePromotedAppsStorePage() {
        MainActivity home = HomeTest.startHome();
        // Home is broadcast first, offline, so the app list is loaded before the other screens
        // start.
        broadcastConnectivity(home);
        Activity[] screens = {home, startCodes("LG", 7),
                Robolectric.buildActivity(ActivityMobileTips.class).setup().get()};
        for (Activity screen : screens) {
            broadcastConnectivity(screen);
            // Read after each screen's broadcast, so the expected URL uses the adIndex that
            // screen's panel opens.
            String expected = "market://details?id=" + AppListManager.apps.get(MainActivity.adIndex).getPackageName();
            View panel = screen.findViewById(R.id.llGiftAds);
            assertEquals(View.VISIBLE, panel.getVisibility());
            panel.performClick();
            // The start does not fail here, so the market: intent is the one recorded, not the web
            // fallback.
            assertEquals(expected, nextStarted(screen).getDataString());
        }
    }
}
