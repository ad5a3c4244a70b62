package unnamed;

/**
 * What a DashboardController's configure block sees: it adds the delegates that draw the items.
 * T is the item type, D the delegate type the caller names.
 */
public interface ControllerScope<T, D> {
    void add(AdapterDelegate delegate);
}
