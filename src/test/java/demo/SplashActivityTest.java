package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.ywxh.xgsmnq.vivo.R;

import configserver.ConfigServer;
import constant.Const;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        Host.clearIds();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void agreeStoresConsentStartsSdksThenSplashAdThenMain() throws Exception {
        Const.AD_SPLASH_ID = "splash-1";
        SplashActivity splash = Host.launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyAgreement && dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());

        Host.tap(R.id.btn_agree);
        assertFalse(dialog.isShowing());
        assertEquals("1", ACache.get(splash).getAsString("key"));
        assertTrue(Host.logged("hs_game", "username = local"));
        assertTrue(Host.logged("hs_game", "AdSDKInit suceess"));
        assertNull(shadowOf(splash).getNextStartedActivity());

        MainActivity main = Host.followToMain(splash);
        assertTrue(Host.logged("hs_game", "VivoSplashAd onADDismissed"));
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.gameContainer)).getChildCount());
    }

    @Test
    public void disagreeFinishes() {
        SplashActivity splash = Host.launch();
        Host.tap(R.id.btn_disagree);
        assertTrue(splash.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void destroyedSplashStartsNothing() throws Exception {
        ACache.get(RuntimeEnvironment.getApplication()).put("key", "1", 60);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.pause().stop().destroy();
        Thread.sleep(3500);
        Host.idle();
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void storedConsentSkipsDialogUntilItExpires() throws Exception {
        ACache.get(RuntimeEnvironment.getApplication()).put("key", "1", 2);
        SplashActivity splash = Host.launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(Host.logged("hs_game", "AdSDKInit suceess"));
        // The splash timer takes 3000 ms, longer than the consent was kept.
        assertTrue(Host.followToMain(splash) != null);

        Host.launch();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PrivacyAgreement);
    }

    @Test
    public void privacyLinkOpensThePolicy() {
        Host.launch();
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.textView);
        ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[0].onClick(text);
        assertTrue(ShadowDialog.getLatestDialog() instanceof WebViewDialog);
        assertEquals("https://privacy.studio.example/yinsi/PrivacyPolicy.html", Host.loadedUrl());
    }

    @Test
    public void remoteConfigSetsIdsWithoutSpaces() throws Exception {
        server = Host.startConfigServer(Paths.get(ConfigServer.DEFAULT_FILE));
        Host.launch();
        assertTrue(Host.await(() -> !Const.AD_EXPRESS_ID.isEmpty()));
        assertEquals("banner0001", Const.AD_BANNER_ID);
        assertEquals("105000001", Const.APP_ID);
        assertEquals("splash0001", Const.AD_SPLASH_ID);
    }

    @Test
    public void remoteConfigKeepsIdsItLacks() throws Exception {
        Path file = Files.createTempFile("config", ".json");
        Files.write(file, "{\"adunit_video\": \"v 2\"}".getBytes());
        server = Host.startConfigServer(file);
        Const.AD_BANNER_ID = "banner-old";
        Host.launch();
        assertTrue(Host.await(() -> !Const.AD_VIDEO_ID.isEmpty()));
        assertEquals("v2", Const.AD_VIDEO_ID);
        assertEquals("banner-old", Const.AD_BANNER_ID);
    }

    @Test
    public void failedFetchKeepsAllIds() throws Exception {
        Const.AD_BANNER_ID = "banner-old";
        Host.launch();
        assertTrue(Host.await(() -> Host.logged("hs_game", "httpRequest failed")));
        Thread.sleep(200);
        Host.idle();
        assertEquals("banner-old", Const.AD_BANNER_ID);
        assertEquals("", Const.AD_VIDEO_ID);
    }
}
