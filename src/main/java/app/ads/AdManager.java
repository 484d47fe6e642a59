/*
 * Coordinates Audience Network banner, native and interstitial ads through static state shared by
 * every screen. A single AdManager, created on the first getInstance call, initializes the SDK and
 * holds the navigation counter and the wait dialog. FacebookAds holds one interstitial, one banner
 * view and one native ad, which are reused across activities. Screens call the load methods ahead
 * of time, then send navigation through showInterstitialAds. That method either starts the target
 * intent at once, opens ActivityAds, or shows the wait dialog and, one second later, the loaded
 * interstitial. The interstitial's listener or the delayed task then closes the dialog, advances
 * the counter and starts the intent the caller asked for.
 */
package app.ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.network.NetworkChecker;
import app.network.ads.AppListManager;

import com.VeldeRio.SecretCode.Activity.ActivityAds;
import com.VeldeRio.SecretCode.Activity.MainActivity;
import com.VeldeRio.SecretCode.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;

public class AdManager {
    /**
     * Singleton set by getInstance; many static methods and the listener callbacks read it
     * directly, so getInstance must have run before showProgressDialog or any callback fires.
     */
    private static AdManager instance;
    /**
     * An ad is attempted when adCounter % adFrequency is 0; with 6 and a counter starting at 0,
     * navigations 0, 6 and 12 get an ad slot and the five between go straight through.
     */
    public int adFrequency = 6;
    /**
     * Counts navigations; on the interstitial path it is advanced by whichever callback finally
     * starts the intent, not by showInterstitialAds itself.
     */
    public int adCounter = 0;
    /**
     * Created once by initFacebookAds; loadBannerAds calls an instance method on it, so it must be
     * non-null first.
     */
    public static FacebookAds facebookAds;
    /**
     * Holds the last result of chooseInterstitialNetwork, either "facebook" or "none"; it starts
     * empty, so the off-slot "none" check does not fire until a first choice has been made.
     */
    public String nextAdNetwork = "";
    /**
     * Replaced by getInstance and showProgressDialog with a dialog for the current activity; the
     * interstitial callbacks dismiss whichever dialog is stored here at that moment.
     */
    public ProgressDialog progressDialog;


    /**
     * Builds an empty full-width, wrap-height NativeAdLayout; both native render paths add it to
     * the container before the rendered ad view.
     */
    static NativeAdLayout createNativeAdLayout(Activity activity) {
        NativeAdLayout nativeAdLayout = new NativeAdLayout(activity);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        nativeAdLayout.setLayoutParams(layoutParams);
        return nativeAdLayout;
    }

    /**
     * Starts the intent and swallows any exception, such as an unresolvable target, so a failed
     * start does not propagate into the ad flow.
     */
    public static void startActivitySafely(Activity fromActivity, Intent intent, int requestCode) {
        try {
            fromActivity.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * Needs instance to be set; the dialog can't be cancelled by the user, so it stays until an
     * interstitial callback or DelayedShowTask dismisses it.
     */
    public static void showProgressDialog(Activity activity) {
        instance.progressDialog = new ProgressDialog(activity, R.style.waitDialog);
        instance.progressDialog.setMessage("Please Wait while Loading Ads.....");
        instance.progressDialog.setCancelable(false);
        instance.progressDialog.show();
    }

    public static void initFacebookAds() {
        if (facebookAds == null) {
            facebookAds = new FacebookAds();
        }
    }

    /**
     * Initializes the SDK with this activity, then makes sure the shared FacebookAds holder
     * exists.
     */
    public AdManager(Activity activity) {
        setupAds(activity);
        initFacebookAds();
    }

    /**
     * The first call fixes the singleton, but every call replaces progressDialog with a fresh
     * dialog bound to the passed activity, so the dialog belongs to the screen that asked last.
     */
    public static AdManager getInstance(Activity activity) {
        if (instance == null) {
            instance = new AdManager(activity);
        }
        // Covers a singleton that exists while the static holder was never created.
        if (facebookAds == null)
            initFacebookAds();
        instance.progressDialog = new ProgressDialog(activity, R.style.waitDialog);

        return instance;
    }

    /**
     * Large and xlarge screens count as tablets.
     */
    public static Boolean isTablet(Activity activity) {
        logAd("isTablet()");
        // SCREENLAYOUT_SIZE_MASK keeps only the size bits, and the size constants rise from small
        // to xlarge, which is why a >= test is enough.
        return (activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Starts or refreshes the interstitial load early so a later showInterstitialAds call can find
     * it loaded; nothing happens while facebookEnabled is false.
     */
    public static void loadInterstitialAds(Activity activity) {
        logAd("Interstitial-loadInterstitialAds()");
        if (instance == null) {
            instance = getInstance(activity);
        }
        if (FacebookAds.facebookEnabled) {
            FacebookAds.loadFacebookInterstitial(activity);
        }
    }

    /**
     * The native listener created on the load path captures adContainer and fallback, and shows
     * fallback if loading fails.
     */
    public static void loadNativeAds(Activity activity, LinearLayout adContainer, LinearLayout fallback) {
        logAd("Native-loadNativeAds: " + " isFacebookAds: " + FacebookAds.facebookEnabled);
        if (instance == null) {
            instance = getInstance(activity);
        }
        if (FacebookAds.facebookEnabled) {
            FacebookAds.loadFacebookNativeAds(activity, adContainer, fallback);
        }
    }

    /**
     * Routes one navigation: with the counter at 0 and frequency 6, 0 % 6 == 0 gives an ad slot;
     * at 1 through 5 the intent starts at once and the counter rises by one each time. Whenever
     * the ActivityAds path is taken, the caller's intent must carry a "company" extra, since that
     * value is trimmed without a null check.
     */
    public static void showInterstitialAds(Activity activity, Intent intent, int requestCode) {

        StringBuilder logText = new StringBuilder();
        // getInstance sets the static instance as a side effect, so instance is non-null below
        // even though the result is stored in MainActivity.adManager.
        if (instance == null) {
            MainActivity.adManager = getInstance(activity);
        }
        logText.append("Interstitial-showInterstitialAds: ");
        logText.append("isNetworkAvailable " + NetworkChecker.isNetworkAvailable(activity) + " adManagement: " + instance + " ;");

        if (NetworkChecker.isNetworkAvailable(activity) && instance != null) {
            // On an online ad slot the counter is not touched here; the dismiss, error or fallback
            // callback advances it after the dialog closes.
            if (instance.adCounter % instance.adFrequency == 0) {

                instance.nextAdNetwork = chooseInterstitialNetwork();
                logText.append("needs to show: " + instance.adCounter + "   " + instance.nextAdNetwork);

                // With no loaded interstitial, ActivityAds is shown instead, provided a loader
                // exists and the parsed app list is non-empty.
                if (instance.nextAdNetwork.equals("none")) {
                    if (MainActivity.adLoader != null && AppListManager.apps.size() > 0) {
                        Intent new_intent = new Intent(activity, ActivityAds.class);
                        String company = intent.getStringExtra("company").trim();
                        int position = intent.getIntExtra("position", 0);
                        new_intent.putExtra("company", company);
                        new_intent.putExtra("position", position);
                        // The original intent is not started on this path; only its company and
                        // position extras are forwarded. This is the one online ad-slot outcome
                        // that advances the counter right away; the startActivitySafely branch
                        // below does not, so the next call lands on an ad slot again.
                        instance.adCounter = instance.adCounter + 1;

                        activity.startActivity(new_intent);
                    } else {
                        startActivitySafely(activity, intent, requestCode);
                    }
                } else {
                    showProgressDialog(activity);
                    // The one-second delay lets the progress dialog appear before show(); the
                    // counter advances once the ad is dismissed, fails or has expired.
                    new Handler().postDelayed(new DelayedShowTask(instance.nextAdNetwork, activity, intent, requestCode), 1000);
                }
            } else {
                // Off an ad slot, a stored "none" is re-evaluated, but the result here only feeds
                // the log; the ad-slot branch chooses again before acting.
                if (instance.nextAdNetwork.equals("none")) {
                    instance.nextAdNetwork = chooseInterstitialNetwork();
                }
                logText.append("no needs to show: " + instance.adCounter + "   " + instance.nextAdNetwork);
                instance.adCounter++;
                startActivitySafely(activity, intent, requestCode);
            }
        } else if (instance.adCounter % instance.adFrequency == 0) {
            if (MainActivity.adLoader != null && AppListManager.apps.size() > 0) {
                Intent new_intent = new Intent(activity, ActivityAds.class);
                String company = intent.getStringExtra("company").trim();
                int position = intent.getIntExtra("position", 0);
                new_intent.putExtra("company", company);
                new_intent.putExtra("position", position);
                activity.startActivity(new_intent);
            } else {
                startActivitySafely(activity, intent, requestCode);
            }
            instance.adCounter++;
        } else {
            startActivitySafely(activity, intent, requestCode);
            instance.adCounter++;
        }
        logAd(logText.toString());
    }

    /**
     * Logs at error level under the tag "AdManagement".
     */
    public static void logAd(String text) {
        Log.e("AdManagement", text);
    }

    /**
     * Returns "facebook" only when ads are enabled, the shared interstitial exists and reports a
     * loaded ad; otherwise it returns "none", which is the only outcome that gets logged.
     */
    public static String chooseInterstitialNetwork() {
        String whichAd = "none";

        if (FacebookAds.facebookEnabled && FacebookAds.interstitialAd != null) {
            if (FacebookAds.interstitialAd.isAdLoaded()) {
                return "facebook";
            }
        }
        logAd("Interstitial-whichInterstitialAd: " + whichAd);
        return whichAd;
    }

    /**
     * Clears the container first so repeated calls don't stack views; the banner placed into it is
     * the single shared FacebookAds.bannerAdView.
     */
    public void loadBannerAds(Activity activity, LinearLayout bannerAd, String channelName) {
        bannerAd.removeAllViews();

        logAd("\nBanner-loadBannerAds: " + channelName + "\tisFacebookAds: " + FacebookAds.facebookEnabled);
        if (instance == null) {
            instance = getInstance(activity);
        }
        // Calls through the static facebookAds holder, which getInstance makes sure exists.
        if (FacebookAds.facebookEnabled) {
            facebookAds.loadFacebookBannerAds(activity, bannerAd, channelName);
        }
    }

    /**
     * Hands the activity to the SDK initializer; the constructor calls this before the FacebookAds
     * holder is created.
     */
    public void setupAds(Activity activity) {
        logAd("setAdsData() ");
        AudienceNetworkAds.initialize(activity);

    }

    /**
     * Attached to the interstitial by DelayedShowTask just before show(); it keeps the caller's
     * intent so navigation resumes only after the ad is dismissed or fails.
     */
    static class FacebookInterstitialListener implements InterstitialAdListener {

        Intent intent;
        Activity activity;
        int id;
        StringBuilder logBuilder = new StringBuilder();

        public FacebookInterstitialListener(Activity activity, Intent intent, int requestCode) {
            this.intent = intent;
            this.activity = activity;
            this.id = requestCode;
            this.logBuilder.append("Interstitial-facebookInterstitialListener ");
        }

        @Override
        public void onInterstitialDisplayed(Ad ad) {
            // Closes the wait dialog once the ad is on screen; the intent is not started yet.
            instance.progressDialog.dismiss();
            logAd(logBuilder.toString() + "onInterstitialDisplayed");

        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            instance.progressDialog.dismiss();
            // Advancing here moves the counter off the ad slot, so the next five navigations go
            // straight through.
            instance.adCounter = instance.adCounter + 1;
            startActivitySafely(activity, intent, id);
            logAd(logBuilder.toString() + "onInterstitialDismissed");
            // Starts loading the next interstitial so one may be ready by the next ad slot.
            FacebookAds.interstitialAd.loadAd();
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            instance.progressDialog.dismiss();
            // Same outcome as a dismissal, so a failed show still navigates, but no new load is
            // started here.
            instance.adCounter = instance.adCounter + 1;
            startActivitySafely(activity, intent, id);
            logAd(logBuilder.toString() + "onError" + adError.getErrorMessage());
        }

        @Override
        public void onAdLoaded(Ad ad) {
            logAd(logBuilder.toString() + " onAdLoaded");

        }

        @Override
        public void onAdClicked(Ad ad) {
            logAd(logBuilder.toString() + "onAdClicked");

        }

        @Override
        public void onLoggingImpression(Ad ad) {
            logAd(logBuilder.toString() + "onLoggingImpression");

        }
    }

    /**
     * Runs one second after the dialog appears, carrying the network choice made at that time
     * together with the pending navigation.
     */
    static class DelayedShowTask implements Runnable {
        Intent intent;
        Activity activity;
        int id;
        String network;

        DelayedShowTask(String network, Activity activity, Intent intent, int requestCode) {
            this.network = network;
            this.intent = intent;
            this.activity = activity;
            this.id = requestCode;
            logAd("adsDelay()");
        }

        @Override
        public void run() {


            // The loaded state is checked again because it may have changed during the delay; any
            // other case takes the else path.
            if (network.equals("facebook") && FacebookAds.interstitialAd.isAdLoaded()) {
                logAd("AdsDelay run facebook");

                // The listener comes with a load's config and must be attached before show(), since
                // dismissal is what continues navigation.
                FacebookAds.interstitialAd.loadAd(FacebookAds.interstitialAd.buildLoadAdConfig().withAdListener(new FacebookInterstitialListener(activity, intent, id)).build());
                FacebookAds.interstitialAd.show();
            } else {
                // Mirrors the listener's error path: close the dialog, advance the counter,
                // navigate.
                instance.progressDialog.dismiss();
                instance.adCounter = instance.adCounter + 1;
                startActivitySafely(activity, intent, id);
            }
        }

    }

    /**
     * Static holder for the one interstitial, banner view and native ad shared by every activity;
     * the two loaded flags start as null and are set only by listener callbacks.
     */
    public static class FacebookAds {
        public static InterstitialAd interstitialAd = null;
        public static AdView bannerAdView = null;
        public static NativeAd nativeAd = null;
        /**
         * Checked by each load method and by chooseInterstitialNetwork; when false, no ads are
         * requested and the chosen network is "none".
         */
        public static Boolean facebookEnabled = true;
        public static Boolean bannerLoaded;
        public static Boolean nativeLoaded;

        /**
         * Creates the interstitial and starts loading on the first call; later calls reload only
         * when no ad is currently loaded, so a loaded ad waiting to be shown is not replaced.
         */
        public static void loadFacebookInterstitial(Activity activity) {
            if (interstitialAd == null) {
                logAd("Interstitial-loadFacebookInterstitial()  interstitialAd == null");
                interstitialAd = new InterstitialAd(activity, activity.getResources().getString(R.string.fb_init));
                interstitialAd.loadAd();
                return;
            }
            logAd("Interstitial-loadFacebookInterstitial()  interstitialAd != null");
            if (interstitialAd.isAdLoaded()) {
                return;
            }
            interstitialAd.loadAd();
        }

        /**
         * adContainer is cleared on every call, and on the load path it stays empty until
         * onAdLoaded fills it.
         */
        public static void loadFacebookNativeAds(Activity activity, LinearLayout adContainer, LinearLayout fallback) {
            adContainer.removeAllViews();
            StringBuilder builder = new StringBuilder();
            builder.append("Native-loadFacebookNativeAds ");

            // A call with no loaded ad creates and loads one for this container; later calls reuse
            // the loaded ad and render it again.
            if (nativeAd == null || !nativeAd.isAdLoaded()) {

                nativeAd = new NativeAd(activity, activity.getResources().getString(R.string.fb_native));
                NativeAdListener nativeAdListener = new NativeAdListener() {
                    @Override
                    public void onMediaDownloaded(Ad ad) {
                        logAd(builder.toString() + "Native ad finished downloading all assets.");
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        nativeLoaded = false;

                        // On failure the fallback layout takes the container's place.
                        fallback.setVisibility(View.VISIBLE);
                        adContainer.setVisibility(View.GONE);
                        logAd(builder.toString() + "Native ad failed to load: " + adError.getErrorMessage());
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Only show the ad this listener was registered for
                        if (nativeAd == null || nativeAd != ad)
                            return;


                        // The NativeAdLayout goes in first, then the rendered view at full width
                        // and a fixed height of 800 pixels.
                        adContainer.addView(createNativeAdLayout(activity));
                        adContainer.setVisibility(View.VISIBLE);
                        fallback.setVisibility(View.GONE);
                        View adView = NativeAdView.render(activity, nativeAd);
                        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                800);
                        adContainer.addView(adView, layoutParams);

                        logAd(builder.toString() + "Native ad is loaded and ready to be displayed!");
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        logAd(builder.toString() + "Native ad clicked!");
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Native ad impression
                        logAd(builder.toString() + "Native ad impression logged!");
                    }
                };
                NativeAdBase.NativeAdLoadConfigBuilder loadAdConfig = nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener);


                nativeAd.loadAd(
                        loadAdConfig
                                .build());
            } else if (nativeAd.isAdInvalidated()) {
                // A loaded but invalidated ad is not rendered; the fallback is shown in its place.
                fallback.setVisibility(View.VISIBLE);
                adContainer.setVisibility(View.GONE);
            } else {
                // Re-renders the already loaded ad into this call's container, using the same
                // layout as onAdLoaded.
                adContainer.addView(createNativeAdLayout(activity));
                View adView = NativeAdView.render(activity, nativeAd);

                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        800);
                adContainer.addView(adView, layoutParams);
                fallback.setVisibility(View.GONE);
                adContainer.setVisibility(View.VISIBLE);
            }

        }

        /**
         * Keeps one banner view across screens: the first call creates and loads it, later calls
         * move it into the new container, and an error or invalidation drops it so the next call
         * builds a new one.
         */
        public void loadFacebookBannerAds(Activity activity, LinearLayout bannerContainer, String placement) {
            StringBuilder builder = new StringBuilder();
            builder.append("\nBanner-loadFacebookBannerAds()");
            bannerContainer.removeAllViews();


            if (bannerAdView == null) {
                builder.append("\nfbAdView == null");
                // Banner height is 50 on phones and 90 on tablets.
                AdSize adSize = AdSize.BANNER_HEIGHT_50;
                if (isTablet(activity)) {
                    adSize = AdSize.BANNER_HEIGHT_90;
                }
                bannerAdView = new AdView(activity, activity.getResources().getString(R.string.fb_banner), adSize);

                AdListener adListener = new AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        logAd("Banner-FacebookBanner onError: " + placement + "  " + adError.getErrorMessage() + " " + adError.getErrorCode());
                        bannerLoaded = false;


                        logAd(adError.getErrorMessage());
                        // Clearing the shared view makes the next loadFacebookBannerAds call
                        // create and load a fresh banner.
                        bannerAdView = null;
                        bannerContainer.setVisibility(View.GONE);


                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        bannerLoaded = true;

                        logAd("Banner-FacebookBanner onAdLoaded: " + placement);
                        // The container is shown only once the SDK reports a loaded banner; until
                        // then it keeps whatever visibility it had.
                        bannerContainer.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                };
                AdView.AdViewLoadConfig loadAdConfig = bannerAdView.buildLoadAdConfig().withAdListener(adListener).build();
                bannerAdView.loadAd(loadAdConfig);
                // The view is added before it has loaded, so the container holds it while the
                // request runs.
                bannerContainer.addView(bannerAdView);

            } else if (bannerAdView.isAdInvalidated()) {
                // An invalidated banner is hidden and dropped; this call adds nothing and returns
                // before logging, so a banner appears again only on the following call.
                builder.append("\nBanner-adsInValidity " + bannerAdView.isAdInvalidated() + " ");
                bannerContainer.setVisibility(View.GONE);
                bannerAdView = null;
                return;
            } else {
                builder.append("\nBanner-Else Part: " + bannerAdView.isAdInvalidated() + " ");
                // A view may have only one parent, so it is detached from the previous screen's
                // container first; removeAllViews clears that whole container, not just the
                // banner.
                if (bannerAdView.getParent() != null) ((ViewGroup) bannerAdView.getParent()).removeAllViews();
                bannerContainer.addView(bannerAdView);
                bannerContainer.setVisibility(View.VISIBLE);
            }
            logAd(builder.toString());
        }
    }
}
