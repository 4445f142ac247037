package demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;
import com.umeng.analytics.MobclickAgent;
import com.ywxh.xgsmnq.vivo.R;

import configserver.ConfigServer;
import constant.Const;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Path;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * What Android does around the app, for the launcher and the tests: starts the remote-config
 * stand-in, launches SplashActivity from the launcher intent, runs the main looper while the app's
 * timers and threads work, and follows the intents it starts.
 */
public class Host {
    public static HttpServer startConfigServer(Path file) throws IOException {
        Context app = RuntimeEnvironment.getApplication();
        return ConfigServer.start(Uri.parse(app.getString(R.string.remote_config_url)).getPort(), file);
    }

    public static SplashActivity launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    public static void tap(int buttonId) {
        ShadowDialog.getLatestDialog().findViewById(buttonId).performClick();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            idle();
            if (condition.getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    /** Waits for the activity to start the next one, then creates that one as Android would. */
    public static MainActivity followToMain(Activity from) throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0] == null ? null : Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
    }

    /** What CallBackToJS handed the script for this JSBridge method, in order. */
    public static List<String> callbacks(String method) {
        List<String> values = new ArrayList<>();
        String prefix = "JSBridge." + method + " ";
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("CallBackToJS")) {
            if (item.msg.startsWith(prefix)) {
                values.add(item.msg.substring(prefix.length()));
            }
        }
        return values;
    }

    public static boolean logged(String tag, String text) {
        return count(tag, text) > 0;
    }

    public static long count(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.contains(text)).count();
    }

    /** Const's ids are static, so they outlive a test: each test starts with none configured. */
    public static void clearIds() throws IllegalAccessException {
        for (Field field : Const.class.getFields()) {
            if (field.getType() == String.class) {
                field.set(null, "");
            }
        }
    }

    /** The address the newest dialog's WebView loaded. */
    public static String loadedUrl() {
        return shadowOf(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
    }

    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static Integer exitStatus;

    /** Turns System.exit into a SecurityException that records the status. */
    public static void trapExit() {
        exitStatus = null;
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exitStatus = status;
                throw new SecurityException("exit " + status);
            }
        });
    }

    /** Records what the app hands the analytics SDK, which keeps its events to itself. */
    @Implements(MobclickAgent.class)
    public static class Analytics {
        public static final List<String> calls = new ArrayList<>();

        @Implementation
        protected static void onEvent(Context context, String tag) {
            calls.add("event " + tag);
        }

        @Implementation
        protected static void onKillProcess(Context context) {
            calls.add("kill");
        }
    }
}
