package unnamed;

/** The footer row closing a section of a list: one instance. */
public final class ListFooter {

    public static final ListFooter instance = new ListFooter();

    private ListFooter() {
    }
}
