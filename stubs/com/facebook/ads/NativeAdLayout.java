// Stand-in for the ad network's SDK (Audience Network), which no registry here serves: it loads
// no ads and reaches no network; each load succeeds at once and its views show the word "Ad".
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeAdLayout extends FrameLayout {
    public NativeAdLayout(Context context) {
        super(context);
    }
}
