/*
 * Moves this fragment back through the queue when the previous button is clicked, or to a random
 * index when shuffle is on. It then rebuilds the views for the new position and loads that entry's
 * video id into the player.
 */
package com.rendano.bebo;

import android.view.View;

class PlaceholderFragment14PreviousTrackListener implements View.OnClickListener {
  final MainActivity.PlaceholderFragment14 fragment;

  PlaceholderFragment14PreviousTrackListener(final MainActivity.PlaceholderFragment14 fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    // Shuffle ignores direction, so Previous also jumps to a random index. mQueue must be
    // non-null and non-empty, or this throws.
    if (fragment.mrand) {
      //next random
      fragment.postion = fragment.mRand.nextInt(MainActivity.mQueue.size());
      fragment
          .setup(fragment.getView(), fragment.postion);

      fragment.youtube_view.SetIdVedio(MainActivity.mQueue.get(fragment.postion).get("IdVedio"),
          utls.getres(fragment.getActivity(), utls.getonline(fragment.getActivity())),
          utls.getresint(fragment.getActivity(), utls.getonline(fragment.getActivity()))
      );
    } else {
      // The position stops at the first entry with no wrap-around. Position 0 fails 0 > 0 and
      // nothing changes, while position 3 becomes 2.
      if (fragment.postion > 0) {
        fragment.postion--;
        fragment
            .setup(fragment.getView(), fragment.postion);

        fragment.youtube_view.SetIdVedio(MainActivity.mQueue.get(fragment.postion).get("IdVedio"),
            utls.getres(fragment.getActivity(), utls.getonline(fragment.getActivity())),
            utls.getresint(fragment.getActivity(), utls.getonline(fragment.getActivity()))
        );
      }
    }
  }
}
