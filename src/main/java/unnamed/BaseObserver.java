package unnamed;

/**
 * The base observer the lesson screens hand to subscribeObservable and subscribeCompletable: an
 * {@link Observer2} whose start hook is also reachable as onSubscribed().
 */
public abstract class BaseObserver<T> extends Observer2<T> {

    @Override
    public void onStart() {
        super.onStart();
        onSubscribed();
    }

    public void onSubscribed() {
    }
}
