/*
 * Stand-in for the AdMob SDK, which is not rebuilt here: it serves no ad, and every load fails.
 */
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
