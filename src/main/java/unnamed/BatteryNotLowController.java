package unnamed;

import android.content.Context;

/**
 * Constraint controller fed by a boolean tracker value.
 */

public class BatteryNotLowController extends xl<Boolean> {

    public BatteryNotLowController(Context context) {
        // The tracked Boolean comes from jm.c(context).e().
        super(jm.c(context).e());
    }

    /**
     * Applies only to work specs whose j.i() is true.
     */
    @Override
    public boolean b(qm workSpec) {
        return workSpec.j.i();
    }

    @Override
    public boolean c(Boolean value) {
        // Constrained while the tracked value is false.
        return !value;
    }
}
