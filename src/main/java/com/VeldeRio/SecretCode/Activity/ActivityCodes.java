/*
 * Shows the codes of one company as a vertical list of key and description pairs, each with
 * buttons to share or copy the entry. The starting intent gives the title through "company" and
 * picks the code list through "position". onResume creates a NetworkChangeReceiver with this
 * activity as its ConnectionCallback and registers it, and onPause unregisters it. onConnected
 * loads banner and interstitial ads through MainActivity's shared AdManager, and onDisconnected
 * replaces them with a local gift ad taken from AppListManager.apps. The receiver, ad manager, app
 * loader and ad index are static fields of MainActivity shared across screens.
 */
package com.VeldeRio.SecretCode.Activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.CodeProvider;
import app.network.ads.AdLauncher;
import app.network.ads.AppListManager;
import app.ads.AdManager;
import app.callback.ConnectionCallback;
import app.model.GiftItem;
import app.model.PairEntry;
import app.receiver.NetworkChangeReceiver;

import com.VeldeRio.SecretCode.R;
import com.VeldeRio.SecretCode.UI.ImageViewRounded;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class ActivityCodes extends AppCompatActivity implements ConnectionCallback {
    /**
     * These view fields are static, so each initViews call overwrites them with the views of the
     * most recently created instance.
     */
    static ImageView drawerControlIcon;
    static RelativeLayout drawerControlLayout;
    static RelativeLayout backLayout;
    static TextView titleView;
    static RelativeLayout menuGround;
    LinearLayout adsLayout;
    RelativeLayout giftAdsLayout;

    RecyclerView recyclerView;
    /**
     * Shown as the screen title.
     */
    String company;
    /**
     * Chooses the code list through codesForCategory.
     */
    int position;

    /**
     * Must run after setContentView and after company and position are read from the intent,
     * because it sets the title from company and builds the adapter from position.
     */
    void initViews() {
        drawerControlIcon = findViewById(R.id.imgDrawerControl);
        drawerControlLayout = findViewById(R.id.rlDrawerControl);
        backLayout = findViewById(R.id.rlBack);
        titleView = findViewById(R.id.text_title);
        menuGround = findViewById(R.id.menu_ground);
        titleView.setText(this.company);
        // This screen hides the drawer and menu and shows only back.
        drawerControlIcon.setVisibility(View.GONE);
        drawerControlLayout.setVisibility(View.GONE);
        backLayout.setVisibility(View.VISIBLE);
        menuGround.setVisibility(View.GONE);
        this.recyclerView = findViewById(R.id.main_recycler_view);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        this.recyclerView.setAdapter(new CodesAdapter(this, codesForCategory(this.position)));
        backLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Back is handed to the inherited AppCompatActivity handling, since this class
                // does not override onBackPressed.
                ActivityCodes.super.onBackPressed();
            }
        });
    }

    /**
     * Hides the gift panel, creates the shared AdManager if no screen has yet, then loads a banner
     * into adsLayout under the tag "MainActivity" and an interstitial.
     */
    @Override
    public void onConnected() {
        this.giftAdsLayout.setVisibility(View.GONE);
        Log.e("AdManagement", "onAvailable");
        Log.e("AdManagement", "Banner-loadBannerAds MainActivity");
        if (MainActivity.adManager == null) {
            MainActivity.adManager = AdManager.getInstance(this);
        }
        MainActivity.adManager.loadBannerAds(this, this.adsLayout, "MainActivity");
        AdManager.loadInterstitialAds(this);
    }

    /**
     * Clears and hides the banner area, shows the gift panel and fills it from the local app list.
     * An IOException while reading the asset icon is only logged.
     */
    @Override
    public void onDisconnected() {
        Log.e("AdManagement", "onNotAvailable");
        this.adsLayout.removeAllViews();
        this.adsLayout.setVisibility(View.GONE);
        this.giftAdsLayout.setVisibility(View.VISIBLE);
        try {
            loadGiftAds();
        } catch (IOException e) {
            Log.e("MainActivity", e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Binds each PairEntry with its key as the code text and its value as the description.
     */
    class CodesAdapter extends RecyclerView.Adapter<CodesAdapter.CodeViewHolder> {
        ArrayList<PairEntry> codes;
        Context context;

        class CodeViewHolder extends RecyclerView.ViewHolder {
            ImageView copyButton, sendButton;
            TextView codeText, descText;

            public CodeViewHolder(View itemView) {
                super(itemView);
                this.copyButton = itemView.findViewById(R.id.imgCopy);
                this.sendButton = itemView.findViewById(R.id.imgSend);
                this.codeText = itemView.findViewById(R.id.tvCode);
                this.descText = itemView.findViewById(R.id.tvDesc);
            }
        }

        public CodesAdapter(Context context, ArrayList<PairEntry> arrayList) {
            this.codes = arrayList;
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return this.codes.size();
        }

        @Override
        public void onBindViewHolder(CodeViewHolder codeViewHolder, final int position) {
            codeViewHolder.codeText.setText(this.codes.get(position).getKey());
            codeViewHolder.descText.setText(this.codes.get(position).getValue());
            // Both listeners capture the bound position and read the entry at that index of codes
            // when clicked. A key "X" with value "Y" gives the text "X - Y".
            codeViewHolder.sendButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    String text = CodesAdapter.this.codes.get(position).getKey() + " - " + CodesAdapter.this.codes.get(position).getValue();
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Share Code");
                    intent.putExtra(Intent.EXTRA_TEXT, text);
                    // The chooser lets the user pick which app receives the plain-text share.
                    ActivityCodes.this.startActivity(Intent.createChooser(intent, "Share via"));
                }
            });
            codeViewHolder.copyButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ClipboardManager clipboard = (ClipboardManager) CodesAdapter.this.context.getSystemService(Context.CLIPBOARD_SERVICE);
                    // "Copied Text" is only the clip's label; the content is the same "key -
                    // value" text that the share button sends.
                    ClipData clip = ClipData.newPlainText("Copied Text", CodesAdapter.this.codes.get(position).getKey() + " - " + CodesAdapter.this.codes.get(position).getValue());
                    Toast.makeText(CodesAdapter.this.context, "Text Copied", Toast.LENGTH_SHORT).show();
                    clipboard.setPrimaryClip(clip);
                }
            });
        }

        @Override
        public CodeViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new CodeViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.raw_code_item, viewGroup, false));
        }
    }

    /**
     * Creates the shared AppListManager on first use and calls loadApps before showGiftAd reads
     * AppListManager.apps.
     */
    void loadGiftAds() throws IOException {
        if (MainActivity.adLoader == null) {
            MainActivity.adLoader = AppListManager.getInstance(this);
        }
        MainActivity.adLoader.loadApps();
        showGiftAd();
    }

    void showGiftAd() throws IOException {
        ImageViewRounded imageView = findViewById(R.id.adv_gift_icon);
        TextView textTitle = findViewById(R.id.adv_gift_title);
        TextView textDesc = findViewById(R.id.adv_gift_des);
        // A negative MainActivity.adIndex selects the first app, and otherwise that index is used:
        // adIndex -1 gives apps.get(0) and adIndex 2 gives apps.get(2).
        final GiftItem giftItem = (MainActivity.adIndex < 0 ? AppListManager.apps.get(0) : AppListManager.apps.get(MainActivity.adIndex));
        // When the chosen entry is null, the gift panel is hidden instead.
        if (giftItem != null) {
            InputStream iconStream = getAssets().open("ads/images/" + giftItem.getImageName());
            imageView.setImageDrawable(Drawable.createFromStream(iconStream, null));
            iconStream.close();
            textTitle.setText(giftItem.getTitle());
            textDesc.setText(giftItem.getDescription());
            this.giftAdsLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // A click on the gift panel hands the item's package name to AdLauncher.
                    AdLauncher.launch(ActivityCodes.this, giftItem.getPackageName());
                }
            });
            this.giftAdsLayout.setVisibility(View.VISIBLE);
            return;
        }
        this.giftAdsLayout.setVisibility(View.GONE);
    }

    /**
     * Positions 0 to 17 each map to their own CodeProvider method, with a fresh CodeProvider on
     * every call. Any other value, including a negative one, falls back to the same list as
     * position 3.
     */
    public ArrayList<PairEntry> codesForCategory(int position) {
        switch (position) {
            case 0:
                return new CodeProvider().firstCompanyCodes();
            case 1:
                return new CodeProvider().secondCompanyCodes();
            case 2:
                return new CodeProvider().thirdCompanyCodes();
            case 3:
                return new CodeProvider().fourthCompanyCodes();
            case 4:
                return new CodeProvider().fifthCompanyCodes();
            case 5:
                return new CodeProvider().sixthCompanyCodes();
            case 6:
                return new CodeProvider().seventhCompanyCodes();
            case 7:
                return new CodeProvider().eighthCompanyCodes();
            case 8:
                return new CodeProvider().ninthCompanyCodes();
            case 9:
                return new CodeProvider().tenthCompanyCodes();
            case 10:
                return new CodeProvider().eleventhCompanyCodes();
            case 11:
                return new CodeProvider().twelfthCompanyCodes();
            case 12:
                return new CodeProvider().thirteenthCompanyCodes();
            case 13:
                return new CodeProvider().fourteenthCompanyCodes();
            case 14:
                return new CodeProvider().fifteenthCompanyCodes();
            case 15:
                return new CodeProvider().sixteenthCompanyCodes();
            case 16:
                return new CodeProvider().seventeenthCompanyCodes();
            case 17:
                return new CodeProvider().eighteenthCompanyCodes();
            default:
                return new CodeProvider().fourthCompanyCodes();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code);
        Intent intent = getIntent();
        this.company = intent.getStringExtra("company");
        // Defaults to 0, the first company's codes, when the extra is absent.
        this.position = intent.getIntExtra("position", 0);
        initViews();
        // These layouts are found after initViews, and before the receiver registered in onResume
        // can call onConnected or onDisconnected.
        this.adsLayout = findViewById(R.id.llAds);
        this.giftAdsLayout = findViewById(R.id.llGiftAds);
        // Makes sure the shared AdManager exists before any connectivity callback needs it.
        if (MainActivity.adManager == null) {
            MainActivity.adManager = AdManager.getInstance(this);
        }
    }

    /**
     * Unregisters the shared receiver, clears NetworkChangeReceiver's static enabled flag and
     * drops the reference, so the next onResume registers a fresh one; the null check stops a
     * second unregister of the same receiver.
     */
    @Override
    protected void onPause() {
        super.onPause();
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
        // A new receiver is made on every resume and stored in MainActivity's static field,
        // replacing any earlier reference; it listens for the
        // "android.net.conn.CONNECTIVITY_CHANGE" action.
        MainActivity.networkReceiver = new NetworkChangeReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(MainActivity.networkReceiver, intentFilter);
    }
}
