package com.torroro.words.screen.lessondetails;

import android.view.View;

import unnamed.m82;

/**
 * Runs the given callback on every click. The clicked view is ignored.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final m82 callback;

    @Override
    public final void onClick(View it) {
        this.callback.a();
    }

    public ActionClickListener(m82 callback) {
        this.callback = callback;
    }
}
