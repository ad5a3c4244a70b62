package unnamed;

/**
 * An {@link Observer2} whose start hook is also reachable as onStarted().
 */
public abstract class DisposableObserver2<T> extends Observer2<T> {

    @Override
    public void onStart() {
        super.onStart();
        onStarted();
    }

    public void onStarted() {
    }
}
