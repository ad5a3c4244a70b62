package com.torroro.words.screen.lessondetails;

import unnamed.m82;
import unnamed.v92;
import unnamed.z52;

/**
 * No-op placeholder for addToStudy before bind. A single shared INSTANCE is reused.
 */
public final class DefaultAddToStudyAction extends v92 implements m82 {
    public static final DefaultAddToStudyAction INSTANCE = new DefaultAddToStudyAction();

    @Override
    public Object a() {
        this.doNothing();
        return z52.a;
    }

    public final void doNothing() {
    }

    public DefaultAddToStudyAction() {
        super(0);
    }
}
