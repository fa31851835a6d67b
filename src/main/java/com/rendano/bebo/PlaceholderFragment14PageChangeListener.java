/*
 * Ties this fragment's pager to its title label and player. Each page selection shows the
 * adapter's title for that page and loads the video of the queue entry at the same index.
 */
package com.rendano.bebo;

import android.support.v4.view.ViewPager;

class PlaceholderFragment14PageChangeListener implements ViewPager.OnPageChangeListener {
  final MainActivity.PlaceholderFragment14 fragment;

  PlaceholderFragment14PageChangeListener(final MainActivity.PlaceholderFragment14 fragment) {
    super();
    this.fragment = fragment;
  }

  /**
   * Scroll state and offset callbacks do nothing here, so only a completed page selection triggers
   * loading.
   */
  @Override
  public void onPageScrollStateChanged(int arg0) {
  }

  @Override
  public void onPageScrolled(int arg0, float arg1, int arg2) {
  }

  @Override
  public void onPageSelected(int position) {
    fragment.audio_player_text_border
        .setText(fragment.mJazzy.getAdapter().getPageTitle(position));

    // The page position indexes mQueue directly, so pages and mQueue entries must match one to
    // one.
    fragment.youtube_view.SetIdVedio(MainActivity.mQueue.get(position).get("IdVedio"),
        utls.getres(fragment.getActivity(), utls.getonline(fragment.getActivity())),
        utls.getresint(fragment.getActivity(), utls.getonline(fragment.getActivity()))
    );
  }
}
