/*
 * Builds and shows a rating dialog with app-specific icon, colours and texts. Feedback text
 * submitted through the dialog's form goes to a Kotlin callback through RatingSubmitListener, and
 * closing the dialog calls a dismiss callback through DismissListener. showRatingDialog$default
 * fills in defaults for omitted arguments.
 */
package unnamed;

import com.codemybrainsout.ratingdialog.RatingDialog;

import android.content.Context;

import com.torroro.words.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class RatingDialogHelper {

    public static final RatingDialogHelper instance = new RatingDialogHelper();

    /** The same instance under the name Java callers use (RatingDialogHelper.INSTANCE). */
    public static final RatingDialogHelper INSTANCE = instance;

    /**
     * Bit 4 of mask means onDismissListener was omitted and bit 8 means defaultRating was omitted.
     * For example, mask 12 yields a no-op dismiss callback and a starting rating of 1, while mask
     * 0 keeps both arguments.
     */
    public static void showRatingDialog$default(RatingDialogHelper ratingDialogHelper, Context context, Function1 onRatingBarFormSubmit, Function0 onDismissListener, int defaultRating, int mask, Object handler) {
        if ((mask & 4) != 0) {
            onDismissListener = DismissDefault.INSTANCE;
        }
        if ((mask & 8) != 0) {
            defaultRating = 1;
        }
        ratingDialogHelper.showRatingDialog(context, onRatingBarFormSubmit, onDismissListener, defaultRating);
    }

    public final void showRatingDialog(Context context, Function1<? super String, Unit> onRatingBarFormSubmit, Function0<Unit> onDismissListener, int defaultRating) {
        RatingDialog.Builder builder = new RatingDialog.Builder(context);
        // Context.getDrawable requires API level 21 or higher.
        builder.setIcon(context.getDrawable(R.drawable.ic_material_product_icon_192px));
        builder.setDefaultRating(defaultRating);
        builder.setTextColor(R.color.grey_dark);
        builder.setThreshold(4.0f);
        builder.setTitle(context.getString(R.string.profile_rate_me_title));
        builder.setNegativeButtonText(context.getString(R.string.profile_rate_me_later));
        builder.setFormTitle(context.getString(R.string.profile_rate_me_feedback));
        builder.setFormHint(context.getString(R.string.profile_rate_me_feedback_description));
        builder.setFormSubmitText(context.getString(R.string.profile_rate_me_feedback_submit));
        builder.setFormCancelText(context.getString(R.string.dialog_cancel));
        builder.setOnRatingListener(null);
        builder.setRatingBarColor(R.color.yellow);
        builder.setOnFormSubmitListener(new RatingSubmitListener(onRatingBarFormSubmit));
        RatingDialog dialog = builder.build();
        // The dismiss listener is set on the built dialog before show, so the callback runs on any
        // dismissal, including one without submitted feedback.
        dialog.setOnDismissListener(new DismissListener(onDismissListener));
        dialog.show();
    }
}
