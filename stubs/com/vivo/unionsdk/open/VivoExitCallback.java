// Stand-in for the vivo account service (not served by any registry): a local account, always of age.
package com.vivo.unionsdk.open;

public interface VivoExitCallback {
    void onExitConfirm();

    void onExitCancel();
}
