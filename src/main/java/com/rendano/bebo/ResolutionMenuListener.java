/*
 * Sends the clicked popup item's id to the fragment's media controller as the resolution to
 * select.
 */
package com.rendano.bebo;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

class ResolutionMenuListener implements PopupMenu.OnMenuItemClickListener {
  final MainActivity.PlaceholderFragment fragment;

  ResolutionMenuListener(final MainActivity.PlaceholderFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public boolean onMenuItemClick(MenuItem menuItem) {
    fragment._videoMediaController.SelectReslution(menuItem.getItemId(), true, true);
    // A false return reports the click as not consumed to the PopupMenu.
    return false;
  }
}
