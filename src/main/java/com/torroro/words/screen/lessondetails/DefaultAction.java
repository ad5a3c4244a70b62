/*
 * A shared no-op Kotlin callback: invoke does nothing and returns Unit. The single INSTANCE is
 * reused wherever an empty placeholder action is needed.
 */
package com.torroro.words.screen.lessondetails;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class DefaultAction extends Lambda implements Function0 {
    /**
     * Stateless, so one shared instance is enough.
     */
    public static final DefaultAction INSTANCE = new DefaultAction();

    @Override
    public Object invoke() {
        this.doNothing();
        return Unit.INSTANCE;
    }

    public final void doNothing() {
    }

    public DefaultAction() {
        super(0);
    }
}
