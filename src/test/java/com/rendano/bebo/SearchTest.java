/*
 * Tests search. A query fills the search grid from the site, sets the action bar title and is
 * saved in DictionaryProvider's suggestion history. Picking a suggestion submits it again, and a
 * menu item clears the history. Tapping a result opens a playlist fragment or the video dialog.
 * recent() reads the history through the provider's search_suggest_query path, and search()
 * submits through onQueryTextSubmit, then waits for the grid count.
 */
package com.rendano.bebo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.CursorWrapper;
import android.net.Uri;
import android.support.v4.widget.SimpleCursorAdapter;
import android.support.v7.widget.SearchView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendano.videoyoutubeplaylistplayer.R;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

public class SearchTest extends AppTest {
	Cursor recent() {
		// The selection " ?" with an empty argument returns the whole history: recentCount() is 1
		// after one search and 2 after two.
		return app.getContentResolver().query(Uri.parse("content://" + DictionaryProvider.AUTHORITY
				+ "/search_suggest_query"), null, " ?", new String[] { "" }, null);
	}

	int recentCount() {
		// try-with-resources closes each cursor, so repeated polling in waitUntil leaves none
		// open.
		try (Cursor cursor = recent()) {
			return cursor.getCount();
		}
	}

	/** Submits a query as the action bar's SearchView does and waits for n results (n < 0: none come). */
	GridView search(final MainActivity activity, String query, final int n) throws Exception {
		activity.onQueryTextSubmit(query);
		idle(0);
		// n < 0 means no results are expected, so there is no count to wait for and it only
		// settles.
		if (n < 0)
			settle();
		else
			waitUntil(() -> grid(searchGrid(activity)).getCount() == n);
		// A short idle after the wait lets the grid create its children before tests call
		// getChildAt.
		idle(100);
		return grid(searchGrid(activity));
	}

	@SuppressWarnings("unchecked")
	static String title(GridView grid, int position) {
		// Grid items are the same HashMap rows that onItemClick takes.
		return ((HashMap<String, String>) grid.getItemAtPosition(position)).get("title");
	}

	@Test
	public void searchSavesTheQueryAndShowsResults() throws Exception {
		MainActivity activity = start();
		assertEquals(0, grid(searchGrid(activity)).getCount());
		final GridView grid = search(activity, "nature", 3);
		assertEquals("nature", activity.getSupportActionBar().getTitle());
		// "nature" gives three results: first Ocean waves by Calm Nature, and third Nature mix.
		assertEquals("Ocean waves", ((TextView) grid.getChildAt(0).findViewById(R.id.title)).getText().toString());
		assertEquals("Calm Nature", ((TextView) grid.getChildAt(0).findViewById(R.id.author)).getText().toString());
		assertEquals("Nature mix", title(grid, 2));
		waitUntil(() -> ((ImageView) grid.getChildAt(2).findViewById(R.id.img)).getDrawable() != null);
		assertNotNull(((ImageView) grid.getChildAt(2).findViewById(R.id.img)).getDrawable());
		// The query is saved to the history asynchronously, so the test waits for the first row.
		waitUntil(() -> recentCount() == 1);
		try (Cursor saved = recent()) {
			saved.moveToFirst();
			assertEquals("nature", saved.getString(saved.getColumnIndex("suggest_text_1")));
		}
	}

	@Test
	public void noMatchOrServerDownGivesAnEmptyGrid() throws Exception {
		MainActivity activity = start();
		assertEquals(0, search(activity, "zzz", -1).getCount());
		// With the server stopped, a query that matched before gives the same empty grid as one
		// with no match.
		server.stop(0);
		assertEquals(0, search(activity, "nature", -1).getCount());
	}

	@Test
	public void pickingASuggestionSubmitsItAgainAndClearEmptiesHistory() throws Exception {
		MainActivity activity = start();
		search(activity, "forest", 1);
		waitUntil(() -> recentCount() == 1);
		search(activity, "city", 1);
		waitUntil(() -> recentCount() == 2);
		// searchView is private, so reflection reads it.
		Field field = MainActivity.class.getDeclaredField("searchView");
		field.setAccessible(true);
		SearchView searchView = (SearchView) field.get(activity);
		// The host's part: Robolectric has no searchable info, so no suggestions adapter of its own.
		searchView.setSuggestionsAdapter(new SimpleCursorAdapter(activity, android.R.layout.simple_list_item_1,
				new CursorWrapper(recent()), new String[] { "suggest_text_1" }, new int[] { android.R.id.text1 }, 0));
		// Suggestion 1 resolves to forest, the older query, so the newer city sits at 0; the grid
		// then holds only Forest birds.
		activity.onSuggestionClick(1);
		idle(0);
		waitUntil(() -> grid(searchGrid(activity)).getCount() == 1 && title(grid(searchGrid(activity)), 0).equals("Forest birds"));
		assertEquals("forest", activity.getSupportActionBar().getTitle());
		// Item 18 clears the history to zero rows.
		activity.onOptionsItemSelected(new RoboMenuItem(18));
		assertEquals(0, recentCount());
	}

	@Test
	public void playlistOpensItsVideosAndBackReturns() throws Exception {
		MainActivity activity = start();
		GridView results = search(activity, "nature", 3);
		// Tapping row 2, the playlist, adds a GridFragment tagged with its id PL1, and it loads
		// two videos; tapping again reuses that same fragment.
		results.performItemClick(results.getChildAt(2), 2, 2);
		idle(0);
		GridFragment playlist = (GridFragment) activity.getSupportFragmentManager().findFragmentByTag("PL1");
		waitUntil(() -> grid(playlist).getCount() == 2);
		assertEquals("Forest birds", title(grid(playlist), 0));
		assertEquals("Ocean waves", title(grid(playlist), 1));
		results.performItemClick(results.getChildAt(2), 2, 2);
		idle(0);
		assertSame(playlist, activity.getSupportFragmentManager().findFragmentByTag("PL1"));
		// Two back presses are needed before PL1 is removed.
		activity.onBackPressed();
		activity.onBackPressed();
		idle(0);
		assertNull(activity.getSupportFragmentManager().findFragmentByTag("PL1"));
	}

	@Test
	public void unknownPlaylistGivesAnEmptyGrid() throws Exception {
		MainActivity activity = start();
		HashMap<String, String> row = new HashMap<String, String>();
		row.put("type", "playlist");
		// An id the site doesn't know still opens a fragment tagged with that id, and its grid
		// stays empty.
		row.put("Idplaylist", "nope");
		ArrayList<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
		rows.add(row);
		activity.onItemClick("nope", 0, rows);
		idle(0);
		GridFragment playlist = (GridFragment) activity.getSupportFragmentManager().findFragmentByTag("nope");
		settle();
		assertEquals(0, grid(playlist).getCount());
	}

	@Test
	public void videoTapOpensTheDialogForItsRow() throws Exception {
		MainActivity activity = start();
		GridView results = search(activity, "city", 1);
		results.performItemClick(results.getChildAt(0), 0, 0);
		idle(0);
		// A video tap opens a DialogLogin that shows that row's title.
		assertTrue(ShadowDialog.getLatestDialog() instanceof DialogLogin);
		assertEquals("City lights", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString());
	}
}
