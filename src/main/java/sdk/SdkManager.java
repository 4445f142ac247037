/*
 * Supplies default behavior for an ad and account SDK layer, so subclasses override only what a
 * platform supports. The ad methods log, and where they take a listener they either answer at once
 * or leave it uncalled. Shared state is protected: initSdk captures the context and app details,
 * initAd captures the ad containers and screen size from the activity layout, and the hide and
 * destroy methods clear the listener fields. closeGame ends both activities through their static
 * app fields and then ends the process.
 */
package sdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.util.Size;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;

import com.ywxh.xgsmnq.vivo.R;

import constant.Const;

import demo.MainActivity;
import demo.SplashActivity;

import utils.Utils;

// SDK基类
public class SdkManager {
    // 上下文
    protected Context mContext = null;

    // 游戏名称
    protected String mAppName = "";

    // 是否是横屏启动
    protected boolean isLandScape = false;

    // NativeIcon偏移量
    protected Point mNativeIconOffset = new Point();

    // 横幅Banner容器
    protected FrameLayout mBannerContainer = null;
    // 信息流容器
    protected FrameLayout mFeedContainer = null;
    // 原生容器
    protected FrameLayout mNativeContainer = null;
    // 插屏容器
    protected FrameLayout mInterContainer = null;
    /**
     * Parent of the interstitial container; initAd looks up mInterContainer inside it by the id
     * ad.
     */
    protected FrameLayout mInterContainerParent = null;
    // 屏幕尺寸
    protected Size mScreenSize = null;

    // 激励视频回调接口
    protected ValueCallback<Integer> onVideoRewardListener;

    // 插屏广告回调接口
    protected ValueCallback<Integer> onInterVideoListener;
    protected ValueCallback<Integer> onInterListener;
    protected ValueCallback<Integer> onBannerListener;
    protected ValueCallback<Integer> onFeedListener;

    // 初始化banner
    protected void initNormalBanner() {
        Log.i("hs_game", "SdkManager initNormalBanner: " + Const.AD_BANNER_ID);
    }

    // 显示普通Banner
    public void showNormalBanner(ValueCallback<Integer> listener) {
        Log.i("hs_game", "SdkManager showNormalBanner");
        // Answers at once with Const.RET_ERROR, so a caller waiting on the banner result gets a
        // reply even when no real banner is shown.
        if (listener != null)
            listener.onReceiveValue(Const.RET_ERROR);
    }

    // 隐藏普通Banner
    public void hideNormalBanner() {
        Log.i("hs_game", "SdkManager hideNormalBanner");
        // Clears the stored banner listener so that no later banner result can be sent through it.
        onBannerListener = null;
    }

    // 销毁普通Banner
    public void destroyNormalBanner(){
        Log.i("hs_game", "SdkManager destroyNormalBanner");
    }

    protected void initVideo() {
        Log.i("hs_game", "SdkManager initVideo adId = " + Const.AD_VIDEO_ID);
    }

    // 激励视频
    public void showVideo(ValueCallback<Integer> listener) {
        // Unlike showNormalBanner and showInter, this does not call the listener, so a caller
        // waiting for a reward result gets none from this base version.
        Log.i("hs_game", "SdkManager showVideo");
    }

    // 销毁激励视频
    public void destroyVideo(){
        Log.i("hs_game", "SdkManager destroyVideo");
        onVideoRewardListener = null;
    }

    protected void initInter(ValueCallback<Integer> listener) {
        Log.i("hs_game", "SdkManager initInter adId = " + Const.AD_INTER_ID);
    }

    // 普通插屏
    public void showInter(boolean canShow, ValueCallback<Integer> listener) {
        Log.i("hs_game", "SdkManager showInter");
        if (listener != null)
            listener.onReceiveValue(Const.RET_ERROR);
    }

    // 销毁插屏广告
    public void destroyInter(){
        Log.i("hs_game", "SdkManager destroyInter");
        onInterListener = null;
    }

    protected void initInterVideo() {
        Log.i("hs_game", "SdkManager initInterVideo adId = " + Const.AD_INTER_VIDEO_ID);
    }

    // 普通插屏视频
    public void showInterVideo(boolean canShow, ValueCallback<Integer> listener) {
        Log.i("hs_game", "SdkManager showInterVideo");
    }

    // 销毁普通插屏视频
    public void destroyInterVideo(){
        Log.i("hs_game", "SdkManager destroyInterVideo");
        onInterVideoListener = null;
    }

    // 生成原生广告
    public void createNativeAd(int adType, ValueCallback<String> listener) {
        Log.i("hs_game", "SdkManager createNativeAd");
        // Reports failure as the string form of Const.RET_ERROR, because this listener carries a
        // String.
        if (listener != null)
            listener.onReceiveValue(Const.RET_ERROR.toString());
    }

    // native广告上报
    public void reportAdClick(final String adDataId) {
        Log.i("hs_game", "SdkManager reportAdClick adId = " + adDataId);
    }

    // 展示开屏广告
    public void showSplashAd(ValueCallback listener) {
        Log.i("hs_game", "SdkManager showSplashAd adId = " + Const.AD_SPLASH_ID);
        // Calls back with null rather than an error code. A caller that ignores the value, as
        // SplashActivity's splash callback does, proceeds at once.
        if (listener != null)
            listener.onReceiveValue(null);
    }

    protected void initFeedAd() {
        Log.i("hs_game", "SdkManager initFeedAd adId = " + Const.AD_FEED_ID);
    }

    // 信息流
    public void showFeedAd(ValueCallback<Integer> listener) {
        Log.i("hs_game", "SdkManager showFeedAd");
        if (listener != null)
            listener.onReceiveValue(Const.RET_ERROR);
    }

    // 销毁信息流广告
    public void destroyFeedAd() {
        Log.i("hs_game", "SdkManager destroyFeedAd");
    }

    // 加载自渲染广告
    protected void initNativeIcon() {
        Log.i("hs_game", "SdkManager initNativeIcon");
    }

    public void showNativeIcon(Point offset) {
        Log.i("hs_game", "SdkManager showNativeIcon");

        // A null offset keeps the previous offset, which starts as (0, 0) from new Point().
        if (offset != null) {
            mNativeIconOffset = offset;
        }
    }

    public void hideNativeIcon() {
        Log.i("hs_game", "SdkManager hideNativeIcon");
    }

    protected void login() {
        Log.i("hs_game", "SdkManager login");
    }

    protected void verified(){
        Log.i("hs_game", "SdkManager verified");
    }

    /**
     * Stores the context and, only when it is non-null, the app name and orientation. A null ctx
     * leaves mAppName and isLandScape at their previous values.
     */
    public void initSdk(Context ctx) {
        Log.i("hs_game", "SdkManager initSdk");
        mContext = ctx;
        // 游戏名称
        if (mContext != null) {
            mAppName = Utils.getAppName(mContext);
            isLandScape = Utils.isLandScape(mContext);
        }
    }

    /**
     * ctx must be an Activity whose content view already holds bannerContainer, feedContainer,
     * nativeContainer and interContainer. Any other context makes the cast fail, and a missing
     * interContainer makes the nested lookup throw.
     */
    public void initAd(Context ctx) {
        Log.i("hs_game", "SdkManager initAd");
        mContext = ctx;
        if (mContext != null) {
            mBannerContainer = ((Activity)mContext).findViewById(R.id.bannerContainer);
            mFeedContainer = ((Activity)mContext).findViewById(R.id.feedContainer);
            mNativeContainer = ((Activity)mContext).findViewById(R.id.nativeContainer);
            mInterContainerParent = ((Activity)mContext).findViewById(R.id.interContainer);
            mInterContainer = mInterContainerParent.findViewById(R.id.ad);
            mScreenSize = Utils.getScreenSize((Activity)mContext);
        }
    }

    // 登出游戏账号
    public void logout(){
        Log.i("hs_game", "SdkManager logout");
    }

    // 更多游戏
    public void moreGame(){
        Log.i("hs_game", "SdkManager moreGame");
    }

    // 关闭游戏
    protected void closeGame() {
        // Finishes each activity that has registered itself, then System.exit(0) ends the process
        // with status 0, so this method does not return.
        if (MainActivity.app != null)
            MainActivity.app.finish();

        if (SplashActivity.app != null)
            SplashActivity.app.finish();

        // 正常退出
        System.exit(0);
    }
}
