package com.torroro.words.screen.purchase;

import unnamed.vg2;
import unnamed.w52;
import unnamed.x12;
import unnamed.x52;
import unnamed.z42;

/**
 * Shared do-nothing item listener, installed by SubscriptionWidget until a real one is set.
 */
public final class DefaultItemAction extends x52 implements z42 {
    public static final DefaultItemAction INSTANCE;

    /**
     * The cast means any argument that is not a vg2 throws ClassCastException here.
     */
    @Override
    public Object invoke(Object p1) {
        this.invoke((vg2) p1);
        return x12.a;
    }

    public final void invoke(vg2 it) {
        w52.e(it, "it");
    }

    public DefaultItemAction() {
        super(1);
    }

    static {
        DefaultItemAction instance = new DefaultItemAction();
        INSTANCE = instance;
    }
}
