// Stand-in for the vivo ad SDK (not served by any registry): it fetches no ads; every load succeeds at once.
package com.vivo.ad.splash;

import com.vivo.ad.model.AdError;

public interface SplashAdListener {
    void onADDismissed();

    void onNoAD(AdError adError);

    void onADPresent();

    void onADClicked();
}
