/*
 * Contract for objects that export their state as a Parcelable and restore it from one.
 */
package unnamed;

import android.os.Parcelable;

public interface SavedStateHolder {
    void restoreState(Parcelable parcelable);

    Parcelable saveState();
}
