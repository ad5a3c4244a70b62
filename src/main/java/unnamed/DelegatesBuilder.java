package unnamed;

/** Adds delegates to the DelegationAdapter being set up. */
public class DelegatesBuilder {
    private final DelegationAdapter<?> adapter;

    public DelegatesBuilder(DelegationAdapter<?> adapter) {
        this.adapter = adapter;
    }

    public void addDelegate(AdapterDelegate delegate) {
        adapter.addDelegate(delegate);
    }
}
