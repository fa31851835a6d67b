/*
 * Stand-in for the video player library com.Mata.playervxm, which can't be had here: a player
 * view that shows nothing. SetIdVedio records the video and format, starts the Mediaplayertube
 * stand-in and reports the formats and the chosen one to the listener, as the real view does once
 * it has read the video's formats.
 */
package com.Mata.playervxm;

import android.content.Context;
import android.support.v7.widget.PopupMenu;
import android.util.AttributeSet;
import android.view.Menu;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class VideoViewEx13 extends FrameLayout {
    public static final int Res_E_threegp = 17;
    public static final int Res_2B = 5;
    public static final int Res_2C = 18;
    public static final int Res_E = 35;
    public static final int Res_2D = 59;
    public static final int Res_F = 22;
    public static final int Res_N = 37;
    public static final int Res_E_login = 264;
    public static final int Res_E_login2 = 266;
    public static final int Res_N_E = 138;
    /** The formats every video is offered in here, and the height each gives. */
    static final int[] FORMATS = {Res_E_threegp, Res_2B, Res_2C, Res_E, Res_2D, Res_F, Res_N,
            Res_E_login, Res_E_login2, Res_N_E};
    static final int[] HEIGHTS = {144, 240, 360, 480, 540, 720, 1080, 1440, 2160, 2160};

    private Playerlestiner listener;
    private Mediaplayertube player;
    private final VideoMediaController controller = new VideoMediaController();
    private String id;
    private SeekBar seek;
    private TextView current, total;

    public VideoViewEx13(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void SetPlayerlestiner(Playerlestiner listener) {
        this.listener = listener;
    }

    /** Loads the video id at that format (number is the height it gives) and plays it. */
    public void SetIdVedio(String id, int format, int number) {
        this.id = id;
        if (player == null)
            player = new Mediaplayertube(getContext());
        player.seekTo(0);
        player.start();
        if (listener != null) {
            List<YoutubeItem> urls = new ArrayList<YoutubeItem>();
            for (int f : FORMATS)
                urls.add(new YoutubeItem(f, id + "/" + f));
            listener.OnresAvilable(urls, controller);
            listener.Onselectres(id + "/" + format, format);
        }
    }

    public String GetId() {
        return id;
    }

    public Mediaplayertube getPlayer() {
        return player;
    }

    /** The stand-in has no surface to switch. */
    public void SettypeSurface(int type) {
    }

    /** The stand-in shows no controls of its own. */
    public void DisableShow(boolean disable) {
    }

    public void SetSeekExtrnal(SeekBar seek) {
        this.seek = seek;
    }

    public void SetTimerExtrnal(TextView current, TextView total) {
        this.current = current;
        this.total = total;
    }

    /** Stops the video and forgets it. */
    public void resete() {
        if (player != null)
            player.pause();
        id = null;
    }

    /** Resets the controls: seek bar and timers back to the start. */
    public void resetec() {
        if (seek != null)
            seek.setProgress(0);
        if (current != null)
            current.setText("");
        if (total != null)
            total.setText("");
    }

    public void Puase() {
        if (player != null)
            player.pause();
    }

    public class VideoMediaController {
        /** Fills the popup with one checkable item per format the video is offered in. */
        public void RemoveUnnessaryRelutionMenu(PopupMenu popup) {
            Menu menu = popup.getMenu();
            menu.clear();
            for (int i = 0; i < FORMATS.length; i++)
                menu.add(0, FORMATS[i], i, HEIGHTS[i] + "p");
            menu.setGroupCheckable(0, true, true);
        }

        public void SelectReslution(int format, boolean reload, boolean save) {
            for (int i = 0; i < FORMATS.length; i++)
                if (FORMATS[i] == format)
                    SetIdVedio(id, format, HEIGHTS[i]);
        }
    }
}
