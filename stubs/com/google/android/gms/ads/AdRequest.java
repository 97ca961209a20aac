// Stand-in for the Google Mobile Ads SDK (not served here): only what this project calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

/** A request for an ad, answered on the main looper. */
public class AdRequest {
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    /** With no connected network the listener hears onAdFailedToLoad, else the ad is handed over, then onAdLoaded. */
    void answer(final Context context, final AdListener listener, final Runnable handOver) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo network = cm.getActiveNetworkInfo();
                if (network == null || !network.isConnected()) {
                    listener.onAdFailedToLoad(ERROR_CODE_NETWORK_ERROR);
                    return;
                }
                handOver.run();
                listener.onAdLoaded();
            }
        });
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
