/*
 * Finishes closing the sliding pane once the menu listener's 600 ms delay has run: it hides the
 * pane and sets the pane's second child to GONE.
 */
package com.rendano.bebo;

import android.view.View;

class CollapsePaneRunnable implements Runnable {
  final SlidingPaneMenuListener menuListener;

  CollapsePaneRunnable(final SlidingPaneMenuListener menuListener) {
    super();
    this.menuListener = menuListener;
  }

  @Override
  public void run() {
    menuListener.fragment.sliding.hidePane();
    menuListener.fragment.sliding.getChildAt(1).setVisibility(View.GONE);
  }
}
