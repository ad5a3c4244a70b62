/*
 * A no-op Kotlin callback used as LessonActionButton's initial addToStudy action. Until bind
 * supplies the real one, a click in word-selection mode does nothing.
 */
package com.torroro.words.screen.lessondetails;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class DefaultAddToStudyAction extends Lambda implements Function0 {
    /**
     * Stateless, so every button can share this one instance.
     */
    public static final DefaultAddToStudyAction INSTANCE = new DefaultAddToStudyAction();

    @Override
    public Object invoke() {
        this.doNothing();
        return Unit.INSTANCE;
    }

    public final void doNothing() {
    }

    public DefaultAddToStudyAction() {
        super(0);
    }
}
