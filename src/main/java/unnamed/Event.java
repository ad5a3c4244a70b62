package unnamed;

/**
 * What ValueHolder2#onEvent takes. Nothing in the app sends one; the Drive file holder only keeps
 * its value.
 */
public class Event {
}
