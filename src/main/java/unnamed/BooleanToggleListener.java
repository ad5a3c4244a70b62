package unnamed;

/**
 * The two switches of the brainstorming dialog: "enough and start" (primary) and "go to the next
 * word by itself" (secondary). The dialog reports through onEnoughToggled/onAutonavigateToggled,
 * which pass the value on to the primary/secondary callbacks.
 */
public interface BooleanToggleListener {
    void onPrimaryOptionChanged(boolean enabled);

    void onSecondaryOptionChanged(boolean enabled);

    default void onEnoughToggled(boolean enabled) {
        onPrimaryOptionChanged(enabled);
    }

    default void onAutonavigateToggled(boolean enabled) {
        onSecondaryOptionChanged(enabled);
    }
}
