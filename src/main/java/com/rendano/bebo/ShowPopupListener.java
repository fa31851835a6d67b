/*
 * Shows the fragment's first popup on click, and skips it while that popup is null.
 */
package com.rendano.bebo;

import android.view.View;

class ShowPopupListener implements View.OnClickListener {
  final MainActivity.PlaceholderFragment fragment;

  ShowPopupListener(final MainActivity.PlaceholderFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    if (fragment.popup != null) {
      fragment.popup.show();
    }
  }
}
