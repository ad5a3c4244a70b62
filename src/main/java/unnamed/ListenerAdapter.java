/*
 * No-op Lifecycle.Listener: each of the four callbacks does nothing, so a subclass overrides only
 * the events it needs.
 */
package unnamed;

public class ListenerAdapter implements Lifecycle.Listener {
    @Override
    public void onStart(Lifecycle lifecycle) {

    }

    @Override
    public void onStop(Lifecycle lifecycle) {

    }

    @Override
    public void onDestroy(Lifecycle lifecycle) {

    }

    @Override
    public void onRelease(Lifecycle lifecycle) {

    }
}
