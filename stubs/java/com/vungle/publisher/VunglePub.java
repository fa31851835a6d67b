/*
 * Stand-in for the Vungle video ad SDK, which is not rebuilt here: it has no ad to play.
 */
package com.vungle.publisher;

import android.content.Context;

public class VunglePub {
    private static final VunglePub instance = new VunglePub();
    private EventListener listener;

    public static VunglePub getInstance() {
        return instance;
    }

    public void init(Context context, String appId) {
    }

    public void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    /** No ad is available here, and the listener is told so. */
    public void playAd() {
        if (listener != null)
            listener.onAdUnavailable("no ad available");
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
