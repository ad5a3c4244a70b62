/*
 * Records every value passed to setValue into a per-key MeanCalculator, but only after
 * setEnabled(true), because enabled starts false.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import androidx.collection.ArraySet;
import com.airbnb.lottie.utils.MeanCalculator;

/**
 * Collects values per key while enabled and passes "__container" values to the listeners.
 */
 public class PropertyValueTracker {
    public boolean enabled = false;

     public interface Listener {
        void onUpdate(float progress);
    }

     public final Set<Listener> listeners = new ArraySet<>();
    public final Map<String, MeanCalculator> values = new HashMap<>();

     public void setValue(String key, float value) {
        if (!enabled) {
            return;
        }
        MeanCalculator entry = values.get(key);
        // Calculators are created lazily, one per key.
        if (entry == null) {
            entry = new MeanCalculator();
            values.put(key, entry);
        }
        entry.add(value);

        // Values are recorded before the listeners run; a null key passes the map calls but throws
        // NullPointerException here.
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
