package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.vivo.unionsdk", shadows = AccountTest.Account.class)
public class AccountTest {

    /** The account service answering each login as the test says, and the real-name check. */
    @Implements(VivoUnionSDK.class)
    public static class Account {
        static VivoAccountCallback callback;
        static List<String> answers = new ArrayList<>();
        static boolean adult;

        @Implementation
        protected static void registerAccountCallback(Activity activity, VivoAccountCallback accountCallback) {
            callback = accountCallback;
        }

        @Implementation
        protected static void login(Activity activity) {
            String answer = answers.isEmpty() ? "login" : answers.remove(0);
            if (answer.equals("logout")) {
                callback.onVivoAccountLogout(0);
            } else if (answer.equals("cancel")) {
                callback.onVivoAccountLoginCancel();
            } else {
                callback.onVivoAccountLogin("player", "openid-1", "token-1");
            }
        }

        @Implementation
        protected static void getRealNameInfo(Activity activity, VivoRealNameInfoCallback realNameCallback) {
            if (adult) {
                realNameCallback.onGetRealNameInfoSucc(true, 20);
            } else {
                realNameCallback.onGetRealNameInfoFailed();
            }
        }
    }

    @Before
    public void setUp() {
        Account.answers = new ArrayList<>();
        Account.adult = true;
        ACache.get(RuntimeEnvironment.getApplication()).put("key", "1", 60);
    }

    @After
    public void tearDown() {
        System.setSecurityManager(null);
    }

    @Test
    public void logoutAndCancelledLoginLogInAndVerifyAgain() {
        Account.answers = new ArrayList<>(Arrays.asList("logout", "cancel"));
        Host.launch();
        assertEquals(3, Host.count("hs_game", "SdkManager login"));
        assertEquals(3, Host.count("hs_game", "SdkManager verified"));
        assertTrue(Host.logged("hs_game", "username = player"));
    }

    @Test
    public void failedRealNameCheckClosesTheGame() {
        Account.adult = false;
        Host.trapExit();
        SplashActivity splash = Host.launch();
        assertEquals(Integer.valueOf(0), Host.exitStatus);
        assertTrue(splash.isFinishing());
    }
}
