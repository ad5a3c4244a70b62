/*
 * View holder that binds a lesson card item by switching the visibility of its child views.
 * findViewById memoizes lookups on the container view in viewCache, which is created on first use,
 * and bindWord reads every child through it. Visibility uses Android's 0 (VISIBLE) and 8 (GONE).
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import com.torroro.words.widget.ProgressWidget;
import com.google.android.material.button.MaterialButton;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

public final class WordItemViewHolder2 extends WordViewHolder3 {

    public final CardAdapterParams params6;
    public HashMap viewCache;

    public WordItemViewHolder2(@NonNull View view, @NonNull CardParams params) {
        super(view, params);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(params, "params");
        params6 = params;
    }

    @Nullable
    @Override
    public View findViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(id);

        // A cached null looks the same as a miss, so an id that is not found is looked up again on
        // each call. A null container returns null without caching anything.
        if (view == null) {
            View newView = getContainerView();
            if (newView == null) {
                return null;
            }

            view = newView.findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void bindWord(@NonNull WordListItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The cast throws ClassCastException unless the item is a LessonCardItem.
        WordListItem.LessonCardItem lessonItem = (WordListItem.LessonCardItem) item;

        ImageView favoriteIcon = (ImageView) this.findViewById(ViewIds.favoriteIcon);
        // checkNotNullExpressionValue throws if the lookup returns null, so every id read here
        // must exist in the card layout.
        Intrinsics.checkNotNullExpressionValue(favoriteIcon, "favoriteIcon");
        favoriteIcon.setVisibility(item.getWord().isFavorite() ? 0 : 8);

        Group gropAdditionalInfo = (Group) this.findViewById(ViewIds.additionalInfo);
        Intrinsics.checkNotNullExpressionValue(gropAdditionalInfo, "additionalInfo");
        gropAdditionalInfo.setVisibility(0);

        MaterialButton examplesBtn = (MaterialButton) this.findViewById(ViewIds.examplesBtn);
        Intrinsics.checkNotNullExpressionValue(examplesBtn, "examplesBtn");
        examplesBtn.setVisibility(0);

        ProgressWidget progressBar = (ProgressWidget) this.findViewById(ViewIds.progressView);
        Intrinsics.checkNotNullExpressionValue(progressBar, "progressView");
        progressBar.setVisibility(8);

        ImageView moreBtn = (ImageView) this.findViewById(ViewIds.moreBtn);
        Intrinsics.checkNotNullExpressionValue(moreBtn, "moreBtn");
        // The more button is shown only when params6 has an onMoreClick handler.
        moreBtn.setVisibility(this.params6.getOnMoreClick() != null ? 0 : 8);

        AppCompatTextView newTag = (AppCompatTextView) this.findViewById(ViewIds.newTag);
        Intrinsics.checkNotNullExpressionValue(newTag, "newTag");
        newTag.setVisibility(item.getWord().isNew() ? 0 : 8);
    }
}
