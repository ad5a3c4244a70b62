package com.torroro.words.screen.purchase;

import unnamed.o42;
import unnamed.x12;
import unnamed.x52;

/**
 * Shared do-nothing cancel listener, installed by SubscriptionWidget until a real one is set.
 */
public final class DefaultCancelAction extends x52 implements o42 {
    public static final DefaultCancelAction INSTANCE;

    static {
        DefaultCancelAction instance = new DefaultCancelAction();
        INSTANCE = instance;
    }

    /**
     * The widget calls this entry point, which forwards to the empty invoke.
     */
    @Override
    public Object c() {
        this.invoke();
        return x12.a;
    }

    public final void invoke() {
    }

    public DefaultCancelAction() {
        super(0);
    }
}
