/*
 * A no-argument callback that, when invoked, sets the held view to visibility 4 (View.INVISIBLE),
 * which hides it but keeps its layout space. IntroActivity passes one to fadeOut for the next
 * button when the language slide is reached.
 */
package com.torroro.words.screen.intro;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class HideNextButtonAction extends Lambda implements Function0 {
    public final View $view;

    @Override
    public Object invoke() {
        this.hideNextButton();
        return Unit.INSTANCE;
    }

    public final void hideNextButton() {
        View view = this.$view;
        // The Kotlin runtime check throws a NullPointerException naming "buttonNext" if the view
        // is null.
        Intrinsics.checkNotNullExpressionValue(view, "buttonNext");
        view.setVisibility(4);
    }

    public HideNextButtonAction(View view) {
        super(0);
        this.$view = view;
    }
}
