/*
 * Adapts a Kotlin no-argument function to a View click listener, calling the function on every
 * click and ignoring the clicked view.
 */
package com.torroro.words.screen.lessondetails;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements View.OnClickListener {
    public final Function0 callback;

    @Override
    public final void onClick(View it) {
        this.callback.invoke();
    }

    public ActionClickListener(Function0 callback) {
        this.callback = callback;
    }
}
