// Stand-in for the engine's bridge back to the game script (not served by any registry): it logs
// what the script would receive.
package layaair.game.browser;

import android.util.Log;

public class ExportJavaFunction {
    public static void CallBackToJS(Class<?> cls, String method, Object value) {
        Log.i("CallBackToJS", cls.getSimpleName() + "." + method + " " + value);
    }
}
