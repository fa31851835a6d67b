/*
 * Stand-in for the video player library com.Mata.playervxm, which can't be had here: it plays
 * nothing. Only the members the app calls.
 */
package com.Mata.playervxm;

public class VideoView {
    /** Surface type: sound only, no picture. */
    public static final int StillAudio = 1;
}
