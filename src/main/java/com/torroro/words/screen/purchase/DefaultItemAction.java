/*
 * A one-argument function that SubscriptionWidget uses as its first item-click listener: it casts
 * its argument to Sku, checks it, then does nothing and returns Unit.
 */
package com.torroro.words.screen.purchase;

import org.solovyev.android.checkout.Sku;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class DefaultItemAction extends Lambda implements Function1 {
    public static final DefaultItemAction INSTANCE;

    @Override
    public Object invoke(Object p1) {
        this.invoke((Sku) p1);
        return Unit.INSTANCE;
    }

    public final void invoke(Sku it) {
        // A null argument makes this throw, so even the no-op default fails at once on null.
        Intrinsics.checkParameterIsNotNull(it, "it");
    }

    public DefaultItemAction() {
        super(1);
    }

    static {
        DefaultItemAction instance = new DefaultItemAction();
        INSTANCE = instance;
    }
}
