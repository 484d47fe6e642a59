// Stand-in for the ad network's SDK (Audience Network), which no registry here serves: it loads
// no ads and reaches no network; each load succeeds at once and its views show the word "Ad".
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /** The stand-in has no SDK to start: nothing to do. */
    public static void initialize(Context context) {
    }
}
