/*
 * Ordering that compares two values by mapping each through a function and then comparing the
 * results with another ordering. Equality, hash and string form are all built from that function
 * and ordering pair.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;

import java.io.Serializable;

public final class ResultOfOrdering<F, T> extends Ordering<F> implements Serializable {
   public final Function<F, ? extends T> function;
   public final Ordering<T> ordering;

   public ResultOfOrdering(Function<F, ? extends T> function, Ordering<T> ordering) {
      this.function = Preconditions.checkNotNull(function);
      this.ordering = Preconditions.checkNotNull(ordering);
   }

   @Override
   public int compare(F left, F right) {
      // The function runs once per argument on every comparison, so it is applied twice per call.
      return this.ordering.compare(this.function.apply(left), this.function.apply(right));
   }

   @Override
   public boolean equals(Object object) {
      if (object == this) {
         return true;
      } else if (!(object instanceof ResultOfOrdering)) {
         return false;
      } else {
         ResultOfOrdering<?, ?> that = (ResultOfOrdering<?, ?>)object;
         return this.function.equals(that.function) && this.ordering.equals(that.ordering);
      }
   }

   @Override
   public int hashCode() {
      return Objects.hashCode(this.function, this.ordering);
   }

   @Override
   public String toString() {
      // Renders as the ordering followed by .onResultOf(function).
      return this.ordering + ".onResultOf(" + this.function + ")";
   }
}
