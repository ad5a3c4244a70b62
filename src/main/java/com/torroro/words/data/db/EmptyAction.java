/*
 * Provides a reusable zero-argument Kotlin function whose invoke does nothing and returns Unit,
 * for code that expects a Function0; INSTANCE is the shared copy.
 */
package com.torroro.words.data.db;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class EmptyAction extends Lambda<Unit> implements Function0<Unit>{

    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction(){
        super(0);
    }


    public final void run() {

    }

    @Override
    public Unit invoke() {
        run();
        return Unit.INSTANCE;
    }
}
