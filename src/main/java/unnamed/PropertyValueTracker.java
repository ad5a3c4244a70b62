package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Collects values per key while enabled and passes "__container" values to the listeners.
 */
 public class PropertyValueTracker {
    /**
     * Tracking starts disabled.
     */
    public boolean enabled = false;

     public interface Listener {
        void onUpdate(float progress);
    }

     public final Set<Listener> listeners = new y4<>();
    public final Map<String, ft> values = new HashMap<>();

     public void setValue(String key, float value) {
        // While disabled, values are dropped completely: nothing is recorded and no listener is
        // called.
        if (!enabled) {
            return;
        }
        ft entry = values.get(key);
        // An entry is created for a key on its first value.
        if (entry == null) {
            entry = new ft();
            values.put(key, entry);
        }
        entry.a(value);

        // Only the "__container" key notifies listeners, and they receive the raw value.
        if (key.equals("__container")) {
            for (Listener l: listeners) {
                l.onUpdate(value);
            }
        }
    }

     public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
