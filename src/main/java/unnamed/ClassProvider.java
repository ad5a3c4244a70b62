package unnamed;

/**
 * A declaration container that also reports the class it targets.
 */
public interface ClassProvider extends DeclarationContainer {

    Class<?> getTargetType();
}
