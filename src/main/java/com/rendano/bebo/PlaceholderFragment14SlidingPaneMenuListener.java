package com.rendano.bebo;

import android.os.Handler;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

class PlaceholderFragment14SlidingPaneMenuListener implements PopupMenu.OnMenuItemClickListener {
  final MainActivity.PlaceholderFragment14 fragment;

  PlaceholderFragment14SlidingPaneMenuListener(final MainActivity.PlaceholderFragment14 fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public boolean onMenuItemClick(MenuItem menuItem) {

    // Only item id 1 acts. Every item returns false.
    if (menuItem.getItemId() == 1) {
      fragment.sliding.collapsePane();
      // The pager lets go of the queue first, or its next layout counts the dropped one.
      fragment.mJazzy.setAdapter(null);
      // Listeners that index the shared mQueue will throw until it is set again.
      MainActivity.mQueue = null;
      fragment.youtube_view.resete();
      // Hiding waits 600 ms, after collapsePane has run.
      new Handler().postDelayed(new PlaceholderFragment14CollapsePaneRunnable(this), 600);
    }
    return false;
  }
}
