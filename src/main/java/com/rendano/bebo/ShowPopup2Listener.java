/*
 * Shows the fragment's second popup on click, and skips it while that popup is null.
 */
package com.rendano.bebo;

import android.view.View;

class ShowPopup2Listener implements View.OnClickListener {
  final MainActivity.PlaceholderFragment fragment;

  ShowPopup2Listener(final MainActivity.PlaceholderFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    if (fragment.popup2 != null) {
      fragment.popup2.show();
    }
  }
}
