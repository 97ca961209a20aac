// Stand-in for the Google Mobile Ads SDK (not served here): only what this project calls.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.AdListener;

/** A native ad's texts; a click on its call to action goes to its loader's listener. */
public abstract class NativeAd {
    private CharSequence headline, body, callToAction;
    private AdListener adListener;

    protected NativeAd(CharSequence headline, CharSequence body, CharSequence callToAction, AdListener adListener) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.adListener = adListener;
    }

    public CharSequence getHeadline() {
        return headline;
    }

    public CharSequence getBody() {
        return body;
    }

    public CharSequence getCallToAction() {
        return callToAction;
    }

    /** The user opens the ad and leaves the app through it. */
    void click() {
        AdListener listener = adListener;
        if (listener != null) {
            listener.onAdOpened();
            listener.onAdLeftApplication();
        }
    }

    public void destroy() {
        headline = body = callToAction = null;
        adListener = null;
    }
}
