package com.rendano.bebo;

/**
 * One cached video: its id, title, the file its bytes go to, and how far that got.
 */
public class YoutubeItemes {
	public static final int DOWNLOADING = 0;
	public static final int DONE = 1;
	public static final int FAILED = 2;
	public final String IdVedio;
	public final String title;
	public final String path;
	public int state;

	public YoutubeItemes(String IdVedio, String title, String path, int state) {
		this.IdVedio = IdVedio;
		this.title = title;
		this.path = path;
		this.state = state;
	}
}
