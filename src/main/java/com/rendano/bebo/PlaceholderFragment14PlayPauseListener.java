/*
 * Toggles the player between playing and paused on click. While paused, both buttons show the play
 * icon; while playing, both show the pause icon. The two peak animations run only while the player
 * reports it is playing.
 */
package com.rendano.bebo;

import android.view.View;

import com.Mata.playervxm.R;

class PlaceholderFragment14PlayPauseListener implements View.OnClickListener {
  final MainActivity.PlaceholderFragment14 fragment;

  PlaceholderFragment14PlayPauseListener(final MainActivity.PlaceholderFragment14 fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    if (fragment.youtube_view.getPlayer().isPlaying()) {
      fragment.youtube_view.getPlayer().pause();
      fragment.action_overflown.setImageResource(R.drawable.ic_av_play_light);
      fragment.play.setImageResource(R.drawable.ic_av_play_light);
    } else {
      fragment.youtube_view.getPlayer().start();
      fragment.action_overflown.setImageResource(R.drawable.ic_av_pause_light);
      fragment.play.setImageResource(R.drawable.ic_av_pause_light);
    }

    // The player state is read again after the toggle, so the animations follow what the player
    // reports, not which branch ran.
    if (fragment.youtube_view.getPlayer().isPlaying()){
      fragment.mPeakOneAnimation.start();
      fragment.mPeakTwoAnimation.start();
    }else{
      fragment.mPeakOneAnimation.stop();
      fragment.mPeakTwoAnimation.stop();
    }
  }
}
