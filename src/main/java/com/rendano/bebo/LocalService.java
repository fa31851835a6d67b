/*
 * A bound service that holds a MediaPlayer handed over by the player and, when play is called,
 * runs in the foreground with an ongoing notification naming what plays. Clients reach the
 * instance through LocalBinder, whose two getters return the same object. onDestroy leaves the
 * foreground and drops the player reference.
 */
package com.rendano.bebo;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import com.rendano.videoyoutubeplaylistplayer.R;

/**
 * Keeps the player going while the app is in the background, with a notification that names what
 * plays.
 */
public class LocalService extends Service {
	private static final int NOTIFICATION_ID = 1;
	private static final String CHANNEL_ID = "player";
	private final IBinder mBinder = new LocalBinder();
	MediaPlayer mMediaPlayer;

	public class LocalBinder extends Binder {
		LocalService getService() {
			return LocalService.this;
		}

		LocalService getServerInstance() {
			return LocalService.this;
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return mBinder;
	}

	/**
	 * Takes over the player the fragment was playing.
	 */
	public void SetMediaManegar(MediaPlayer mediaPlayer) {
		mMediaPlayer = mediaPlayer;
	}

	/**
	 * Runs in the foreground, showing title and author.
	 */
	@SuppressWarnings("deprecation")
	public void play(String title, String author) {
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			// From Android 8 a notification has to name a channel; low importance keeps this one
			// from making a sound.
			manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
					getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
			builder = new Notification.Builder(this, CHANNEL_ID);
		} else
			builder = new Notification.Builder(this);
		builder.setContentTitle(title).setContentText(author).setSmallIcon(R.drawable.video)
				.setOngoing(true);
		// The fixed id means a later play call replaces the notification rather than adding a
		// second one.
		startForeground(NOTIFICATION_ID, builder.build());
	}

	@Override
	public void onDestroy() {
		stopForeground(true);
		// Only the reference is cleared here; the player is not released or stopped.
		mMediaPlayer = null;
		super.onDestroy();
	}
}
