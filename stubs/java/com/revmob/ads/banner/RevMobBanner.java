/*
 * Stand-in for the RevMob ad SDK, which is not rebuilt here: it serves no ad.
 */
package com.revmob.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;

public class RevMobBanner extends FrameLayout {
    public RevMobBanner(Context context) {
        super(context);
    }
}
