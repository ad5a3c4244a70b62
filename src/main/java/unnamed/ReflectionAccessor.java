package unnamed;

import java.lang.reflect.AccessibleObject;

// Picks the accessor implementation by the running Java major version.
public abstract class ReflectionAccessor {

  /**
   * Chosen once at class initialisation: major versions below 9 get the legacy accessor, 9 and
   * above the modern one.
   */
  public static final ReflectionAccessor INSTANCE =
          JavaVersion.getMajorVersion() < 9 ? new LegacyReflectionAccessor() : new ModernReflectionAccessor();

  public static ReflectionAccessor getInstance() {
    return INSTANCE;
  }

  public abstract void makeAccessible(AccessibleObject ao);
}
