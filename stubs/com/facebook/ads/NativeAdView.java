// Stand-in for the ad network's SDK (Audience Network), which no registry here serves: it loads
// no ads and reaches no network; each load succeeds at once and its views show the word "Ad".
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class NativeAdView {
    public static View render(Context context, NativeAd nativeAd) {
        // An ad that has not loaded has nothing to show.
        TextView label = AdView.label(context);
        if (!nativeAd.isAdLoaded()) label.setText("");
        return label;
    }
}
