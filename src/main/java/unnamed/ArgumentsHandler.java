package unnamed;

/**
 * handleArguments may throw xj1 for the arguments it is given.
 */
public interface ArgumentsHandler {
    /**
     * Handles the given arguments.
     *
     * @param arguments The arguments
     */
    void handleArguments(String[] arguments) throws xj1;
}
