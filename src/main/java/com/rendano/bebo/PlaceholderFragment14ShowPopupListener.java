/*
 * Opens this fragment's first popup on click, and does nothing while that popup is still null.
 */
package com.rendano.bebo;

import android.view.View;

class PlaceholderFragment14ShowPopupListener implements View.OnClickListener {
  final MainActivity.PlaceholderFragment14 fragment;

  PlaceholderFragment14ShowPopupListener(final MainActivity.PlaceholderFragment14 fragment) {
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
