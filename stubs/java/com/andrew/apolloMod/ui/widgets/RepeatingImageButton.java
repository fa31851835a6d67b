/*
 * Replacement for the RepeatingImageButton widget, written here from its callers: an ImageButton
 * that, held down, calls onStartRepeat(), then onRepeat every interval ms, and onStopRepeat() when
 * released. A short tap is an ordinary click.
 */
package com.andrew.apolloMod.ui.widgets;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

public class RepeatingImageButton extends ImageButton {
    public interface RepeatListener {
        void onStartRepeat();

        void onRepeat(View v, long duration, int repeatcount);

        void onStopRepeat();
    }

    private RepeatListener listener;
    private long interval = 500;
    private long startTime;
    private int repeatCount;

    private final Runnable repeater = new Runnable() {
        @Override
        public void run() {
            listener.onRepeat(RepeatingImageButton.this, SystemClock.elapsedRealtime() - startTime,
                    repeatCount++);
            postDelayed(this, interval);
        }
    };

    public RepeatingImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLongClickable(true);
    }

    public void setRepeatListener(RepeatListener listener, long interval) {
        this.listener = listener;
        this.interval = interval;
    }

    @Override
    public boolean performLongClick() {
        if (listener == null)
            return super.performLongClick();
        startTime = SystemClock.elapsedRealtime();
        repeatCount = 0;
        listener.onStartRepeat();
        postDelayed(repeater, interval);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (startTime != 0 && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            removeCallbacks(repeater);
            startTime = 0;
            listener.onStopRepeat();
        }
        return super.onTouchEvent(event);
    }
}
