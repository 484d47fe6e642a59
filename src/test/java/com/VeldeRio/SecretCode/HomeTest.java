/*
 * Exercises the home screen: its title, the eighteen-brand list and five-row drawer, a brand tap
 * opening the codes screen, the ad slot that sends a tap to the promo screen or through an
 * interstitial, the drawer toggle and its icon, and the drawer's tips, privacy, share and
 * more-apps rows. The helpers start the screen, tap a brand by adapter position, click a drawer
 * row, and drive the drawer's slide by hand, which the tests need before checking the drawer's
 * state.
 */
package com.VeldeRio.SecretCode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.network.CodeProvider;

import com.VeldeRio.SecretCode.Activity.ActivityAds;
import com.VeldeRio.SecretCode.Activity.ActivityCodes;
import com.VeldeRio.SecretCode.Activity.ActivityMobileTips;
import com.VeldeRio.SecretCode.Activity.MainActivity;
import com.VeldeRio.SecretCode.Activity.PrivacyPolicy;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeTest extends AppTestSupport {
    static MainActivity startHome() {
        // Also used by CodesTest, which needs a home screen before its other screens.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void tapBrand(MainActivity activity, int position) {
        RecyclerView brands = activity.findViewById(R.id.rvComapny);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so only
        // rows on screen can be tapped.
        brands.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static void tapDrawerItem(MainActivity activity, int position) {
        ListView drawer = activity.findViewById(R.id.lvDrawer);
        // getChildAt counts laid-out rows, which matches the position only while the list is not
        // scrolled.
        drawer.performItemClick(drawer.getChildAt(position), position, position);
    }

    /** Runs the drawer's slide frame by frame, as drawing the screen would. */
    static void slide(DrawerLayout drawer) {
        // Sixty 16 ms frames, just under a second, are run so the open or close slide can
        // complete.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            // computeScroll advances the drawer's scroller, a step that drawing would normally
            // take.
            drawer.computeScroll();
        }
    }

    @Test
    public void homeShowsTitleBrandsAndDrawer() {
        MainActivity activity = startHome();
        assertEquals("Secret Codes", ((TextView) activity.findViewById(R.id.text_title)).getText().toString());
        RecyclerView brands = activity.findViewById(R.id.rvComapny);
        // One row per list in CodeProvider.
        assertEquals(18, brands.getAdapter().getItemCount());
        ImageView icon = brands.getChildAt(1).findViewById(R.id.imgBrand);
        // The second row's icon comes from brand_1, and its name is the second brand's.
        assertEquals(R.drawable.brand_1, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals("Apple iPhone", ((TextView) brands.getChildAt(1).findViewById(R.id.tvComapanyName)).getText().toString());
        ListView drawer = activity.findViewById(R.id.lvDrawer);
        assertEquals(5, drawer.getAdapter().getCount());
        // Row 4 is the last of five; its tap is checked at the end of the drawer test.
        assertEquals("More App", ((TextView) drawer.getChildAt(4).findViewById(R.id.txtCatName)).getText().toString());
    }

    @Test
    public void tappingBrandOpensItsCodesTitledWithIt() {
        MainActivity activity = startHome();
        tapBrand(activity, 2);
        // No connectivity broadcast has been sent in this test, and the tap opens the codes screen
        // directly.
        Intent intent = nextStarted(activity);
        assertEquals(ActivityCodes.class.getName(), intent.getComponent().getClassName());
        ActivityCodes codes = Robolectric.buildActivity(ActivityCodes.class, intent).setup().get();
        assertEquals("Google Pixel", ((TextView) codes.findViewById(R.id.text_title)).getText().toString());
        RecyclerView list = codes.findViewById(R.id.main_recycler_view);
        assertEquals(new CodeProvider().thirdCompanyCodes().size(), list.getAdapter().getItemCount());
        // Row 1 shows the key at index 1 of the third list.
        assertEquals("*#*#4636#*#*", ((TextView) list.getChildAt(1).findViewById(R.id.tvCode)).getText().toString());
    }

    @Test
    public void adSlotOpensPromoScreenWhenOnlyTheAppListIsLoaded() {
        MainActivity activity = startHome();
        // Offline, the broadcast loads only the app list. The first navigation, an ad slot, then
        // opens the promo screen with the brand name as the company extra.
        broadcastConnectivity(activity);
        tapBrand(activity, 0);
        Intent intent = nextStarted(activity);
        assertEquals(ActivityAds.class.getName(), intent.getComponent().getClassName());
        assertEquals("Samsung", intent.getStringExtra("company"));
    }

    @Test
    public void everySixthNavigationShowsTheInterstitialOthersGoStraightOn() {
        setNetwork(true);
        MainActivity activity = startHome();
        broadcastConnectivity(activity);
        // Being online plus the broadcast gets the interstitial loaded before the first tap.
        assertTrue(AdManager.FacebookAds.interstitialAd.isAdLoaded());
        for (int navigation = 0; navigation <= 12; navigation++) {
            tapBrand(activity, 3);
            // Navigations 0, 6 and 12 are ad slots: nothing starts until the looper is idled and
            // the progress dialog is closed, and only then does the codes screen start. The other
            // ten taps start it at once.
            if (navigation % 6 == 0) {
                assertNull("ad slot " + navigation + " waits for the ad", nextStarted(activity));
                idle();
                assertFalse(MainActivity.adManager.progressDialog.isShowing());
            }
            assertEquals(ActivityCodes.class.getName(), nextStarted(activity).getComponent().getClassName());
            // adCounter grows by one per tap, ad slot or not, so after navigation n it is n + 1.
            assertEquals(navigation + 1, MainActivity.adManager.adCounter);
        }
    }

    @Test
    public void drawerControlOpensAndClosesTheDrawerAndItsIconFollows() {
        MainActivity activity = startHome();
        DrawerLayout drawer = activity.findViewById(R.id.drawerlayout);
        ImageView icon = activity.findViewById(R.id.imgDrawerControl);
        // The same control opens the left drawer and, clicked again, closes it; slide() lets each
        // move finish before it is checked.
        activity.findViewById(R.id.rlDrawerControl).performClick();
        slide(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
        // While the drawer is open the control shows backdrawer; once closed it shows
        // drawercontrol again.
        assertEquals(R.drawable.backdrawer, shadowOf(icon.getDrawable()).getCreatedFromResId());
        activity.findViewById(R.id.rlDrawerControl).performClick();
        slide(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));
        assertEquals(R.drawable.drawercontrol, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void drawerItemsOpenTipsPrivacyShareAndMoreApps() {
        MainActivity activity = startHome();
        // Each tap's intent is popped before the next tap, so every nextStarted call reads that
        // tap's intent.
        tapDrawerItem(activity, 0);
        assertEquals(ActivityMobileTips.class.getName(), nextStarted(activity).getComponent().getClassName());
        tapDrawerItem(activity, 1);
        assertEquals(PrivacyPolicy.class.getName(), nextStarted(activity).getComponent().getClassName());
        tapDrawerItem(activity, 2);
        Intent chooser = nextStarted(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text carries this app's store id.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.VeldeRio.SecretCode"));
        tapDrawerItem(activity, 4);
        // More App opens a fixed developer page, not this app's own store page.
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleStudio&hl=en", nextStarted(activity).getDataString());
    }
}
