package com.torroro.words.screen.lessondetails;

import unnamed.m82;
import unnamed.v92;
import unnamed.z52;

/**
 * No-op placeholder for showSelectWordsMode before bind. A single shared INSTANCE is reused.
 */
public final class DefaultSelectWordsAction extends v92 implements m82 {
    public static final DefaultSelectWordsAction INSTANCE = new DefaultSelectWordsAction();

    @Override
    public Object a() {
        this.doNothing();
        return z52.a;
    }

    public final void doNothing() {
    }

    public DefaultSelectWordsAction() {
        super(0);
    }
}
