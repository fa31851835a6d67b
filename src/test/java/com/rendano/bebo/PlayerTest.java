/*
 * Tests the player panel that a video's dialog opens: the queue in MainActivity.mQueue, the pager
 * mJazzy, next and previous, shuffle (mrand), the repeat mode mrepete, seeking by holding a
 * button, the resolution menus and the sliding panel. choose() taps one row through onItemClick
 * and clicks one dialog button. playQueue() fills the static queue first, so the player opens with
 * n items and the played item last. Tests reach the fragment by its tag newfragment, then check
 * postion and the id youtube_view reports.
 */
package com.rendano.bebo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.Mata.playervxm.VideoViewEx13;
import com.andrew.apolloMod.ui.widgets.RepeatingImageButton;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

import com.rendano.videoyoutubeplaylistplayer.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class PlayerTest extends AppTest {
	/**
	 * Builds one row in the shape onItemClick takes: type video, the id under IdVedio, a title and
	 * author made from the id, and a thumbnail URL on the test site.
	 */
	static HashMap<String, String> video(String id) {
		HashMap<String, String> row = new HashMap<String, String>();
		row.put("type", "video");
		row.put("IdVedio", id);
		row.put("title", "Title " + id);
		row.put("author", "Author " + id);
		row.put("img", site + "/thumbnail?id=" + id);
		return row;
	}

	/** Taps a video row and presses a dialog button. */
	static void choose(MainActivity activity, String id, int button) {
		ArrayList<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
		rows.add(video(id));
		// Row 0 of a one-row list, so the dialog is for this id.
		activity.onItemClick(id, 0, rows);
		// Runs queued work so the dialog exists before getLatestDialog; the idle(700) after the
		// click gives that choice's work time to finish.
		idle(0);
		ShadowDialog.getLatestDialog().findViewById(button).performClick();
		idle(700);
	}

	static MainActivity.PlaceholderFragment player(MainActivity activity) {
		// null until a play choice has added the fragment.
		return (MainActivity.PlaceholderFragment) activity.getSupportFragmentManager().findFragmentByTag("newfragment");
	}

	@Test
	public void playFromDialogShowsPanelAndPlays() throws Exception {
		MainActivity activity = start();
		choose(activity, "v1", R.id.play);
		final MainActivity.PlaceholderFragment player = player(activity);
		assertNotNull(player);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.container2).getVisibility());
		assertTrue(player.youtube_view.getPlayer().isPlaying());
		assertEquals("v1", player.youtube_view.GetId());
		assertEquals("Title v1", ((TextView) player.getView().findViewById(R.id.bottom_action_bar_track_name)).getText().toString());
		assertEquals("Author v1", ((TextView) player.getView().findViewById(R.id.bottom_action_bar_artist_name)).getText().toString());
		final ImageView art = (ImageView) player.getView().findViewById(R.id.bottom_action_bar_album_art);
		waitUntil(() -> art.getDrawable() != null);
		assertNotNull(art.getDrawable());
	}

	@Test
	public void addToQueueWithPlayerOpenOnlyAppends() {
		MainActivity activity = start();
		choose(activity, "v1", R.id.play);
		choose(activity, "v2", R.id.queue);
		MainActivity.PlaceholderFragment player = player(activity);
		// requestLayout and a short idle make the pager take up the appended item before its count
		// is read.
		player.getView().requestLayout();
		idle(100);
		// Queueing with the player open appends v2 but leaves v1 playing at postion 0; only paging
		// to 1 switches the video.
		assertEquals(2, MainActivity.mQueue.size());
		assertEquals(2, player.mJazzy.getAdapter().getCount());
		assertEquals("v1", player.youtube_view.GetId());
		assertEquals(0, player.postion);
		player.mJazzy.setCurrentItem(1);
		assertEquals("v2", player.youtube_view.GetId());
	}

	/** Queues v1..v(n-1), then plays vn from the dialog: the player starts on the last item. */
	static MainActivity.PlaceholderFragment playQueue(MainActivity activity, int n) {
		// Replaces the shared static queue so no items from an earlier test remain; with n = 3 it
		// holds v1 and v2, then playing v3 appends it at index 2.
		MainActivity.mQueue = new ArrayList<HashMap<String, String>>();
		for (int i = 1; i < n; i++)
			MainActivity.mQueue.add(video("v" + i));
		choose(activity, "v" + n, R.id.play);
		return player(activity);
	}

	@Test
	public void playingShowsThePageOfThePlayingItem() {
		MainActivity activity = start();
		MainActivity.PlaceholderFragment player = playQueue(activity, 2);
		// v1 queued and v2 played puts the page at 1; playing v3 appends it and moves page and
		// postion to 2.
		assertEquals(1, player.mJazzy.getCurrentItem());
		choose(activity, "v3", R.id.play);
		assertEquals(2, player.mJazzy.getCurrentItem());
		assertEquals(2, player.postion);
		assertEquals("v3", player.youtube_view.GetId());
	}

	static int icon(ImageButton button) {
		// Returns the resource id the drawable was created from, so icons compare as ints.
		return shadowOf(button.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void playPauseFlipsBothIconsAndMeters() {
		MainActivity.PlaceholderFragment player = playQueue(start(), 1);
		// The panel starts playing, so this click pauses: both buttons show the play icon and the
		// first peak animation stops; action_overflown then resumes.
		player.play.performClick();
		assertFalse(player.youtube_view.getPlayer().isPlaying());
		assertEquals(com.Mata.playervxm.R.drawable.ic_av_play_light, icon(player.play));
		assertEquals(com.Mata.playervxm.R.drawable.ic_av_play_light, icon(player.action_overflown));
		assertFalse(player.mPeakOneAnimation.isRunning());
		player.action_overflown.performClick();
		assertTrue(player.youtube_view.getPlayer().isPlaying());
		assertEquals(com.Mata.playervxm.R.drawable.ic_av_pause_light, icon(player.play));
		assertTrue(player.mPeakTwoAnimation.isRunning());
	}

	@Test
	public void nextAndPreviousStopAtTheEnds() {
		MainActivity.PlaceholderFragment player = playQueue(start(), 3);
		View next = player.getView().findViewById(R.id.audio_player_next);
		View prev = player.getView().findViewById(R.id.audio_player_prev);
		// Playing v3 at index 2 of three, next stays at 2; three previous clicks go to 1, then 0,
		// then stay at 0.
		next.performClick();
		assertEquals(2, player.postion);
		prev.performClick();
		prev.performClick();
		prev.performClick();
		assertEquals(0, player.postion);
		assertEquals("v1", player.youtube_view.GetId());
		next.performClick();
		assertEquals("v2", player.youtube_view.GetId());
		assertEquals("Title v2", ((TextView) player.getView().findViewById(R.id.bottom_action_bar_track_name)).getText().toString());
	}

	@Test
	public void shuffleMakesNextAndPreviousPickAnyItem() {
		MainActivity.PlaceholderFragment player = playQueue(start(), 3);
		ImageButton shuffle = (ImageButton) player.getView().findViewById(R.id.audio_player_shuffle);
		shuffle.performClick();
		assertTrue(player.mrand);
		assertEquals(R.drawable.apollo_holo_light_shuffle_on, icon(shuffle));
		HashSet<Integer> picked = new HashSet<Integer>();
		// Alternates next and previous 30 times; all three indices must appear among the positions
		// landed on.
		for (int i = 0; i < 30; i++) {
			player.getView().findViewById(i % 2 == 0 ? R.id.audio_player_next : R.id.audio_player_prev).performClick();
			picked.add(player.postion);
		}
		assertEquals(3, picked.size());
		shuffle.performClick();
		assertFalse(player.mrand);
		assertEquals(R.drawable.apollo_holo_light_shuffle_normalb, icon(shuffle));
	}

	@Test
	public void repeatButtonCyclesTheModesOnCompleteReads() {
		MainActivity.PlaceholderFragment player = playQueue(start(), 1);
		ImageButton repeat = (ImageButton) player.getView().findViewById(R.id.audio_player_repeat);
		// Each click moves mrepete from 0 to 1 (repeat one), to 2 (repeat all), then back to 0,
		// with the matching icon.
		int[] modes = { 1, 2, 0 };
		int[] icons = { R.drawable.apollo_holo_light_repeat_one, R.drawable.apollo_holo_light_repeat_all,
				R.drawable.apollo_holo_light_repeat_normalb };
		for (int i = 0; i < 3; i++) {
			repeat.performClick();
			assertEquals(modes[i], player.mrepete);
			assertEquals(icons[i], icon(repeat));
		}
	}

	@Test
	public void endOfTrackFollowsTheModes() {
		MainActivity.PlaceholderFragment player = playQueue(start(), 3);
		// From postion 2 (v3): mode 0 stays on the last item, mode 2 wraps to 0 and then advances
		// 0 to 1, mode 1 replays 1, and mode 0 moves 1 to 2.
		player.OnComplete("v3", null);
		assertEquals("plain mode stops after the last item", 2, player.postion);
		player.mrepete = 2;
		player.OnComplete("v3", null);
		assertEquals("repeat all wraps", 0, player.postion);
		assertEquals("v1", player.youtube_view.GetId());
		player.OnComplete("v1", null);
		assertEquals(1, player.postion);
		player.mrepete = 1;
		// Pausing first shows that repeat one starts playback again instead of only keeping the
		// position.
		player.youtube_view.getPlayer().pause();
		player.OnComplete("v2", null);
		assertEquals("repeat one replays", 1, player.postion);
		assertTrue(player.youtube_view.getPlayer().isPlaying());
		player.mrepete = 0;
		player.OnComplete("v2", null);
		assertEquals("plain mode advances", 2, player.postion);
	}

	@Test
	public void shuffleAtEndOfTrackCanPickTheLastItem() {
		MainActivity.PlaceholderFragment player = playQueue(start(), 2);
		player.mrand = true;
		// With two items and postion forced to 0, the shuffle pick at the end of the track lands
		// on index 1, the last item.
		player.postion = 0;
		player.OnComplete("v1", null);
		assertEquals(1, player.postion);
		assertEquals("v2", player.youtube_view.GetId());
	}

	@Test
	public void oneItemQueueStaysOnItsItemInEveryMode() {
		MainActivity.PlaceholderFragment player = playQueue(start(), 1);
		// With one item, each repeat mode and then shuffle leave postion at 0.
		for (int mode = 0; mode < 3; mode++) {
			player.mrepete = mode;
			player.OnComplete("v1", null);
			assertEquals(0, player.postion);
		}
		player.mrand = true;
		player.OnComplete("v1", null);
		assertEquals(0, player.postion);
	}

	@Test
	public void holdingNextOrPreviousSeeksTwoSecondsAStep() {
		MainActivity.PlaceholderFragment player = playQueue(start(), 1);
		RepeatingImageButton next = (RepeatingImageButton) player.getView().findViewById(R.id.audio_player_next);
		RepeatingImageButton prev = (RepeatingImageButton) player.getView().findViewById(R.id.audio_player_prev);
		// Starting at 30000 ms, holding next for 3000 ms of idle gives 36000, three 2000 ms steps;
		// after ACTION_UP a further 2000 ms changes nothing; holding previous for 1000 ms gives
		// 34000, one step back, and the item stays at 0.
		player.youtube_view.getPlayer().seekTo(30000);
		next.performLongClick();
		idle(3000);
		assertEquals(36000, player.youtube_view.getPlayer().getCurrentPosition());
		next.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		idle(2000);
		assertEquals(36000, player.youtube_view.getPlayer().getCurrentPosition());
		prev.performLongClick();
		idle(1000);
		prev.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0));
		assertEquals(34000, player.youtube_view.getPlayer().getCurrentPosition());
		assertEquals(0, player.postion);
	}

	@Test
	public void pickedResolutionReloadsTheVideoAndIsChecked() {
		MainActivity.PlaceholderFragment player = playQueue(start(), 1);
		// Res_2C is checked by default, and popup and popup2 hold the same number of items.
		assertTrue(player.popup.getMenu().findItem(VideoViewEx13.Res_2C).isChecked());
		assertEquals(player.popup.getMenu().size(), player.popup2.getMenu().size());
		// Both settings buttons are clicked before choosing from popup2; the choice reloads v1 and
		// moves the check to Res_E in both menus.
		player.getView().findViewById(R.id.ic_action_settings).performClick();
		player.getView().findViewById(R.id.ic_action_settings2).performClick();
		idle(0);
		player.popup2.getMenu().performIdentifierAction(VideoViewEx13.Res_E, 0);
		assertEquals("v1", player.youtube_view.GetId());
		assertTrue(player.popup.getMenu().findItem(VideoViewEx13.Res_E).isChecked());
		assertTrue(player.popup2.getMenu().findItem(VideoViewEx13.Res_E).isChecked());
		assertFalse(player.popup.getMenu().findItem(VideoViewEx13.Res_2C).isChecked());
	}

	static void settle(SlidingUpPanelLayout slide) {
		// Steps 100 frames of 16 ms, calling computeScroll each time so the panel's scroller
		// reaches its resting state.
		for (int i = 0; i < 100; i++) {
			idle(16);
			slide.computeScroll();
		}
	}

	@Test
	public void clearDropsTheQueueAndHidesThePanel() {
		MainActivity activity = start();
		MainActivity.PlaceholderFragment player = playQueue(activity, 2);
		SlidingUpPanelLayout slide = (SlidingUpPanelLayout) activity.findViewById(R.id.sliding_layout);
		settle(slide);
		assertTrue(slide.isExpanded());
		// popup3's item 1 clears: mQueue becomes null, playback stops and the panel's second child
		// becomes GONE.
		player.popup3.getMenu().performIdentifierAction(1, 0);
		settle(slide);
		assertEquals(null, MainActivity.mQueue);
		assertFalse(player.youtube_view.getPlayer().isPlaying());
		assertEquals(View.GONE, slide.getChildAt(1).getVisibility());
	}

	@Test
	public void panelSlideTogglesActionBarFlipperAndAds() {
		MainActivity activity = start();
		MainActivity.PlaceholderFragment player = playQueue(activity, 1);
		SlidingUpPanelLayout slide = (SlidingUpPanelLayout) activity.findViewById(R.id.sliding_layout);
		ViewFlipper flipper = (ViewFlipper) player.getView().findViewById(R.id.view_flipper);
		// Counts onAdUnavailable calls to learn how many ads the slide asked for.
		final int[] adsAsked = { 0 };
		VunglePub.getInstance().setEventListener(new EventListener() {
			public void onAdEnd(boolean wasSuccessfulView) {}
			public void onAdStart() {}
			public void onAdUnavailable(String reason) { adsAsked[0]++; }
			public void onCachedAdAvailable() {}
		});
		settle(slide);
		// Expanded, the action bar is hidden and the flipper shows child 1; collapsing shows the
		// bar, flips to child 0 and asks for exactly one ad.
		assertFalse(activity.getSupportActionBar().isShowing());
		assertEquals(1, flipper.getDisplayedChild());
		slide.collapsePane();
		settle(slide);
		assertTrue(activity.getSupportActionBar().isShowing());
		assertEquals(0, flipper.getDisplayedChild());
		assertEquals(1, adsAsked[0]);
	}
}
