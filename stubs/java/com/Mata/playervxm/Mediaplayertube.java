/*
 * Stand-in for the video player library com.Mata.playervxm, which can't be had here: a player
 * that keeps its playing state and position but decodes nothing.
 */
package com.Mata.playervxm;

import android.content.Context;
import android.media.MediaPlayer;

public class Mediaplayertube {
    private MediaPlayer mediaplayer;
    private boolean playing;
    private int position;

    public Mediaplayertube(Context context) {
    }

    public boolean isPlaying() {
        return playing;
    }

    public void start() {
        playing = true;
    }

    public void pause() {
        playing = false;
    }

    public void seekTo(int msec) {
        position = Math.max(0, msec);
    }

    public int getCurrentPosition() {
        return position;
    }

    /** The platform player behind this one, made on first use. */
    public MediaPlayer getMediaplayer() {
        if (mediaplayer == null)
            mediaplayer = new MediaPlayer();
        return mediaplayer;
    }
}
