/*
 * Holds an integer name and a drawable as one immutable value, and builds its equality, hashing
 * and text form from exactly those two fields, so two models with the same int and equal drawables
 * are interchangeable.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.Drawable;

public final class ComplexityUiModel {
    public final int name;
    public final Drawable shapeDrawable;

    public ComplexityUiModel(int name, Drawable shapeDrawable) {
        this.name = name;
        this.shapeDrawable = shapeDrawable;
    }

    public final int getName() {
        return name;
    }

    public final Drawable getShapeDrawable() {
        return shapeDrawable;
    }

    // The names the lesson rows read the complexity circle by (LessonItemViewHolder, LessonViewHolder2).
    public final Drawable getDrawable() {
        return shapeDrawable;
    }

    public final Drawable getBackground() {
        return shapeDrawable;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ComplexityUiModel) {
                ComplexityUiModel other = (ComplexityUiModel) o;
                // Intrinsics.areEqual counts two null drawables as equal and otherwise uses the
                // drawable's own equals.
                if (this.name == other.name && Intrinsics.areEqual(this.shapeDrawable, other.shapeDrawable)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int nameHash = this.name;
        Drawable drawable = this.shapeDrawable;
        // Combines the fields with the usual 31 multiplier, and a null drawable adds 0; for
        // example name 3 with no drawable hashes to 93.
        return (nameHash * 31 + (drawable != null ? drawable.hashCode() : 0));
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder().append("ComplexityUiModel(name=")
                .append(this.name)
                .append(", shapeDrawable=")
                .append(this.shapeDrawable)
                .append(")");
        return builder.toString();
    }
}
