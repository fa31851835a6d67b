/*
 * Base for app-level Robolectric tests. Before each test it clears MainActivity's and Setting's
 * static state, writes a catalogue of three videos and one playlist with their files into a
 * temporary folder, starts VideoSiteServer over it on a free port and points GridFragment.API_URL
 * at that server. It also creates a LocalService and registers its binder, so a bind to
 * LocalService reaches this instance. The helpers start the activity, advance the main looper and
 * poll until work posted from background threads has landed.
 */
package com.rendano.bebo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.widget.GridView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.Callable;

import videosite.VideoSiteServer;

/**
 * Runs MainActivity as the program joins it, on the video-site replacement server over a small
 * catalogue, with the host's part for LocalService: its binder answers the fragment's bind.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	/**
	 * Each video's file names one written in setUpSite; the playlist lists v2 before v1.
	 */
	static final String CATALOGUE = "{\"videos\": ["
			+ "{\"id\": \"v1\", \"title\": \"Ocean waves\", \"channel\": \"Calm Nature\", \"thumbnail\": \"t.png\", \"file\": \"v1.bin\"},"
			+ "{\"id\": \"v2\", \"title\": \"Forest birds\", \"channel\": \"Calm Nature\", \"thumbnail\": \"t.png\", \"file\": \"v2.bin\"},"
			+ "{\"id\": \"v3\", \"title\": \"City lights\", \"channel\": \"Urban\", \"thumbnail\": \"t.png\", \"file\": \"v3.bin\"}],"
			+ "\"playlists\": [{\"id\": \"PL1\", \"title\": \"Nature mix\", \"channel\": \"Calm Nature\", \"thumbnail\": \"t.png\", \"videos\": [\"v2\", \"v1\"]}]}";
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	HttpServer server;
	static String site;
	Application app;
	LocalService service;
	ActivityController<MainActivity> controller;

	@Before
	public void setUpSite() throws Exception {
		// Statics outlive a single test, so clearing them keeps one test's queue, binding or
		// downloads adapter out of the next.
		MainActivity.mQueue = null;
		MainActivity.mIsBound = false;
		MainActivity.mBoundService = null;
		Setting.mAdapter = null;
		Files.write(folder.newFile("catalogue.json").toPath(), CATALOGUE.getBytes("UTF-8"));
		Files.write(folder.newFile("t.png").toPath(), Files.readAllBytes(new File("stubs/catalogue/thumb-blue.png").toPath()));
		for (String id : new String[] { "v1", "v2", "v3" })
			Files.write(folder.newFile(id + ".bin").toPath(), ("bytes of " + id).getBytes("UTF-8"));
		// Port 0 lets the system choose a free port, read back below to build site.
		server = VideoSiteServer.start(0, new File(folder.getRoot(), "catalogue.json"));
		app = RuntimeEnvironment.getApplication();
		site = "http://127.0.0.1:" + server.getAddress().getPort();
		// Has to be stored before the activity starts, since GridFragment.load and AdabterCashing
		// read the address when they request.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString(GridFragment.API_URL, site).commit();
		service = Robolectric.setupService(LocalService.class);
		// Robolectric answers a bindService for this component with this binder, so the activity
		// gets the test's service object.
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LocalService.class),
				service.onBind(null));
	}

	@After
	public void stopSite() {
		server.stop(0);
	}

	MainActivity start() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		// idle(0) runs only the main-looper tasks already due.
		idle(0);
		return controller.get();
	}

	/** The first launch kept 25 hours ago. */
	void afterFirstDay() {
		app.getSharedPreferences("rate_app", 0).edit()
				.putLong("date_firstlaunch", System.currentTimeMillis() - 25 * 3600 * 1000L).commit();
	}

	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Lets background work land on the main thread until done, ten seconds at most. */
	static void waitUntil(Callable<Boolean> done) throws Exception {
		// 500 rounds of 20 ms make about ten seconds; if done never turns true it returns quietly,
		// and the caller's asserts have to catch that.
		for (int i = 0; i < 500 && !done.call(); i++) {
			Thread.sleep(20);
			idle(0);
		}
	}

	/** Lets background work that shows nothing land on the main thread: one second. */
	static void settle() throws InterruptedException {
		// 50 rounds of 20 ms, idling the looper after each sleep.
		for (int i = 0; i < 50; i++) {
			Thread.sleep(20);
			idle(0);
		}
	}

	static GridView grid(Fragment fragment) {
		return (GridView) fragment.getView();
	}

	GridFragment searchGrid(MainActivity activity) {
		// Picks the grid whose type argument is "Search", skipping playlist grids.
		for (Fragment f : activity.getSupportFragmentManager().getFragments())
			if (f instanceof GridFragment && "Search".equals(f.getArguments().getString("type")))
				return (GridFragment) f;
		return null;
	}
}
