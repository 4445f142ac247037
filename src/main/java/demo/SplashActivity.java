/*
 * Runs the launch screen: it sets up a full-screen window, waits for a stored privacy consent
 * before starting third-party SDKs, and fetches remote ad-unit settings into the static Const
 * fields. Once consent exists, initThirdSdk starts analytics and the ad SDK, then schedules the
 * splash ad on mTimer three seconds later. The ad's callback opens MainActivity. The static app
 * field exposes the running instance to initUmeng and the ad SDK. onCreate must run before
 * onDestroy, because mTimer is created there.
 */
package demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.ywxh.xgsmnq.vivo.R;

import constant.Const;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.VivoAd;

import utils.Utils;

public class SplashActivity extends Activity {
    /**
     * Set in onCreate to the current instance, and it keeps pointing at the last one created.
     * initUmeng is static and reads it, and SdkManager.closeGame finishes the activity through it.
     */
    public static SplashActivity app = null;
    private VivoAd mAdSdk = VivoAd.getInstance();
    /**
     * A single timer, created in onCreate and cancelled in onDestroy. Cancelling discards any
     * splash task still waiting, so that task cannot open MainActivity after the screen is gone.
     */
    private Timer mTimer = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = this.getWindow();

        // 不显示标题栏
        window.requestFeature(Window.FEATURE_NO_TITLE);
        // 全屏设置
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //适配刘海
        Utils.setSystemUiVisibility(window);
        // On API 28 and later, SHORT_EDGES lets the layout extend into a display cutout along the
        // short screen edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }

        setContentView(R.layout.splash_dialog);

        // Assigned before privacyAgreement, because the stored-consent path reaches initThirdSdk
        // and initUmeng synchronously, and both pass app to SDK calls.
        app = this;

        mTimer = new Timer();

        // 隐私协议
        privacyAgreement();

        // 获取远程配置
        getRemoteConfig();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mTimer.cancel();
    }

    /**
     * Does not call finish, so this activity stays in the back stack until it is finished
     * elsewhere.
     */
    private void toNextActivity() {
        Intent intent = new Intent();
        intent.setClass(SplashActivity.this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        // Consumes both the press and the release of the back key, so the user cannot leave the
        // launch screen by going back; every other key takes the normal path.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Consent is cached under "key". A null read means there was no earlier agreement or it has
     * expired, and only then is the dialog shown.
     */
    private void privacyAgreement() {
        ACache mCache = ACache.get(SplashActivity.this);
        String str = mCache.getAsString("key");
        String privacy_agreement = "1";
        if (str == null) {
            PrivacyAgreement privacyAgreement = new PrivacyAgreement(this);
            privacyAgreement.show();
            // The listener is set after show() and ignores its argument. Agreeing stores "1" with
            // an expiry of 60*60*24*120 = 10,368,000 seconds, which is 120 days; after that the
            // dialog appears again.
            privacyAgreement.onAgreeListener = new ValueCallback() {
                public void onReceiveValue(Object param) {
                    // 设置120天过期
                    mCache.put("key", privacy_agreement, 60 * 60 * 24 * 120);
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                        // 系统版本不低于6.0，检查并请求权限
                        checkAndRequestPermissions();
                    }
                    else {
                        // 系统版本小于6.0，不用申请权限，直接初始化第三方SDk
                        initThirdSdk();
                    }
                }
            };
        }
        else {
            // 已经同意过隐私协议，直接初始化第三方SDK
            initThirdSdk();
        }

    }

    /**
     * Reached from four places: the stored-consent path, the agreement callback,
     * checkAndRequestPermissions and onRequestPermissionsResult. Each call initializes analytics
     * and the ad SDK again and schedules another splash task.
     */
    private void initThirdSdk() {
        initUmeng();
        if (mAdSdk != null)
            mAdSdk.initSdk(app);

        // 展示开屏广告
        showSplashAd();
    }

    // 展示开屏广告并跳转到下一页
    private void showSplashAd() {
        // Timer tasks run on the timer's background thread, so the ad is shown through
        // runOnUiThread. The 3000 ms delay keeps the splash layout on screen for three seconds
        // before the ad is requested.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mAdSdk.showSplashAd(new ValueCallback<Integer>() {
                            @Override
                            public void onReceiveValue(Integer integer) {
                                // The integer result is not inspected, so any outcome the ad SDK
                                // reports leads to MainActivity.
                                toNextActivity();
                            }
                        });
                    }
                });
            }
        }, 3000);
    }

    /**
     * Static, so it depends on app having been set in onCreate. preInit and init receive the same
     * key and channel. SDK logging is turned on only when the installed APK is debuggable.
     */
    private static void initUmeng() {
        String appkey = "";
        String channelId = "vivo";

        // 首先传入 appkey 和 channel 预初始化
        UMConfigure.preInit(app, appkey, channelId);
        // 用户同意隐私协议后完成初始化
        UMConfigure.init(app, appkey, channelId, UMConfigure.DEVICE_TYPE_PHONE, null);

        // 用于调试
        UMConfigure.setLogEnabled(Utils.isApkDebugable(app));

        // 页面统计模式设为AUTO
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    //权限申请
    private void checkAndRequestPermissions() {
        ArrayList<String> permissionList = new ArrayList<>();
        if (permissionList.size() == 0) {
            // 所有需要的权限都已经通过了申请，直接初始化第三方SDK
            initThirdSdk();
        }
        else {
            // 申请权限
            String[] permissions = new String[permissionList.size()];
            permissionList.toArray(permissions);
            // Request code 100 is not checked in onRequestPermissionsResult, which calls
            // initThirdSdk whatever the grant results are.
            ActivityCompat.requestPermissions(this, permissions, 100);
        }
    }

    // 权限申请结果回调
    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 请求到权限之后，初始化第三方SDK
        initThirdSdk();
    }

    // 请求远程配置
    private void getRemoteConfig() {
        // When data is null, the callback leaves the Const ad-unit fields as they were. Otherwise
        // each key that is present overwrites its field with all spaces removed, so " 123 456"
        // becomes "123456". Absent keys keep their earlier values.
        Utils.httpRequest(SplashActivity.this, new ValueCallback<JSONObject>() {
            @Override
            public void onReceiveValue(JSONObject data) {
                if (data == null) {
                    return;
                }

                // A JSONException stops the remaining assignments. Fields already set keep their
                // new values, and the summary log below still runs.
                try {
                    Log.i("hs_game", data.toString());
                    // 普通横幅
                    if (data.has("adunit_banner")) {
                        Const.AD_BANNER_ID = data.getString("adunit_banner").replace(" ", "");
                    }
                    // 原生banner
                    if (data.has("adunit_native_banner")) {
                        Const.AD_NATIVE_BANNER_ID = data.getString("adunit_native_banner").replace(" ", "");
                    }
                    // 普通插屏
                    if (data.has("adunit_intestital")) {
                        Const.AD_INTER_ID = data.getString("adunit_intestital").replace(" ", "");
                    }
                    // 原生插屏
                    if (data.has("adunit_native_intestital")) {
                        Const.AD_NATIVE_INTER_ID = data.getString("adunit_native_intestital").replace(" ", "");
                    }
                    // appId
                    if (data.has("adunit_appid")) {
                        Const.APP_ID = data.getString("adunit_appid").replace(" ", "");
                    }
                    // appKey
                    if (data.has("adunit_appkey")) {
                        Const.APP_KEY = data.getString("adunit_appkey").replace(" ", "");
                    }
                    // 视频
                    if (data.has("adunit_video")) {
                        Const.AD_VIDEO_ID = data.getString("adunit_video").replace(" ", "");
                    }
                    // 原生大图
                    if (data.has("adunit_native")) {
                        Const.AD_NATIVE_INNER_ID = data.getString("adunit_native").replace(" ", "");
                    }
                    // 原生icon
                    if (data.has("adunit_native_icon")) {
                        Const.AD_NATIVE_ICON_ID = data.getString("adunit_native_icon").replace(" ", "");
                    }
                    // 普通插屏视频
                    if (data.has("adunit_inter_video")) {
                        Const.AD_INTER_VIDEO_ID = data.getString("adunit_inter_video").replace(" ", "");
                    }
                    // 开屏广告
                    if (data.has("adunit_splash")) {
                        Const.AD_SPLASH_ID = data.getString("adunit_splash").replace(" ", "");
                    }
                    // Feed广告
                    if (data.has("adunit_feed")) {
                        Const.AD_FEED_ID = data.getString("adunit_feed").replace(" ", "");
                    }
                    // express广告
                    if (data.has("adunit_express")) {
                        Const.AD_EXPRESS_ID = data.getString("adunit_express").replace(" ", "");
                    }
                }
                catch (JSONException e) {
                    e.printStackTrace();
                    Log.e("hs_game", "getRemoteConfig error" + e.getMessage());
                }

                // Runs whether or not parsing failed. The app id, app key, feed and express fields
                // are not printed.
                Log.i("hs_game", String.format(
                        "\n普通横幅 = %s\n激励视频 = %s\n普通插屏 = %s\n普通插屏视频 = %s\n原生banner = %s\n" +
                        "原生插屏 = %s\n原生大图 = %s\n原生icon = %s\n横版开屏广告 = %s\n",
                        Const.AD_BANNER_ID, Const.AD_VIDEO_ID, Const.AD_INTER_ID, Const.AD_INTER_VIDEO_ID,
                        Const.AD_NATIVE_BANNER_ID, Const.AD_NATIVE_INTER_ID, Const.AD_NATIVE_INNER_ID,
                        Const.AD_NATIVE_ICON_ID, Const.AD_SPLASH_ID));
            }
        });
    }
}
