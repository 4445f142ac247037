package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.ValueCallback;

import com.ywxh.xgsmnq.vivo.R;

import java.util.Collections;

import layaair.autoupdateversion.AutoUpdateAPK;
import layaair.game.config.config;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** config.ini with IsHandleUpdateAPK=1. */
    @Implements(config.class)
    public static class UpdateFlagOn {
        @Implementation
        public String getProperty(String key, String defaultValue) {
            return "IsHandleUpdateAPK".equals(key) ? "1" : defaultValue;
        }
    }

    /** An updater that answers 0: an update is under way. */
    @Implements(AutoUpdateAPK.class)
    public static class UpdaterSaysNo {
        @Implementation
        protected void __constructor__(Context context, ValueCallback<Integer> callback) {
            callback.onReceiveValue(0);
        }
    }

    @After
    public void tearDown() {
        System.setSecurityManager(null);
    }

    private static MainActivity create() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static int gameViews(Activity main) {
        return ((ViewGroup) main.findViewById(R.id.gameContainer)).getChildCount();
    }

    private static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    @Test
    public void createStartsTheEngineInGameContainer() {
        MainActivity main = create();
        assertEquals(1, gameViews(main));
        assertTrue(Host.logged("GameEngine", "gameUrl=http://stand.alone.version/index.js"));
    }

    @Test
    public void offlineOffersSettingsAndChecksAgainOnReturn() {
        setOnline(false);
        MainActivity main = create();
        assertEquals(0, gameViews(main));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        ShadowActivity.IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, settings.intent.getAction());

        setOnline(true);
        shadowOf(main).receiveResult(settings.intent, Activity.RESULT_OK, null);
        assertEquals(1, gameViews(main));
    }

    @Test
    public void offlineRefusingSettingsFinishes() {
        setOnline(false);
        MainActivity main = create();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void networkCheckOffCountsAsOnline() {
        setOnline(false);
        MainActivity main = create();
        assertFalse(main.isOpenNetwork(main));
        config.GetInstance().m_bCheckNetwork = false;
        assertTrue(main.isOpenNetwork(main));
    }

    @Test
    @Config(instrumentedPackages = "layaair", shadows = UpdateFlagOn.class)
    public void updateFlagHandsTheStartToTheUpdater() {
        MainActivity main = create();
        assertTrue(Host.logged("AutoUpdateAPK", "going on"));
        assertEquals(1, gameViews(main));
    }

    @Test
    @Config(instrumentedPackages = "layaair", shadows = {UpdateFlagOn.class, UpdaterSaysNo.class})
    public void updaterAnsweringOtherThanOneFinishes() {
        MainActivity main = create();
        assertTrue(main.isFinishing());
        assertEquals(0, gameViews(main));
    }

    @Test
    @Config(shadows = Host.Analytics.class)
    public void lifecycleReachesTheEngineAndDestroyTellsAnalytics() {
        Host.Analytics.calls.clear();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.pause().resume().destroy();
        assertTrue(Host.logged("GameEngine", "onPause"));
        assertEquals(2, Host.count("GameEngine", "onResume"));
        assertTrue(Host.logged("GameEngine", "onDestroy"));
        assertEquals(Collections.singletonList("kill"), Host.Analytics.calls);
    }

    @Test
    public void backCancelledKeepsPlaying() {
        MainActivity main = create();
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.idle();
        assertFalse(exit.isShowing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void backConfirmedClosesBothScreensAndExits() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        MainActivity main = create();
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.trapExit();
        try {
            Host.idle();
            fail("System.exit was not called");
        } catch (SecurityException expected) {
            assertEquals(Integer.valueOf(0), Host.exitStatus);
        }
        assertTrue(main.isFinishing());
        assertTrue(splash.isFinishing());
    }
}
