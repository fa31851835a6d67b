/*
 * Stand-in for the Vungle video ad SDK, which is not rebuilt here: it has no ad to play.
 */
package com.vungle.sdk;

public class VunglePub {
    public interface EventListener {
        void onVungleView(double watchedSeconds, double lengthSeconds);

        void onVungleAdEnd();

        void onVungleAdStart();
    }
}
