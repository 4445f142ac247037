// Stand-in for the vivo ad SDK (not served by any registry): it fetches no ads; every load succeeds at once.
package com.vivo.mobilead.util;

public class VOpenLog {
    private static boolean sEnabled;

    public static void setEnableLog(boolean enable) {
        sEnabled = enable;
    }
}
