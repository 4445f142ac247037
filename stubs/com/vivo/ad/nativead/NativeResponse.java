// Stand-in for the vivo ad SDK (not served by any registry): it fetches no ads; every load succeeds at once.
package com.vivo.ad.nativead;

import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;

import java.util.Collections;
import java.util.List;

// One native ad; its texts and addresses are made from the pos id it was loaded for.
public class NativeResponse {
    private final String mPosId;
    private final NativeAdListener mListener;

    public NativeResponse(String posId, NativeAdListener listener) {
        mPosId = posId;
        mListener = listener;
    }

    // A click on the container reports onClick, as a tap on the shown ad would.
    public void registerView(VivoNativeAdContainer container, FrameLayout.LayoutParams logoParams, View clickView) {
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onClick(NativeResponse.this);
            }
        });
        mListener.onAdShow(this);
    }

    public int getAdType() {
        return 1;
    }

    public String getAdMarkUrl() {
        return "https://ads.invalid/" + mPosId + "/mark.png";
    }

    public List<String> getImgUrl() {
        return Collections.singletonList("https://ads.invalid/" + mPosId + "/image.png");
    }

    public String getIconUrl() {
        return "https://ads.invalid/" + mPosId + "/icon.png";
    }

    public String getTitle() {
        return "Ad " + mPosId;
    }

    public String getDesc() {
        return "Native ad for " + mPosId;
    }
}
