/*
 * Exposes the static entry points that the game's script side calls through the engine bridge. Ad
 * calls go to the shared VivoAd singleton, while analytics, vibration and dialogs go to
 * MainActivity. Each ad "show" call gives the SDK a ValueCallback. Its result is posted to the
 * main-looper Handler and returned to script through ExportJavaFunction.CallBackToJS under the
 * calling method's own name. Dialog methods run on the UI thread of MainActivity.app, so they need
 * onCreate to have set that field first. Several methods have empty bodies and ignore their
 * arguments.
 */
package demo;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.ValueCallback;

import layaair.game.browser.ExportJavaFunction;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sdk.VivoAd;

public class JSBridge {

    /**
     * Bound to the main looper, so CallBackToJS runs on the main thread whatever thread the SDK
     * calls back on.
     */
    public static Handler m_Handler = new Handler(Looper.getMainLooper());

    /**
     * Fetched once when the class loads; each method checks it for null and does nothing when it
     * is null.
     */
    private static VivoAd mAdSdk = VivoAd.getInstance();


    //--------接口方法名、返回类型及参数请勿修改------------------//
    public static int getNativePlatfom(){
        // Returns a fixed value, so script receives 2 on every call.
        return 2;
    }

    public static void setFontColor(String content) {
    }

    //--------------------banner------------------------//
    public static void showNormalBanner(){
        if (null != mAdSdk) {
            // The Integer result is sent as its decimal string, so a result of 1 reaches script as
            // "1".
            mAdSdk.showNormalBanner(new ValueCallback<Integer>() {
                @Override
                public void onReceiveValue(Integer integer) {
                    m_Handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The callback name matches the method name, which lets script pair
                            // this result with its showNormalBanner call.
                            ExportJavaFunction.CallBackToJS(JSBridge.class, "showNormalBanner", integer.toString());
                        }
                    });
                }
            });
        }
    }

    public static void hideNormalBanner(){
        if (null != mAdSdk) {
            mAdSdk.hideNormalBanner();
        }
    }

    //----------------激励视频广告
    /**
     * 显示激励视频广告.
     */
    public static void showVideo() {
        if (null != mAdSdk) {

            mAdSdk.showVideo(new ValueCallback<Integer>() {
                @Override
                public void onReceiveValue(Integer integer) {
                    m_Handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ExportJavaFunction.CallBackToJS(JSBridge.class, "showVideo", integer.toString());
                        }
                    });
                }
            });


        }
    }

    /**
     * 释放激励视频广告对象.
     */
    public static void destroyVideo() {
        if (null != mAdSdk) {
            mAdSdk.destroyVideo();
        }
    }

    //------------------插屏广告----------------//

    /**
     * 显示插屏广告.
     */
    public static void showInter(boolean canShow) {

        Log.i("hs_game", "canShow = " + canShow);

        if (null != mAdSdk) {
            // canShow is passed to the SDK unchanged; this method only logs it.
            mAdSdk.showInter(canShow, new ValueCallback<Integer>() {
                @Override
                public void onReceiveValue(Integer integer) {
                    m_Handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ExportJavaFunction.CallBackToJS(JSBridge.class, "showInter", integer.toString());
                        }
                    });

                }
            });
        }
    }

    /**
     * 释放插屏广告对象.
     */
    public static void destroyInter() {
        if (null != mAdSdk) {
            mAdSdk.destroyInter();
        }
    }

    //---------------------插屏视频------------------------//
    public static void showInterVideo(boolean canShow) {
        Log.i("hs_game", "showInterVideo canShow = " + canShow);

        if (null != mAdSdk) {
            mAdSdk.showInterVideo(canShow, new ValueCallback<Integer>() {
                @Override
                public void onReceiveValue(Integer integer) {
                    m_Handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ExportJavaFunction.CallBackToJS(JSBridge.class, "showInterVideo", integer.toString());
                        }
                    });
                }
            });
        }
    }

    public static void destroyInterVideo() {
        if (null != mAdSdk) {
            mAdSdk.destroyInterVideo();
        }
    }

    //------------------原生广告----------------------//
    public static void createNativeAd(String adType) {

        // A type that is not a plain decimal integer throws NumberFormatException here, before
        // the SDK is called.
        int type = Integer.parseInt(adType);

        if (null != mAdSdk) {
            // This callback carries a String, which is forwarded to script unchanged rather than
            // converted.
            mAdSdk.createNativeAd(type, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(final String result) {
                    m_Handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ExportJavaFunction.CallBackToJS(JSBridge.class, "createNativeAd", result);
                        }
                    });
                }
            });
        }

    }

    public static void reportAdClick(String result) {
        if (null != mAdSdk) {
            // The string is passed through exactly as script sent it.
            mAdSdk.reportAdClick(result);
        }
    }

    //-------------------信息流-----------------------------------//
    public static void showFeedAd() {
        if (null != mAdSdk) {
            mAdSdk.showFeedAd(new ValueCallback<Integer>() {
                @Override
                public void onReceiveValue(Integer integer) {
                    m_Handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ExportJavaFunction.CallBackToJS(JSBridge.class, "showFeedAd", integer.toString());
                        }
                    });
                }
            });
        }
    }

    public static void destroyFeedAd() {
        if (null != mAdSdk) {
            mAdSdk.destroyFeedAd();
        }
    }

    //-------------------埋点-----------------------------------//
    public static void onEvent(String event){
        // This depends on MainActivity.app, because onEvent_umeng records the event against that
        // activity.
        MainActivity.onEvent_umeng(event);
    }

    //-----------------显示原生icon------------------//
    public static void showNativeIcon(String result) {
        // A new Point starts at (0,0). If parsing fails partway, the fields already set are kept:
        // for {"x":10}, x becomes 10 and the missing y throws, so the point is (10,0).
        Point point = new Point();

        try {
            JSONObject obj = new JSONObject(result);
            point.x = obj.getInt("x");
            point.y = obj.getInt("y");
        } catch (JSONException e) {

            Log.e("hs_game", "showNativeIcon errMsg = " + e.getMessage());
        }


        // This runs even after a JSON error, so a bad argument still shows the icon at the
        // coordinates gathered so far.
        if (null != mAdSdk) {
            mAdSdk.showNativeIcon(point);
        }
    }

    public static void hideNativeIcon() {
        if (null != mAdSdk) {
            mAdSdk.hideNativeIcon();
        }
    }

    public static void jumpLeisureSubject() {
        if(null != mAdSdk){
            // The bridge name differs from the SDK call: script's jumpLeisureSubject maps to
            // moreGame.
            mAdSdk.moreGame();
        }
    }

    //----------Loading-------------//
    public static void loading(double progress) {
    }

    /**
     * Like loading above and the methods below, this accepts the script call and does nothing.
     */
    public static void setTips(JSONArray tips) {
    }

    public static void levelStart(String levelNum) {
    }

    public static void levelEnd(String levelName, boolean status) {

    }
    public static void bgColor(String color) {
    }
    public static void showTextInfo(boolean isShow) {
    }
    public static void hideSplash() {

    }

    //------------隐私对话框-----------//
    public static void showPrivacy(final String url){
        Log.i("JSB", "showprivacy__" + url);

        // The WebViewDialog is created and shown inside runOnUiThread, because dialogs must be
        // built on the UI thread.
        MainActivity.app.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                String host = "";

                // Only the exact string "user" selects the user-agreement page; any other value,
                // including an empty string, selects the privacy-policy page.
                if(url.equals("user")){
                    host = "http://game.studio.example/private/user.html";
                }else{
                    host = "https://privacy.studio.example/yinsi/PrivacyPolicy.html";
                }

                WebViewDialog webViewDialog = new WebViewDialog(MainActivity.app, host);
                webViewDialog.show();
            }
        });
    }

    //-----------------震动-----------------//
    public static void vibrate(boolean isLong) {
        MainActivity.vibrate(isLong);
    }
    //-----------------显示url-----------------------//
    public static void openUrl(final String url) {
        MainActivity.app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The URL from script is passed straight to WebViewDialog without any checks.
                WebViewDialog webViewDialog = new WebViewDialog(MainActivity.app, url);
                webViewDialog.show();
            }
        });

        // 加载一个webView，显示url所指向的网页
    }

    //-------------获取版本号---------------//
    public static String getGVersion() {
        // Fixed version string returned to script.
        return "17.0.0";
    }
}
