/*
 * Runs on its own thread: it streams the HTTP body into the item's file and reaches DONE only when
 * a 200 response has been copied in full. Any other status or any exception leaves FAILED and
 * deletes the partial file. It always ends by calling adapter.onDownloadEnd, which stores the
 * state and updates the list on the main thread.
 */
package com.rendano.bebo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One download: fetches a cached video's bytes into its file, then reports the end state to the
 * adapter.
 */
public class VideoCash implements Runnable {
	final YoutubeItemes item;
	private final String url;
	private final AdabterCashing adapter;

	VideoCash(AdabterCashing adapter, YoutubeItemes item, String url) {
		this.adapter = adapter;
		this.item = item;
		this.url = url;
	}

	@Override
	public void run() {
		// Starts as FAILED, so only a complete copy after a 200 response changes it.
		int state = YoutubeItemes.FAILED;
		File file = new File(item.path);
		try {
			HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
			try {
				if (http.getResponseCode() == HttpURLConnection.HTTP_OK) {
					InputStream in = http.getInputStream();
					OutputStream out = new FileOutputStream(file);
					try {
						byte[] buffer = new byte[8192];
						for (int n; (n = in.read(buffer)) > 0;)
							out.write(buffer, 0, n);
					} finally {
						out.close();
					}
					state = YoutubeItemes.DONE;
				}
			} finally {
				http.disconnect();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Removes partial bytes, so a failed entry never points at a half-written file.
		if (state == YoutubeItemes.FAILED)
			file.delete();
		adapter.onDownloadEnd(this, state);
	}
}
