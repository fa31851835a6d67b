/*
 * Shows the shared downloads adapter, creating it on first use with the host activity as its
 * listener, so the host must implement AdabterCashingListen. Taps pass the row's download from
 * this process, which is null for videos cached in an earlier run.
 */
package com.rendano.bebo;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ListView;

/**
 * The "down" tab: the cached videos of Setting.mAdapter.
 */
public class ListYoutubeCash extends ListFragment {
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (Setting.mAdapter == null)
			Setting.mAdapter = new AdabterCashing(getActivity(), (AdabterCashing.AdabterCashingListen) getActivity());
		setListAdapter(Setting.mAdapter);
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		AdabterCashing adapter = Setting.mAdapter;
		adapter.listener.onItemClick(v, position, id, adapter.items,
				adapter.downloads.get(adapter.getItem(position).IdVedio));
	}
}
