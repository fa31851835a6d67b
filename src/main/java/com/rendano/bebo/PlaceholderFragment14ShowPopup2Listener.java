/*
 * Opens this fragment's second popup on click, and does nothing while that popup is still null.
 */
package com.rendano.bebo;

import android.view.View;

class PlaceholderFragment14ShowPopup2Listener implements View.OnClickListener {
  final MainActivity.PlaceholderFragment14 fragment;

  PlaceholderFragment14ShowPopup2Listener(final MainActivity.PlaceholderFragment14 fragment) {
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
