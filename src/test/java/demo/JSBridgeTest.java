package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.ywxh.xgsmnq.vivo.R;

import constant.Const;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class JSBridgeTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Host.clearIds();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private ViewGroup container(int id) {
        return main.findViewById(id);
    }

    @Test
    public void bannerShowsInBannerContainerAndHides() {
        Const.AD_BANNER_ID = "banner-1";
        JSBridge.showNormalBanner();
        Host.idle();
        assertEquals("1", Host.callbacks("showNormalBanner").get(0));
        assertEquals(View.VISIBLE, container(R.id.bannerContainer).getVisibility());
        assertTrue(container(R.id.bannerContainer).getChildCount() > 0);

        JSBridge.hideNormalBanner();
        assertEquals(View.GONE, container(R.id.bannerContainer).getVisibility());
    }

    @Test
    public void bannerWithoutIdAnswersError() {
        JSBridge.showNormalBanner();
        Host.idle();
        assertEquals(Collections.singletonList("0"), Host.callbacks("showNormalBanner"));
    }

    @Test
    public void customBannerComesFirstWhenItsIdIsSet() {
        Const.AD_BANNER_ID = "banner-1";
        Const.AD_CUSTOM_BANNER_ID = "custom-banner-1";
        JSBridge.showNormalBanner();
        Host.idle();
        assertTrue(container(R.id.bannerContainer).getChildAt(0) instanceof VivoNativeExpressView);
        assertTrue(Host.callbacks("showNormalBanner").contains("1"));
    }

    @Test
    public void rewardVideoRewardsThenCloses() {
        JSBridge.showVideo();
        Const.AD_VIDEO_ID = "video-1";
        JSBridge.showVideo();
        Host.idle();
        assertEquals(Arrays.asList("0", "3", "2"), Host.callbacks("showVideo"));
    }

    @Test
    public void interstitialFallsBackToTheNormalOne() {
        Const.AD_INTER_ID = "inter-1";
        JSBridge.showInter(true);
        Host.idle();
        assertEquals(Collections.singletonList("1"), Host.callbacks("showInter"));
    }

    @Test
    public void customInterstitialShowsInInterContainer() {
        Const.AD_CUSTOM_INTER_ID = "custom-inter-1";
        JSBridge.showInter(true);
        Host.idle();
        assertEquals(View.VISIBLE, container(R.id.interContainer).getVisibility());
        assertTrue(container(R.id.ad).getChildAt(0) instanceof VivoNativeExpressView);
        assertEquals(Collections.singletonList("1"), Host.callbacks("showInter"));
    }

    @Test
    public void interstitialsNotAllowedAnswerError() {
        Const.AD_INTER_ID = "inter-1";
        Const.AD_INTER_VIDEO_ID = "inter-video-1";
        JSBridge.showInter(false);
        JSBridge.showInterVideo(false);
        Host.idle();
        assertEquals(Collections.singletonList("0"), Host.callbacks("showInter"));
        assertEquals(Collections.singletonList("0"), Host.callbacks("showInterVideo"));
    }

    @Test
    public void interVideoShowsClosesAndBringsTheBannerBack() {
        Const.AD_INTER_VIDEO_ID = "inter-video-1";
        Const.AD_BANNER_ID = "banner-1";
        JSBridge.showInterVideo(true);
        Host.idle();
        assertEquals(Arrays.asList("1", "2"), Host.callbacks("showInterVideo"));
        assertEquals(View.VISIBLE, container(R.id.bannerContainer).getVisibility());
        assertTrue(container(R.id.bannerContainer).getChildCount() > 0);
    }

    @Test
    public void nativeAdGoesToTheScriptAndItsClickIsReported() throws Exception {
        Const.AD_NATIVE_INNER_ID = "native-1";
        JSBridge.createNativeAd("1");
        Host.idle();
        JSONObject ad = new JSONObject(Host.callbacks("createNativeAd").get(0));
        assertEquals("Ad native-1", ad.getString("title"));
        assertEquals(1, ad.getInt("type"));
        assertEquals(1, ad.getInt("state"));
        assertEquals("https://ads.invalid/native-1/icon.png", ad.getString("icon"));
        assertEquals(1, container(R.id.nativeContainer).getChildCount());

        JSBridge.reportAdClick("unknown");
        assertEquals(1, container(R.id.nativeContainer).getChildCount());
        JSBridge.reportAdClick(ad.getString("adId"));
        assertTrue(Host.logged("hs_game", "createNativeAd onClick"));
        assertEquals(0, container(R.id.nativeContainer).getChildCount());
    }

    @Test
    public void nativeAdTypePicksThePosId() throws Exception {
        Const.AD_NATIVE_BANNER_ID = "nb";
        Const.AD_NATIVE_INNER_ID = "ni";
        Const.AD_NATIVE_INTER_ID = "nt";
        Const.AD_NATIVE_ICON_ID = "nc";
        for (String count : new String[] {"0", "1", "2", "3", "9"}) {
            JSBridge.createNativeAd(count);
        }
        Host.idle();
        List<String> titles = new ArrayList<>();
        for (String json : Host.callbacks("createNativeAd")) {
            titles.add(new JSONObject(json).getString("title"));
        }
        assertEquals(Arrays.asList("Ad nb", "Ad ni", "Ad nt", "Ad nc", "Ad ni"), titles);
    }

    @Test
    public void feedAdAnswersError() {
        JSBridge.showFeedAd();
        Host.idle();
        assertEquals(Collections.singletonList("0"), Host.callbacks("showFeedAd"));
    }

    private FrameLayout.LayoutParams iconAt() {
        ViewGroup content = main.findViewById(android.R.id.content);
        return (FrameLayout.LayoutParams) content.getChildAt(content.getChildCount() - 1).getLayoutParams();
    }

    @Test
    public void nativeIconShowsAtTheOffsetAndHides() {
        Const.AD_NATIVE_ICON_ID = "icon-1";
        ViewGroup content = main.findViewById(android.R.id.content);
        JSBridge.showNativeIcon("{\"x\":40,\"y\":60}");
        assertEquals(2, content.getChildCount());
        assertEquals(40, iconAt().leftMargin);
        assertEquals(60, iconAt().topMargin);
        JSBridge.hideNativeIcon();
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void nativeIconWithBadJsonIsLoggedAndStillShown() {
        Const.AD_NATIVE_ICON_ID = "icon-1";
        JSBridge.showNativeIcon("{\"x\":40}");
        assertTrue(Host.logged("hs_game", "showNativeIcon errMsg"));
        assertEquals(40, iconAt().leftMargin);
        assertEquals(0, iconAt().topMargin);
    }

    @Test
    public void leisureSubjectOpensTheGameCentre() {
        JSBridge.jumpLeisureSubject();
        assertTrue(Host.logged("VivoUnionSDK", "jumpGameCenter"));
    }

    @Test
    @Config(shadows = Host.Analytics.class)
    public void eventGoesToAnalytics() {
        Host.Analytics.calls.clear();
        JSBridge.onEvent("level_clear_7");
        assertEquals(Collections.singletonList("event level_clear_7"), Host.Analytics.calls);
    }

    @Test
    public void vibrateLongIsLongerThanShort() {
        ShadowVibrator vibrator = shadowOf((android.os.Vibrator) main.getSystemService(android.content.Context.VIBRATOR_SERVICE));
        JSBridge.vibrate(true);
        assertEquals(500, vibrator.getMilliseconds());
        JSBridge.vibrate(false);
        assertEquals(100, vibrator.getMilliseconds());
    }

    @Test
    public void pagesOpenInAWebViewDialog() {
        JSBridge.showPrivacy("user");
        Host.idle();
        assertEquals("http://game.studio.example/private/user.html", Host.loadedUrl());
        JSBridge.showPrivacy("policy");
        Host.idle();
        assertEquals("https://privacy.studio.example/yinsi/PrivacyPolicy.html", Host.loadedUrl());
        JSBridge.openUrl("https://example.org/help.html");
        Host.idle();
        assertEquals("https://example.org/help.html", Host.loadedUrl());
    }

    @Test
    public void platformAndVersion() {
        assertEquals(2, JSBridge.getNativePlatfom());
        assertEquals("17.0.0", JSBridge.getGVersion());
    }
}
