/*
 * Stand-in for the RevMob ad SDK, which is not rebuilt here: it serves no ad.
 */
package com.revmob;

import android.app.Activity;

import com.revmob.ads.banner.RevMobBanner;

public class RevMob {
    private RevMob() {
    }

    public static RevMob start(Activity activity) {
        return new RevMob();
    }

    /** An empty banner view. */
    public RevMobBanner createBanner(Activity activity) {
        return new RevMobBanner(activity);
    }

    /** No interstitial to show. */
    public void showFullscreen(Activity activity) {
    }
}
