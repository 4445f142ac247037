/*
 * Hosts the game. onCreate makes the window fullscreen, loads config.ini, runs the update check
 * and initialises the ad SDK. The game engine is built only when the update check reports 1. If
 * there is no network, a dialog sends the user to wireless settings, and on return
 * onActivityResult reruns the whole check. The static app field lets JSBridge's static methods
 * reach this activity. Lifecycle events reach the engine only after isLoad is set, and the back
 * key is diverted to the ad SDK's logout.
 */
package demo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;

import com.umeng.analytics.MobclickAgent;
import com.ywxh.xgsmnq.vivo.R;

import java.io.InputStream;

import layaair.autoupdateversion.AutoUpdateAPK;
import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;
import layaair.game.Market.GameEngine;
import layaair.game.config.config;

import sdk.VivoAd;

import utils.Utils;

public class MainActivity extends Activity {
	/**
	 * Set in onCreate; vibrate, onEvent_umeng and JSBridge's dialog methods dereference it, so
	 * they need onCreate to have run.
	 */
	public static MainActivity app;
	/**
	 * Set only at the end of initEngine; it guards the lifecycle calls, because mPlugin stays null
	 * until then.
	 */
	boolean isLoad = false;
	boolean isExit = false;
	/**
	 * Request code for the settings screen; onActivityResult matches on it to restart the update
	 * check.
	 */
	public static final int AR_CHECK_UPDATE = 1;

	private static VivoAd mAdSdk = VivoAd.getInstance();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = this;
		Window p_Window = getWindow();
		// requestFeature must come before setContentView, or Android throws.
		p_Window.requestFeature(android.view.Window.FEATURE_NO_TITLE);
		p_Window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		Utils.setSystemUiVisibility(p_Window);

		// The display-cutout mode field only exists from API 28 (P), hence the version check.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			WindowManager.LayoutParams lp = getWindow().getAttributes();
			lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
			getWindow().setAttributes(lp);
		}
        //设置内容视图
        setContentView(R.layout.activity_ad);
		//检查更新
		checkApkUpdate(this);
		//初始化广告
		if (null != mAdSdk) {
			mAdSdk.initAd(this);
		}

	}
	private IPlugin mPlugin = null;
	private IPluginRuntimeProxy mProxy = null;
	public void initEngine() {
		// The proxy and options are set before game_plugin_init; the view is fetched after init
		// and added to gameContainer.
		mProxy = new RuntimeProxy(this);
		mPlugin = new GameEngine(MainActivity.this);
		mPlugin.game_plugin_set_runtime_proxy(mProxy);
		mPlugin.game_plugin_set_option("localize", "true");
		mPlugin.game_plugin_set_option("gameUrl", "http://stand.alone.version/index.js");
		mPlugin.game_plugin_init(3);
		View view = mPlugin.game_plugin_get_view();
		FrameLayout gameContainer = findViewById(R.id.gameContainer);
		gameContainer.addView(view);
		isLoad = true;
	}

	public boolean isOpenNetwork(Context p_Context) {
		// When config turns network checking off, this returns true without querying connectivity.
		if (!config.GetInstance().m_bCheckNetwork) {
			return true;
		}

		ConnectivityManager connManager = (ConnectivityManager) p_Context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The active network must exist, be available and be connected; any one failing returns
		// false.
		if (connManager.getActiveNetworkInfo() != null && connManager.getActiveNetworkInfo().isAvailable()
				&& connManager.getActiveNetworkInfo().isConnected()) {
			return true;
		}
		return false;
	}

	public void settingNetwork(Context p_Context, final int p_nType) {
		final Context context = p_Context;
		AlertDialog.Builder builder = new AlertDialog.Builder(p_Context);
		builder.setTitle("连接失败，请检查网络或与开发商联系").setMessage("是否对网络进行设置?");
		builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				try {
					String sdkVersion = android.os.Build.VERSION.SDK;
					Intent intent;
					// The SDK string is parsed as a number. Versions above GINGERBREAD_MR1 use the
					// settings action; older ones name the wireless settings component directly.
					if (Integer.valueOf(sdkVersion) > Build.VERSION_CODES.GINGERBREAD_MR1) {
						intent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
					} else {
						intent = new Intent();
						ComponentName comp = new ComponentName("com.android.settings",
								"com.android.settings.WirelessSettings");
						intent.setComponent(comp);
						intent.setAction("android.intent.action.VIEW");
					}
					((Activity) context).startActivityForResult(intent, p_nType);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Choosing "no" finishes the activity, so the engine never starts.
				dialog.cancel();
				((Activity) context).finish();
			}
		});
		AlertDialog dialog = builder.create();
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	public void checkApkUpdate(Context p_Context, final ValueCallback<Integer> callback) {
		if (isOpenNetwork(p_Context)) {
			// A missing key reads as "0". Any other value, such as "1", runs AutoUpdateAPK and
			// passes its result on; "0" reports 1 at once.
			String s = config.GetInstance().getProperty("IsHandleUpdateAPK", "0");
			if (!"0".equals(s)) {
				Log.e("0", "==============Java流程 checkApkUpdate");
				new AutoUpdateAPK(p_Context, new ValueCallback<Integer>() {
					@Override
					public void onReceiveValue(Integer value) {
						callback.onReceiveValue(value);
					}
				});

			} else {
				Log.e("0", "==============Java流程 checkApkUpdate 不许要自己管理update");
				// 不许要自己管理update
				callback.onReceiveValue(1);
			}
		} else {
			// No callback fires on this path; the flow resumes in onActivityResult after the
			// settings screen returns.
			settingNetwork(p_Context, AR_CHECK_UPDATE);
		}
	}

	public void checkApkUpdate(Context p_Context) {
		// config.ini is reloaded on every call, including the reruns from onActivityResult, before
		// checkApkUpdate reads it.
		InputStream in = this.getClass().getResourceAsStream("/assets/config.ini");
		config.GetInstance().init(in);
		checkApkUpdate(p_Context, new ValueCallback<Integer>() {
			@Override
			public void onReceiveValue(Integer integer) {

				// The Integer is unboxed: 1 starts the engine, and any other value finishes the
				// activity.
				if (integer == 1) {
					initEngine();
				} else {
					finish();
				}
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		switch (requestCode) {
			// resultCode is ignored, so returning from settings always reruns the check, whether
			// or not the network was fixed.
			case AR_CHECK_UPDATE:
				checkApkUpdate(this);
				break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (isLoad)
		mPlugin.game_plugin_onPause();

	}

	@Override
	protected void onResume() {
		super.onResume();
		if (isLoad)
		mPlugin.game_plugin_onResume();
		Utils.setSystemUiVisibility(getWindow());

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (isLoad)
		mPlugin.game_plugin_onDestory();
		// Tells the analytics agent the process is ending, after the engine is destroyed.
		MobclickAgent.onKillProcess(app);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	//震动
	public static void vibrate(boolean isLong) {
		// The vibration lasts 500 ms when isLong is true and 100 ms otherwise, using the app's
		// vibrator service.
		Vibrator vibrator = (Vibrator) MainActivity.app.getSystemService(Context.VIBRATOR_SERVICE);
		// isLong true vibrates 500 ms, false vibrates 100 ms.
		vibrator.vibrate(isLong ? 500 : 100);
	}

	public static  void  onEvent_umeng(String tag){
		MobclickAgent.onEvent(MainActivity.app, tag);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {

		int keyCode = event.getKeyCode();
		switch (keyCode) {

			case KeyEvent.KEYCODE_BACK:
			// Back-key events other than ACTION_UP call logout and are consumed; the ACTION_UP
			// event falls through to super.
			if (event.getAction() != KeyEvent.ACTION_UP) {

				if (null != mAdSdk) {
					mAdSdk.logout();
				}
				return true;
			}
		}

		return super.dispatchKeyEvent(event);

	}
}
