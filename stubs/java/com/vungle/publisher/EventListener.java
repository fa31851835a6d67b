/*
 * Stand-in for the Vungle video ad SDK, which is not rebuilt here: it has no ad to play.
 */
package com.vungle.publisher;

public interface EventListener {
    void onAdEnd(boolean wasSuccessfulView);

    void onAdStart();

    void onAdUnavailable(String reason);

    void onCachedAdAvailable();
}
