// Stand-in for the Google Mobile Ads SDK (not served here): only what this project calls.
package com.google.android.gms.ads;

/** Hears how an ad request ends and what the user does with the ad. */
public abstract class AdListener {
    public void onAdClosed() {}
    public void onAdFailedToLoad(int errorCode) {}
    public void onAdLeftApplication() {}
    public void onAdOpened() {}
    public void onAdLoaded() {}
}
