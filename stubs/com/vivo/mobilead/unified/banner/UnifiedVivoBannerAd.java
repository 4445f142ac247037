// Stand-in for the vivo ad SDK (not served by any registry): it fetches no ads; every load succeeds at once.
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.vivo.mobilead.unified.base.AdParams;

// The banner hands over a plain coloured View, then reports it shown.
public class UnifiedVivoBannerAd {
    private final Activity mActivity;
    private UnifiedVivoBannerAdListener mListener;

    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    public void loadAd() {
        if (mListener == null) {
            return;
        }
        View view = new View(mActivity);
        view.setBackgroundColor(Color.LTGRAY);
        mListener.onAdReady(view);
        mListener.onAdShow();
    }

    public void destroy() {
        mListener = null;
    }
}
