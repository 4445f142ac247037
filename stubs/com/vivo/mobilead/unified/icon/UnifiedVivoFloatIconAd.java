// Stand-in for the vivo ad SDK (not served by any registry): it fetches no ads; every load succeeds at once.
package com.vivo.mobilead.unified.icon;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;

// The icon is a small coloured View laid over the activity's content at the given offset.
public class UnifiedVivoFloatIconAd {
    private final UnifiedVivoFloatIconAdListener mListener;
    private View mIcon;

    public UnifiedVivoFloatIconAd(Activity activity, AdParams params, UnifiedVivoFloatIconAdListener listener) {
        mListener = listener;
    }

    public void loadAd() {
        mListener.onAdReady();
    }

    public void showAd(Activity activity, int x, int y) {
        destroy();
        mIcon = new View(activity);
        mIcon.setBackgroundColor(Color.rgb(255, 152, 0));
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(96, 96);
        lp.leftMargin = x;
        lp.topMargin = y;
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(mIcon, lp);
        mListener.onAdShow();
    }

    public void destroy() {
        if (mIcon != null && mIcon.getParent() != null) {
            ((ViewGroup) mIcon.getParent()).removeView(mIcon);
        }
        mIcon = null;
    }
}
