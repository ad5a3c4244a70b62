/*
 * Hands out one shared factory object whose create call passes the given component container to a
 * static method of AbtRegistrar and returns what that method builds.
 */
package unnamed;

import com.google.firebase.abt.component.AbtRegistrar;

public final class AbtComponentFactory implements ComponentCreator {
    /**
     * Single shared instance; getInstance returns this same object, so callers never create their
     * own.
     */
    public static final AbtComponentFactory INSTANCE = new AbtComponentFactory();

    public static ComponentCreator getInstance() {
        return INSTANCE;
    }

    @Override
    public Object create(InstanceProvider componentContainer) {
        return AbtRegistrar._lambda$getComponents$0(componentContainer);
    }
}
