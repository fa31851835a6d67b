/*
 * Completes closing this fragment's sliding pane after the delay that its menu listener posts,
 * hiding the pane and setting the pane's second child to GONE.
 */
package com.rendano.bebo;

import android.view.View;

class PlaceholderFragment14CollapsePaneRunnable implements Runnable {
  final PlaceholderFragment14SlidingPaneMenuListener menuListener;

  PlaceholderFragment14CollapsePaneRunnable(final PlaceholderFragment14SlidingPaneMenuListener menuListener) {
    super();
    this.menuListener = menuListener;
  }

  @Override
  public void run() {
    menuListener.fragment.sliding.hidePane();
    menuListener.fragment.sliding.getChildAt(1).setVisibility(View.GONE);
  }
}
