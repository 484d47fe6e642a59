// Stand-in for the ad network's SDK (Audience Network), which no registry here serves: it loads
// no ads and reaches no network; each load succeeds at once and its views show the word "Ad".
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
