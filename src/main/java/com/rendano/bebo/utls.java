package com.rendano.bebo;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

import com.Mata.playervxm.VideoViewEx13;
import com.vungle.publisher.VunglePub;

/**
 * Launch bookkeeping, connection type, the formats chosen on the settings page, and ads.
 */
public class utls {
	private static final long DAY = 24 * 60 * 60 * 1000L;
	/**
	 * The formats offered on the settings page, and the height each gives.
	 */
	static final int[] FORMATS = { VideoViewEx13.Res_E_threegp, VideoViewEx13.Res_2B,
			VideoViewEx13.Res_2C, VideoViewEx13.Res_E, VideoViewEx13.Res_2D, VideoViewEx13.Res_F,
			VideoViewEx13.Res_N, VideoViewEx13.Res_E_login, VideoViewEx13.Res_N_E };
	static final int[] NUMBERS = { 144, 240, 360, 480, 540, 720, 1080, 1440, 2160 };

	/**
	 * Counts this launch in "rate_app" and keeps the time of the first one.
	 */
	public static void app_launched(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("rate_app", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putLong("launch_count", prefs.getLong("launch_count", 0) + 1);
		if (prefs.getLong("date_firstlaunch", 0) == 0)
			editor.putLong("date_firstlaunch", System.currentTimeMillis());
		editor.commit();
	}

	/**
	 * True before any launch was kept and until 24 hours after the first one.
	 */
	public static boolean CheckFirst(Context context) {
		long first = context.getSharedPreferences("rate_app", Context.MODE_PRIVATE).getLong("date_firstlaunch", 0);
		return first == 0 || System.currentTimeMillis() < first + DAY;
	}

	/**
	 * ConnectivityManager.TYPE_WIFI on Wi-Fi, else TYPE_MOBILE.
	 */
	public static int getonline(Context context) {
		NetworkInfo info = ((ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		if (info != null && info.getType() == ConnectivityManager.TYPE_WIFI)
			return ConnectivityManager.TYPE_WIFI;
		return ConnectivityManager.TYPE_MOBILE;
	}

	static String key(int that) {
		return that == ConnectivityManager.TYPE_WIFI ? "res_wifi" : "res_mobile";
	}

	/**
	 * The format chosen for that connection: 720p on Wi-Fi and 360p on mobile until one is chosen.
	 */
	public static int getres(Context context, int that) {
		int def = that == ConnectivityManager.TYPE_WIFI ? VideoViewEx13.Res_F : VideoViewEx13.Res_2C;
		return PreferenceManager.getDefaultSharedPreferences(context).getInt(key(that), def);
	}

	/**
	 * The height the format chosen for that connection gives.
	 */
	public static int getresint(Context context, int that) {
		int format = getres(context, that);
		for (int i = 0; i < FORMATS.length; i++)
			if (FORMATS[i] == format)
				return NUMBERS[i];
		return 0;
	}

	/**
	 * Interstitial from RevMob.
	 */
	public static void ShowAds(Activity activity) {
		if (Setting.revmob != null)
			Setting.revmob.showFullscreen(activity);
	}

	/**
	 * Interstitial video from Vungle.
	 */
	public static void ShowVideoAd(Activity activity) {
		VunglePub.getInstance().playAd();
	}
}
