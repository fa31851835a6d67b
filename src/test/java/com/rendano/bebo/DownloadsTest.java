/*
 * Tests the down tab, which lists videos cached through the row dialog's preload button. preload()
 * first calls afterFirstDay() so the activity has its third tab. It then chooses preload for one
 * id and waits until the first item of the shared Setting.mAdapter is no longer DOWNLOADING. row()
 * then reads text1 and text2 of a row from the ListYoutubeCash fragment.
 */
package com.rendano.bebo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.rendano.videoyoutubeplaylistplayer.R;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

public class DownloadsTest extends AppTest {
	/** Title and state of a row of the down tab. */
	static String row(MainActivity activity, int position) {
		// Searches every attached fragment for the ListYoutubeCash one that backs the down tab.
		for (Fragment f : activity.getSupportFragmentManager().getFragments())
			if (f instanceof ListYoutubeCash) {
				ListView list = ((ListYoutubeCash) f).getListView();
				// Asks the adapter for a new row view instead of the list's child, so the row
				// needn't be laid out on screen.
				View row = list.getAdapter().getView(position, null, list);
				return ((TextView) row.findViewById(android.R.id.text1)).getText() + " "
						+ ((TextView) row.findViewById(android.R.id.text2)).getText();
			}
		// null when no ListYoutubeCash fragment is attached.
		return null;
	}

	MainActivity preload(String id) throws Exception {
		afterFirstDay();
		MainActivity activity = start();
		PlayerTest.choose(activity, id, R.id.preloding);
		waitUntil(() -> Setting.mAdapter.getItem(0).state != YoutubeItemes.DOWNLOADING);
		return activity;
	}

	@Test
	public void preloadCachesTheVideoAndListsItOnTheDownTab() throws Exception {
		MainActivity activity = preload("v1");
		assertEquals("Title v1 done", row(activity, 0));
		// The file at the item's path holds the bytes served for v1.
		assertEquals("bytes of v1", new String(Files.readAllBytes(new File(Setting.mAdapter.getItem(0).path).toPath()), "UTF-8"));
		AdabterCashing adapter = Setting.mAdapter;
		// Preloading the same id again keeps the same adapter object and adds no row, so the count
		// stays 1.
		PlayerTest.choose(activity, "v1", R.id.preloding);
		assertSame(adapter, Setting.mAdapter);
		assertEquals(1, Setting.mAdapter.getCount());
	}

	@Test
	public void unknownVideoIsListedAsFailed() throws Exception {
		MainActivity activity = preload("nope");
		assertEquals("Title nope failed", row(activity, 0));
		// A failed item keeps a path, but no file exists there.
		assertFalse(new File(Setting.mAdapter.getItem(0).path).exists());
	}

	@Test
	public void theListSurvivesARestart() throws Exception {
		preload("v2");
		controller.pause().stop().destroy();
		// With the static adapter cleared, the row read after start() can't come from the adapter
		// held in memory.
		Setting.mAdapter = null;
		assertEquals("Title v2 done", row(start(), 0));
	}
}
