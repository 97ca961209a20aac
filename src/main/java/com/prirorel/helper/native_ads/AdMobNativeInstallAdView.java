/*
 * Serves as the view for one app-install ad. The constructor inflates the same native_ad layout
 * into itself and names its three TextViews as the ad's headline, body and call-to-action views.
 * Callers hand over the ad with setNativeAdObject and then call populateNativeInstallAdView, which
 * fills in the texts, binds the ad to this view and tells the listener, if one is set.
 */
package com.prirorel.helper.native_ads;

import android.app.Activity;
import android.widget.TextView;

import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.prirorel.main.R;

/**
 * Shows one AdMob app-install ad: its headline, body and call to action.
 */
public class AdMobNativeInstallAdView extends NativeAppInstallAdView {

    private NativeAppInstallAd nativeAdObject;
    private AdMobNativeInstallInterface adMobNativeInstallInterface;
    private TextView headline, body, callToAction;

    public interface AdMobNativeInstallInterface
    {
        public void NativeAdLoaded();
    }

    public AdMobNativeInstallAdView(Activity _act) {
        super(_act);

        // Inflating with this view as the root attaches the layout as its child, so the lookups
        // below find the TextViews inside it.
        _act.getLayoutInflater().inflate(R.layout.native_ad, this);
        headline = findViewById(R.id.native_ad_headline);
        body = findViewById(R.id.native_ad_body);
        callToAction = findViewById(R.id.native_ad_call_to_action);
        setHeadlineView(headline);
        setBodyView(body);
        setCallToActionView(callToAction);
    }

    public void setAdMobNativeInstallInterface(AdMobNativeInstallInterface _interface) {
        adMobNativeInstallInterface = _interface;
    }

    public void setNativeAdObject(NativeAppInstallAd ad) {
        nativeAdObject = ad;
    }

    /**
     * The ad object must be set beforehand, because it is read here with no check.
     */
    public void populateNativeInstallAdView() {
        headline.setText(nativeAdObject.getHeadline());
        body.setText(nativeAdObject.getBody());
        callToAction.setText(nativeAdObject.getCallToAction());
        setNativeAd(nativeAdObject);

        if(adMobNativeInstallInterface != null){
            adMobNativeInstallInterface.NativeAdLoaded();
        }
    }
}
