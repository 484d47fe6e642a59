// Stand-in for the ad network's SDK (Audience Network), which no registry here serves: it loads
// no ads and reaches no network; each load succeeds at once and its views show the word "Ad".
package com.facebook.ads;

public class NativeAdBase implements Ad {
    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    public void loadAd(NativeAdLoadConfig config) {
        if (config.listener != null) {
            config.listener.onMediaDownloaded(this);
            config.listener.onAdLoaded(this);
        }
    }

    public boolean isAdInvalidated() {
        return false;
    }

    public static class NativeAdLoadConfig {
        final NativeAdListener listener;

        NativeAdLoadConfig(NativeAdListener listener) {
            this.listener = listener;
        }
    }

    public static class NativeAdLoadConfigBuilder {
        private NativeAdListener listener;

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeAdLoadConfig build() {
            return new NativeAdLoadConfig(listener);
        }
    }
}
