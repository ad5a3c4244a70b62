package unnamed;

/**
 * What a CallbackFragment talks back to: its parent fragment or its activity implements the
 * fragment's callback interface, which extends this one.
 */
public interface CallbackHost {
}
