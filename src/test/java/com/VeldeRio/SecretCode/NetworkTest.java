/*
 * Checks under Robolectric how the screens react to connectivity. Each of the three activities
 * must hold exactly one NetworkChangeReceiver while resumed and none after pause. A connected
 * broadcast must put an AdView in llAds. A disconnected one must empty llAds and show llGiftAds.
 * NetworkChecker's static fields checking, cachedAccess and retryCount are written directly to
 * drive its skip, cache and retry paths, so each test sets the values it relies on before acting.
 */
package com.VeldeRio.SecretCode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import app.network.NetworkChecker;
import app.receiver.NetworkChangeReceiver;

import com.VeldeRio.SecretCode.Activity.ActivityCodes;
import com.VeldeRio.SecretCode.Activity.ActivityMobileTips;
import com.VeldeRio.SecretCode.Activity.MainActivity;
import com.facebook.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class NetworkTest extends AppTestSupport {
    /**
     * Counts only NetworkChangeReceiver registrations, so receivers registered for other purposes
     * don't disturb the 1-or-0 checks.
     */
    static long registeredReceivers() {
        return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(wrapper -> wrapper.broadcastReceiver instanceof NetworkChangeReceiver).count();
    }

    @Test
    public void everyScreenRegistersTheReceiverOnResumeAndDropsItOnPause() {
        for (Class<? extends Activity> screen : new Class[]{MainActivity.class, ActivityCodes.class, ActivityMobileTips.class}) {
            // setup() runs create, start and resume, so one registration is expected right after
            // it.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
            assertEquals(screen.getSimpleName(), 1, registeredReceivers());
            // pause() alone must unregister; a leftover receiver would keep this count at 1 and
            // push the next screen's count to 2.
            controller.pause();
            assertEquals(screen.getSimpleName(), 0, registeredReceivers());
        }
    }

    @Test
    public void connectedShowsNetworkAdsAndDisconnectedFallsBackToTheBundledApps() {
        setNetwork(true);
        MainActivity home = HomeTest.startHome();
        broadcastConnectivity(home);
        LinearLayout ads = home.findViewById(R.id.llAds);
        assertEquals(View.VISIBLE, ads.getVisibility());
        assertTrue(ads.getChildAt(0) instanceof AdView);
        assertEquals(View.GONE, home.findViewById(R.id.llGiftAds).getVisibility());

        setNetwork(false);
        // Starts nonzero so the later check for 0 shows the disconnected path reset it.
        NetworkChecker.retryCount = 3;
        broadcastConnectivity(home);
        assertEquals(View.GONE, ads.getVisibility());
        assertEquals(0, ads.getChildCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.llGiftAds).getVisibility());
        assertFalse(NetworkChecker.cachedAccess);
        assertEquals(0, NetworkChecker.retryCount);
    }

    @Test
    public void broadcastsAreIgnoredWhileACheckRuns() {
        MainActivity home = HomeTest.startHome();
        // With a check already running, the broadcast must change nothing: llGiftAds stays GONE
        // and no answer is cached.
        NetworkChecker.checking = true;
        broadcastConnectivity(home);
        assertEquals(View.GONE, home.findViewById(R.id.llGiftAds).getVisibility());
        assertNull(NetworkChecker.cachedAccess);
    }

    @Test
    public void probeUsesTheCachedAnswerAndStopsAfterFourTries() throws Exception {
        // A cached true must come back without touching the retry count.
        NetworkChecker.cachedAccess = true;
        assertTrue(NetworkChecker.probeInternet());
        assertEquals(0, NetworkChecker.retryCount);
        NetworkChecker.cachedAccess = false;
        // With four tries already counted, the probe must answer false and leave the count at 4
        // rather than try a fifth time.
        NetworkChecker.retryCount = 4;
        assertFalse(NetworkChecker.probeInternet());
        assertEquals(4, NetworkChecker.retryCount);
    }
}
