/*
 * Packages an Owner and an Argument into a Callable whose call() runs Owner.provide(owner,
 * argument), deferring that work until the consumer invokes call(); anything provide throws
 * propagates out of call().
 */
package unnamed;

import java.util.concurrent.Callable;

public final class DeferredCall implements Callable {
    public final Argument argument;
    public final Owner owner;

    public DeferredCall(Owner owner, Argument argument) {
        this.owner = owner;
        this.argument = argument;
    }

    public static Callable create(Owner owner, Argument argument) {
        return new DeferredCall(owner, argument);
    }

    @Override
    public Object call() throws Exception {
        return Owner.provide(this.owner, this.argument);
    }
}
