package demo;

import android.view.ViewGroup;

import com.sun.net.httpserver.HttpServer;
import com.ywxh.xgsmnq.vivo.R;

import configserver.ConfigServer;

import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as Android's launcher would, with Robolectric as the host: the config server
 * stand-in, SplashActivity from the launcher intent, a tap on "agree", the splash timer, then
 * MainActivity. The app's log goes to stdout. Each run starts with empty app storage.
 * Run: mvn -B test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        HttpServer server = Host.startConfigServer(Paths.get(ConfigServer.DEFAULT_FILE));
        try {
            SplashActivity splash = Host.launch();
            System.out.println("Consent dialog: " + ShadowDialog.getLatestDialog() + "; tapping agree");
            Host.tap(R.id.btn_agree);
            MainActivity main = Host.followToMain(splash);
            System.out.println(main == null ? "MainActivity was not started"
                    : "MainActivity up; gameContainer holds "
                    + ((ViewGroup) main.findViewById(R.id.gameContainer)).getChildAt(0));
        } finally {
            server.stop(0);
        }
    }
}
