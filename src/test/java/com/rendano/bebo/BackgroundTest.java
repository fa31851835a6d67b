/*
 * Checks what becomes of the player when the activity leaves the foreground. After the first day
 * the player and a notification move to the bound LocalService; on the first day the player only
 * pauses. After the popup menu's item 1, or on destroy, the service is unbound, and a leave before
 * the service connected hands the player over on the next leave.
 */
package com.rendano.bebo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;

import com.rendano.videoyoutubeplaylistplayer.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;

public class BackgroundTest extends AppTest {
	@Test
	public void leavingHandsThePlayerToTheServiceWithANotification() {
		afterFirstDay();
		MainActivity.PlaceholderFragment player = PlayerTest.playQueue(start(), 1);
		assertSame(service, MainActivity.mBoundService);
		controller.pause();
		assertSame(player.youtube_view.getPlayer().getMediaplayer(), service.mMediaPlayer);
		Notification notification = shadowOf(service).getLastForegroundNotification();
		// The notification's title and text carry the playing item's title and author.
		assertEquals("Title v1", notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Author v1", notification.extras.getString(Notification.EXTRA_TEXT));
	}

	@Test
	public void onTheFirstDayThePlayerIsOnlyPaused() {
		// Without afterFirstDay the first launch was just stored, so utls.CheckFirst is still
		// true.
		MainActivity.PlaceholderFragment player = PlayerTest.playQueue(start(), 1);
		controller.pause().stop();
		assertFalse(player.youtube_view.getPlayer().isPlaying());
		assertNull(service.mMediaPlayer);
		assertNull(shadowOf(service).getLastForegroundNotification());
	}

	@Test
	public void withNoQueueStoppingUnbinds() {
		afterFirstDay();
		MainActivity.PlaceholderFragment player = PlayerTest.playQueue(start(), 1);
		player.popup3.getMenu().performIdentifierAction(1, 0);
		controller.pause().stop();
		assertFalse(MainActivity.mIsBound);
		// Exactly one service connection has been unbound.
		assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
		assertNull(service.mMediaPlayer);
	}

	@Test
	public void leavingBeforeTheServiceConnectsHandsOverOnTheNextLeave() {
		afterFirstDay();
		MainActivity activity = start();
		MainActivity.mQueue = new ArrayList<HashMap<String, String>>();
		activity.onDialog(R.id.play, PlayerTest.video("v1"));
		activity.getSupportFragmentManager().executePendingTransactions();
		controller.pause().stop();
		// The looper has not run since the bind, so the connection callback is still pending and
		// the service has no player yet; idle(0) then lets it run before the second leave.
		assertNull(service.mMediaPlayer);
		idle(0);
		controller.start().resume().pause();
		assertSame(PlayerTest.player(activity).youtube_view.getPlayer().getMediaplayer(), service.mMediaPlayer);
	}

	@Test
	public void destroyingThePlayerUnbinds() {
		PlayerTest.playQueue(start(), 1);
		controller.pause().stop().destroy();
		assertFalse(MainActivity.mIsBound);
		assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
	}
}
