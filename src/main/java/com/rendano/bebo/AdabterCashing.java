package com.rendano.bebo;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rendano.videoyoutubeplaylistplayer.R;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * The downloads list: each cached video with its title and state. Preloading a video records it
 * in CashingDataSource and downloads its bytes into the app's storage.
 */
public class AdabterCashing extends BaseAdapter {
	public interface AdabterCashingListen {
		void onItemClick(View view, int position, long id, List<YoutubeItemes> gg, VideoCash vd);

		void OnClickListener(int btnCancel, VideoCash vd);

		void onVideoView(boolean vue, int temp, int t);

		void OnChangeAdabter(CashingDataSource database, String mCurrentFilter);
	}

	private final Context context;
	final AdabterCashingListen listener;
	final CashingDataSource database;
	final List<YoutubeItemes> items;
	/**
	 * The downloads started in this process, by video id.
	 */
	final HashMap<String, VideoCash> downloads = new HashMap<String, VideoCash>();
	private final Handler handler = new Handler(Looper.getMainLooper());

	public AdabterCashing(Context context, AdabterCashingListen listener) {
		this.context = context.getApplicationContext();
		this.listener = listener;
		database = new CashingDataSource(this.context);
		items = database.getAll();
	}

	/**
	 * Records the video and starts its download; a video already in the list is left as it is.
	 */
	public void AddVedioCashing(String IdVedio, String title) {
		for (YoutubeItemes item : items)
			if (item.IdVedio.equals(IdVedio))
				return;
		YoutubeItemes item = new YoutubeItemes(IdVedio, title,
				new File(context.getFilesDir(), Uri.encode(IdVedio)).getPath(), YoutubeItemes.DOWNLOADING);
		database.add(item);
		items.add(item);
		notifyDataSetChanged();
		String base = PreferenceManager.getDefaultSharedPreferences(context)
				.getString(GridFragment.API_URL, GridFragment.DEFAULT_API_URL);
		VideoCash vd = new VideoCash(this, item, base + "/stream?id=" + Uri.encode(IdVedio));
		downloads.put(IdVedio, vd);
		new Thread(vd).start();
	}

	/**
	 * Called on the download's thread: keeps the state, then shows it on the main thread.
	 */
	void onDownloadEnd(final VideoCash vd, final int state) {
		database.setState(vd.item.IdVedio, state);
		handler.post(new Runnable() {
			@Override
			public void run() {
				vd.item.state = state;
				notifyDataSetChanged();
				listener.OnChangeAdabter(database, null);
			}
		});
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public YoutubeItemes getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null)
			view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2,
					parent, false);
		YoutubeItemes item = items.get(position);
		((TextView) view.findViewById(android.R.id.text1)).setText(item.title);
		int state = item.state == YoutubeItemes.DONE ? R.string.done
				: item.state == YoutubeItemes.FAILED ? R.string.failed : R.string.downloading;
		((TextView) view.findViewById(android.R.id.text2)).setText(state);
		return view;
	}
}
