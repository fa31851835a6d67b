/*
 * Stand-in for the AdMob SDK, which is not rebuilt here: it serves no ad, and every load fails.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }
}
