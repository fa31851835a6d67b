/*
 * Stand-in for the video player library com.Mata.playervxm, which can't be had here: the
 * subtitles of a video; the stand-in has none.
 */
package com.Mata.playervxm;

public class subtitles {
}
