/*
 * Feeds a RecyclerView with gift entries, each row showing a title and an icon read from the app's
 * assets. Tapping a row passes the activity and that entry's package name to AdLauncher.launch.
 * The list is shown twice over, so each adapter position is mapped back to an item with position
 * modulo the list size, both when binding and when handling a click.
 */
package app.network.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.model.GiftItem;
import app.network.ads.AdLauncher;
import app.network.ads.AppListManager;

import com.VeldeRio.SecretCode.R;
import com.VeldeRio.SecretCode.UI.ImageViewRounded;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class GiftAdapter extends RecyclerView.Adapter<GiftAdapter.GiftViewHolder> {

    /**
     * Held as passed in, not copied; its size drives getItemCount and the modulo mapping.
     */
    ArrayList<GiftItem> items;
    Activity activity;

    public GiftAdapter(Activity activity, ArrayList<GiftItem> items) {
        this.activity = activity;
        this.items = items;
        // AppListManager is called with the activity before any row is bound; its return value is
        // not kept.
        AppListManager.getInstance(activity);
    }

    @Override
    public GiftViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adv_rate_gift_item, parent, false);
        return new GiftViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // With 3 items this returns 6, and positions 3 to 5 repeat items 0 to 2.
        return this.items.size() * 2; // Each item is shown twice
    }

    @Override
    public void onBindViewHolder(GiftViewHolder holder, int position) {
        // Position 4 of a 3-item list maps to 4 % 3 = 1, the second item.
        GiftItem item = items.get(position % items.size());
        holder.titleView.setText(item.getTitle());

        try {
            String imageName = item.getImageName();
            // Load the drawable directly from the assets folder
            InputStream assetInputStream = activity.getAssets().open("ads/images/" + imageName);
            Drawable assetDrawable = Drawable.createFromStream(assetInputStream, null);
            holder.iconView.setImageDrawable(assetDrawable);
            // The stream is closed only after the drawable has been built from it.
            assetInputStream.close();
        } catch (IOException e) {
            // The image could not be opened from the assets folder
            e.printStackTrace();
        }
    }

    public class GiftViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView titleView;
        ImageViewRounded iconView;

        public GiftViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.adv_gift_title);
            iconView = itemView.findViewById(R.id.adv_gift_icon);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row's current position is reduced with the same modulo as in binding, so
                    // the click matches the item shown.
                    int position = getAdapterPosition();
                    AdLauncher.launch(activity,items.get(position % items.size()).getPackageName());
                }
            });
        }
    }
}
