/*
 * Binds an audio-lesson row: title, category, complexity badge, logo or letter avatar, lock state,
 * and an audio button that reflects download progress. A tap on the row goes to the
 * ViewHolderBinder with the current adapter position. A tap on the audio button disables it,
 * starts its loading state and calls the add-to-study callback. bind drives the helpers bindLogo,
 * updateLockState and bindAudioButton in that order. All view lookups go through findViewById,
 * which caches views by id in viewCache.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.torroro.words.domain.model.Complexity;
import com.torroro.words.widget.resultprogressbar.ResultProgressBar;

import java.util.HashMap;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

public final class LessonItemViewHolder extends BaseViewHolder<AudioLessonItem> {
    /**
     * Raw map from view id to View, created on the first lookup.
     */
    public HashMap viewCache;
    /**
     * Called with the row's item and adapter position when the audio button is tapped.
     */
    public final Function2<AudioLessonItem, Integer, Unit> onAddToStudyClickListener;
    /** Told of a tap on the row (the item view). */
    public final ViewHolderBinder<AudioLessonItem> viewHolderBinder;

    public LessonItemViewHolder(View view, ViewHolderBinder<AudioLessonItem> viewHolderBinder, Function2<? super AudioLessonItem, ? super Integer, Unit> onAddToStudyClickListener) {
        super(view);
        this.viewHolderBinder = viewHolderBinder;
        Intrinsics.checkNotNullParameter((Object) view, "view");
        Intrinsics.checkNotNullParameter((Object) onAddToStudyClickListener, "onAddToStudyClickListener");
        this.onAddToStudyClickListener = (Function2<AudioLessonItem, Integer, Unit>) onAddToStudyClickListener;
    }

    @Override
    public void bind(final AudioLessonItem audioLessonItem) {
        Intrinsics.checkNotNullParameter((Object) audioLessonItem, "value");
        // The base bind runs before any view is updated.
        super.bind(audioLessonItem);
        // The position is read when the click happens, not at bind time, so a row that has moved
        // since binding reports its new position.
        getItemView().setOnClickListener(v -> viewHolderBinder.bind(getAdapterPosition(), audioLessonItem, v));
        TextView textView = (TextView) findViewById(ViewIds.lessonNameTextView);
        Intrinsics.checkNotNullExpressionValue(textView, "lessonNameTextView");
        // Title and category text are replaced on every bind, so a recycled row never keeps the
        // previous lesson's text.
        textView.setText(audioLessonItem.getLesson().getTitle());
        TextView textView2 = (TextView) findViewById(ViewIds.categoryName);
        Intrinsics.checkNotNullExpressionValue(textView2, "categoryName");
        textView2.setText(audioLessonItem.getCategoryName());
        Complexity complexity = audioLessonItem.getLesson().getComplexity();
        // With no complexity the badge's background is cleared, as on a fresh row.
        if (complexity != null) {
            ImageView imageView = (ImageView) findViewById(ViewIds.imageComplexity);
            Intrinsics.checkNotNullExpressionValue(imageView, "imageComplexity");
            // Only the background of the complexity label is copied onto the badge image.
            imageView.setBackground(ComplexityUtils.getComplexityLabel(complexity, getContext()).getBackground());
        } else {
            ((ImageView) findViewById(ViewIds.imageComplexity)).setBackground(null);
        }
        // A null logo falls back to a letter avatar built from the lesson title.
        bindLogo(audioLessonItem.getLesson().getLogo(), audioLessonItem.getLesson().getTitle());
        // Blocked lessons show the lock and dim the row's content.
        updateLockState(audioLessonItem.getLesson().isBlocked());
        bindAudioButton(audioLessonItem);
    }

    /**
     * The listener is replaced on each bind, so a recycled row always calls back with the item it
     * currently shows.
     */
    public final void bindAudioButton(final AudioLessonItem audioLessonItem) {
        ((ResultProgressBar) findViewById(ViewIds.audioBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FrameLayout frameLayout = (ResultProgressBar) LessonItemViewHolder.this.findViewById(ViewIds.audioBtn);
                Intrinsics.checkNotNullExpressionValue(frameLayout, "audioBtn");
                // Disabling the button first stops a second tap from calling the callback again
                // while loading. Only a later bind that sees EMPTY, DOWNLOADED or ERROR makes it
                // clickable again.
                frameLayout.setClickable(false);
                ((ResultProgressBar) LessonItemViewHolder.this.findViewById(ViewIds.audioBtn)).startLoading();
                LessonItemViewHolder.this.onAddToStudyClickListener.invoke(audioLessonItem, LessonItemViewHolder.this.getAdapterPosition());
            }
        });
        boolean z = false;
        // EMPTY, DOWNLOADED and ERROR leave the button clickable, while IN_PROGRESS blocks taps.
        // Any other state returns without touching clickability or the button's look.
        switch (audioLessonItem.getProgressState()) {
            case EMPTY:
                FrameLayout frameLayout = (ResultProgressBar) findViewById(ViewIds.audioBtn);
                Intrinsics.checkNotNullExpressionValue(frameLayout, "audioBtn");
                frameLayout.setClickable(true);
                ((ResultProgressBar) findViewById(ViewIds.audioBtn)).showEmpty(false);
                return;
            case IN_PROGRESS:
                FrameLayout frameLayout2 = (ResultProgressBar) findViewById(ViewIds.audioBtn);
                Intrinsics.checkNotNullExpressionValue(frameLayout2, "audioBtn");
                frameLayout2.setClickable(false);
                ((ResultProgressBar) findViewById(ViewIds.audioBtn)).showProgress();
                return;
            case DOWNLOADED:
                FrameLayout frameLayout3 = (ResultProgressBar) findViewById(ViewIds.audioBtn);
                Intrinsics.checkNotNullExpressionValue(frameLayout3, "audioBtn");
                frameLayout3.setClickable(true);
                ResultProgressBar resultProgressBar = (ResultProgressBar) findViewById(ViewIds.audioBtn);
                // The flag is true only when the button's current status is LOADING at bind time,
                // for example a row still loading from an earlier tap; otherwise it is false.
                if (((ResultProgressBar) findViewById(ViewIds.audioBtn)).getCurrentStatus() == ResultProgressBar.Status.LOADING) {
                    z = true;
                }
                resultProgressBar.showDownloaded(z);
                return;
            case ERROR:
                FrameLayout frameLayout4 = (ResultProgressBar) findViewById(ViewIds.audioBtn);
                Intrinsics.checkNotNullExpressionValue(frameLayout4, "audioBtn");
                frameLayout4.setClickable(true);
                ((ResultProgressBar) findViewById(ViewIds.audioBtn)).showError(false);
                return;
            default:
                return;
        }
    }

    /**
     * Blocked rows show the lock icon (0 is View.VISIBLE) and dim content to 36% opacity.
     * Unblocked rows hide the icon (8 is View.GONE) and restore full opacity.
     */
    public final void updateLockState(boolean z) {
        ImageView imageView = (ImageView) findViewById(ViewIds.lockIcon);
        Intrinsics.checkNotNullExpressionValue(imageView, "lockIcon");
        imageView.setVisibility(z ? 0 : 8);
        setContentAlpha(z ? 0.36f : 1.0f);
    }

    /**
     * Only the logo and the two text views change; the badge and the audio button keep their
     * alpha.
     */
    public final void setContentAlpha(float f) {
        ImageView imageView = (ImageView) findViewById(ViewIds.logo);
        Intrinsics.checkNotNullExpressionValue(imageView, "logo");
        imageView.setAlpha(f);
        TextView textView = (TextView) findViewById(ViewIds.lessonNameTextView);
        Intrinsics.checkNotNullExpressionValue(textView, "lessonNameTextView");
        textView.setAlpha(f);
        TextView textView2 = (TextView) findViewById(ViewIds.categoryName);
        Intrinsics.checkNotNullExpressionValue(textView2, "categoryName");
        textView2.setAlpha(f);
    }

    /**
     * When the logo url str is null, the logo shows a generated letter drawable for the title,
     * using a RoundRectShape built with 16. Otherwise the image at str is loaded into the logo
     * view.
     */
    public final void bindLogo(String str, String str2) {
        String str3 = str;
        if (str3 == null) {
            ((ImageView) findViewById(ViewIds.logo)).setImageDrawable(LetterAvatarDrawables.createLetterDrawableWithDefaults$default(getContext(), str2, 0, 0, new LetterAvatarDrawables.ShapeType.RoundRectShape(16), 12, null));
        } else {
            ImageView imageView = (ImageView) findViewById(ViewIds.logo);
            Intrinsics.checkNotNullExpressionValue(imageView, "logo");
            CatalogListsKt.loadImage(imageView, str3, 0);
        }
    }

    // Looks each view up once and caches it by id.
    public View findViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View itemView = getItemView();
            // With no item view it returns null and caches nothing.
            if (itemView == null) {
                return null;
            }
            view = itemView.findViewById(i);
            // A null result is stored as well, but a later get still returns null, so a missing id
            // is searched again on every call.
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
