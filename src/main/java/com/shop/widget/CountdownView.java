/*
 * Keeps one end instant on the uptime clock and a self-reposting Runnable that redraws the text
 * and schedules its next run just as the shown second changes. start resets that instant and runs
 * the tick at once. Attaching to a window resumes the ticking and detaching stops it.
 */
package com.shop.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * Shows the time left to the end of a limited sale as hours:minutes:seconds, counting down each
 * second once started and stopping at 00:00:00.
 */
public class CountdownView extends TextView {
    /**
     * Measured on SystemClock.uptimeMillis, so changes to the wall clock do not move it; 0 means
     * the countdown was never started.
     */
    private long endUptime;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = endUptime - SystemClock.uptimeMillis();
            setText(format(left));
            if (left > 0) {
                // Waits until the next whole-second boundary: with 2500 ms left it waits 500 ms,
                // going from 00:00:03 to 00:00:02; with exactly 1000 ms left it waits the full
                // 1000.
                postDelayed(this, (left - 1) % 1000 + 1);
            }
        }
    };

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the time left from now to endTime, in milliseconds since the epoch. */
    public void setEndTime(long endTime) {
        // The wall-clock difference is taken once, after which the count runs on uptime.
        start(endTime - System.currentTimeMillis());
    }

    public void start(long millisLeft) {
        // Drops any pending tick so that a restart does not leave two loops running.
        removeCallbacks(tick);
        endUptime = SystemClock.uptimeMillis() + millisLeft;
        tick.run();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (endUptime != 0) {
            tick.run();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    /** Whole seconds left, rounded up, so that 00:00:00 shows only at the end. */
    static String format(long millisLeft) {
        long seconds = millisLeft <= 0 ? 0 : (millisLeft + 999) / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
