/*
 * Builds MainActivity on a first run with no setup and checks the opening screen. It expects two
 * tabs, Home and Search, with the strip shown, and the player panel's second child GONE. The ad
 * area must hold an AdView and then a RevMobBanner, and countadsss must be 1 after this single
 * start.
 */
package com.rendano.bebo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.rendano.videoyoutubeplaylistplayer.R;
import com.revmob.ads.banner.RevMobBanner;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void firstStartShowsTwoTabsHiddenPanelAndFallbackBanner() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Runs the main looper's queued tasks so work posted during setup is done before the views
		// are checked.
		shadowOf(Looper.getMainLooper()).idle();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals("Home", pager.getAdapter().getPageTitle(0));
		assertEquals("Search", pager.getAdapter().getPageTitle(1));
		assertTrue(activity.findViewById(R.id.swipey_tabs).isShown());
		SlidingUpPanelLayout slide = (SlidingUpPanelLayout) activity.findViewById(R.id.sliding_layout);
		assertEquals(View.GONE, slide.getChildAt(1).getVisibility());
		RelativeLayout ads = (RelativeLayout) activity.findViewById(R.id.relativeLayout2);
		assertTrue(ads.getChildAt(0) instanceof AdView);
		assertTrue(ads.getChildAt(1) instanceof RevMobBanner);
		assertEquals(1, activity.getSharedPreferences("rate_app", 0).getLong("countadsss", 0));
	}
}
