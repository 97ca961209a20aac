package com.prirorel.helper.interstitial;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 *
 *Klasa služi za prikazivanje ADMOB interstitial reklame
 *
 */
public class InterstitialHelper {

    private static final String LOG_TAG = "INTERSTITIAL_LOG_TAG";

    /**
     * Loads one interstitial and shows it as soon as it has loaded. The placement only goes to the log.
     */
    public static void ZoviReklame(Context context, final String placement) {

        Log.i(LOG_TAG, "ZoviReklame " + placement);

        final InterstitialAd interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }
            @Override
            public void onAdOpened() {
                Log.i(LOG_TAG, "interstitial shown " + placement);
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
