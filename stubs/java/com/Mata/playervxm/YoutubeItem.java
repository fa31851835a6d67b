/*
 * Stand-in for the video player library com.Mata.playervxm, which can't be had here: one
 * format a video is available in.
 */
package com.Mata.playervxm;

public class YoutubeItem {
    public final int format;
    public final String url;

    public YoutubeItem(int format, String url) {
        this.format = format;
        this.url = url;
    }
}
