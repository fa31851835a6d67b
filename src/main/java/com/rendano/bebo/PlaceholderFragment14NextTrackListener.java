/*
 * Moves playback on for this fragment when the next button is clicked. With shuffle on it picks a
 * random queue index, and otherwise it steps to the following one. It then rebuilds the fragment's
 * views for that position and hands that entry's video id to the player.
 */
package com.rendano.bebo;

import android.view.View;

class PlaceholderFragment14NextTrackListener implements View.OnClickListener {
  final MainActivity.PlaceholderFragment14 fragment;

  PlaceholderFragment14NextTrackListener(final MainActivity.PlaceholderFragment14 fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    // Shuffle can pick any index, including the current one. mQueue must be non-null and
    // non-empty, or nextInt throws.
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
      // The position stops at the last entry. With 5 entries, position 4 fails 4 < 4 and nothing
      // changes, while position 2 becomes 3.
      if (fragment.postion < MainActivity.mQueue.size() - 1) {
        fragment.postion++;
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
