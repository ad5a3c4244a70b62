package unnamed;

/**
 * The same scope as ControllerScope under the name some callers use (addDelegate).
 */
public interface DelegateRegistry<T, D> {
    void addDelegate(AdapterDelegate delegate);
}
