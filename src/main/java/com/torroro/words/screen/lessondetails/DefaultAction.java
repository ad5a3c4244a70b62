package com.torroro.words.screen.lessondetails;

import unnamed.m82;
import unnamed.v92;
import unnamed.z52;

/**
 * Callback that does nothing when invoked. A single shared INSTANCE is reused.
 */
public final class DefaultAction extends v92 implements m82 {
    public static final DefaultAction INSTANCE = new DefaultAction();

    @Override
    public Object a() {
        this.doNothing();
        return z52.a;
    }

    public final void doNothing() {
    }

    public DefaultAction() {
        super(0);
    }
}
