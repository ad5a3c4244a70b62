/*
 * A no-argument callback that, when invoked, sets the held view to visibility 4 (View.INVISIBLE),
 * so it disappears but still takes up room. IntroActivity passes one to fadeOut for the page
 * indicator when the language slide is reached.
 */
package com.torroro.words.screen.intro;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class HidePageIndicatorAction extends Lambda implements Function0 {
    public final View $view;

    @Override
    public Object invoke() {
        this.hidePageIndicator();
        return Unit.INSTANCE;
    }

    public final void hidePageIndicator() {
        View view = this.$view;
        // The Kotlin runtime check throws a NullPointerException naming "pageIndicator" if the
        // view is null.
        Intrinsics.checkNotNullExpressionValue(view, "pageIndicator");
        view.setVisibility(4);
    }

    public HidePageIndicatorAction(View view) {
        super(0);
        this.$view = view;
    }
}
