/*
 * Tests the home tab's format spinners, the tab count on the first and later days, the
 * launch_count kept in the rate_app preferences, and two options-menu items. choose() selects the
 * spinner entry whose utls.FORMATS value equals the format, then idles so the selection is
 * handled. The player and utls.getres/getresint read that choice back for the current connection
 * type.
 */
package com.rendano.bebo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.ViewPager;
import android.widget.Spinner;

import com.Mata.playervxm.VideoViewEx13;
import com.rendano.videoyoutubeplaylistplayer.R;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowNetworkInfo;

public class HomeTest extends AppTest {
	static void choose(MainActivity activity, int spinner, int format) {
		// Scans utls.FORMATS for the format's index; if no entry matches, the spinner keeps its
		// selection.
		for (int i = 0; i < utls.FORMATS.length; i++)
			if (utls.FORMATS[i] == format)
				((Spinner) activity.findViewById(spinner)).setSelection(i);
		idle(100);
	}

	@Test
	public void formatChosenOnHomeIsTheOneThePlayerLoads() {
		MainActivity activity = start();
		choose(activity, R.id.mobile, VideoViewEx13.Res_E);
		MainActivity.PlaceholderFragment player = PlayerTest.playQueue(activity, 1);
		// A Res_E choice on the mobile spinner is what the player's resolution menu shows checked.
		assertTrue(player.popup.getMenu().findItem(VideoViewEx13.Res_E).isChecked());
	}

	@Test
	public void wifiAndMobileEachKeepTheirOwnFormat() {
		MainActivity activity = start();
		// The network starts as mobile, so the wifi choice below must not change what getres
		// returns yet.
		assertEquals(ConnectivityManager.TYPE_MOBILE, utls.getonline(app));
		choose(activity, R.id.wifi, VideoViewEx13.Res_N);
		// Mobile still gives the default Res_2C, which getresint maps to 360.
		assertEquals(VideoViewEx13.Res_2C, utls.getres(app, utls.getonline(app)));
		assertEquals(360, utls.getresint(app, utls.getonline(app)));
		// Making wifi the active network switches getonline to TYPE_WIFI, and the earlier wifi
		// choice Res_N, 1080 in pixels, takes effect.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
				ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
						NetworkInfo.State.CONNECTED));
		assertEquals(ConnectivityManager.TYPE_WIFI, utls.getonline(app));
		assertEquals(VideoViewEx13.Res_N, utls.getres(app, utls.getonline(app)));
		assertEquals(1080, utls.getresint(app, utls.getonline(app)));
	}

	@Test
	public void firstDayHasTwoTabsAndTheDayAfterThree() {
		// CheckFirst stays true through the first start, and each start() adds one to
		// launch_count: 1 after the first, 2 after the second.
		assertTrue(utls.CheckFirst(app));
		ViewPager pager = (ViewPager) start().findViewById(R.id.pager);
		assertEquals(2, pager.getAdapter().getCount());
		assertTrue(utls.CheckFirst(app));
		assertEquals(1, app.getSharedPreferences("rate_app", 0).getLong("launch_count", 0));
		afterFirstDay();
		assertFalse(utls.CheckFirst(app));
		pager = (ViewPager) start().findViewById(R.id.pager);
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals("down", pager.getAdapter().getPageTitle(2));
		assertEquals(2, app.getSharedPreferences("rate_app", 0).getLong("launch_count", 0));
	}

	@Test
	public void rateOpensTheStorePage() {
		MainActivity activity = start();
		// Menu item id 8 is the rate entry; its ACTION_VIEW intent opens the store page for the
		// app's package.
		activity.onOptionsItemSelected(new RoboMenuItem(8));
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.rendano.videoyoutubeplaylistplayer", intent.getDataString());
	}

	@Test
	public void videoAdItemAsksVungleWhichHasNoAd() {
		MainActivity activity = start();
		// A one-slot array lets the anonymous listener record the reason it is given.
		final String[] heard = { null };
		VunglePub.getInstance().setEventListener(new EventListener() {
			public void onAdEnd(boolean wasSuccessfulView) {}
			public void onAdStart() {}
			public void onAdUnavailable(String reason) { heard[0] = reason; }
			public void onCachedAdAvailable() {}
		});
		// Item id 50 asks Vungle for a video ad, and here the listener hears onAdUnavailable with
		// "no ad available".
		activity.onOptionsItemSelected(new RoboMenuItem(50));
		assertEquals("no ad available", heard[0]);
	}
}
