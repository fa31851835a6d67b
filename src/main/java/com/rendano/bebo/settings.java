/*
 * Binds two spinners, one per connection type, to the parallel lists in utls. Each spinner lists
 * heights such as "720p", starts on the format stored for its connection, and saves the picked
 * format under that connection's preference key.
 */
package com.rendano.bebo;

import android.net.ConnectivityManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.rendano.videoyoutubeplaylistplayer.R;

/**
 * Home tab: the format videos load in on Wi-Fi and on mobile.
 */
public class settings extends Fragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.settings, container, false);
		bind((Spinner) view.findViewById(R.id.wifi), ConnectivityManager.TYPE_WIFI);
		bind((Spinner) view.findViewById(R.id.mobile), ConnectivityManager.TYPE_MOBILE);
		return view;
	}

	private void bind(Spinner spinner, final int that) {
		String[] labels = new String[utls.FORMATS.length];
		int selected = 0;
		for (int i = 0; i < labels.length; i++) {
			labels[i] = utls.NUMBERS[i] + "p";
			// The preselected index is the one whose format equals the stored or default one; for
			// example, with nothing stored, Wi-Fi defaults to Res_F at index 5, shown as "720p".
			// With no match the selection stays at 0.
			if (utls.FORMATS[i] == utls.getres(getActivity(), that))
				selected = i;
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
				android.R.layout.simple_spinner_item, labels);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		spinner.setSelection(selected);
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				PreferenceManager.getDefaultSharedPreferences(parent.getContext()).edit()
						.putInt(utls.key(that), utls.FORMATS[position]).commit();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}
}
