/*
 * Fetches up to 50 results from a data API whose base address comes from the default preferences,
 * turns each JSON item into a string map, and shows these rows in a two-column grid. onCreateView
 * builds the grid and its adapter, then calls load, which requests on a new thread and posts the
 * parsed rows back to the main thread through handler. A tap picks the row's playlist or video id
 * and passes it, with the whole row list, to the connection set by Setconnection; until that is
 * set, taps do nothing.
 */
package com.rendano.bebo;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rendano.videoyoutubeplaylistplayer.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Grid of videos and playlists from the video site's data API: the results of a search
 * (type "Search") or the videos of a playlist (type "GetPlayListVedioSearch"). A tap goes to
 * connection.onItemClick with the tapped row.
 */
public class GridFragment extends Fragment {
	/**
	 * Key of the data API's base address in the default preferences.
	 */
	public static final String API_URL = "api_url";
	public static final String DEFAULT_API_URL = "https://www.googleapis.com/youtube/v3";
	/**
	 * Read by the adapter and the click listener and appended to only in the runnable posted to
	 * the main thread, so every access happens on one thread.
	 */
	private final ArrayList<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private connection mConnection;
	private BaseAdapter adapter;

	/**
	 * id is the query for "Search" and the playlist id for "GetPlayListVedioSearch"; the other
	 * arguments are not used.
	 */
	public static GridFragment newInstance(String id, String type, String pageToken,
			FragmentManager manager, String tag, int position) {
		GridFragment fragment = new GridFragment();
		Bundle args = new Bundle();
		args.putString("id", id);
		args.putString("type", type);
		fragment.setArguments(args);
		return fragment;
	}

	public void Setconnection(connection mConnection) {
		this.mConnection = mConnection;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		GridView grid = new GridView(getActivity());
		grid.setNumColumns(2);
		// The adapter has to exist before load, because the posted runnable calls
		// adapter.notifyDataSetChanged.
		adapter = new RowAdapter(inflater);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				HashMap<String, String> row = rows.get(position);
				// Search results can be playlists carrying Idplaylist; rows from playlistRow are
				// always videos carrying IdVedio.
				String rowId = "playlist".equals(row.get("type")) ? row.get("Idplaylist") : row.get("IdVedio");
				if (mConnection != null)
					mConnection.onItemClick(rowId, position, rows);
			}
		});
		load(getActivity());
		return grid;
	}

	/**
	 * Asks the API off the main thread. No query, no request; a failed request leaves the grid
	 * empty.
	 */
	private void load(Context context) {
		final String id = getArguments().getString("id");
		final boolean search = "Search".equals(getArguments().getString("type"));
		// Because rows lives on the fragment, a second onCreateView on the same instance skips the
		// fetch instead of appending a second copy; only a first fetch that found nothing is
		// repeated.
		if (id == null || id.length() == 0 || !rows.isEmpty())
			return;
		String base = PreferenceManager.getDefaultSharedPreferences(context).getString(API_URL, DEFAULT_API_URL);
		final String url = search ? base + "/search?part=snippet&maxResults=50&q=" + Uri.encode(id)
				: base + "/playlistItems?part=snippet&maxResults=50&playlistId=" + Uri.encode(id);
		new Thread(new Runnable() {
			@Override
			public void run() {
				final ArrayList<HashMap<String, String>> found = new ArrayList<HashMap<String, String>>();
				try {
					// get throws on any status but 200, and a missing required field in any item
					// throws as well.
					JSONArray items = new JSONObject(get(url)).getJSONArray("items");
					for (int i = 0; i < items.length(); i++)
						found.add(search ? searchRow(items.getJSONObject(i)) : playlistRow(items.getJSONObject(i)));
				} catch (Exception e) {
					e.printStackTrace();
					// Clearing drops rows parsed before the failure, so one bad item leaves the
					// whole grid empty rather than partly filled.
					found.clear();
				}
				handler.post(new Runnable() {
					@Override
					public void run() {
						rows.addAll(found);
						adapter.notifyDataSetChanged();
					}
				});
			}
		}).start();
	}

	/**
	 * Returns the whole body decoded as UTF-8; any status other than 200 throws with the status
	 * and the address in the message.
	 */
	static String get(String url) throws Exception {
		HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
		try {
			if (http.getResponseCode() != HttpURLConnection.HTTP_OK)
				throw new Exception("HTTP " + http.getResponseCode() + " for " + url);
			InputStream in = http.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			// read gives -1 at the end of the stream, which ends the loop.
			for (int n; (n = in.read(buffer)) > 0;)
				out.write(buffer, 0, n);
			return out.toString("UTF-8");
		} finally {
			// In finally so the connection is disconnected when the status check throws too.
			http.disconnect();
		}
	}

	private static HashMap<String, String> row(JSONObject snippet) throws Exception {
		HashMap<String, String> row = new HashMap<String, String>();
		row.put("title", snippet.getString("title"));
		// optString gives an empty string when channelTitle is absent, while title and the
		// thumbnail address are required and throw when absent.
		row.put("author", snippet.optString("channelTitle"));
		row.put("img", snippet.getJSONObject("thumbnails").getJSONObject("default").getString("url"));
		return row;
	}

	private static HashMap<String, String> searchRow(JSONObject item) throws Exception {
		HashMap<String, String> row = row(item.getJSONObject("snippet"));
		JSONObject id = item.getJSONObject("id");
		// Any kind other than a playlist is taken as a video and must carry id.videoId.
		if ("youtube#playlist".equals(id.getString("kind"))) {
			row.put("type", "playlist");
			row.put("Idplaylist", id.getString("playlistId"));
		} else {
			row.put("type", "video");
			row.put("IdVedio", id.getString("videoId"));
		}
		return row;
	}

	private static HashMap<String, String> playlistRow(JSONObject item) throws Exception {
		JSONObject snippet = item.getJSONObject("snippet");
		HashMap<String, String> row = row(snippet);
		row.put("type", "video");
		// Playlist items hold the video id under snippet.resourceId, not under a top-level id.
		row.put("IdVedio", snippet.getJSONObject("resourceId").getString("videoId"));
		return row;
	}

	private class RowAdapter extends BaseAdapter {
		private final LayoutInflater inflater;

		RowAdapter(LayoutInflater inflater) {
			this.inflater = inflater;
		}

		@Override
		public int getCount() {
			return rows.size();
		}

		@Override
		public Object getItem(int position) {
			return rows.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			if (view == null)
				view = inflater.inflate(R.layout.grid_item, parent, false);
			HashMap<String, String> row = rows.get(position);
			((TextView) view.findViewById(R.id.title)).setText(row.get("title"));
			((TextView) view.findViewById(R.id.author)).setText(row.get("author"));
			Glide.load(row.get("img")).into((ImageView) view.findViewById(R.id.img), 1);
			return view;
		}
	}
}
