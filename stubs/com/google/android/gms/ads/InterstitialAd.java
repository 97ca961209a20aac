// Stand-in for the Google Mobile Ads SDK (not served here): only what this project calls.
package com.google.android.gms.ads;

import android.content.Context;

/** A full-screen ad: loaded through an AdRequest; show() opens it. */
public class InterstitialAd {
    private final Context context;
    private AdListener adListener;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {}

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void loadAd(AdRequest request) {
        request.answer(context, adListener, new Runnable() {
            @Override
            public void run() {}
        });
    }

    public void show() {
        adListener.onAdOpened();
    }
}
