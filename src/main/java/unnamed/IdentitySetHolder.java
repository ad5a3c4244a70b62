package unnamed;

import java.util.Collections;
import java.util.IdentityHashMap;

/**
 * Instances hold no state. Constructing one only allocates a temporary identity-based set.
 */
public class IdentitySetHolder {
    public IdentitySetHolder() {
        // The created set is not kept.
        Collections.newSetFromMap(new IdentityHashMap<>());
    }
}
