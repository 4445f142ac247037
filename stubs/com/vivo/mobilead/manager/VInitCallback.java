// Stand-in for the vivo ad SDK (not served by any registry): it fetches no ads; every load succeeds at once.
package com.vivo.mobilead.manager;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface VInitCallback {
    void suceess();

    void failed(VivoAdError vivoAdError);
}
