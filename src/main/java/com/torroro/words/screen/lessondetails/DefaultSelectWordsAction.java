/*
 * A no-op Kotlin callback used as LessonActionButton's initial showSelectWordsMode action. Until
 * bind replaces it, clicking Add only switches the button's own mode.
 */
package com.torroro.words.screen.lessondetails;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class DefaultSelectWordsAction extends Lambda implements Function0 {
    /**
     * Stateless, so every button can share this one instance.
     */
    public static final DefaultSelectWordsAction INSTANCE = new DefaultSelectWordsAction();

    @Override
    public Object invoke() {
        this.doNothing();
        return Unit.INSTANCE;
    }

    public final void doNothing() {
    }

    public DefaultSelectWordsAction() {
        super(0);
    }
}
