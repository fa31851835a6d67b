/*
 * One listener handles the repeat and shuffle buttons, told apart by view id. Repeat cycles
 * mrepete through three values, and shuffle flips mrand. The clicked button's icon is updated to
 * match.
 */
package com.rendano.bebo;

import android.view.View;
import android.widget.ImageButton;

import com.rendano.videoyoutubeplaylistplayer.R;

class RepeatShuffleListener implements View.OnClickListener {
  final MainActivity.PlaceholderFragment fragment;

  RepeatShuffleListener(final MainActivity.PlaceholderFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.audio_player_repeat) {
      // The order is 0 to 1 to 2 and back to 0. The else also covers 1 and any other value, so an
      // unexpected 5 becomes 2.
      if (fragment.mrepete == 2) {
        ((ImageButton) v).setImageResource(R.drawable.apollo_holo_light_repeat_normalb);
        fragment.mrepete = 0;
      } else if (fragment.mrepete == 0) {
        ((ImageButton) v).setImageResource(R.drawable.apollo_holo_light_repeat_one);
        fragment.mrepete = 1;
      } else {
        ((ImageButton) v).setImageResource(R.drawable.apollo_holo_light_repeat_all);
        fragment.mrepete = 2;
      }
    } else {
      // Every view that is not the repeat button lands here as shuffle, and the cast needs it to
      // be an ImageButton.
      if (fragment.mrand) {
        ((ImageButton) v).setImageResource(R.drawable.apollo_holo_light_shuffle_normalb);
        fragment.mrand = false;
      } else {
        ((ImageButton) v).setImageResource(R.drawable.apollo_holo_light_shuffle_on);
        fragment.mrand = true;
      }
    }
  }
}
