/*
 * Builds a drawable that shows one character from a string inside a circle, rectangle or rounded
 * rectangle, drawn through TileFactory. createLetterDrawable turns color resource ids into color
 * ints. createShapeDrawable takes color ints and swaps in a transparent drawable when no shape is
 * built, while buildLetterShape does the drawing. The $default entry point fills in the default
 * color ids and the circle shape for arguments flagged in its bitmask.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;

import androidx.core.content.ContextCompat;

import com.torroro.words.R;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.NoWhenBranchMatchedException;

public final class LetterAvatarDrawables {
    public static final int defaultBackgroundColor = R.color.grey_200;
    public static final int defaultForegroundColor = R.color.grey_400;

    /**
     * Shape choice passed to buildLetterShape: circle and rectangle are stateless singletons,
     * while RoundRectShape carries a radius.
     */
    public abstract static class ShapeType {

        public static final class CircleShape extends ShapeType {
            public static final CircleShape INSTANCE = new CircleShape();
            public CircleShape() {
                super(null);
            }
        }

        public static final class RectangleShape extends ShapeType {
            public static final RectangleShape INSTANCE = new RectangleShape();
            public RectangleShape() {
                super(null);
            }
        }

        public static final class RoundRectShape extends ShapeType {
            public final int radius;

            public final int getRadius() {
                return this.radius;
            }

            /**
             * Two RoundRectShape values with the same radius are equal and hash alike, so shapes
             * compare by radius, not by identity.
             */
            @Override
            public boolean equals(Object obj) {
                if (this != obj) {
                    return (obj instanceof RoundRectShape) && this.radius == ((RoundRectShape) obj).radius;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return this.radius;
            }

            @Override
            public String toString() {
                return "RoundRect(radius=" + this.radius + ")";
            }

            public RoundRectShape(int i) {
                super(null);
                this.radius = i;
            }
        }

        public ShapeType() {
        }

        /**
         * Takes an unused marker and delegates to the no-arg constructor; each subclass calls it
         * with null.
         */
        public ShapeType(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public static final Drawable buildLetterShape(int i, int i2, String str, ShapeType shapeType) {
        boolean z;
        // Null, empty or whitespace-only text yields null, so the caller can substitute a
        // placeholder.
        if (str == null || StringsKt.isBlank(str)) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            return null;
        }
        TileFactory.Builder builder = TileFactory.getInstance().builder();
        builder.setTextColor(i2);
        TileFactory.Provider build = builder.build();
        // Picks the first character when it is a digit, else the last: "7up" gives '7' and "abc"
        // gives 'c'.
        char c = Character.isDigit(StringsKt.first(str)) ? StringsKt.first(str) : StringsKt.last(str);
        ShapeDrawable shapeDrawable = null;
        // Circle and rectangle match only by equality with their INSTANCE singletons, which use
        // identity equals, so callers must pass those. Any other ShapeType that is not a
        // RoundRectShape throws NoWhenBranchMatchedException.
        if (Intrinsics.areEqual(shapeType, ShapeType.CircleShape.INSTANCE)) {
            shapeDrawable = build.buildCircle(String.valueOf(c), i);
        } else if (Intrinsics.areEqual(shapeType, ShapeType.RectangleShape.INSTANCE)) {
            shapeDrawable = build.buildRectangle(String.valueOf(c), i);
        } else if (shapeType instanceof ShapeType.RoundRectShape) {
            shapeDrawable = build.buildRoundRect(String.valueOf(c), i, ((ShapeType.RoundRectShape) shapeType).getRadius());
        } else {
            NoWhenBranchMatchedException noWhenBranchException = new NoWhenBranchMatchedException();
            throw noWhenBranchException;
        }
        // Resets padding to zero on every side so the drawable's content is not inset.
        shapeDrawable.setPadding(new Rect());
        return shapeDrawable;
    }

    public static final Drawable createLetterDrawable(Context context, String str, int i, int i2, ShapeType shapeType) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(shapeType, "shapeType");
        // i and i2 are color resource ids, resolved to color ints before drawing; i fills the
        // shape and i2 colors the letter.
        return createShapeDrawable(context, str, ContextCompat.getColor(context, i), ContextCompat.getColor(context, i2), shapeType);
    }

    public static final Drawable createShapeDrawable(Context context, String str, int i, int i2, ShapeType shapeType) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(shapeType, "shapeType");
        Drawable buildLetterShape = buildLetterShape(i, i2, str, shapeType);
        if (buildLetterShape == null) {
            // Blank text falls back to the transparent color resource loaded as a drawable;
            // checkNotNull throws if that lookup returns null.
            Drawable drawable = ContextCompat.getDrawable(context, R.color.transparent);
            Intrinsics.checkNotNull(drawable);
            Intrinsics.checkNotNullExpressionValue(drawable, "ContextCompat.getDrawabl\u2026t, R.color.transparent)!!");
            return drawable;
        }
        return buildLetterShape;
    }

    public static Drawable createLetterDrawableWithDefaults$default(Context context, String str, int i, int i2, ShapeType shapeType, int i3, Object obj) {
        // Bits 4, 8 and 16 mark the background color, letter color and shape as omitted. For
        // example, mask 24 keeps the given background but uses defaultForegroundColor and the
        // circle shape.
        if ((i3 & 4) != 0) {
            i = defaultBackgroundColor;
        }
        if ((i3 & 8) != 0) {
            i2 = defaultForegroundColor;
        }
        if ((i3 & 16) != 0) {
            shapeType = ShapeType.CircleShape.INSTANCE;
        }
        return createLetterDrawable(context, str, i, i2, shapeType);
    }
}
