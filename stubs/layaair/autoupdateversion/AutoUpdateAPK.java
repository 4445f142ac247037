// Stand-in for the engine's APK updater (not served by any registry): there is no update server,
// so it always reports 1, go on with the installed version.
package layaair.autoupdateversion;

import android.content.Context;
import android.util.Log;
import android.webkit.ValueCallback;

public class AutoUpdateAPK {
    public AutoUpdateAPK(Context context, ValueCallback<Integer> callback) {
        Log.i("AutoUpdateAPK", "no update server: going on");
        callback.onReceiveValue(1);
    }
}
