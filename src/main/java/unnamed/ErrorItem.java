package unnamed;

/** The row a list shows in place of its items when loading them failed. */
public final class ErrorItem {
}
