/*
 * Treats a tracked Boolean as unmet whenever it is false, and whether a WorkSpec is affected comes
 * from workSpec.j.g().
 */
package unnamed;

import android.content.Context;

public class NegatedBooleanCheck extends ConstraintController<Boolean> {

    public NegatedBooleanCheck(Context context) {
        super(Trackers.getInstance(context).a());
    }

    @Override
    public boolean isConstrained(Boolean value) {
        // Unboxing a null value here would throw NullPointerException.
        return !value;
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.j.g();
    }
}
