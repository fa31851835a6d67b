/*
 * Stand-in for the video player library com.Mata.playervxm, which can't be had here: the
 * player view of newer SDKs, the same as VideoViewEx13.
 */
package com.Mata.playervxm;

import android.content.Context;
import android.util.AttributeSet;

public class VideoViewEx14 extends VideoViewEx13 {
    public VideoViewEx14(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
