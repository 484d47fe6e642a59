// Stand-in for the ad network's SDK (Audience Network), which no registry here serves: it loads
// no ads and reaches no network; each load succeeds on the main thread's next turn, as an answer
// from the network would, and its views show the word "Ad".
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public class NativeAdBase implements Ad {
    private boolean loaded;

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    public void loadAd(final NativeAdLoadConfig config) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Never calls onError, unlike the real SDK, which reports failures such as no fill
                // through it.
                loaded = true;
                if (config.listener != null) {
                    config.listener.onMediaDownloaded(NativeAdBase.this);
                    config.listener.onAdLoaded(NativeAdBase.this);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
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
