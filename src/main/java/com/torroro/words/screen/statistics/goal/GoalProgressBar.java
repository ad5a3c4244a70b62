/*
 * A horizontal progress bar that recolors its progress tint on every setProgress call, using the
 * accent color above 50 and the dark text color otherwise, then hands the value to the standard
 * ProgressBar update.
 */
package com.torroro.words.screen.statistics.goal;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.annotation.ColorRes;

import com.torroro.words.R;

import androidx.core.content.ContextCompat;

public final class GoalProgressBar extends ProgressBar {
    public Paint tintPaint;

    public GoalProgressBar(Context context, AttributeSet attrs) {
        // Defaults to the platform's horizontal bar style attribute, so a plain XML tag gets a bar
        // rather than a spinner.
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public GoalProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tintPaint = new Paint();
        tintPaint.setStyle(Paint.Style.FILL);
        tintPaint.setColor(Color.BLACK);
    }

    @Override
    public void setProgress(int progress) {
        // The tint is computed from the incoming value, so it matches the new progress rather than
        // the previous one.
        setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), progressColorRes(progress))));

        // The super constructor may call this before the field is initialized
        if (tintPaint == null) {
            tintPaint = new Paint();
            tintPaint.setStyle(Paint.Style.FILL);
        }

        super.setProgress(progress);
    }

    public final @ColorRes
    int progressColorRes(int progress) {
        // The test is strictly greater than: 51 gives colorAccent, while 50 gives text_color_dark.
        return progress > 50 ? R.color.colorAccent : R.color.text_color_dark;
    }
}
