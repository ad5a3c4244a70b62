/*
 * Shows one Lesson as a list row. bindValue wires the row and add-button clicks and fills the
 * title, complexity badge, examples text and logo. It then picks one of three states: completed
 * (added and all words done), in progress (added), or add (not added). setLocked runs last, so its
 * alpha replaces whatever the chosen state set. Views come from findCachedView, which caches
 * lookups by id in a map created on first use, and clicks reach the two callbacks supplied at
 * construction.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torroro.words.R;
import com.torroro.words.domain.model.Complexity;
import com.torroro.words.domain.model.word.Lesson;
import com.google.android.material.button.MaterialButton;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LessonViewHolder2 extends ClickableViewHolder<Lesson> {
    /**
     * Maps view id to view; stays null until the first lookup creates it.
     */
    public HashMap viewCache;
    public final ViewHolderBinder<Lesson> itemClickListener;
    public final Function1<Lesson, Unit> addToStudyClickListener;

    // Looks up views by id and caches them for later binds
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View v = (View) this.viewCache.get(i);
        if (v == null) {
            View containerView = this.getContainerView();
            // A null container returns null without caching anything, so a later call looks the
            // view up again.
            if (containerView == null) {
                return null;
            }

            View found = containerView.findViewById(i);
            v = found;
            // A null result is stored too, but get then returns null, so that id is searched again
            // on each call.
            this.viewCache.put(i, found);
        }

        return v;
    }

    /**
     * Completed state hides the progress views and add button, shows the check icon and dims the
     * content.
     */
    public final void showCompletedState(Lesson lesson) {
        TextView lessonProgressTv = (TextView) this.findCachedView(ViewIds.lessonProgressTv);
        lessonProgressTv.setVisibility(View.GONE);
        ProgressBar lessonProgressView = (ProgressBar) this.findCachedView(ViewIds.lessonProgressView);
        lessonProgressView.setVisibility(View.GONE);
        MaterialButton addLesson = (MaterialButton) this.findCachedView(ViewIds.addLesson);
        addLesson.setVisibility(View.GONE);
        ImageView lessonCompleted = (ImageView) this.findCachedView(ViewIds.lessonCompleted);
        lessonCompleted.setVisibility(View.VISIBLE);
        TextView categoryName = (TextView) this.findCachedView(ViewIds.categoryName);
        // The word count both selects the plural form and fills the format argument.
        categoryName.setText(this.getContext().getResources().getQuantityString(R.plurals.words_count, lesson.getCountOfWords(), lesson.getCountOfWords()));
        this.setContentAlpha(0.36F);
    }

    public final void showInProgressState(Lesson lesson) {
        TextView lessonProgressTv = (TextView) this.findCachedView(ViewIds.lessonProgressTv);
        lessonProgressTv.setVisibility(View.VISIBLE);
        ProgressBar lessonProgressView = (ProgressBar) this.findCachedView(ViewIds.lessonProgressView);
        lessonProgressView.setVisibility(View.VISIBLE);
        MaterialButton addLesson = (MaterialButton) this.findCachedView(ViewIds.addLesson);
        addLesson.setVisibility(View.GONE);
        ImageView lessonCompleted = (ImageView) this.findCachedView(ViewIds.lessonCompleted);
        lessonCompleted.setVisibility(View.GONE);
        lessonProgressView = (ProgressBar) this.findCachedView(ViewIds.lessonProgressView);
        // The bar and the percent text show the same value, so a progress of 40 gives a bar at 40
        // and a text built from "40".
        lessonProgressView.setProgress(lesson.getProgress());
        lessonProgressTv = (TextView) this.findCachedView(ViewIds.lessonProgressTv);
        lessonProgressTv.setText(this.getContext().getString(R.string.percent_value, String.valueOf(lesson.getProgress())));
        TextView categoryName = (TextView) this.findCachedView(ViewIds.categoryName);
        // The subtitle is formatted with completed and total counts, for example 3 and 10.
        categoryName.setText(this.getContext().getString(R.string.lesson_details_progress_title, lesson.getCountOfWordsCompleted(), lesson.getCountOfWords()));
        this.setContentAlpha(1.0F);
    }

    /**
     * Add state shows only the add button among the state views and keeps full opacity.
     */
    public final void showAddState(Lesson lesson) {
        MaterialButton addLesson = (MaterialButton) this.findCachedView(ViewIds.addLesson);
        addLesson.setVisibility(View.VISIBLE);
        TextView lessonProgressTv = (TextView) this.findCachedView(ViewIds.lessonProgressTv);
        lessonProgressTv.setVisibility(View.GONE);
        ProgressBar lessonProgressView = (ProgressBar) this.findCachedView(ViewIds.lessonProgressView);
        lessonProgressView.setVisibility(View.GONE);
        ImageView lessonCompleted = (ImageView) this.findCachedView(ViewIds.lessonCompleted);
        lessonCompleted.setVisibility(View.GONE);
        TextView categoryName = (TextView) this.findCachedView(ViewIds.categoryName);
        categoryName.setText(this.getContext().getResources().getQuantityString(R.plurals.words_count, lesson.getCountOfWords(), lesson.getCountOfWords()));
        this.setContentAlpha(1.0F);
    }

    /**
     * Because bindValue calls this after the state method, a locked row ends at 0.36 and an
     * unlocked row at 1.0.
     */
    public final void setLocked(boolean locked) {
        ImageView lockIcon = (ImageView) this.findCachedView(ViewIds.lockIcon);
        lockIcon.setVisibility(locked ? View.VISIBLE : View.GONE);
        this.setContentAlpha(locked ? 0.36F : 1.0F);
    }

    /**
     * Only the logo, title, examples text and subtitle fade; buttons, progress views and icons
     * keep their alpha.
     */
    public final void setContentAlpha(float value) {
        ImageView logo = (ImageView) this.findCachedView(ViewIds.logo);
        logo.setAlpha(value);
        TextView lessonNameTextView = (TextView) this.findCachedView(ViewIds.lessonNameTextView);
        lessonNameTextView.setAlpha(value);
        TextView progressTextView = (TextView) this.findCachedView(ViewIds.progressTextView);
        progressTextView.setAlpha(value);
        TextView categoryName = (TextView) this.findCachedView(ViewIds.categoryName);
        categoryName.setAlpha(value);
    }

    // Without a logo URL a drawable is generated from the lesson name
    public final void loadLogo(String logoUrl, String lessonName) {
        // The letter drawable is built from the lesson name with a rounded-rectangle shape.
        if (logoUrl == null) {
            ((ImageView) this.findCachedView(ViewIds.logo)).setImageDrawable(LetterAvatarDrawables.createLetterDrawableWithDefaults(this.getContext(), lessonName, 0, 0, new LetterAvatarDrawables.ShapeType.RoundRectShape(16), 12, null));
        } else {
            ImageView logo = (ImageView) this.findCachedView(ViewIds.logo);
            ImageLoader.load$default(logo, logoUrl, 0, 2, null);
        }

    }

    @Override
    public void bindValue(final Lesson value) {
        ((ConstraintLayout) this.findCachedView(ViewIds.lessonContainer)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                int position = LessonViewHolder2.this.getPosition();
                // A position of -1 drops the click instead of passing it to the item listener.
                if (position != -1) {
                    LessonViewHolder2.getItemClickListener(LessonViewHolder2.this).onItemViewClick(position, value, it);
                }

            }
        });
        TextView lessonNameTextView = (TextView) this.findCachedView(ViewIds.lessonNameTextView);
        lessonNameTextView.setText(value.getTitle());
        Button addLesson = (MaterialButton) this.findCachedView(ViewIds.addLesson);
        // Re-enabled on each bind because its click handler disables it and the holder is reused
        // for other lessons.
        addLesson.setEnabled(true);
        ((MaterialButton) this.findCachedView(ViewIds.addLesson)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                LessonViewHolder2.getAddToStudyClickListener(LessonViewHolder2.this).invoke(value);
                Button addLessonButton = (MaterialButton) LessonViewHolder2.this.findCachedView(ViewIds.addLesson);
                // Disabling after the callback blocks repeat taps until the row is bound again.
                addLessonButton.setEnabled(false);
            }
        });
        Complexity complexity = value.getComplexity();
        // When complexity is null the grey default is set.
        if (complexity != null) {
            ImageView imageComplexity = (ImageView) this.findCachedView(ViewIds.imageComplexity);
            imageComplexity.setBackground(ComplexityUtils.getComplexityLabel(complexity, this.getContext()).getDrawable());
        } else {
            ImageView imageComplexity = (ImageView) this.findCachedView(ViewIds.imageComplexity);
            imageComplexity.setBackground(ComplexityUtils.getComplexityLabel(null, this.getContext()).getDrawable());
        }

        boolean noExamples;
        // A null or empty examples string hides the text view instead of showing blank space.
        if (value.getExamples() != null && value.getExamples().length() != 0) {
            noExamples = false;
        } else {
            noExamples = true;
        }

        if (!noExamples) {
            TextView progressTextView = (TextView) this.findCachedView(ViewIds.progressTextView);
            progressTextView.setText(value.getExamples());
            progressTextView = (TextView) this.findCachedView(ViewIds.progressTextView);
            progressTextView.setVisibility(View.VISIBLE);
        } else {
            TextView progressTextView = (TextView) this.findCachedView(ViewIds.progressTextView);
            progressTextView.setVisibility(View.GONE);
        }

        this.loadLogo(value.getLogo(), value.getTitle());
        // With 10 of 10 words completed and the lesson added, the row shows completed; with 7 of
        // 10 it shows progress; a lesson not added shows the add state whatever its counts.
        if (value.isAdded() && value.getCountOfWordsCompleted() == value.getCountOfWords()) {
            this.showCompletedState(value);
        } else if (value.isAdded()) {
            this.showInProgressState(value);
        } else {
            this.showAddState(value);
        }

        boolean locked = value.isBlocked();

        this.setLocked(locked);
    }

    /**
     * The item listener goes both to the superclass and to a field read by the row click handler.
     */
    public LessonViewHolder2(View view, ViewHolderBinder<Lesson> itemClickListener, Function1<? super Lesson, Unit> addToStudyClickListener) {
        super(view, itemClickListener);
        this.itemClickListener = itemClickListener;
        // Unchecked cast that narrows the wildcard type so invoke can take a Lesson.
        this.addToStudyClickListener = (Function1<Lesson, Unit>) addToStudyClickListener;
    }

    // Accessors used by the click listeners
    public static final Function1 getAddToStudyClickListener(LessonViewHolder2 viewHolder) {
        return viewHolder.addToStudyClickListener;
    }

    public static final ViewHolderBinder getItemClickListener(LessonViewHolder2 viewHolder) {
        return viewHolder.itemClickListener;
    }
}
