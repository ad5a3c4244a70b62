/*
 * Forwards feedback text from the rating dialog's form to a Kotlin callback and drops submissions
 * whose text is null.
 */
package unnamed;

import com.codemybrainsout.ratingdialog.RatingDialog;

import kotlin.jvm.functions.Function1;

public final class RatingSubmitListener implements RatingDialog.Builder.FeedbackListener {
    public final Function1 $onRatingBarFormSubmit;

    public RatingSubmitListener(Function1 function1) {
        this.$onRatingBarFormSubmit = function1;
    }

    @Override
    public final void onSubmit(String str) {
        if (str != null) {
            this.$onRatingBarFormSubmit.invoke(str);
        }
    }
}
