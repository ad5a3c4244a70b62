package unnamed;

/** The divider row of a sectioned list: one instance, drawn as a thin line. */
public final class Divider {

    public static final Divider instance = new Divider();

    private Divider() {
    }
}
