/*
 * Shows the fragment's third popup on click, and skips it while that popup is null.
 */
package com.rendano.bebo;

import android.view.View;

class ShowPopup3Listener implements View.OnClickListener {
  final MainActivity.PlaceholderFragment fragment;

  ShowPopup3Listener(final MainActivity.PlaceholderFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    if (fragment.popup3 != null) {
      fragment.popup3.show();
    }
  }
}
