/*
 * Serves as the view for one content ad. The constructor inflates the native_ad layout into itself
 * and names its three TextViews as the ad's headline, body and call-to-action views. Callers then
 * hand over the ad with setNativeAdObject and call populateNativeContentAdView, which fills in the
 * texts, binds the ad to this view and then tells the listener, if one is set.
 */
package com.prirorel.helper.native_ads;

import android.app.Activity;
import android.widget.TextView;

import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.prirorel.main.R;

/**
 * Shows one AdMob content ad: its headline, body and call to action.
 */
public class AdMobNativeContentAdView extends NativeContentAdView {

    private NativeContentAd nativeAdObject;
    private AdMobNativeContentInterface adMobNativeContentInterface;
    private TextView headline, body, callToAction;

    public interface AdMobNativeContentInterface
    {
        public void NativeAdLoaded();
    }

    public AdMobNativeContentAdView(Activity _act) {
        super(_act);

        // With this view as the root, the inflated layout is attached as its child, so the
        // findViewById calls below search it.
        _act.getLayoutInflater().inflate(R.layout.native_ad, this);
        headline = findViewById(R.id.native_ad_headline);
        body = findViewById(R.id.native_ad_body);
        callToAction = findViewById(R.id.native_ad_call_to_action);
        setHeadlineView(headline);
        setBodyView(body);
        setCallToActionView(callToAction);
    }

    public void setAdMobNativeContentInterface(AdMobNativeContentInterface _interface) {
        adMobNativeContentInterface = _interface;
    }

    public void setNativeAdObject(NativeContentAd ad) {
        nativeAdObject = ad;
    }

    /**
     * setNativeAdObject must come first, since the ad is read here directly.
     */
    public void populateNativeContentAdView() {
        headline.setText(nativeAdObject.getHeadline());
        body.setText(nativeAdObject.getBody());
        callToAction.setText(nativeAdObject.getCallToAction());
        setNativeAd(nativeAdObject);

        if(adMobNativeContentInterface != null){
            adMobNativeContentInterface.NativeAdLoaded();
        }
    }
}
