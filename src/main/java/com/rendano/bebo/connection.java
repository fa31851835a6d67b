package com.rendano.bebo;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * What the result grids and the video dialog report to the activity that shows them.
 */
public interface connection {
	void onItemClick(String ID, int pos, ArrayList<HashMap<String, String>> array);

	void onScroll(ViewGroup view, int firstVisibleItem, int visibleItemCount, int totalItemCount);

	void OnActionBarVisabilty(boolean b);

	/**
	 * A dialog button was pressed: ID is the button's view id, array the item it was shown for.
	 */
	void onDialog(long ID, HashMap<String, String> array);
}
