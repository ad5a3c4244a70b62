package com.torroro.words.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Progress bar whose secondary progress is stacked on top of the primary progress, capped at max.
 */
public class StackedHorizontalProgressBar extends ProgressBar {
    public int primaryProgress;
    public int maxProgress;

    public StackedHorizontalProgressBar(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // The tracked progress starts at 0 and the tracked maximum is read back from the superclass.
        resetProgress();
        maxProgress = getMax();
    }

    public final void resetProgress(){
        primaryProgress = 0;
        maxProgress = 100;
    }

    @Override
    public synchronized void setMax(final int max) {
        maxProgress = max;
        super.setMax(max);
    }

    @Override
    public synchronized void setProgress(final int progress) {
        int newProgress = progress;
        // Only the upper bound is clamped; values below zero pass through unchanged.
        if (newProgress > maxProgress){
            newProgress = maxProgress;
        }
        primaryProgress = newProgress;
        super.setProgress(newProgress);
    }

    @Override
    public synchronized void setSecondaryProgress(final int secondaryProgress) {
        int localSecondaryProgress = secondaryProgress;
        // Secondary progress is relative to primary, so call setProgress first. For example, max
        // 100, primary 70 and secondary 50 give 100.
        if (primaryProgress + localSecondaryProgress > maxProgress){
            localSecondaryProgress = maxProgress - primaryProgress;
        }
        super.setSecondaryProgress(primaryProgress + localSecondaryProgress);
    }
}
