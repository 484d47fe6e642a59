/*
 * Drives the home screen's popup menu, the Mobile Tips screen and the privacy policy screen, and
 * checks the intent each action starts or that the screen finishes. popupItem opens the menu,
 * finds the ListView in the latest popup window, clicks a row by position and returns the next
 * started intent. Each call in the menu test therefore reopens the menu before it picks a row.
 */
package com.VeldeRio.SecretCode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.VeldeRio.SecretCode.Activity.ActivityMobileTips;
import com.VeldeRio.SecretCode.Activity.MainActivity;
import com.VeldeRio.SecretCode.Activity.PrivacyPolicy;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class OtherScreensTest extends AppTestSupport {
    static Intent popupItem(MainActivity activity, int position) {
        activity.findViewById(R.id.menu_ground).performClick();
        // Idles the looper so posted work from the click has run before the latest popup window is
        // looked up.
        idle();
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The content view is either the list itself or a group whose first child is the list;
        // both shapes are accepted.
        ListView list = content instanceof ListView ? (ListView) content : (ListView) ((ViewGroup) content).getChildAt(0);
        // Row index, position and id are all the same number, so 0 picks the first entry (tips), 1
        // share, 2 rate and 3 more apps.
        list.performItemClick(list.getChildAt(position), position, position);
        return nextStarted(activity);
    }

    @Test
    public void popupMenuOpensTipsSharesRatesAndShowsMoreApps() {
        MainActivity activity = HomeTest.startHome();
        assertEquals(ActivityMobileTips.class.getName(), popupItem(activity, 0).getComponent().getClassName());
        assertEquals(Intent.ACTION_CHOOSER, popupItem(activity, 1).getAction());
        assertEquals("market://details?id=com.VeldeRio.SecretCode", popupItem(activity, 2).getDataString());
        assertTrue(popupItem(activity, 3).getDataString().contains("/store/apps/developer?id="));
    }

    @Test
    public void mobileTipsShowsTheTipsAndBackCloses() {
        ActivityMobileTips activity = Robolectric.buildActivity(ActivityMobileTips.class).setup().get();
        assertEquals("Mobile Tips", ((TextView) activity.findViewById(R.id.text_title)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.rlDrawerControl).getVisibility());
        ArrayList<View> tips = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT collects views whose text contains the phrase, so a size of 1 means
        // the tip appears exactly once in the window.
        activity.getWindow().getDecorView().findViewsWithText(tips, "Back up your photos", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, tips.size());
        activity.findViewById(R.id.rlBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void privacyPolicyLoadsTheBundledPage() throws Exception {
        PrivacyPolicy activity = Robolectric.buildActivity(PrivacyPolicy.class).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(webView).getLastLoadedUrl());
        // Reads the bundled asset itself to confirm the page at that path carries the feedback
        // address.
        assertTrue(new String(activity.getAssets().open("privacy_policy.html").readAllBytes()).contains("feedback@mail.example"));
        activity.findViewById(R.id.rlBack).performClick();
        assertTrue(activity.isFinishing());
    }
}
