package com.torroro.words.widget;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.PurchaseItem;
import kotlin.Unit;

/**
 * No-op listener provided as default in [SubscriptionWidget].
 */
public final class NoOpItemClickListener extends Lambda implements Function1<PurchaseItem, Unit> {
    public static final NoOpItemClickListener INSTANCE = new NoOpItemClickListener();

    public NoOpItemClickListener() {
        // 1 is the arity: the function takes one argument.
        super(1);
    }

    public final void onClick(@NonNull PurchaseItem it) {
    }

    @Override
    public Unit invoke(PurchaseItem it) {
        onClick(it);
        // Returns Unit.INSTANCE, never null.
        return Unit.INSTANCE;
    }
}
