// Stand-in for the vivo ad SDK (not served by any registry): it fetches no ads; every load succeeds at once.
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;

// The express ad hands over its View, then reports it shown.
public class UnifiedVivoNativeExpressAd {
    private final Activity mActivity;
    private final UnifiedVivoNativeExpressAdListener mListener;

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    public void loadAd() {
        VivoNativeExpressView view = new VivoNativeExpressView(mActivity);
        mListener.onAdReady(view);
        mListener.onAdShow(view);
    }
}
