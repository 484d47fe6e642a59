// Stand-in for the ad network's SDK (Audience Network), which no registry here serves: it loads
// no ads and reaches no network; each load succeeds at once and its views show the word "Ad".
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);
    public static final AdSize BANNER_HEIGHT_90 = new AdSize(90);

    final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
