/*
 * Stand-in for the video player library com.Mata.playervxm, which can't be had here: the
 * player's callbacks, as the app overrides them.
 */
package com.Mata.playervxm;

import android.media.MediaPlayer;
import android.view.ScaleGestureDetector;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface Playerlestiner {
    void OnStart(String idvideo, MediaPlayer m);
    void OnPlaypause(String idvedio, MediaPlayer m, boolean pause);
    void OnZoomPinch(float Spann, ScaleGestureDetector s);
    void OnPuase(String idvideo, MediaPlayer m);
    void OnStartLoading(String idvideo, MediaPlayer m);
    void OnEndLoading(String idvideo, MediaPlayer m);
    void OnComplete(String idvideo, MediaPlayer m);
    void OnPrepared(String idvideo, MediaPlayer m);
    void OnNext(String idvideo, MediaPlayer m, int mPosition);
    void OnPrevious(String idvideo, MediaPlayer m, int pos);
    void OnUpdatetime(String idvideo, MediaPlayer m);
    void OnGetListsubtitle(List<String> listlang);
    void OnGetsubtitle(subtitles subs);
    void onScaleBegin(ScaleGestureDetector detector);
    void onSavedimage(File pictureFile);
    void Onselectres(String url, int format);
    void OnresAvilable(List<YoutubeItem> urls, Object videoMediaController);
    void OnFullShow();
    void OnFullHide();
    void OnPressPlayList(ArrayList<HashMap<String, String>> aAdapter);
}
