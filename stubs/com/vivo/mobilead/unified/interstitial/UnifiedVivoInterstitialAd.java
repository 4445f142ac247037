// Stand-in for the vivo ad SDK (not served by any registry): it fetches no ads; every load succeeds at once.
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.callback.MediaListener;

// A plain interstitial reports shown; a video one plays to its end and closes.
public class UnifiedVivoInterstitialAd {
    private final UnifiedVivoInterstitialAdListener mListener;
    private MediaListener mMediaListener;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
        mListener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        mMediaListener = mediaListener;
    }

    public void loadAd() {
        mListener.onAdReady();
    }

    public void showAd() {
        mListener.onAdShow();
    }

    public void showVideoAd(Activity activity) {
        mListener.onAdShow();
        if (mMediaListener != null) {
            mMediaListener.onVideoStart();
            mMediaListener.onVideoCompletion();
        }
        mListener.onAdClose();
    }
}
