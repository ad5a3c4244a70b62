/*
 * A future completed from outside: create() returns an incomplete one, and set, setException and
 * setFuture each pass straight to AbstractFuture and return its result.
 */
package unnamed;

public final class SettableFuture<V extends Object> extends AbstractFuture<V> {
   public static <V> SettableFuture<V> create() {
      return new SettableFuture<>();
   }

   @Override
   public boolean set(V value) {
      return super.set(value);
   }

   @Override
   public boolean setException(Throwable throwable) {
      return super.setException(throwable);
   }

   @Override
   public boolean setFuture(ListenableFuture<? extends V> future) {
      return super.setFuture(future);
   }
}
