// Stand-in for the Google Mobile Ads SDK (not served here): only what this project calls.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

/** Loads native ads of its own, app-install and content in turn, each to the listener of its type. */
public class AdLoader {
    private static int loads;

    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest request) {
        request.answer(builder.context, builder.adListener, new Runnable() {
            @Override
            public void run() {
                // In this stub a static counter alternates app-install and content ads across all
                // loaders; the real SDK returns whatever the server serves.
                if (loads++ % 2 == 0) {
                    builder.appInstallListener.onAppInstallAdLoaded(new NativeAppInstallAd(
                            "Stand-in app", "An app-install ad of the stand-in SDK.", "Install", builder.adListener));
                } else {
                    builder.contentListener.onContentAdLoaded(new NativeContentAd(
                            "Stand-in article", "A content ad of the stand-in SDK.", "Read", builder.adListener));
                }
            }
        });
    }

    public static class Builder {
        private final Context context;
        private NativeAppInstallAd.OnAppInstallAdLoadedListener appInstallListener;
        private NativeContentAd.OnContentAdLoadedListener contentListener;
        private AdListener adListener;

        /**
         * This stub drops the ad unit id, unlike the real SDK, which requests ads for that unit.
         */
        public Builder(Context context, String adUnitId) {
            this.context = context;
        }

        public Builder forAppInstallAd(NativeAppInstallAd.OnAppInstallAdLoadedListener listener) {
            appInstallListener = listener;
            return this;
        }

        public Builder forContentAd(NativeContentAd.OnContentAdLoadedListener listener) {
            contentListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
