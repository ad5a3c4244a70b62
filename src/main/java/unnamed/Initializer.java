package unnamed;

/**
 * Evaluating this constant runs initialize once, when the interface is first initialized.
 */
public interface Initializer {
   // Loads the companion object together with the interface.
   boolean initialized = initialize();

   static boolean initialize() {
      Companion companion = Companion.INSTANCE;
      return true;
   }

   final class Companion {
      public static final Companion INSTANCE = new Companion();
   }
}
