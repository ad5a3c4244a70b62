package com.torroro.words.screen.intro;

import android.view.View;

import unnamed.m82;
import unnamed.u92;
import unnamed.v92;
import unnamed.z52;

/**
 * Runs after the Next button fades out and leaves it INVISIBLE, the state onPageSelected checks
 * before fading in.
 */
public final class HideNextButtonAction extends v92 implements m82 {
    public final View $view;

    @Override
    public Object a() {
        this.hideNextButton();
        return z52.a;
    }

    public final void hideNextButton() {
        View view = this.$view;
        u92.d(view, "buttonNext");
        // Uses INVISIBLE, not GONE, which keeps the layout stable and matches the fade-in check.
        view.setVisibility(4);
    }

    public HideNextButtonAction(View view) {
        super(0);
        this.$view = view;
    }
}
