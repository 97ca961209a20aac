/*
 * Loads one AdMob native ad, either an app-install ad or a content ad, into a pair of freshly
 * built views, and records which type finished loading so an adapter can fetch the matching view.
 * LoadNativeAd tears down the previous views and timer, builds new views whose own load callbacks
 * set the loaded type, starts an AdLoader request for both formats, and schedules a check after
 * refreshRate milliseconds. That check reloads only while no type is recorded. Each change of the
 * loaded type is forwarded to the optional NativeAdsModelInterface listener. onDestroy removes the
 * pending check and destroys both views.
 */
package com.prirorel.helper.native_ads;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

/**
 *
 *Klasa služi za loadovanje ADMOB native ads
 *
 * Loads one AdMob native ad into an install view or a content view, whichever type arrives. It
 * keeps retrying on a timer until one has loaded. The Handler field binds to the looper of the
 * thread that builds this model, so build it on the main thread.
 */
public class NativeAdsModel {

    private static final String LOG_TAG = "NA_MODEL_LOG_TAG";

    private Activity activity;
    /**
     * Delay in milliseconds between a load and the check that may retry it; 15000 means a failed
     * or still pending ad is retried after 15 seconds. It is static, so every instance uses the
     * same delay.
     */
    private static long refreshRate = 15000;
    private AdMobNativeInstallAdView adMobNativeInstallAdView;
    private AdMobNativeContentAdView adMobNativeContentAdView;

    /**
     * Null means no ad is ready. It is changed only through setLoadedNativeAdType, so the listener
     * hears of each change.
     */
    private NativeAdType loadedNativeAdType = null;

    public NativeAdType getLoadedNativeAdType() {
        return loadedNativeAdType;
    }

    /**
     * Stores the type and notifies the listener: a non-null type reports NativeAdsLoaded and null
     * reports NativeAdDestroyed. Each reset through destroyNativeAd, a load callback or a failed
     * load therefore also fires NativeAdDestroyed. Nothing is sent while no listener is set.
     */
    public void setLoadedNativeAdType(NativeAdType nat) {

        loadedNativeAdType = nat;

        if(nativeAdsModelInterface != null){
            if(loadedNativeAdType != null){
                nativeAdsModelInterface.NativeAdsLoaded();
            }else{
                nativeAdsModelInterface.NativeAdDestroyed();
            }
        }
    }

    private boolean logEnabled = false;

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the model.
     */
    private Handler refreshHandler = new Handler();
    /**
     * Runs refreshRate after each LoadNativeAd. If a type is recorded it neither loads nor posts
     * again, so the retry chain ends once an ad has loaded.
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {

            // PROVERI DA LI JE NATIVE AD UCITAN

            if(!isNativeAdLoaded()){

                // AKO NIJE UCITAN LOAD-UJ NATIVE AD
                LoadNativeAd();
            }

        }
    };

    public NativeAdsModel(Activity _act, boolean _logEnabled){

        activity = _act;
        logEnabled = _logEnabled;
    }

    private NativeAdsModelInterface nativeAdsModelInterface;

    public interface NativeAdsModelInterface
    {
        public void NativeAdsLoaded();
        public void NativeAdDestroyed();
    }

    public void setNativeAdsModelInterface(NativeAdsModelInterface naModInterface){
        nativeAdsModelInterface = naModInterface;
    }

    public enum NativeAdType{
        INSTALL_AD,
        CONTENT_AD
    }

    /**
     * Picks the view that matches the recorded type. It returns null while no ad is loaded, so
     * callers must handle null.
     */
    public View returnViewForInflatingInAdapter(){
        View _v = null;

        if(getLoadedNativeAdType() == NativeAdsModel.NativeAdType.INSTALL_AD){
            _v = getAdMobNativeInstallAdView();
            LogToConsole("----************---------------------> vraca da je ucitan install ad");
        }else if(getLoadedNativeAdType() == NativeAdsModel.NativeAdType.CONTENT_AD){
            _v = getAdMobNativeContentAdView();
            LogToConsole("----************---------------------> vraca da je ucitan content ad");
        }

        return _v;
    }


    public AdMobNativeInstallAdView getAdMobNativeInstallAdView() {
        return adMobNativeInstallAdView;
    }

    public void setAdMobNativeInstallAdView(AdMobNativeInstallAdView _adView) {
        adMobNativeInstallAdView = _adView;
    }

    public AdMobNativeContentAdView getAdMobNativeContentAdView() {
        return adMobNativeContentAdView;
    }

    public void setAdMobNativeContentAdView(AdMobNativeContentAdView _adView) {
        adMobNativeContentAdView = _adView;
    }

    public boolean isNativeAdLoaded(){
        if(getLoadedNativeAdType() != null){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Both views are built again on every load because destroyNativeAd has nulled them. Their
     * callbacks record the ad type only when the view itself reports that it has loaded.
     */
    private void LoadAdMobNative(){

        adMobNativeInstallAdView = new AdMobNativeInstallAdView(activity);
        adMobNativeInstallAdView.setAdMobNativeInstallInterface(new AdMobNativeInstallAdView.AdMobNativeInstallInterface() {
            @Override
            public void NativeAdLoaded() {
                setLoadedNativeAdType(NativeAdType.INSTALL_AD);
            }
        });

        adMobNativeContentAdView = new AdMobNativeContentAdView(activity);
        adMobNativeContentAdView.setAdMobNativeContentInterface(new AdMobNativeContentAdView.AdMobNativeContentInterface() {
            @Override
            public void NativeAdLoaded() {
                setLoadedNativeAdType(NativeAdType.CONTENT_AD);
            }
        });

        String adMobNativeAd_ID = "YOUR_ADMOB_NATIVE_AD_UNIT_ID";

        AdLoader.Builder builder = new AdLoader.Builder(activity, adMobNativeAd_ID);

        builder.forAppInstallAd(
                new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                    @Override
                    public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {

                        // Clears any recorded type before filling the view, so the type is set
                        // again only through the install view's callback registered above.
                        setLoadedNativeAdType(null);

                        LogToConsole("----************---------------------> ucitan install ad iz callback-a");

                        // The field can be null if destroyNativeAd ran after this request was
                        // sent; the ad is then not placed in any view.
                        if(adMobNativeInstallAdView != null){
                            //Puni podatke u install ad view
                            adMobNativeInstallAdView.setNativeAdObject(appInstallAd);
                            adMobNativeInstallAdView.populateNativeInstallAdView();
                        }
                    }
                });

        builder.forContentAd(
                new NativeContentAd.OnContentAdLoadedListener() {
                    @Override
                    public void onContentAdLoaded(NativeContentAd contentAd) {

                        // Same reset as for install ads; CONTENT_AD is recorded only by the
                        // content view's own callback.
                        setLoadedNativeAdType(null);

                        LogToConsole("----************---------------------> ucitan content ad iz callback-a");

                        if(adMobNativeContentAdView != null){
                            //Puni podatke u content ad view
                            adMobNativeContentAdView.setNativeAdObject(contentAd);
                            adMobNativeContentAdView.populateNativeContentAdView();
                        }
                    }
                });




        // native ad video options
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        // Video inside native ads starts muted.
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(
                new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        LogToConsole("AdLoader onAdFailedToLoad");

                        // A failed load leaves the type null, so the pending refresh check will
                        // start a new load when it runs.
                        setLoadedNativeAdType(null);

                    }
                    @Override
                    public void onAdClosed() {
                        LogToConsole("AdLoader onAdClosed");
                        super.onAdClosed();
                    }
                    @Override
                    public void onAdLeftApplication() {
                        LogToConsole("AdLoader onAdLeftApplication");
                        super.onAdLeftApplication();

                        // After the user leaves the app through the ad, a new ad is loaded to
                        // replace the clicked one.
                        LoadNativeAd();
                    }
                    @Override
                    public void onAdOpened() {
                        LogToConsole("AdLoader onAdOpened");
                        super.onAdOpened();
                    }
                    @Override
                    public void onAdLoaded() {
                        LogToConsole("AdLoader onAdLoaded");
                        super.onAdLoaded();
                    }

                }).build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Order matters: destroyNativeAd first cancels any pending check and destroys the old views,
     * so at most one check stays queued. Then the new request starts and a fresh check is
     * scheduled.
     */
    public void LoadNativeAd(){

        destroyNativeAd();

        LoadAdMobNative();
        LogToConsole("LoadNative ad called");
        refreshHandler.postDelayed(refreshRunnable, refreshRate);
    }

    /**
     * Must run before each new load and on teardown. It resets the type, which notifies
     * NativeAdDestroyed, cancels the refresh check and destroys both views.
     */
    private void destroyNativeAd(){

        setLoadedNativeAdType(null);

        // Uvek mora da se poziva pre loadovanja noovog ad-a ili prilikom on destroy

        // zaustavlja odbrojavanje do refersha
        refreshHandler.removeCallbacks(refreshRunnable);

        destroyAdmobNativeInstallAd();
        destroyAdmobNativeContentAd();
    }

    /**
     * The field is nulled even when it was already null, so the getter returns null until the next
     * load builds a new view.
     */
    private void destroyAdmobNativeInstallAd(){
        if(getAdMobNativeInstallAdView() != null){
            getAdMobNativeInstallAdView().destroy();
        }
        setAdMobNativeInstallAdView(null);
    }
    private void destroyAdmobNativeContentAd(){
        if(getAdMobNativeContentAdView() != null){
            getAdMobNativeContentAdView().destroy();
        }
        setAdMobNativeContentAdView(null);
    }


    /**
     * Call from the owner's teardown; without it the handler keeps a queued check that can start
     * another load.
     */
    public void onDestroy(){
        destroyNativeAd();
    }


    /**
     * Logs at info level only when logging was enabled in the constructor.
     */
    private void LogToConsole(String logString){

        if(logEnabled){
            Log.i(LOG_TAG, logString);
        }

    }
}
