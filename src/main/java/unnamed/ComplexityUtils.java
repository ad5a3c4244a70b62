/*
 * Maps a Complexity level to colors and labels for display. getComplexityColor resolves one color
 * per level, and getComplexityLabel pairs a label string resource with a circle drawable tinted in
 * the same color that getComplexityColor gives for that level. A null level and any level not
 * listed fall back to grey and the common label.
 */
package unnamed;
import androidx.core.content.ContextCompat;
import kotlin.Pair;
import kotlin.TuplesKt;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import com.torroro.words.R;
import com.torroro.words.domain.model.Complexity;

public final class ComplexityUtils {
    public static final int getComplexityColor(Complexity complexity, Context context) {
        int colorRes;
        if (complexity != null) {
            switch (complexity) {
                case EASY:
                    colorRes = R.color.green;
                    break;
                case MEDIUM:
                    colorRes = R.color.colorComplexityYellow;
                    break;
                case DIFFICULT:
                    colorRes = R.color.colorComplexityRed;
                    break;
                default:
                    colorRes = R.color.grey_400;
                    break;
            }
        } else {
            colorRes = R.color.grey_400;
        }
        // colorRes is a resource ID; ContextCompat turns it into an ARGB color int.
        return ContextCompat.getColor(context, colorRes);
    }

    public static final ComplexityUiModel getComplexityLabel(Complexity complexity, Context context) {
        Integer labelRes;
        int colorRes;

        if (complexity != null) {
            switch (complexity) {
                case EASY:
                    labelRes = R.string.level_of_difficulty_low;
                    colorRes = R.color.green;
                    break;
                case MEDIUM:
                    labelRes = R.string.level_of_difficulty_medium;
                    colorRes = R.color.colorComplexityYellow;
                    break;
                case DIFFICULT:
                    labelRes = R.string.level_of_difficulty_difficult;
                    colorRes = R.color.colorComplexityRed;
                    break;
                default:
                    labelRes = R.string.level_of_difficulty_common;
                    colorRes = R.color.grey_400;
                    break;
            }
        } else {
            labelRes = R.string.level_of_difficulty_common;
            colorRes = R.color.grey_400;
        }

        // The pair only carries the two IDs together; unpacking yields the same string and color
        // resource IDs chosen above.
        Pair pair = TuplesKt.to(labelRes, colorRes);
        int complexityStringRes = ((Number) pair.getFirst()).intValue();
        int color = ((Number) pair.getSecond()).intValue();
        Drawable drawable = ContextCompat.getDrawable(
                context,
                R.drawable.shape_circle
        );
        // SRC_ATOP paints the color over the circle's drawn pixels only, so the shape keeps its
        // outline and transparent areas.
        drawable.setColorFilter(
                ContextCompat.getColor(
                        context, color
                ), PorterDuff.Mode.SRC_ATOP
        );
        // The model holds the string resource ID, not the text, so the caller resolves it.
        return new ComplexityUiModel(complexityStringRes, drawable);
    }
}
