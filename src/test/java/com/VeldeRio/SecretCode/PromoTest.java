/*
 * Checks ActivityAds. It shows the first bundled app in its header with a rating, lists apps in a
 * RecyclerView and opens store pages on taps. On close it either starts ActivityCodes with the
 * company and position it was given, or starts nothing when the company is blank. Only create() is
 * run on it. The tests that expect apps first start a home screen and send it a connectivity
 * broadcast. The last test skips both and expects the screen to finish at once and start
 * ActivityCodes exactly once.
 */
package com.VeldeRio.SecretCode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.VeldeRio.SecretCode.Activity.ActivityAds;
import com.VeldeRio.SecretCode.Activity.ActivityCodes;
import com.VeldeRio.SecretCode.Activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class PromoTest extends AppTestSupport {
    /**
     * Casts without checking, so a wrong id throws ClassCastException instead of failing an
     * assertion.
     */
    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void promoScreenShowsTheFirstAppListsTheRestTwiceAndCloseReturnsToTheCodes() {
        MainActivity home = HomeTest.startHome();
        broadcastConnectivity(home);
        // The trailing space in the company is expected to be gone in the intent the close button
        // starts ("Nokia").
        Intent intent = new Intent(home, ActivityAds.class).putExtra("company", "Nokia ").putExtra("position", 9);
        // Only create(): the auto-scroll reposts itself at once, so the looper is never idle.
        ActivityAds ads = Robolectric.buildActivity(ActivityAds.class, intent).create().get();
        assertEquals("Bright Torch", text(ads.findViewById(R.id.gift_display_title)));
        assertEquals("4.3", text(ads.findViewById(R.id.tvRating)));
        ads.findViewById(R.id.gift_display_download).performClick();
        assertEquals("market://details?id=com.example.brighttorch", nextStarted(ads).getDataString());

        RecyclerView others = ads.findViewById(R.id.rvApps);
        assertEquals(4, others.getAdapter().getItemCount());
        // A RecyclerView binds no rows until measured and laid out, so an exact 1000 by 200 pixel
        // size is forced to create the row at position 2.
        others.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        others.layout(0, 0, 1000, 200);
        // Returns null for a row that was not laid out, which would throw here instead of failing
        // cleanly.
        View row = others.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("Quick Notes", text(row.findViewById(R.id.adv_gift_title)));
        row.performClick();
        assertEquals("market://details?id=com.example.quicknotes", nextStarted(ads).getDataString());

        ads.findViewById(R.id.gift_display_close).performClick();
        Intent codes = nextStarted(ads);
        assertEquals(ActivityCodes.class.getName(), codes.getComponent().getClassName());
        assertEquals("Nokia", codes.getStringExtra("company"));
        assertEquals(9, codes.getIntExtra("position", 0));
        assertTrue(ads.isFinishing());
    }

    @Test
    public void promoScreenWithABlankCompanyClosesToTheScreenBelow() {
        MainActivity home = HomeTest.startHome();
        broadcastConnectivity(home);
        Intent intent = new Intent(home, ActivityAds.class).putExtra("company", " ");
        ActivityAds ads = Robolectric.buildActivity(ActivityAds.class, intent).create().get();
        ads.findViewById(R.id.gift_display_close).performClick();
        // null from nextStarted means closing started no activity and only finished.
        assertNull(nextStarted(ads));
        assertTrue(ads.isFinishing());
    }

    @Test
    public void promoScreenWithNoAppsGoesBackToTheCodesOnce() {
        // The application context starts it, with no home screen or broadcast beforehand.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityAds.class)
                .putExtra("company", "Nokia").putExtra("position", 9);
        ActivityAds ads = Robolectric.buildActivity(ActivityAds.class, intent).create().get();
        assertTrue(ads.isFinishing());
        assertEquals("Nokia", nextStarted(ads).getStringExtra("company"));
        // A second null shows ActivityCodes was started once, not again.
        assertNull(nextStarted(ads));
    }
}
