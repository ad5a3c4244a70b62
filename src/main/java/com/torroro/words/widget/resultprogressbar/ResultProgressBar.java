/*
 * Stacks a centred ImageView over a centred indeterminate ProgressBar and shows one of them at a
 * time, recording the chosen state in currentStatus. Every public show and start method goes
 * through showIcon or showSpinner, and each of these hides the other child, so getCurrentStatus
 * matches what is visible. A new view starts in EMPTY without animation.
 */
package com.torroro.words.widget.resultprogressbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * A round button that shows the state of a download: an empty (download) icon, a spinner while
 * loading or in progress, a done icon, or an error icon. The animate flags fade the new icon in.
 */
public class ResultProgressBar extends FrameLayout {
    /**
     * LOADING and PROGRESS look the same, a spinner; only currentStatus tells them apart.
     */
    public enum Status {
        EMPTY,
        LOADING,
        PROGRESS,
        DOWNLOADED,
        ERROR
    }

    private final ImageView icon;
    private final ProgressBar progress;
    /**
     * Starts as EMPTY, which each constructor also draws through showEmpty(false).
     */
    private Status currentStatus = Status.EMPTY;

    public ResultProgressBar(Context context) {
        this(context, null);
    }

    public ResultProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ResultProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        icon = new ImageView(context);
        progress = new ProgressBar(context);
        progress.setIndeterminate(true);
        addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Both children start visible; this hides the spinner and sets the download icon before
        // the first status call.
        showEmpty(false);
    }

    public Status getCurrentStatus() {
        return currentStatus;
    }

    public void showEmpty(boolean animate) {
        showIcon(Status.EMPTY, android.R.drawable.stat_sys_download, Color.GRAY, animate);
    }

    public void startLoading() {
        showSpinner(Status.LOADING);
    }

    public void showProgress() {
        showSpinner(Status.PROGRESS);
    }

    public void showDownloaded(boolean animate) {
        showIcon(Status.DOWNLOADED, android.R.drawable.checkbox_on_background, Color.rgb(0x43, 0xA0, 0x47), animate);
    }

    public void showError(boolean animate) {
        showIcon(Status.ERROR, android.R.drawable.stat_notify_error, Color.rgb(0xE5, 0x39, 0x35), animate);
    }

    private void showSpinner(Status status) {
        currentStatus = status;
        icon.setVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);
    }

    /**
     * tint is applied as a colour filter over the whole drawable, so the icon takes this colour
     * instead of its own.
     */
    private void showIcon(Status status, int drawable, int tint, boolean animate) {
        currentStatus = status;
        progress.setVisibility(View.GONE);
        icon.setImageResource(drawable);
        icon.setColorFilter(tint);
        icon.setVisibility(View.VISIBLE);
        if (animate) {
            // The fade always starts from fully transparent, so repeating the same status still
            // fades in.
            icon.setAlpha(0f);
            icon.animate().alpha(1f).setDuration(200L).start();
        } else {
            // Restores full opacity, since an earlier animated call sets alpha to 0 before fading.
            icon.setAlpha(1f);
        }
    }
}
