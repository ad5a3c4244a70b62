/*
 * Supplies one shared Kotlin function object that takes a Sku, does nothing and returns Unit, so a
 * click-callback field can start out non-null.
 */
package com.torroro.words.widget;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.solovyev.android.checkout.Sku;
import kotlin.Unit;

/**
 * No-op listener provided as default in [SubscriptionWidget].
 */
public final class NoOpItemClickListener extends Lambda<Unit> implements Function1<Sku, Unit> {
    public static final NoOpItemClickListener INSTANCE = new NoOpItemClickListener();

    public NoOpItemClickListener() {
        // Arity 1 tells the Kotlin Lambda base class that invoke takes one argument.
        super(1);
    }

    public final void onClick(@NonNull Sku it) {
    }

    @Override
    public Unit invoke(Sku it) {
        onClick(it);
        return Unit.INSTANCE;
    }
}
