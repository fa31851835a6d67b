/*
 * Opens this fragment's third popup on click, and does nothing while that popup is still null.
 */
package com.rendano.bebo;

import android.view.View;

class PlaceholderFragment14ShowPopup3Listener implements View.OnClickListener {
  final MainActivity.PlaceholderFragment14 fragment;

  PlaceholderFragment14ShowPopup3Listener(final MainActivity.PlaceholderFragment14 fragment) {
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
