/*
 * Key-value state for a screen that can be written to and rebuilt from a Bundle. The
 * savedStateProvider snapshots the values map into two parallel lists under "keys" and "values".
 * restore reverses this, laying saved entries over any default entries.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class SavedStateHandle {
	public final SavedStateRegistry.SavedStateProvider savedStateProvider;
	/**
	 * Live map that the provider reads at each save, so a save reflects the map's contents at that
	 * moment.
	 */
	public final Map<String, Object> values;

	// Only touches primitive class literals; has no other effect.
	static {
		Class<Double> doubleType = double.class;
		Class<Integer> intType = int.class;
		Class<Long> longType = long.class;
		Class<Byte> byteType = byte.class;
		Class<Character> charType = char.class;
		Class<Float> floatType = float.class;
		Class<Short> shortType = short.class;
		if (Build.VERSION.SDK_INT < 21) {
			Class<Integer> legacyType = int.class;
		}
		if (Build.VERSION.SDK_INT < 21) {
			Class<Integer> legacyType = int.class;
		}
	}

	public final SavedStateRegistry.SavedStateProvider getSavedStateProvider() {
		return this.savedStateProvider;
	}

	public SavedStateHandle() {
		new HashMap<>();
		this.savedStateProvider = new SavedStateRegistry.SavedStateProvider() {
			@Override
			public Bundle saveState() {
				Set<String> keySet = SavedStateHandle.this.values.keySet();
				// Keys and values are appended in one pass over the key set, so index i of both
				// lists belongs to the same entry.
				ArrayList keys = new ArrayList<>(keySet.size());
				ArrayList savedValues = new ArrayList<>(keys.size());
				for (String key : keySet) {
					keys.add(key);
					savedValues.add(SavedStateHandle.this.values.get(key));
				}

				Bundle bundle = new Bundle();
				bundle.putParcelableArrayList("keys", keys);
				bundle.putParcelableArrayList("values", savedValues);
				return bundle;
			}
		};
		this.values = new HashMap<>();
	}

	public SavedStateHandle(Map<String, Object> initialState) {
		new HashMap<>();
		this.savedStateProvider = new SavedStateRegistry.SavedStateProvider() {
			@Override
			public Bundle saveState() {
				Set<String> keySet = SavedStateHandle.this.values.keySet();
				ArrayList keys = new ArrayList<>(keySet.size());
				ArrayList savedValues = new ArrayList<>(keys.size());
				for (String key : keySet) {
					keys.add(key);
					savedValues.add(SavedStateHandle.this.values.get(key));
				}

				Bundle bundle = new Bundle();
				bundle.putParcelableArrayList("keys", keys);
				bundle.putParcelableArrayList("values", savedValues);
				return bundle;
			}
		};
		// Copies the given map, so later changes to the caller's map do not reach this handle.
		this.values = new HashMap<>(initialState);
	}

	public static SavedStateHandle restore(Bundle savedState, Bundle defaultState) {
		// With nothing saved and no defaults, the handle starts empty.
		if (savedState == null && defaultState == null) {
			return new SavedStateHandle();
		}
		Map<String, Object> baseState = new HashMap<>();
		if (defaultState != null) {
			for (String key : defaultState.keySet()) {
				baseState.put(key, defaultState.get(key));
			}
		}
		if (savedState == null) {
			return new SavedStateHandle(baseState);
		}
		ArrayList keys = savedState.getParcelableArrayList("keys");
		ArrayList values = savedState.getParcelableArrayList("values");
		// Both lists must be present and of equal size, or the bundle cannot be paired back into
		// entries.
		if (keys == null || values == null || keys.size() != values.size()) {
			throw new IllegalStateException("Invalid bundle passed as restored state");
		}
		// Saved entries are put after the defaults, so they win on shared keys: defaults {a=1,
		// b=2} with saved keys [b] and values [5] give {a=1, b=5}.
		for (int i = 0; i < keys.size(); i++) {
			baseState.put((String) keys.get(i), values.get(i));
		}
		return new SavedStateHandle(baseState);
	}
}
