/*
 * Extends Kotlin's KDeclarationContainer with an accessor for a Java Class object.
 */
package unnamed;

import kotlin.reflect.KDeclarationContainer;

public interface ClassProvider extends KDeclarationContainer {

    Class<?> getTargetType();
}
