/*
 * Starts the site server with the chosen catalogue and points the app's API_URL preference at it.
 * It can also backdate the first launch and submit a query after building MainActivity. It then
 * prints a text summary: the title, the tabs with the current one in brackets, whether the tab
 * strip and player panel show, the classes of the ad views, the countadsss counter, and the rows
 * of the first grid found under the pager.
 */
package com.rendano.bebo;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.GridView;

import com.rendano.videoyoutubeplaylistplayer.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.HashMap;

import videosite.VideoSiteServer;

/**
 * The README's start, not part of the plain test run: MainActivity under Robolectric with the
 * video-site replacement server on this machine, printing what the screen shows.
 * -Dcatalogue=FILE (default stubs/catalogue/catalogue.json), -Ddays=N (first launch N days ago),
 * -Dquery=TEXT (a search submitted in the action bar).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() throws Exception {
		// The port passed is 0, and the URL below uses the port the server reports.
		HttpServer server = VideoSiteServer.start(0,
				new File(System.getProperty("catalogue", "stubs/catalogue/catalogue.json")));
		Context app = RuntimeEnvironment.getApplication();
		// commit() writes the URL before the activity is built, so its first request goes to this
		// server.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString(GridFragment.API_URL,
				"http://127.0.0.1:" + server.getAddress().getPort()).commit();
		long days = Long.getLong("days", 0);
		if (days > 0)
			app.getSharedPreferences("rate_app", 0).edit()
					.putLong("date_firstlaunch", System.currentTimeMillis() - days * 24 * 3600 * 1000).commit();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		String query = System.getProperty("query");
		if (query != null) {
			activity.onQueryTextSubmit(query);
			// 100 rounds of a 20 ms sleep and a main-looper idle, about two seconds, let results
			// from other threads post back and be handled.
			for (int i = 0; i < 100; i++) {
				Thread.sleep(20);
				shadowOf(Looper.getMainLooper()).idle();
			}
		}
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		StringBuilder screen = new StringBuilder("== screen\ntitle: " + activity.getSupportActionBar().getTitle() + "\ntabs:");
		for (int i = 0; i < pager.getAdapter().getCount(); i++)
			screen.append(i == pager.getCurrentItem() ? " [" : " ").append(pager.getAdapter().getPageTitle(i))
					.append(i == pager.getCurrentItem() ? "]" : "");
		screen.append("\ntab strip shown: ").append(activity.findViewById(R.id.swipey_tabs).isShown());
		SlidingUpPanelLayout slide = (SlidingUpPanelLayout) activity.findViewById(R.id.sliding_layout);
		screen.append("\nplayer panel: ").append(slide.getChildAt(1).isShown() ? "shown" : "hidden");
		ViewGroup ads = (ViewGroup) activity.findViewById(R.id.relativeLayout2);
		screen.append("\nad area:");
		for (int i = 0; i < ads.getChildCount(); i++)
			screen.append(' ').append(ads.getChildAt(i).getClass().getSimpleName());
		screen.append("\ncountadsss: ").append(activity.getSharedPreferences("rate_app", 0).getLong("countadsss", 0));
		GridView grid = findGrid(pager);
		// grid is null when the pager holds no GridView, and then no result lines are printed.
		for (int i = 0; grid != null && i < grid.getAdapter().getCount(); i++) {
			@SuppressWarnings("unchecked")
			HashMap<String, String> row = (HashMap<String, String>) grid.getAdapter().getItem(i);
			screen.append("\nresult: ").append(row.get("type")).append(" \"").append(row.get("title"))
					.append("\" by ").append(row.get("author"));
		}
		System.out.println(screen);
		server.stop(0);
	}

	private static GridView findGrid(ViewGroup group) {
		// Depth-first: returns the group itself if it is a GridView, else the first GridView found
		// among its children in order, else null.
		if (group instanceof GridView)
			return (GridView) group;
		for (int i = 0; i < group.getChildCount(); i++) {
			GridView grid = group.getChildAt(i) instanceof ViewGroup ? findGrid((ViewGroup) group.getChildAt(i)) : null;
			if (grid != null)
				return grid;
		}
		return null;
	}
}
