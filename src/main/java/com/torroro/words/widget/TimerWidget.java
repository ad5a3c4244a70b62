/*
 * Shows an elapsed time as minutes and seconds in a text view and, while enabled, adds one second
 * to it on each tick of a java.util.Timer. The timer thread only posts to the view's handler, so
 * the text update, the listener call and the endTime increment all run on the UI thread. paused
 * records whether the current Timer has been cancelled. startTimer cancels any running schedule
 * and creates a new Timer when needed, because a cancelled Timer cannot take new tasks.
 */
package com.torroro.words.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.Arrays;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

/**
 * Custom timer used to count duration from given time to infinity.
 */
public final class TimerWidget extends AppCompatTextView {

    public TimerWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimerWidget(@NonNull Context context,  @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final long getEndTime() {
        return this.endTime;
    }

    public final TimerWidget.TimerListener getTimerListener() {
        return this.timerListener;
    }

    public final void setEndTime(long valueMilli) {
        // Negative values are ignored, and the previous time and text stay.
        if (valueMilli >= 0L) {
            this.endTime = valueMilli;
            this.updateText();
        }
    }

    public final void setTimerEnabled(boolean value) {
        this.timerEnabled = value;
        // Setting false only stores the flag, so startTimer returns at once and a running timer
        // keeps ticking until stopTimer or cancelTimer is called.
        this.startTimer();
    }

    public final void setTimerListener(@Nullable TimerWidget.TimerListener value) {
        this.timerListener = value;
    }

    public final void setTriggerTime(long value) {
        this.triggerTime = value;
    }

    public final void updateText() {
        this.setText((CharSequence)formatTime(this.endTime));
    }

    public final void startTimer() {
        if (!this.timerEnabled) {
            return;
        }

        // Cancelling first stops any earlier schedule so ticks do not double up, and it also
        // reports the current time through onTick.
        cancelTimer();

        // A cancelled Timer cannot accept tasks, so a fresh one replaces it.
        if (paused) {
            timer = new Timer();
            paused = false;
        }

        Timer activeTimer = this.timer;
        TimerTask timerTask = new TimerTask() {
            public void run() {
                Handler handler = TimerWidget.this.getHandler();
                // The handler is null while the view is detached. That tick is then skipped and
                // endTime does not advance.
                if (handler != null) {
                    handler.post((Runnable)(new Runnable() {
                        public final void run() {
                            TimerWidget.this.updateText();
                            // onFinish fires only when endTime equals triggerTime exactly, checked
                            // before the one-second increment. The default of -1 never matches,
                            // because endTime cannot go negative.
                            if (TimerWidget.this.triggerTime == TimerWidget.this.getEndTime()) {
                                TimerWidget.TimerListener listener = TimerWidget.this.getTimerListener();
                                if (listener != null) {
                                    listener.onFinish(TimerWidget.this.getEndTime());
                                }
                            }

                            TimerWidget.this.setEndTime(TimerWidget.this.getEndTime() + (long)1000);
                        }
                    }));
                }

            }
        };
        // The first tick runs at once (delay 0), so the time advances right after start and then
        // every period milliseconds.
        activeTimer.scheduleAtFixedRate(timerTask, 0L, this.period);
    }

    public final void cancelTimer() {
        if (!paused) {
            timer.cancel();
            paused = true;
            TimerWidget.TimerListener listener = this.timerListener;
            if (listener != null) {
                listener.onTick(this.endTime);
            }

        }
    }

    public final String formatTime(long timeInMillis) {
        if (timeInMillis < 0L) {
            return "00:00:00";
        }
        long minutes = TimeUnit.MILLISECONDS.toMinutes(timeInMillis);
        // Minutes are not capped at 60: 3,725,000 ms gives 62 minutes with 5 seconds left, shown
        // as "62:05".
        timeInMillis -= TimeUnit.MINUTES.toMillis(minutes);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(timeInMillis);
        String formatted = String.format(Locale.ENGLISH, "%02d:%02d", Arrays.copyOf(new Object[]{minutes, seconds}, 2));

        return formatted;
    }

    public final void stopTimer() {
        if (!this.paused) {
            this.timer.cancel();
            this.paused = true;
            TimerWidget.TimerListener listener = this.timerListener;
            if (listener != null) {
                listener.onTick(this.endTime);
            }
        }

    }

    public interface TimerListener {
        void onTick(long endTime);

        void onFinish(long endTime);
    }

    public Timer timer = new Timer();
    /**
     * The tick interval in milliseconds. endTime still advances by 1000 per tick, whatever this
     * value is.
     */
    public long period = 1000;
    public boolean timerEnabled;
    /**
     * True while no schedule is active. It starts true so the first cancelTimer leaves the initial
     * Timer alone.
     */
    public boolean paused = true;
    public long triggerTime = -1L;
    public long endTime;
    public TimerWidget.TimerListener timerListener;
}
