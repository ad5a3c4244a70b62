/*
 * Returns Collections.singleton's immutable one-element set; a null element is accepted and
 * becomes the only member.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public class SingletonSets {
    public static final <T> Set<T> singleton(final T t) {
        Set<T> singleton = Collections.singleton(t);
        Intrinsics.checkNotNullExpressionValue(singleton, "java.util.Collections.singleton(element)");
        return singleton;
    }
}
