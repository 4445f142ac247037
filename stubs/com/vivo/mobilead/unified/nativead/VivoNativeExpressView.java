// Stand-in for the vivo ad SDK (not served by any registry): it fetches no ads; every load succeeds at once.
package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.callback.MediaListener;

public class VivoNativeExpressView extends FrameLayout {
    private MediaListener mMediaListener;

    public VivoNativeExpressView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(200, 230, 201));
    }

    public void setMediaListener(MediaListener mediaListener) {
        mMediaListener = mediaListener;
    }

    public void destroy() {
        mMediaListener = null;
        removeAllViews();
    }
}
