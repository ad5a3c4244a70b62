/*
 * A runtime-retained annotation that carries an array of classes, which can be read back through
 * reflection while the program runs.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface RegisteredTypes {
    Class<?>[] value();
}
