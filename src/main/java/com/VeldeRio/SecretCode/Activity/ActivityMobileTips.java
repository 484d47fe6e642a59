/*
 * Shows the mobile tips screen with a back button and either network banner ads or a locally
 * bundled gift ad. onCreate inflates the layout and binds the views. onResume registers a
 * connectivity receiver built with this activity as its ConnectionCallback, and onPause
 * unregisters it. onConnected hides the gift panel and asks the shared AdManager for banner and
 * interstitial ads, while onDisconnected clears the banner and calls loadAds, which loads the app
 * list and fills the gift panel. The ad loader, ad manager, receiver and chosen gift index are
 * static fields of MainActivity, so this screen reuses the gift MainActivity picked.
 */
package com.VeldeRio.SecretCode.Activity;

import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import app.ads.AdManager;
import app.callback.ConnectionCallback;
import app.model.GiftItem;
import app.network.ads.AdLauncher;
import app.network.ads.AppListManager;
import app.receiver.NetworkChangeReceiver;

import com.VeldeRio.SecretCode.R;
import com.VeldeRio.SecretCode.UI.AlwaysMarqueeTextView;
import com.VeldeRio.SecretCode.UI.ImageViewRounded;

import java.io.IOException;
import java.io.InputStream;

public class ActivityMobileTips extends AppCompatActivity implements ConnectionCallback {
    RelativeLayout drawerControl, backButton, menuGround;
    ImageView drawerControlIcon;
    TextView titleView;
    LinearLayout adsLayout;
    RelativeLayout giftAdsLayout;


    /**
     * Binds the shared title bar and switches it to this screen's form: the title is set, the
     * drawer toggle and menu are hidden, and the back button is shown. The back click calls the
     * superclass onBackPressed directly, so it closes this activity the normal way.
     */
    void initViews() {
        drawerControlIcon = findViewById(R.id.imgDrawerControl);
        drawerControl = findViewById(R.id.rlDrawerControl);
        backButton = findViewById(R.id.rlBack);
        titleView = findViewById(R.id.text_title);
        menuGround = findViewById(R.id.menu_ground);

        titleView.setText("Mobile Tips");
        drawerControlIcon.setVisibility(View.GONE);
        drawerControl.setVisibility(View.GONE);
        backButton.setVisibility(View.VISIBLE);
        menuGround.setVisibility(View.GONE);


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityMobileTips.super.onBackPressed();
            }
        });
    }


    void loadAds() throws IOException {

        // When the shared loader is still null, it is created here so that loadApps and loadGiftAd
        // have a list to read.
        if (MainActivity.adLoader == null) {
            MainActivity.adLoader = AppListManager.getInstance(this);
        }
        MainActivity.adLoader.loadApps();
        loadGiftAd();
    }

    void loadGiftAd() throws IOException {

        ImageViewRounded giftIcon = findViewById(R.id.adv_gift_icon);
        AppCompatTextView giftTitle = findViewById(R.id.adv_gift_title);
        AlwaysMarqueeTextView giftDesc = findViewById(R.id.adv_gift_des);

        GiftItem clickedGift = null;

        // Reuses the index MainActivity picked at random, so both screens show the same gift.
        // While the index is still -1 (none picked), the first app is used. Example: adIndex 2
        // selects apps.get(2), and adIndex -1 selects apps.get(0).
        if (MainActivity.adIndex >= 0) {
            clickedGift = MainActivity.adLoader.apps.get(MainActivity.adIndex);
        } else {
            clickedGift = MainActivity.adLoader.apps.get(0);
        }

        if (clickedGift != null) {
            // The icon is decoded from the app's assets under ads/images/ and the stream is closed
            // right after. A missing file throws IOException out to the caller.
            InputStream iconStream = getAssets().open("ads/images/" + clickedGift.getImageName());
            giftIcon.setImageDrawable(Drawable.createFromStream(iconStream, null));
            iconStream.close();
            giftTitle.setText(clickedGift.getTitle());
            giftDesc.setText(clickedGift.getDescription());
            // clickedGift is reassigned above, so it is not effectively final; this copy lets the
            // click listener capture it.
            GiftItem finalClickedGift = clickedGift;
            giftAdsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AdLauncher.launch(ActivityMobileTips.this, finalClickedGift.getPackageName());
                }
            });
            giftAdsLayout.setVisibility(View.VISIBLE);
        } else {
            giftAdsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onConnected() {
        // With a connection, the local gift panel is hidden and network ads take its place. The
        // static AdManager is created here if it is still null, before banner and interstitial ads
        // are loaded.
        giftAdsLayout.setVisibility(View.GONE);
        Log.e("AdManagement", "onAvailable");
        Log.e("AdManagement", "Banner-loadBannerAds MainActivity");
        if (MainActivity.adManager == null) {
            MainActivity.adManager = AdManager.getInstance(ActivityMobileTips.this);
        }
        MainActivity.adManager.loadBannerAds(this, adsLayout, "MainActivity");
        MainActivity.adManager.loadInterstitialAds(this);
    }

    @Override
    public void onDisconnected() {
        Log.e("AdManagement", "onNotAvailable");
        // Offline, any banner views are removed and the slot is hidden. The gift panel is then
        // shown and filled by loadAds, and an IOException from the asset read is only logged.
        adsLayout.removeAllViews();
        adsLayout.setVisibility(View.GONE);
        giftAdsLayout.setVisibility(View.VISIBLE);
        try {
            loadAds();

        } catch (IOException e) {
            Log.e("MainActivity", e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tips_for_mobile);
        initViews();
        // giftAdsLayout must be bound before loadGiftAd or either connection callback runs, since
        // all three use it.
        adsLayout = findViewById(R.id.llAds);
        giftAdsLayout = findViewById(R.id.llGiftAds);
        if (MainActivity.adManager == null) {
            MainActivity.adManager = AdManager.getInstance(ActivityMobileTips.this);
        }


    }

    @Override
    protected void onPause() {
        super.onPause();

        // The receiver is held in a static field shared with MainActivity. It is unregistered and
        // nulled here and the static enabled flag is cleared, so a second onPause finds null and
        // skips unregisterReceiver.
        if (MainActivity.networkReceiver != null) {
            Log.e("NetworkChangeReceiver", "onPause() UnregisterReceiver MainActivity");
            unregisterReceiver(MainActivity.networkReceiver);
            NetworkChangeReceiver.enabled = false;
            MainActivity.networkReceiver = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("networkChangeReceiver ", "onResume()");
        // A fresh receiver is made on each resume, with this activity as its callback, and
        // registered for the connectivity change broadcast. It pairs with the unregister in
        // onPause.
        MainActivity.networkReceiver = new NetworkChangeReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(MainActivity.networkReceiver, filter);
    }
}
