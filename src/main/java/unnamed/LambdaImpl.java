/*
 * Base for coroutine lambdas that records how many parameters the lambda takes, as reported by
 * getArity.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public abstract class LambdaImpl extends ContinuationImpl implements FunctionBase<Object> {
   public final int arity;

   public LambdaImpl(int arity, Continuation<Object> completion) {
      super(completion);
      this.arity = arity;
   }

   @Override
   public int getArity() {
      return this.arity;
   }

   @Override
   public String toString() {
      String text;
      // With no completion the object is a bare lambda, so it prints as a rendered lambda
      // signature; once bound to a completion it prints as a continuation.
      if (this.getCompletion() == null) {
         text = Reflection.renderLambdaToString(this);
         Intrinsics.checkNotNullExpressionValue(text, "Reflection.renderLambdaToString(this)");
      } else {
         text = super.toString();
      }

      return text;
   }
}
