/*
 * A full-screen activity that features the first app in AppListManager.apps and scrolls the rest
 * in a horizontal list. The featured title, description, rating and an icon read from the app's
 * assets fill the top panel, and clicking any of its views opens the store page for that app. The
 * list moves by itself: a handler runnable keeps scrolling it, and a scroll listener jumps it back
 * to the start. When the starting intent carries a non-blank "company" extra, an intent for
 * ActivityCodes is built, set as the result and started when the user goes back. setupRecycler
 * must run before bindViews, and onDestroy stops the scrolling loop.
 */
package com.VeldeRio.SecretCode.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.adapter.GiftAdapter;
import app.network.ads.AppListManager;
import app.model.GiftItem;

import com.VeldeRio.SecretCode.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class ActivityAds extends AppCompatActivity implements View.OnClickListener {
    GiftAdapter adsAdapter;
    public AppListManager adsManager;
    GiftItem currentAd;
    LinearLayout detailsGroup;

    TextView closeView;
    TextView giftDescView, giftTitleView, ratingView;
    ImageView giftIconView;
    RelativeLayout downloadLayout;

    Handler handler;
    LinearLayoutManager layoutManager;
    RecyclerView recyclerView;

    Intent codesIntent;

    Runnable runnable;

    /**
     * Tries the market: scheme first; if no activity handles it, the ActivityNotFoundException
     * leads to the web store URL for the same package id.
     */
    private void openStore(String packageId) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageId));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageId)));
        }
    }

    /**
     * Needs currentAd to be set. The icon is decoded from the asset file ads/images/ followed by
     * the item's image name; an IOException only prints the trace and leaves the icon view as it
     * was.
     */
    private void showGiftContent() {
        giftTitleView.setText(currentAd.getTitle());
        giftDescView.setText(currentAd.getDescription());
        ratingView.setText(currentAd.getRating());
        try {
            InputStream inputStream = getAssets().open("ads/images/" + currentAd.getImageName());
            giftIconView.setImageDrawable(Drawable.createFromStream(inputStream, null));
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // The close label is matched by this first branch, so a click on it never reaches the
        // store branch below.
        if (view == this.closeView) {
            onBackPressed();
        } else if (view == this.downloadLayout || view == this.detailsGroup || view == this.closeView || view == this.giftTitleView || view == this.giftIconView || view == this.giftDescView) {
            openStore(currentAd.getPackageName());
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The title feature must be turned off before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_gift_display);
        adsManager = AppListManager.getInstance(this);
        this.recyclerView = findViewById(R.id.rvApps);
        // setupRecycler runs before bindViews; with an empty app list it has already closed the
        // screen, and there is nothing to show.
        setupRecycler();
        if (isFinishing()) return;
        bindViews();
        // With a non-blank "company", the result intent carries that company trimmed and
        // "position" (0 when absent), which lets onBackPressed open the codes screen for that
        // company.
        if (!getIntent().getStringExtra("company").trim().equals("")) {
            this.codesIntent = new Intent(this, ActivityCodes.class);
            this.codesIntent.putExtra("company", getIntent().getStringExtra("company").trim());
            this.codesIntent.putExtra("position", getIntent().getIntExtra("position", 0));
            setResult(RESULT_OK, this.codesIntent);
        }
    }

    @Override
    public void onBackPressed() {
        // codesIntent is only set when "company" is non-blank; otherwise the screen just closes.
        if (this.codesIntent != null) startActivity(this.codesIntent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending runnable; it reposts itself on every run, so without this it would
        // keep scrolling a destroyed screen.
        this.handler.removeCallbacks(this.runnable);
    }

    /**
     * Two parts work together: a runnable that scrolls 2 px to the right and reposts itself with
     * zero delay, so it runs again on each pass of the main loop, and a scroll listener that
     * watches the first visible position.
     */
    public void startAutoScroll() {
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                ActivityAds.this.layoutManager.findFirstCompletelyVisibleItemPosition();
                int position = ActivityAds.this.layoutManager.findFirstVisibleItemPosition();
                // Position 0 is skipped because 0 is a multiple of every count and would trigger a
                // jump at the very start. With 5 apps, a first visible position of 5 or 10 sends
                // the list back to 0, while 3 does not.
                if (position != 0) {
                    // Jump back to the start once a full round of apps has scrolled by
                    if (position % AppListManager.apps.size() == 0) {
                        recyclerView.getLayoutManager().scrollToPosition(0);
                    }
                }
            }
        });
        this.handler = new Handler();
        this.runnable = new Runnable() {

            @Override
            public void run() {
                ActivityAds.this.recyclerView.scrollBy(2, 0);
                ActivityAds.this.handler.postDelayed(this, 0);
            }
        };
        // Starts the loop; it then runs until onDestroy removes it.
        this.handler.postDelayed(this.runnable, 0);
    }

    /**
     * Finds the featured-panel views, takes the first app as currentAd, shows it, underlines the
     * close label and sends clicks on each clickable view to onClick. The empty-list branches
     * repeat setupRecycler's handling; in that case onCreate has already returned, because
     * setupRecycler left the screen finishing.
     */
    void bindViews() {
        this.giftIconView = findViewById(R.id.gift_display_icon);
        this.giftTitleView = findViewById(R.id.gift_display_title);
        this.giftDescView = findViewById(R.id.gift_display_des);
        this.detailsGroup = findViewById(R.id.appwall_details_group);
        this.closeView = findViewById(R.id.gift_display_close);
        this.downloadLayout = findViewById(R.id.gift_display_download);
        this.ratingView = findViewById(R.id.tvRating);
        if (AppListManager.apps.size() > 0) {
            this.currentAd = AppListManager.apps.get(0);
        } else if (!getIntent().getStringExtra("company").trim().equals("")) {
            this.codesIntent = new Intent(this, ActivityCodes.class);
            this.codesIntent.putExtra("company", getIntent().getStringExtra("company").trim());
            this.codesIntent.putExtra("position", getIntent().getIntExtra("position", 0));
            setResult(RESULT_OK, this.codesIntent);
            onBackPressed();
        } else {
            onBackPressed();
        }
        showGiftContent();
        // setFlags sets the paint's flags to exactly the underline flag rather than adding it to
        // the existing ones.
        this.closeView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        this.detailsGroup.setOnClickListener(this);
        this.closeView.setOnClickListener(this);
        this.downloadLayout.setOnClickListener(this);
        this.giftTitleView.setOnClickListener(this);
        this.giftIconView.setOnClickListener(this);
        this.giftDescView.setOnClickListener(this);
    }

    /**
     * Builds a horizontal list from a copy of every app after the first, so 4 apps give a 3-item
     * adapter. With no apps it closes the screen, through onBackPressed when "company" is
     * non-blank so that ActivityCodes opens, and otherwise through finish. It then attaches the
     * layout manager and adapter and starts auto-scroll in every case, so the handler is set by
     * the time onDestroy runs.
     */
    void setupRecycler() {
        this.layoutManager = new LinearLayoutManager(this);
        this.layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        if (AppListManager.apps.size() > 0) {
            // The first app is shown on its own, the rest scroll in the list
            this.adsAdapter = new GiftAdapter(this, new ArrayList<>(AppListManager.apps.subList(1, AppListManager.apps.size())));
        } else if (!getIntent().getStringExtra("company").trim().equals("")) {
            this.codesIntent = new Intent(this, ActivityCodes.class);
            this.codesIntent.putExtra("company", getIntent().getStringExtra("company").trim());
            this.codesIntent.putExtra("position", getIntent().getIntExtra("position", 0));
            setResult(RESULT_OK, this.codesIntent);
            onBackPressed();
        } else {
            finish();
        }
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.setAdapter(this.adsAdapter);
        startAutoScroll();
    }
}
