/*
 * Runs the home screen. It shows a vertical list of brands from resource arrays, a side drawer and
 * popup menu for tips, privacy, sharing, rating and more apps, and an exit dialog that the back
 * press opens instead of leaving. Choosing a brand passes an ActivityCodes intent with the brand
 * name and position to the shared AdManager's interstitial call. onResume registers a connectivity
 * receiver built with this activity as its ConnectionCallback, and onPause unregisters it.
 * onConnected loads network banner, native and interstitial ads, while onDisconnected falls back
 * to locally bundled apps in a gift panel and in the exit dialog's native ad slot.
 */
package com.VeldeRio.SecretCode.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.callback.ConnectionCallback;
import app.model.GiftItem;
import app.network.ads.AdLauncher;
import app.network.ads.AppListManager;
import app.receiver.NetworkChangeReceiver;

import resources.dialog.RateDialog;
import resources.listener.LaterListener;
import resources.model.FeedbackInfo;
import resources.model.RatingStars;

import com.VeldeRio.SecretCode.R;
import com.VeldeRio.SecretCode.UI.ImageViewRounded;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

public class MainActivity extends AppCompatActivity implements ConnectionCallback {
    ListView drawerList;
    /**
     * Static, along with the drawer toggle views below, so that the static setDrawerState can
     * reach them; initViews assigns them from the current layout.
     */
    static DrawerLayout drawerLayout;


    /**
     * Drawer labels. drawerIcons must have the same length and order, and the drawer click switch
     * maps positions 0 to 4 to these entries in this order.
     */
    String[] drawerItems = new String[]{
            "Mobile Tips",
            "Privacy Policy",
            "Share App",
            "Rate Us",
            "More App"
    };

    int[] drawerIcons = new int[]{
            R.drawable.ic_mobile_tips,
            R.drawable.ic_privacy,
            R.drawable.ic_share_app,
            R.drawable.ic_rate_app,
            R.drawable.ic_more_app,
    };

    static ImageView drawerControlIcon;
    static RelativeLayout drawerControl, backButton, menuGround;

    /**
     * Set only by setDrawerState. When true, the drawer toggle click resets it and shows the exit
     * dialog instead of toggling the drawer.
     */
    static boolean drawerOpened;


    DrawerAdapter drawerAdapter;

    LinearLayout adsLayout;

    RecyclerView companyList;

    RelativeLayout giftAdsLayout;

    public static Activity currentActivity;
    public static AppListManager adLoader;

    public static AdManager adManager;
    /**
     * Index into the app list of the gift shown in the gift panel, chosen at random by loadGiftAd.
     * -1 means none has been chosen yet, and ActivityMobileTips then falls back to index 0.
     */
    public static int adIndex = -1;
    /**
     * The registered connectivity receiver, shared with ActivityMobileTips. It is non-null only
     * between an onResume and the next onPause.
     */
    public static NetworkChangeReceiver networkReceiver;
    RateDialog rateDialog;
    /**
     * True while the rate dialog was opened from the exit dialog, where Later also leaves.
     */
    boolean rateFromExitDialog;
    Dialog exitDialog;
    /**
     * Assigned in createExitDialog from the exit dialog's views. loadNativeAd and both connection
     * callbacks use them, so they stay null until the dialog is created.
     */
    public LinearLayout adUnit;
    public LinearLayout nativeAdContainer;

    /**
     * Shows one row per brand from two parallel resource arrays, names and icons, read at the same
     * position.
     */
    class CompanyAdapter extends RecyclerView.Adapter<CompanyAdapter.CompanyViewHolder> {

        String[] companyNames;
        TypedArray companyIcons;

        public CompanyAdapter(Context context) {
            // The item count comes from the name array, so the icon array needs at least as many
            // entries. getResourceId returns -1 where an icon entry is not a resource.
            companyNames = getResources().getStringArray(R.array.brand_array);
            companyIcons = getResources().obtainTypedArray(R.array.brand_icon);
        }

        @Override
        public int getItemCount() {
            return companyNames.length;
        }

        @Override
        public void onBindViewHolder(CompanyViewHolder holder, final int position) {
            holder.nameView.setText(companyNames[position]);
            holder.iconView.setImageResource(companyIcons.getResourceId(position, -1));
            // The listener captures the final position to pass the brand name and index to
            // openCompany. Any exception this throws is printed and the click is ignored.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        openCompany(companyNames[position], position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public CompanyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_company_item, parent, false);

            return new CompanyViewHolder(itemview);
        }

        class CompanyViewHolder extends RecyclerView.ViewHolder {
            View itemView;
            TextView nameView;
            ImageView iconView;

            public CompanyViewHolder(View itemView) {
                super(itemView);
                this.itemView = itemView;
                nameView = itemView.findViewById(R.id.tvComapanyName);
                iconView = itemView.findViewById(R.id.imgBrand);
            }
        }
    }

    /**
     * Records the drawer state and swaps the toggle icon: backdrawer when open, drawercontrol when
     * closed.
     */
    public static void setDrawerState(boolean isOpen) {
        if (isOpen) {
            drawerOpened = true;
            drawerControlIcon.setImageResource(R.drawable.backdrawer);
        } else {
            drawerOpened = false;
            drawerControlIcon.setImageResource(R.drawable.drawercontrol);
        }
    }


    public class DrawerItemHolder {
        ImageView iconView;
        TextView titleView;
    }

    private class DrawerAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return drawerItems.length;
        }

        @Override
        public Object getItem(int position) {
            return drawerItems[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses convertView when the list offers one, reading its DrawerItemHolder from the tag
         * instead of calling findViewById again. Only new rows inflate drawer_list_raw and store a
         * holder. The icon and label are set on every call, because a reused row may have shown
         * another position.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = convertView;
            DrawerItemHolder holder = null;

            if (view == null) {
                view = getLayoutInflater().inflate(R.layout.drawer_list_raw, null);
                holder = new DrawerItemHolder();
                holder.titleView = view.findViewById(R.id.txtCatName);
                holder.iconView = view.findViewById(R.id.ivIcon);

                view.setTag(holder);
            } else {
                holder = (DrawerItemHolder) view.getTag();
            }

            holder.iconView.setImageDrawable(ContextCompat.getDrawable(MainActivity.this, drawerIcons[position]));
            holder.titleView.setText(drawerItems[position]);
            return view;
        }
    }

    /**
     * Opens this app's store page through the market scheme. If no activity handles it, the
     * ActivityNotFoundException triggers a retry with the store's web address for the same package
     * name.
     */
    private void openPlayStore() {
        Intent playStoreIntent =
                new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + MainActivity.this.getApplicationContext().getPackageName()));
        playStoreIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        try {
            startActivity(playStoreIntent);
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + MainActivity.this.getApplicationContext().getPackageName())));
        }
    }

    public void shareApp() {
        // Sends a fixed plain-text message containing the store link through the system chooser
        // titled Share using.
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Check Out This Amazing \"Mobile Secret Codes \" App - \nhttps://play.google.com/store/apps/details?id=com.VeldeRio.SecretCode");
        this.startActivity(Intent.createChooser(sendIntent, "Share using"));
    }

    /**
     * The ActivityCodes intent carries the brand as the extras position and company. It is not
     * started here; it goes to showInterstitialAds together with request code 100.
     */
    void openCompany(String companyName, int pos) {
        Intent intent = new Intent(MainActivity.this, ActivityCodes.class);
        intent.putExtra("position", pos);
        intent.putExtra("company", companyName);
        adManager.showInterstitialAds(this, intent, 100);

    }

    /**
     * Builds the exit dialog once, so onBackPressed only has to show it. Yes closes the dialog and
     * finishes the activity, and No only closes it. Rate app closes it, sets rateFromExitDialog so
     * the rate dialog's Later also finishes, and opens the rate dialog.
     */
    public void createExitDialog() {
        exitDialog = new Dialog(MainActivity.this);
        // The no-title feature must be requested before setContentView, or the window rejects the
        // request.
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.setContentView(R.layout.dialog_exit);


        // The dialog is full width and as tall as its content.
        exitDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        LinearLayout nativeAd = exitDialog.findViewById(R.id.llNativeAds);
        // adUnit and nativeAdContainer are stored in fields before loadNativeAd runs, since that
        // method hides or wires adUnit.
        adUnit = exitDialog.findViewById(R.id.ad_unit);
        nativeAdContainer = exitDialog.findViewById(R.id.native_ad_container);


        exitDialog.findViewById(R.id.btnYes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
                finish();
            }
        });

        exitDialog.findViewById(R.id.btnNo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
            }
        });

        exitDialog.findViewById(R.id.btnRateApp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
                rateFromExitDialog = true;
                showRateDialog();
            }
        });
        try {
            // Fills the native ad slot from the local app list. An IOException from the asset read
            // is printed, and the dialog still works.
            loadNativeAd(this.exitDialog);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Not cancelable, so back presses and outside touches do not dismiss it; only its buttons
        // do.
        exitDialog.setCancelable(false);
    }

    /**
     * Binds the layout views, records this activity in currentActivity, and gives the brand list a
     * vertical LinearLayoutManager and a CompanyAdapter.
     */
    void initViews() {
        drawerList = findViewById(R.id.lvDrawer);
        drawerLayout = findViewById(R.id.drawerlayout);
        drawerControlIcon = findViewById(R.id.imgDrawerControl);
        drawerControl = findViewById(R.id.rlDrawerControl);
        backButton = findViewById(R.id.rlBack);
        TextView titleView = findViewById(R.id.text_title);
        menuGround = findViewById(R.id.menu_ground);
        giftAdsLayout = findViewById(R.id.llGiftAds);
        adsLayout = findViewById(R.id.llAds);
        currentActivity = this;
        companyList = findViewById(R.id.rvComapny);
        companyList.setLayoutManager(new LinearLayoutManager(currentActivity, RecyclerView.VERTICAL, false));
        companyList.setAdapter(new CompanyAdapter(currentActivity));

    }

    void loadAds() throws IOException {
        // Unlike ActivityMobileTips, this always fetches the loader instance, then loads the app
        // list before both gift views read it. loadNativeAd needs exitDialog, so createExitDialog
        // must have run first.
        adLoader = AppListManager.getInstance(this);

        adLoader.loadApps();

        loadGiftAd();
        loadNativeAd(this.exitDialog);
    }


    void loadGiftAd() throws IOException {
        ImageViewRounded giftIcon = findViewById(R.id.adv_gift_icon);
        AppCompatTextView giftTitle = findViewById(R.id.adv_gift_title);
        AppCompatTextView giftDesc = findViewById(R.id.adv_gift_des);

        // Picks a random gift on each load: with 5 apps, nextInt(5) yields 0 to 4. With no apps,
        // adIndex keeps its old value and the ternary below skips get, leaving clickedGift null so
        // the panel is hidden.
        if (AppListManager.apps.size() > 0) {
            adIndex = new Random().nextInt(AppListManager.apps.size());
        }

        GiftItem clickedGift = AppListManager.apps.isEmpty() ? null : AppListManager.apps.get(adIndex);

        if (clickedGift != null) {
            InputStream iconStream = getAssets().open("ads/images/" + clickedGift.getImageName());
            giftIcon.setImageDrawable(Drawable.createFromStream(iconStream, null));
            iconStream.close();
            giftTitle.setText(clickedGift.getTitle());
            giftDesc.setText(clickedGift.getDescription());
            // clickedGift is assigned only once, so the listener captures it directly. The click
            // hands its package name to AdLauncher.launch.
            giftAdsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AdLauncher.launch(MainActivity.this, clickedGift.getPackageName());
                }
            });
            giftAdsLayout.setVisibility(View.VISIBLE);
        } else {
            giftAdsLayout.setVisibility(View.GONE);
        }
    }

    void loadNativeAd(Dialog dialog) throws IOException {
        ImageView nativeAdIcon = dialog.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = dialog.findViewById(R.id.native_ad_title);
        TextView nativeAdTxt = dialog.findViewById(R.id.native_ad_body);
        ImageView nativeAdImg = dialog.findViewById(R.id.native_ad_media);
        Button nativeAdBtn = dialog.findViewById(R.id.btnInstall);


        GiftItem clickedGift = null;

        // The native slot always shows the first app, not the random gift index. With an empty
        // list, adUnit is hidden.
        if (AppListManager.apps.size() > 0) {
            clickedGift = AppListManager.apps.get(0);
        }

        if (clickedGift != null) {
            InputStream iconStream = getAssets().open("ads/images/" + clickedGift.getImageName());
            nativeAdIcon.setImageDrawable(Drawable.createFromStream(iconStream, null));
            iconStream.close();
            nativeAdTitle.setText(clickedGift.getTitle());
            nativeAdTxt.setText(clickedGift.getDescription());
            // The large image is a fixed asset, native_banner.png, the same for every app. Both
            // the whole ad unit and the install button launch the same package.
            InputStream bannerStream = getAssets().open("ads/images/native_banner.png");
            nativeAdImg.setImageDrawable(Drawable.createFromStream(bannerStream, null));
            bannerStream.close();
            GiftItem finalClickedGift = clickedGift;
            adUnit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AdLauncher.launch(MainActivity.this, finalClickedGift.getPackageName());
                }
            });
            nativeAdBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdLauncher.launch(MainActivity.this, finalClickedGift.getPackageName());
                }
            });
        } else {
            adUnit.setVisibility(View.GONE);
        }
    }


    /**
     * Sets the rate dialog's icon, feedback details, the FOUR rating setting and the Later button
     * before build and prepare. After that, the exit dialog and the drawer only need to call show.
     */
    void initRateDialog() {
        this.rateDialog = new RateDialog(this);

        this.rateDialog.setIcon(this.getResources().getDrawable(R.drawable.ic_launcher));

        this.rateDialog.setFeedbackInfo(new FeedbackInfo("feedback@mail.example", "Secret Codes - Android Secret Codes And Hacks", "", "Secret Codes: Feedback"));

        this.rateDialog.setRatingStars(RatingStars.FOUR);

        this.rateDialog.setLaterButton(R.string.later, new LaterListener() {
            @Override
            public void onLater() {
                // Choosing Later in the rate dialog opened from the exit dialog also closes this
                // activity.
                if (rateFromExitDialog) finish();
            }
        });

        this.rateDialog.build();

        this.rateDialog.prepare();
    }

    /**
     * exitDialog must already exist; onCreate ensures this by calling createExitDialog.
     */
    void showExitDialog() {
        exitDialog.show();
    }

    void showRateDialog() {
        this.rateDialog.show();
    }


    @Override
    public void onConnected() {
        // Online, the gift panel is hidden. The ad manager, created here if null, loads banner ads
        // into adsLayout, native ads into the exit dialog's container and ad unit, and
        // interstitials.
        giftAdsLayout.setVisibility(View.GONE);
        Log.e("AdManagement", "onAvailable");
        Log.e("AdManagement", "Banner-loadBannerAds MainActivity");
        if (adManager == null) {
            adManager = AdManager.getInstance(MainActivity.this);
        }
        adManager.loadBannerAds(this, adsLayout, "MainActivity");
        adManager.loadNativeAds(this, nativeAdContainer, adUnit);
        adManager.loadInterstitialAds(this);
    }

    @Override
    public void onDisconnected() {
        // Offline, network banner views are removed and the native container is hidden. The gift
        // panel and the local ad unit are shown and filled by loadAds, and an IOException is only
        // logged.
        giftAdsLayout.setVisibility(View.VISIBLE);
        Log.e("AdManagement", "onNotAvailable");
        adsLayout.removeAllViews();
        adsLayout.setVisibility(View.GONE);
        nativeAdContainer.setVisibility(View.GONE);
        adUnit.setVisibility(View.VISIBLE);
        try {
            loadAds();

        } catch (IOException e) {
            Log.e("MainActivity", e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        showExitDialog();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_main);

        initViews();

        try {

            // If getInstance throws, adManager stays null, and a later openCompany call would fail
            // on it.
            adManager = AdManager.getInstance(MainActivity.this);

        } catch (Exception e) {
            e.printStackTrace();
        }

        drawerAdapter = new DrawerAdapter();
        drawerList.setAdapter(drawerAdapter);


        // Keeps the toggle icon in step with the drawer's open or closed state; the slide and
        // state-change callbacks do nothing.
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {


            @Override
            public void onDrawerStateChanged(int newState) {

            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                drawerControlIcon.setImageResource(R.drawable.backdrawer);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                drawerControlIcon.setImageResource(R.drawable.drawercontrol);
            }
        });

        drawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow drawerItems: tips screen, privacy policy, share, rate dialog,
                // and the developer page in the browser. Rate clears rateFromExitDialog, so Later
                // there only closes the dialog. The drawer is closed after every choice.
                switch (position) {
                    case 0:
                        startActivity(new Intent(MainActivity.this, ActivityMobileTips.class));
                        break;

                    case 1:
                        startActivity(new Intent(MainActivity.this, PrivacyPolicy.class));
                        break;
                    case 2:
                        shareApp();
                        break;
                    case 3:
                        rateFromExitDialog = false;
                        showRateDialog();
                        break;
                    case 4:
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=ExampleStudio&hl=en")).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        break;

                }

                drawerLayout.closeDrawer(Gravity.LEFT);
            }
        });

        drawerControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When drawerOpened is set, the click clears it and shows the exit dialog;
                // otherwise it toggles the left drawer.
                if (drawerOpened) {
                    setDrawerState(false);
                    onBackPressed();
                } else {
                    if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                    } else {
                        drawerLayout.openDrawer(Gravity.LEFT);
                    }
                }
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        menuGround.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup menu is anchored to menuGround. Unlike the drawer, its rate item opens
                // the store page instead of the rate dialog, and unknown items are still reported
                // as handled.
                PopupMenu popup = new PopupMenu(MainActivity.this, menuGround);

                popup.getMenuInflater().inflate(R.menu.custom_menu, popup.getMenu());

                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        int itemId = item.getItemId();
                        if (itemId == R.id.mobile_tips) {
                            drawerLayout.closeDrawer(Gravity.LEFT);
                            startActivity(new Intent(MainActivity.this, ActivityMobileTips.class));

                            return true;
                        } else if (itemId == R.id.share_app) {
                            shareApp();
                            return true;
                        } else if (itemId == R.id.rate_app) {
                            openPlayStore();
                            return true;
                        } else if (itemId == R.id.more_app) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=ExampleStudio&hl=en")).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));

                            return true;
                        } else {
                            return true;
                        }
                    }
                });
                popup.show();

            }
        });

        // The rate dialog is built first so that the exit dialog's Rate app button and the drawer
        // can show it. createExitDialog must run before any connection callback, since the
        // callbacks use its views.
        initRateDialog();
        createExitDialog();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Unregisters and nulls the shared receiver and clears its static enabled flag. The null
        // check makes a repeat call skip unregisterReceiver.
        if (networkReceiver != null) {
            Log.e("NetworkChangeReceiver", "onPause() UnregisterReceiver MainActivity");
            unregisterReceiver(networkReceiver);
            NetworkChangeReceiver.enabled = false;
            networkReceiver = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("networkChangeReceiver ", "onResume()");
        // Each resume registers a new receiver for the connectivity change action, with this
        // activity as its callback. The unregister in onPause is its match.
        networkReceiver = new NetworkChangeReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(networkReceiver, filter);
    }
}
