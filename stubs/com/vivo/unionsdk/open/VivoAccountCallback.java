// Stand-in for the vivo account service (not served by any registry): a local account, always of age.
package com.vivo.unionsdk.open;

public interface VivoAccountCallback {
    void onVivoAccountLogin(String username, String openid, String authToken);

    void onVivoAccountLogout(int state);

    void onVivoAccountLoginCancel();
}
