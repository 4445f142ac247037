package sdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;

import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.nativead.NativeAdParams;
import com.vivo.mobilead.nativead.VivoNativeAd;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import constant.Const;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VivoAd extends SdkManager {

    protected static final VivoAd instance = new VivoAd();

    protected VivoAd() {
    }

    public static VivoAd getInstance() {
        return instance;
    }

    private ArrayList<Object> nativeList = new ArrayList<>();

    private UnifiedVivoBannerAd mBannerAd = null;
    private UnifiedVivoRewardVideoAd mRewardVideoAd = null;

    private UnifiedVivoInterstitialAd mNormalInterAd = null;
    private UnifiedVivoInterstitialAd mInterVideoAd = null;
    private VivoNativeAd mNativeAd = null;

    private VivoSplashAd mSplashAd = null;
    private UnifiedVivoFloatIconAd mFloatIconAd = null;
    private UnifiedVivoNativeExpressAd mCustomAd = null;
    private VivoNativeExpressView mCustomAdView = null;

    @Override
    public void initSdk(Context context) {
        super.initSdk(context);
        if (mContext != null) {
            VivoUnionSDK.initSdk(mContext, Const.APP_ID, false);
        }
        login();
        verified();

        VivoAdManager.getInstance().init(((Activity)mContext).getApplication(), Const.APP_SECRET, new VInitCallback() {
            @Override
            public void suceess() {
                Log.i("hs_game", "AdSDKInit suceess");
            }

            @Override
            public void failed(VivoAdError vivoAdError) {
                Log.e("hs_game", String.format("AdSDKInit failed, code = %d, message = %s", vivoAdError.getCode(), vivoAdError.getMsg()));
            }
        });

        VOpenLog.setEnableLog(true);
    }

    /**
     * 初始化广告
     */
    @Override
    public void initAd(Context context) {
        super.initAd(context);
        initInterVideo();
        initVideo();
        initFeedAd();
    }

    @Override
    protected void initNormalBanner() {
        super.initNormalBanner();
        if (Const.AD_BANNER_ID.equals("") || mContext == null) {
            return;
        }
        AdParams.Builder builder = new AdParams.Builder(Const.AD_BANNER_ID);
        builder.setRefreshIntervalSeconds(15);
        AdParams adParams = builder.build();
        mBannerAd = new UnifiedVivoBannerAd((Activity)mContext, adParams, new UnifiedVivoBannerAdListener() {
            @Override
            public void onAdShow() {
                Log.i("hs_game", "normal banner onAdShow");
                if (onBannerListener != null) {
                    onBannerListener.onReceiveValue(Const.RET_SHOW);
                }
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.e("hs_game", String.format("normal banner onAdFailed code = %d, errMsg = %s", vivoAdError.getCode(), vivoAdError.getMsg()));
                if (onBannerListener != null) {
                    onBannerListener.onReceiveValue(Const.RET_ERROR);
                }
            }

            @Override
            public void onAdReady(View view) {
                Log.i("hs_game", "normal banner onAdReady");
                ((Activity)mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mBannerContainer.removeAllViews();
                        if (view != null) {
                            mBannerContainer.addView(view);
                        }
                    }
                });
            }

            @Override
            public void onAdClick() {
                Log.i("hs_game", "normal banner onAdClick");
            }

            @Override
            public void onAdClose() {
                Log.i("hs_game", "normal banner onAdClose");
                if (onBannerListener != null) {
                    onBannerListener.onReceiveValue(Const.RET_CLOSE);
                }
            }
        });
        mBannerAd.loadAd(); //广告就绪后在onAdReady()中把banner插入广告容器
    }

    @Override
    public void showNormalBanner(final ValueCallback<Integer> onListener) {
        Log.i("hs_game", "showNormalBanner");
        destroyNormalBanner();
        onBannerListener = onListener;
        if (mBannerAd == null) {
            initNormalBanner();
        }

        if (mBannerAd == null) {
            if (onBannerListener != null) {
                onBannerListener.onReceiveValue(Const.RET_ERROR);
            }
            return;
        }

        // 展示自定义广告
        showCustom(Const.AD_CUSTOM_BANNER_ID, mScreenSize.getWidth(), mBannerContainer, new ValueCallback<Integer>() {
            @Override
            public void onReceiveValue(Integer integer) {
                if (integer == Const.RET_ERROR) {
                    initNormalBanner();
                    ((Activity)mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mBannerContainer != null) {
                                mBannerContainer.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                } else if (onListener != null) {
                    onListener.onReceiveValue(integer);
                }

            }
        });
    }

    @Override
    public void hideNormalBanner() {
        super.hideNormalBanner();
        if (mBannerContainer != null) {
            ((Activity)mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mBannerContainer.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public void destroyNormalBanner() {
        super.destroyNormalBanner();
        if (mBannerAd != null) {
            mBannerAd.destroy();
        }
        mBannerAd = null;
        hideNormalBanner();
    }

    /**
     * 初始化激励视频
     */
    @Override
    protected void initVideo() {
        super.initVideo();
        if (Const.AD_VIDEO_ID.equals("") || mContext == null) {
            return;
        }
        destroyVideo();
        try {
            AdParams adParams = new AdParams.Builder(Const.AD_VIDEO_ID).build();
            mRewardVideoAd = new UnifiedVivoRewardVideoAd((Activity) mContext, adParams, new UnifiedVivoRewardVideoAdListener() {
                @Override
                public void onAdReady() {
                    Log.i("hs_game", "reward video onAdReady");
                    //广告就绪后直接播放
                    mRewardVideoAd.showAd((Activity) mContext);
                }

                @Override
                public void onAdFailed(VivoAdError vivoAdError) {
                    Log.e("hs_game", String.format("激励视频 onAdFailed，code = %d. message = %s", vivoAdError.getCode(), vivoAdError.getMsg()));
                    //广告出错无法播放时回调
                    if (onVideoRewardListener != null) {
                        onVideoRewardListener.onReceiveValue(Const.RET_ERROR);
                    }
                }

                @Override
                public void onAdClick() {
                    Log.i("hs_game", "reward video onAdClick");
                    //广告被用户点击时回调
                }

                @Override
                public void onAdShow() {
                    Log.i("hs_game", "reward video onAdShow");
                    //广告展示时回调
                }

                @Override
                public void onAdClose() {
                    Log.i("hs_game", "reward video onAdClose");
                    //广告被关闭时回调
                    if (onVideoRewardListener != null) {
                        onVideoRewardListener.onReceiveValue(Const.RET_CLOSE);
                    }
                }

                @Override
                public void onRewardVerify() {
                    Log.i("hs_game", "reward video onRewardVerify");
                    //奖励验证通过，通知发放奖励
                    if (onVideoRewardListener != null) {
                        onVideoRewardListener.onReceiveValue(Const.RET_SUCC);
                    }
                }
            });

            mRewardVideoAd.setMediaListener(new MediaListener() {
                @Override
                public void onVideoStart() {
                    //视频开始播放的时候回调该方法
                }

                @Override
                public void onVideoPause() {
                    //视频暂停的时候回调该方法
                }

                @Override
                public void onVideoPlay() {
                    //视频继续播放的时候回调该方法
                }

                @Override
                public void onVideoCompletion() {
                    //视频播放完成的时候回调该方法
                }

                @Override
                public void onVideoError(VivoAdError error) {
                    //视频播放错误时候回调该方法
                }

                @Override
                public void onVideoCached() {
                    // 当video已经缓存好时调用该方法
                }
            });
        } catch (Exception e) {
            Log.e("hs_game", "激励视频异常：" + e.getMessage());
        }

    }

    @Override
    public void showVideo(final ValueCallback<Integer> onVideoRewardListener) {
        Log.i("hs_game", "showVideo");
        destroyVideo();
        if (mRewardVideoAd == null) {
            initVideo();
        }

        this.onVideoRewardListener = onVideoRewardListener;
        if (mRewardVideoAd != null) {
            mRewardVideoAd.loadAd();
        } else if (this.onVideoRewardListener != null) {
            this.onVideoRewardListener.onReceiveValue(Const.RET_ERROR);
        }
    }

    @Override
    public void destroyVideo() {
        super.destroyVideo();
        mRewardVideoAd = null;
    }

    @Override
    protected void initInter(final ValueCallback<Integer> onListener) {
        super.initInter(onListener);
        if (Const.AD_INTER_ID.equals("") || mContext == null) {
            return;
        }
        destroyInter();
        try {
            AdParams adParam = new AdParams.Builder(Const.AD_INTER_ID).build();
            mNormalInterAd = new UnifiedVivoInterstitialAd((Activity) mContext, adParam, new UnifiedVivoInterstitialAdListener() {
                @Override
                public void onAdReady() {
                    mNormalInterAd.showAd();
                }

                @Override
                public void onAdFailed(VivoAdError vivoAdError) {
                    Log.e("hs_game", String.format("NormalInter onAdFailed, code = %d, message = %s", vivoAdError.getCode(), vivoAdError.getMsg()));
                    if (onListener != null) {
                        onListener.onReceiveValue(Const.RET_ERROR);
                    }
                }

                @Override
                public void onAdClick() {
                    Log.i("hs_game", "NormalInter onAdClick");
                }

                @Override
                public void onAdShow() {
                    Log.i("hs_game", "NormalInter onAdShow");
                    destroyNormalBanner();
                    if (onListener != null) {
                        onListener.onReceiveValue(Const.RET_SHOW);
                    }
                }

                @Override
                public void onAdClose() {
                    Log.i("hs_game", "NormalInter onAdClose");
                    if (onListener != null) {
                        onListener.onReceiveValue(Const.RET_CLOSE);
                    }
                }
            });
            mNormalInterAd.loadAd();
        } catch (Exception e) {
            Log.e("hs_game", "插屏初始化异常" + e.getMessage());
        }
    }

    @Override
    public void showInter(final boolean canShow, final ValueCallback<Integer> onListener) {
        Log.i("hs_game", "showInter");
        destroyInter();
        onInterListener = onListener;
        if (canShow) {
            showCustom(Const.AD_CUSTOM_INTER_ID, (mScreenSize.getWidth() * 8) / 10, mInterContainer, new ValueCallback<Integer>() {
                @Override
                public void onReceiveValue(Integer integer) {
                    Log.i("hs_game", "showInter showCustom" + integer);
                    if (integer == Const.RET_ERROR) {
                        initInter(onListener);
                    } else {
                        if (onInterListener != null) {
                            onInterListener.onReceiveValue(integer);
                        }
                    }
                }
            });
        } else {
            if (onInterListener != null) {
                onInterListener.onReceiveValue(Const.RET_ERROR);
            }
        }
    }

    @Override
    public void destroyInter() {
        super.destroyInter();
        mNormalInterAd = null;
    }

    /**
     * 初始化插屏视频
     */
    @Override
    protected void initInterVideo() {
        super.initInterVideo();
        if (Const.AD_INTER_VIDEO_ID.equals("") || mContext == null) {
            return;
        }
        destroyInterVideo();
        try {
            AdParams adParams = new AdParams.Builder(Const.AD_INTER_VIDEO_ID).build();
            mInterVideoAd = new UnifiedVivoInterstitialAd((Activity)mContext, adParams, new UnifiedVivoInterstitialAdListener() {
                @Override
                public void onAdReady() {
                    //广告就绪后直接播放
                    Log.i("hs_game", "initInterVideo onAdReady");
                    mInterVideoAd.showVideoAd((Activity)mContext);
                }

                @Override
                public void onAdFailed(VivoAdError vivoAdError) {
                    //广告出错无法播放时回调
                    Log.e("hs_game", String.format("InterVideo onAdFailed, code = %d, message = %s", vivoAdError.getCode(), vivoAdError.getMsg()));
                    if (onInterVideoListener != null) {
                        onInterVideoListener.onReceiveValue(Const.RET_ERROR);
                    }
                    onInterVideoListener = null;
                    mInterVideoAd = null;
                }

                @Override
                public void onAdClick() {
                    //广告被用户点击时回调
                    Log.i("hs_game", "initInterVideo onAdClick");
                }

                @Override
                public void onAdShow() {
                    //广告展示时回调
                    Log.i("hs_game", "initInterVideo onAdShow");
                    if (onInterVideoListener != null) {
                        onInterVideoListener.onReceiveValue(Const.RET_SHOW);
                    }
                }

                @Override
                public void onAdClose() {
                    //广告关闭后重新展示banner
                    if (onInterVideoListener != null) {
                        onInterVideoListener.onReceiveValue(Const.RET_CLOSE);
                    }
                    onInterVideoListener = null;
                    mInterVideoAd = null;
                    showNormalBanner(null);
                }
            });

            mInterVideoAd.setMediaListener(new MediaListener() {
                @Override
                public void onVideoStart() {
                    //视频开始播放的时候回调该方法
                }

                @Override
                public void onVideoPause() {
                    //视频暂停的时候回调该方法
                }

                @Override
                public void onVideoPlay() {
                    //视频继续播放的时候回调该方法
                }

                @Override
                public void onVideoCompletion() {
                    //视频播放完成的时候回调该方法
                }

                @Override
                public void onVideoError(VivoAdError error) {
                    //视频播放错误时候回调该方法
                }

                @Override
                public void onVideoCached() {
                    // 当video已经缓存好时调用该方法
                }
            });
        } catch (Exception e) {
            Log.e("hs_game", "插屏视频初始化异常" + e.getMessage());
        }

    }

    @Override
    public void showInterVideo(boolean canShow, final ValueCallback<Integer> onInterVideoListener) {
        Log.i("hs_game", "showInterVideo");
        destroyInterVideo();
        if (mInterVideoAd == null) {
            initInterVideo();
        }

        this.onInterVideoListener = onInterVideoListener;
        if (mInterVideoAd != null && canShow) {
            mInterVideoAd.loadAd();
        } else if (this.onInterVideoListener != null) {
            this.onInterVideoListener.onReceiveValue(Const.RET_ERROR);
        }
    }

    @Override
    public void destroyInterVideo() {
        super.destroyInterVideo();
        mInterVideoAd = null;
    }

    @Override
    public void createNativeAd(final int ad_type, final ValueCallback<String> onNativeListener) {
        String posId = Const.AD_NATIVE_INNER_ID;
        switch (ad_type) {
            case 0:
                posId = Const.AD_NATIVE_BANNER_ID;
                break;
            case 1:
                posId = Const.AD_NATIVE_INNER_ID;
                break;
            case 2:
                posId = Const.AD_NATIVE_INTER_ID;
                break;
            case 3:
                posId = Const.AD_NATIVE_ICON_ID;
                break;
            default:
        }
        if (posId.equals("") || mContext == null) {
            if (onNativeListener != null) {
                onNativeListener.onReceiveValue(Const.RET_ERROR.toString());
            }
            return;
        }

        NativeAdParams nativeParams = new NativeAdParams.Builder(posId).build();
        mNativeAd = new VivoNativeAd((Activity) mContext, nativeParams, new NativeAdListener() {

            @Override
            public void onADLoaded(List<NativeResponse> list) {
                Log.i("hs_game", "createNativeAd onADLoaded");
                if (list == null || list.size() <= 0 || list.get(0) == null) {
                    if (onNativeListener != null) {
                        onNativeListener.onReceiveValue(Const.RET_ERROR.toString());
                    }
                    return;
                }
                VivoNativeAdContainer container = new VivoNativeAdContainer(mContext);
                mNativeContainer.addView(container);
                NativeResponse nativeResponse = list.get(0);
                nativeResponse.registerView(container, null, null);
                container.setVisibility(View.GONE);


                String adId = UUID.randomUUID().toString();
                HashMap<String, Object> ad = new HashMap<>();
                ad.put("ad", mNativeAd);
                ad.put("view", container);
                ad.put("adId", adId);
                nativeList.add(ad);

                JSONObject res_json = new JSONObject();
                try {
                    res_json.put("adId", adId);
                    res_json.put("creativeType", nativeResponse.getAdType());
                    res_json.put("logoUrl", nativeResponse.getAdMarkUrl());
                    res_json.put("type", ad_type);
                    res_json.put("state", 1);
                    JSONArray imgUrlList = new JSONArray(nativeResponse.getImgUrl());
                    res_json.put("imgUrlList", imgUrlList);
                    res_json.put("icon", nativeResponse.getIconUrl());
                    res_json.put("iconUrlList", imgUrlList);
                    res_json.put("title", nativeResponse.getTitle());
                    res_json.put("desc", nativeResponse.getDesc());
                    // 通知JS
                    if (onNativeListener != null) {
                        onNativeListener.onReceiveValue(res_json.toString());
                    }

                } catch (JSONException e) {
                    Log.e("hs_game", "createNativeAd error: " + e.getMessage());
                    if (onNativeListener != null) {
                        onNativeListener.onReceiveValue(Const.RET_ERROR.toString());
                    }
                } catch (Exception e) {
                    Log.e("hs_game", "createNativeAd Exception: " + e.getMessage());
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                Log.e("hs_game", String.format("createNativeAd onNoAD code = %d, errMsg = %s", adError.getErrorCode(), adError.getErrorMsg()));
                if (onNativeListener != null) {
                    onNativeListener.onReceiveValue(Const.RET_ERROR.toString());
                }
            }

            @Override
            public void onClick(NativeResponse nativeResponse) {
                Log.i("hs_game", "createNativeAd onClick");
            }

            @Override
            public void onAdShow(NativeResponse nativeResponse) {
                Log.i("hs_game", "createNativeAd onAdShow");
            }
        });
        mNativeAd.loadAd();
    }

    @Override
    public void reportAdClick(String adId) {
        super.reportAdClick(adId);
        if (adId == null && mContext == null) {
            return;
        }
        for (Object obj : nativeList) {
            HashMap<String, Object> ad = (HashMap<String, Object>) obj;
            if (ad.get("adId").equals(adId)) {
                final View native_view = (View)ad.get("view");
                if (native_view != null) {
                    native_view.callOnClick();
                    ((Activity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            native_view.setVisibility(View.VISIBLE);
                            mNativeContainer.removeView(native_view);
                        }
                    });

                }
                nativeList.remove(ad);
                ad.clear();
                break;
            }
        }
    }

    @Override
    public void showSplashAd(final ValueCallback onListener) {
        Log.i("hs_game", "showSplashAd");
        try {
            if (Const.AD_SPLASH_ID.equals("") || mContext == null) {
                if (onListener != null) {
                    onListener.onReceiveValue(null);
                }
                return;
            }

            SplashAdParams.Builder splashBuilder = new SplashAdParams.Builder(Const.AD_SPLASH_ID);
            splashBuilder.setFetchTimeout(3000);
            splashBuilder.setAppTitle(mAppName);
            splashBuilder.setAppDesc(mAppName);
            splashBuilder.setSplashOrientation(isLandScape ? 2 : 1);
            SplashAdParams adParams = splashBuilder.build();
            mSplashAd = new VivoSplashAd((Activity)mContext, new SplashAdListener() {
                @Override
                public void onADDismissed() {
                    Log.i("hs_game", "VivoSplashAd onADDismissed");
                    //当Splash消失时被回调
                    if (onListener != null) {
                        onListener.onReceiveValue(null);
                    }
                }

                @Override
                public void onNoAD(AdError adError) {
                    Log.i("hs_game", "VivoSplashAd onNoAD");
                    if (onListener != null) {
                        onListener.onReceiveValue(null);
                    }
                }

                @Override
                public void onADPresent() {
                    Log.i("hs_game", "VivoSplashAd onADPresent");
                    //当Splash出现时被回调
                }

                @Override
                public void onADClicked() {
                    //当Splash被点击时被回调
                    Log.i("hs_game", "VivoSplashAd onADClicked");
                }
            }, adParams);
            mSplashAd.loadAd();
        } catch (Exception e) {
            Log.e("hs_game", "showSplashAd 异常: " + e.getMessage());
        }
    }

    /**
     * 初始化NativeIcon
     */
    @Override
    protected void initNativeIcon() {
        super.initNativeIcon();
        if (Const.AD_NATIVE_ICON_ID.equals("") || mContext == null) {
            return;
        }
        AdParams adParams = new AdParams.Builder(Const.AD_NATIVE_ICON_ID).build();
        mFloatIconAd = new UnifiedVivoFloatIconAd((Activity) mContext, adParams, new UnifiedVivoFloatIconAdListener() {
            @Override
            public void onAdShow() {
                //广告曝光回调
                Log.i("hs_game", "NativeIcon onAdShow");
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                //广告加载失败
                Log.e("hs_game", String.format("NativeIcon onAdFailed code = %d, errMsg = %s", vivoAdError.getCode(), vivoAdError.getMsg()));
            }

            @Override
            public void onAdReady() {
                //广告物料加载完成回调
                Log.i("hs_game", "NativeIcon onAdReady");
                if (mFloatIconAd != null && mContext != null) {
                    mFloatIconAd.showAd((Activity) mContext, mNativeIconOffset.x, mNativeIconOffset.y);
                }
            }

            @Override
            public void onAdClick() {
                //广告点击回调
                Log.i("hs_game", "NativeIcon onAdClick");
            }

            @Override
            public void onAdClose() {
                //关闭广告回调
                Log.i("hs_game", "NativeIcon onAdClose");
            }
        });
    }

    @Override
    public void showNativeIcon(Point nativeIconOffset) {
        super.showNativeIcon(nativeIconOffset);
        if (mFloatIconAd == null) {
            initNativeIcon();
        }
        if (mFloatIconAd != null) {
            mFloatIconAd.loadAd();
        }
    }

    @Override
    public void hideNativeIcon() {
        super.hideNativeIcon();
        if (mFloatIconAd != null) {
            mFloatIconAd.destroy();
        }
        mFloatIconAd = null;
    }

    private void showCustom(final String ad_id, final int width, final FrameLayout container, final ValueCallback<Integer> onListener) {
        if (ad_id.equals("") || mContext == null) {
            if (onListener != null) {
                onListener.onReceiveValue(Const.RET_ERROR);
            }
            return;
        }
        destroyCustom(container);

        AdParams.Builder builder = new AdParams.Builder(ad_id);
        builder.setVideoPolicy(1);
        builder.setNativeExpressWidth(width);
        AdParams adParams = builder.build();

        mCustomAd = new UnifiedVivoNativeExpressAd((Activity) mContext, adParams, new UnifiedVivoNativeExpressAdListener() {
            @Override
            public void onAdReady(VivoNativeExpressView vivoNativeExpressView) {
                if (vivoNativeExpressView != null) {
                    mCustomAdView = vivoNativeExpressView;
                    mCustomAdView.setMediaListener(new MediaListener() {
                        @Override
                        public void onVideoStart() {
                            Log.i("hs_game", "initCustom onVideoStart");
                        }

                        @Override
                        public void onVideoPause() {
                            Log.i("hs_game", "initCustom onVideoPause");
                        }

                        @Override
                        public void onVideoPlay() {
                            Log.i("hs_game", "initCustom onVideoPlay");
                        }

                        @Override
                        public void onVideoError(VivoAdError vivoAdError) {
                            Log.e("hs_game", String.format("initCustom onVideoError errCode = %d, errMsg = %s", vivoAdError.getCode(), vivoAdError.getMsg()));
                        }

                        @Override
                        public void onVideoCompletion() {
                            Log.i("hs_game", "initCustom onVideoCompletion");
                        }

                        @Override
                        public void onVideoCached() {
                            Log.i("hs_game", "initCustom onVideoCached");
                        }
                    });
                    ((Activity)mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (ad_id == Const.AD_CUSTOM_INTER_ID) {
                                mInterContainerParent.setVisibility(View.VISIBLE);
                            }
                            container.setVisibility(View.VISIBLE);
                            container.removeAllViews();
                            container.addView(mCustomAdView);
                        }
                    });
                } else {
                    if (onListener != null) {
                        onListener.onReceiveValue(Const.RET_ERROR);
                    }
                }
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.e("hs_game", String.format("initCustom onAdFailed errCode = %d, errMsg = %s", vivoAdError.getCode(), vivoAdError.getMsg()));
                if (onListener != null) {
                    onListener.onReceiveValue(Const.RET_ERROR);
                }
            }

            @Override
            public void onAdClick(VivoNativeExpressView vivoNativeExpressView) {
                Log.i("hs_game", "initCustom onAdClick");
            }

            @Override
            public void onAdShow(VivoNativeExpressView vivoNativeExpressView) {
                Log.i("hs_game", "initCustom onAdShow");
                if (onListener != null) {
                    onListener.onReceiveValue(Const.RET_SHOW);
                }
            }

            @Override
            public void onAdClose(VivoNativeExpressView vivoNativeExpressView) {
                Log.i("hs_game", "initCustom onAdClose");
                if (container != null) {
                    container.removeAllViews();
                }
                destroyCustom(container);
                if (onListener != null) {
                    onListener.onReceiveValue(Const.RET_CLOSE);
                }
            }
        });
        mCustomAd.loadAd();
    }

    private void destroyCustom(final FrameLayout container) {
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mCustomAdView != null) {
                    mCustomAdView.destroy();
                }
                mCustomAdView = null;
                mCustomAd = null;

                if (container != null) {
                    container.removeAllViews();
                    container.setVisibility(View.GONE);
                }
                if (mInterContainerParent != null) {
                    mInterContainerParent.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * 登录
     */
    @Override
    protected void login() {
        super.login();
        try {
            if (mContext != null) {
                VivoUnionSDK.registerAccountCallback((Activity) mContext, new VivoAccountCallback() {
                    /**
                     * 登录成功后会回调此方法
                     * @param username 用户名
                     * @param openid 用户唯一标识
                     * @param authToken token凭证
                     */
                    @Override
                    public void onVivoAccountLogin(String username, String openid, String authToken) {
                        Log.i("hs_game", String.format("username = %s, openid = %s", username, openid));
                    }

                    /**
                     * 注销后重新登录并实名认证
                     */
                    @Override
                    public void onVivoAccountLogout(int state) {
                        Log.i("hs_game", "登录退出");
                        login();
                        verified();
                    }

                    /**
                     * 登录取消后重新登录并实名认证
                     */
                    @Override
                    public void onVivoAccountLoginCancel() {
                        Log.i("hs_game", "登录取消");
                        login();
                        verified();
                    }
                });
                VivoUnionSDK.login((Activity) mContext);
            }
        } catch (Exception e) {
            Log.e("hs_game", "登入异常：" + e.getMessage());
        }
    }

    @Override
    protected void verified() {
        super.verified();
        try {
            if (mContext != null) {
                VivoUnionSDK.getRealNameInfo((Activity) mContext, new VivoRealNameInfoCallback() {
                    @Override
                    public void onGetRealNameInfoSucc(boolean isAdult, int age) {

                    }

                    @Override
                    public void onGetRealNameInfoFailed() {
                        closeGame();
                    }
                });
            }
        } catch (Exception e) {
            Log.e("hs_game", "实名认证异常：" + e.getMessage());
        }
    }

    /**
     * 退出
     */
    @Override
    public void logout() {
        super.logout();
        try {
            if (mContext != null) {
                VivoUnionSDK.exit((Activity) mContext, new VivoExitCallback() {
                    /**
                     * 确认退出时关闭游戏
                     */
                    @Override
                    public void onExitConfirm() {
                        closeGame();
                    }

                    /**
                     * 取消退出回调
                     */
                    @Override
                    public void onExitCancel() {

                    }
                });
            }
        } catch (Exception e) {
            Log.e("hs_game", "退出异常：" + e.getMessage());
        }
    }

    /**
     * 跳转游戏中心
     */
    @Override
    public void moreGame() {
        super.moreGame();
        if (mContext != null) {
            VivoUnionSDK.jumpGameCenter((Activity) mContext);
        }
    }

}
