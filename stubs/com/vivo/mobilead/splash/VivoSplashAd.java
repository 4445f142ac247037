// Stand-in for the vivo ad SDK (not served by any registry): it fetches no ads; every load succeeds at once.
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.util.Log;

import com.vivo.ad.splash.SplashAdListener;

// The splash ad is presented and dismissed at once.
public class VivoSplashAd {
    private final SplashAdParams mParams;
    private final SplashAdListener mListener;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        mParams = params;
        mListener = listener;
    }

    public void loadAd() {
        Log.i("VivoSplashAd", "splash " + mParams.posId + " for " + mParams.appTitle);
        mListener.onADPresent();
        mListener.onADDismissed();
    }
}
