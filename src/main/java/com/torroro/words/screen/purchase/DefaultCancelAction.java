/*
 * A zero-argument function whose invoke does nothing and returns Unit; SubscriptionWidget starts
 * with the shared INSTANCE as its cancel listener, so a cancel tap is harmless until a real
 * listener is set.
 */
package com.torroro.words.screen.purchase;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class DefaultCancelAction extends Lambda implements Function0 {
    public static final DefaultCancelAction INSTANCE;

    static {
        DefaultCancelAction instance = new DefaultCancelAction();
        INSTANCE = instance;
    }

    @Override
    public Object invoke() {
        this.doNothing();
        return Unit.INSTANCE;
    }

    public final void doNothing() {
    }

    public DefaultCancelAction() {
        super(0);
    }
}
