/*
 * resetSharedState runs before each test, so a test that needs the network calls setNetwork(true)
 * after it and before starting a screen. broadcastConnectivity and idle then move the main looper
 * on so posted work runs, and nextStarted pops the intents that screens started.
 */
package com.VeldeRio.SecretCode;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;

import app.ads.AdManager;
import app.network.NetworkChecker;
import app.network.ads.AppListManager;

import com.VeldeRio.SecretCode.Activity.MainActivity;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Shared by the tests: clears the app's static state between tests (Robolectric keeps it), and
 * sets the network. No test reaches the internet: with the network up, the access is already known.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {
    @Before
    public void resetSharedState() throws Exception {
        // instance is written through setStatic's reflection; the other fields are assigned
        // directly.
        setStatic(AdManager.class, "instance", null);
        AdManager.facebookAds = null;
        AdManager.FacebookAds.interstitialAd = null;
        AdManager.FacebookAds.bannerAdView = null;
        AdManager.FacebookAds.nativeAd = null;
        setStatic(AppListManager.class, "instance", null);
        AppListManager.apps.clear();
        MainActivity.adLoader = null;
        MainActivity.adManager = null;
        MainActivity.adIndex = -1;
        MainActivity.networkReceiver = null;
        NetworkChecker.checking = false;
        NetworkChecker.cachedAccess = null;
        NetworkChecker.retryCount = 0;
        // Offline is the default every test starts from.
        setNetwork(false);
    }

    static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        // The target is null because the field is static; setAccessible lets the field be written
        // even when it is not public.
        field.set(null, value);
    }

    static void setNetwork(boolean up) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active NetworkInfo models offline; online is a connected mobile network.
        shadowOf(manager).setActiveNetworkInfo(up ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED) : null);
        if (up) {
            NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
            shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
            // Cellular capabilities are attached to the active network, so code reading its
            // transport types sees the same state as the NetworkInfo.
            shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
            NetworkChecker.cachedAccess = true;
        }
    }

    /** What Android does for a screen whose receiver is registered: sends the connectivity state. */
    static void broadcastConnectivity(Activity activity) {
        activity.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        // Idling runs what the receiver posted before the test inspects the screen.
        idle();
    }

    static void idle() {
        // Moves the paused main looper's clock two seconds, running all tasks due in that window,
        // delayed ones included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    static Intent nextStarted(Activity activity) {
        // Each call consumes one started intent, so a second call gets the following one, or null
        // if none is left.
        return shadowOf(activity).getNextStartedActivity();
    }
}
