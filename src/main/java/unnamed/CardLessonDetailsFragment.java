/*
 * Runs a card-stack lesson screen on top of the base training fragment. initViews creates the
 * presenter with four callbacks: finish the session, plain swipe, and marked swipes left and
 * right. initListeners then configures the lazily built layout manager and attaches it and the
 * shared adapter to the stack view. Each swipe reaches the view model as a known or unknown mark,
 * and each new top card is shown through onCardSwiped. The layout manager's topPositionHandled
 * flag links onCardSwiped, showWords and the swipe handlers, so that a top card is shown once even
 * when it arrives without a swipe.
 */
package unnamed;
import com.torroro.cardsstack.Direction;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.torroro.cardsstack.CardStackLayoutManager;
import com.torroro.cardsstack.CardStackView;
import com.torroro.cardsstack.CardStackListener;
import com.torroro.cardsstack.StackFrom;
import com.torroro.cardsstack.SwipeMode;
import com.torroro.cardsstack.SwipeSettings;
import com.torroro.words.domain.model.LessonType;
import com.torroro.words.domain.model.LessonTypeKt;
import com.torroro.words.widget.TimerWidget;

import java.util.HashMap;
import java.util.List;

public final class CardLessonDetailsFragment extends BaseTrainFragment implements CardStackListener {
    public static final Companion Companion = new Companion(null);

    /** The companion's newInstance, for Kotlin callers (LearnActivity). */
    public static CardLessonDetailsFragment newInstance(LessonType lessonType, boolean wordsWithoutDateFilter, Integer lessonId) {
        return Companion.newInstance(lessonType, wordsWithoutDateFilter, lessonId);
    }
    /**
     * Built on the first getCardStackManager call, using requireContext(), so it must not be read
     * before the fragment is attached. The fragment is passed in as the CardStackListener, so the
     * stack's callbacks arrive at the methods below.
     */
    public final Lazy cardStackManager$delegate = LazyKt.lazy(new CardStackManagerProvider());
    /**
     * True while flashcards are shown reversed. isBlocked reports it, the settings popup reads and
     * changes it, and setTranslateWords mirrors it into the view model.
     */
    public boolean translateWords;
    /**
     * Maps view ids to found views. It is created on the first getCachedView call and emptied by
     * clearViews when the view hierarchy is destroyed.
     */
    public HashMap viewsById;

    private final class CardStackManagerProvider extends Lambda<CardStackLayoutManager> implements Function0<CardStackLayoutManager> {
        CardStackManagerProvider() {
            super(0);
        }

        @Override
        public final CardStackLayoutManager invoke() {
            return new CardStackLayoutManager(CardLessonDetailsFragment.this.requireContext(), CardLessonDetailsFragment.this);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Creates the fragment through its no-argument constructor and gives it an arguments
         * bundle filled by BundleWriter. A null lessonType fails the parameter check. Any
         * reflection failure is rethrown as it is, with no wrapping, through sneakyThrow.
         */
        public final CardLessonDetailsFragment newInstance(LessonType lessonType, boolean wordsWithoutDateFilter, Integer lessonId) {
            try {
                Intrinsics.checkNotNullParameter(lessonType, "lessonType");
                Function1 bundleWriter = new BundleWriter(lessonType, wordsWithoutDateFilter, lessonId);
                Object instance = CardLessonDetailsFragment.class.newInstance();
                Intrinsics.checkNotNullExpressionValue(instance, "T::class.java.newInstance()");
                Fragment fragment = (Fragment) instance;
                Bundle bundle = new Bundle();
                bundleWriter.invoke(bundle);
                fragment.setArguments(bundle);
                return (CardLessonDetailsFragment) fragment;
            } catch (Throwable throwable) {
                // sneakyThrow always throws, so this outer throw is never executed; it only ends
                // the path.
                throw sneakyThrow(throwable);
            }
        }

        // Rethrows checked reflection exceptions without declaring them.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is erased, so it cannot fail, and the original throwable leaves
            // unchanged even when it is a checked exception.
            throw (T) thrown;
        }

        /**
         * Holds the three arguments until invoke writes them into the bundle. lessonId may be null
         * and is then stored as a null serializable.
         */
        public static final class BundleWriter extends Lambda implements Function1 {
            public final LessonType lessonType;
            public final boolean wordsWithoutDateFilter;
            public final Integer lessonId;

            public BundleWriter(LessonType lessonType, boolean wordsWithoutDateFilter, Integer lessonId) {
                super(1);
                this.lessonType = lessonType;
                this.wordsWithoutDateFilter = wordsWithoutDateFilter;
                this.lessonId = lessonId;
            }

            public final void write(Bundle receiver) {
                Intrinsics.checkNotNullParameter(receiver, "$receiver");
                receiver.putSerializable("extra_lesson_type", this.lessonType);
                receiver.putBoolean("extra_words_without_filter_by_date", this.wordsWithoutDateFilter);
                receiver.putSerializable("extra_lesson_id", this.lessonId);
            }

            @Override
            public Object invoke(Object obj) {
                // Any argument that is not a Bundle throws ClassCastException here.
                write((Bundle) obj);
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public void initViews(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The callbacks, in order, are: finish the session, swipe left without marking, mark
        // unknown and swipe left, and mark known and swipe right.
        setPresenter(new LessonViewController2(getTextToSpeech(), new OnNextAction(), new ResetSwipeAction(), new SwipeLeftAction(), new SwipeRightAction(), view));
    }

    private final class OnNextAction extends Lambda implements Function0 {
        OnNextAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            perform();
            return Unit.INSTANCE;
        }

        /**
         * Clearing the flag lets the next unmerged showWords call show the top card again when no
         * top view exists. Only then is the session finished through the view model, which the
         * static getPresenter returns.
         */
        public final void perform() {
            getLayoutManager(CardLessonDetailsFragment.this).topPositionHandled = false;
            getPresenter(CardLessonDetailsFragment.this).onFinishSession();
        }
    }

    private final class ResetSwipeAction extends Lambda implements Function0 {
        ResetSwipeAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            perform();
            return Unit.INSTANCE;
        }

        public final void perform() {
            // Mask bit 1 makes the direction null, which applySwipeDirection turns into Left. The
            // card leaves without being marked known or unknown.
            applySwipeDirection$default(CardLessonDetailsFragment.this, null, 1, null);
        }
    }

    private final class SwipeLeftAction extends Lambda implements Function0 {
        SwipeLeftAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            perform();
            return Unit.INSTANCE;
        }

        /**
         * The word is marked before the animation starts, so the view model records the answer
         * even if the swipe animation never completes.
         */
        public final void perform() {
            CardLessonDetailsFragment.this.onWordSwipedLeft();
            CardLessonDetailsFragment.swipeTo(CardLessonDetailsFragment.this, Direction.Left);
        }
    }

    private final class SwipeRightAction extends Lambda implements Function0 {
        SwipeRightAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            perform();
            return Unit.INSTANCE;
        }

        public final void perform() {
            CardLessonDetailsFragment.this.onWordSwipedRight();
            CardLessonDetailsFragment.swipeTo(CardLessonDetailsFragment.this, Direction.Right);
        }
    }

    @Override
    public void initListeners(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        CardStackLayoutManager cardStackManager = getCardStackManager();
        // Cards stack from the top with three visible. A drag of a tenth of the threshold distance
        // counts as a swipe. Only horizontal movement is allowed.
        cardStackManager.setStackFrom(StackFrom.Top);
        cardStackManager.setVisibleCount(3);
        cardStackManager.setSwipeThreshold(0.1f);
        cardStackManager.setTranslationInterval(9.0f);
        cardStackManager.setScaleInterval(0.94f);
        cardStackManager.setDirections(Direction.HORIZONTAL);
        cardStackManager.setCanScrollHorizontal(true);
        cardStackManager.setCanScrollVertical(false);
        SwipeSettings.Builder builder = new SwipeSettings.Builder();
        builder.setDirection(Direction.Left);
        // Sets the default programmatic swipe to Left. applySwipeDirection replaces this setting
        // on each button swipe.
        cardStackManager.setSwipeAnimationSetting(builder.build());
        // Sets the swipe mode for the initial lesson type before the manager is attached to the
        // view.
        onLessonTypeChanged(getLessonType());
        CardStackView cardStackView = (CardStackView) getCachedView(ViewIds.cardStackView);
        Intrinsics.checkNotNullExpressionValue(cardStackView, "cardStackView");
        cardStackView.setLayoutManager(cardStackManager);
        CardStackView cardStackView2 = (CardStackView) getCachedView(ViewIds.cardStackView);
        Intrinsics.checkNotNullExpressionValue(cardStackView2, "cardStackView");
        cardStackView2.setAdapter(getAdapter());
        RecyclerView cardStackView3 = (CardStackView) getCachedView(ViewIds.cardStackView);
        Intrinsics.checkNotNullExpressionValue(cardStackView3, "cardStackView");
        RecyclerView.ItemAnimator itemAnimator = cardStackView3.getItemAnimator();
        // Without change animations, notifyDataSetChanged in setTranslateWords rebinds cards in
        // place instead of cross-fading them.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        ((CardStackView) getCachedView(ViewIds.cardStackView)).setItemViewCacheSize(5);
        // Only flashcard and repeat lessons restore the reversed state from the view model and
        // show the settings icon; visibility 0 is View.VISIBLE.
        if (getLessonType() == LessonType.FLASHCARDS || getLessonType() == LessonType.REPEAT) {
            this.translateWords = getViewModel().isFlashCardReversed();
            ImageView imageView = (ImageView) getCachedView(ViewIds.settingsIcon);
            Intrinsics.checkNotNullExpressionValue(imageView, "settingsIcon");
            imageView.setVisibility(0);
            ((ImageView) getCachedView(ViewIds.settingsIcon)).setOnClickListener(new SettingsClickListener(view));
        }
    }

    private final class SettingsClickListener implements View.OnClickListener {
        final View rootView;

        SettingsClickListener(View rootView) {
            this.rootView = rootView;
        }

        @Override
        public final void onClick(View view) {
            // The popup is anchored to the settings icon. The menu item that matches the current
            // translateWords value is checked before the menu is shown.
            final PopupMenu popupMenu = new PopupMenu(rootView.getContext(), (ImageView) getCachedView(ViewIds.settingsIcon));
            popupMenu.getMenuInflater().inflate(com.torroro.words.R.menu.word_settings_menu, popupMenu.getMenu());
            if (isTranslateWordsOf(CardLessonDetailsFragment.this)) {
                MenuItem item = popupMenu.getMenu().findItem(com.torroro.words.R.id.translate_word_item);
                Intrinsics.checkNotNullExpressionValue(item, "popupMenu.menu.findItem(R.id.translate_word_item)");
                item.setChecked(true);
            } else {
                MenuItem item2 = popupMenu.getMenu().findItem(com.torroro.words.R.id.word_translate_item);
                Intrinsics.checkNotNullExpressionValue(item2, "popupMenu.menu.findItem(R.id.word_translate_item)");
                item2.setChecked(true);
            }
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public final boolean onMenuItemClick(MenuItem it) {
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    int itemId = it.getItemId();
                    // translate_word_item turns reversal on and word_translate_item turns it off.
                    // Any other item changes nothing, but the click is still consumed by returning
                    // true.
                    if (itemId != com.torroro.words.R.id.translate_word_item) {
                        if (itemId == com.torroro.words.R.id.word_translate_item) {
                            setTranslateWordsOf(CardLessonDetailsFragment.this, false);
                        }
                    } else {
                        setTranslateWordsOf(CardLessonDetailsFragment.this, true);
                    }
                    return true;
                }
            });
            popupMenu.show();
        }
    }

    @Override
    public boolean isBlocked() {
        // Reports blocked exactly while cards are shown reversed.
        return this.translateWords;
    }

    @Override
    public void onWordSwipedLeft() {
        getViewModel().markItemUnknown();
        // Resetting the flag after each mark lets showWords show the next card through
        // onCardSwiped if that card has no view yet.
        getCardStackManager().topPositionHandled = false;
    }

    @Override
    public void onWordSwipedRight() {
        getViewModel().markItemKnown();
        getCardStackManager().topPositionHandled = false;
    }

    @Override
    public void onLessonCompleted() {
        getAdapter().dispatchEvent(getCardStackManager().getTopPosition(), VariantSelectedEvent.INSTANCE);
    }

    @Override
    public void onWordEvent(final BaseTrainEvent.WordEvent wordEvent) {
        Intrinsics.checkNotNullParameter(wordEvent, "event");
        ((CardStackView) getCachedView(ViewIds.cardStackView)).post(new Runnable() {
            @Override
            public final void run() {
                getAdapter().dispatchEvent(getLayoutManager(CardLessonDetailsFragment.this).getTopPosition(), VolumeEvent.INSTANCE);
                LessonViewController2 presenter = CardLessonDetailsFragment.this.getPresenter();
                if (presenter != null) {
                    presenter.showResult(wordEvent.getWord(), wordEvent.isCorrect(), true, CardLessonDetailsFragment.this);
                }
            }
        });
    }

    @Override
    public void showWords(List<WordListItem.LessonCardItem> list, boolean mergeItems) {
        Intrinsics.checkNotNullParameter(list, "items");
        // A merge replaces the whole list and fades the stack in, 200 ms later, over 300 ms from a
        // 55-unit offset. The posted task checks for null because getCachedView returns null once
        // the fragment has no view.
        if (mergeItems) {
            getAdapter().setItems(list);
            ((CardStackView) getCachedView(ViewIds.cardStackView)).postDelayed(new Runnable() {
                @Override
                public final void run() {
                    CardStackView cardStackViewTmp = ((CardStackView) CardLessonDetailsFragment.this.getCachedView(ViewIds.cardStackView));
                    if (cardStackViewTmp != null) {
                        ViewAnimationsKt.fadeInWithTranslationY(cardStackViewTmp, 300L, null, 55.0f);
                    }
                }
            }, 200L);
            return;
        }
        getAdapter().updateItems(list);
        // When the current top position has not been handled and no top view exists yet, the swipe
        // callback is run by hand so the view model still shows that card.
        if (!getCardStackManager().topPositionHandled && getCardStackManager().getTopView() == null) {
            onCardSwiped(null, getCardStackManager().getTopPosition());
        }
    }

    @Override
    public void onLessonTypeChanged(LessonType lessonType) {
        Intrinsics.checkNotNullParameter(lessonType, "it");
        // Yes/no lesson types accept both manual drags and programmatic swipes; every other type
        // moves only through programmatic swipes.
        getCardStackManager().setSwipeableMethod((LessonTypeKt.isYesNoType(lessonType)) ? SwipeMode.AutomaticAndManual : SwipeMode.Automatic);
    }

    @Override
    public void onCardSwiped(View view, int position) {
        getViewModel().showItemAt(position);
        LessonViewController2 presenter = getPresenter();
        if (presenter != null) {
            presenter.resetNavigation();
        }
        // Marks the new top position as handled, so showWords does not show the same card a second
        // time.
        getCardStackManager().topPositionHandled = true;
    }

    public final CardStackLayoutManager getCardStackManager() {
        return (CardStackLayoutManager) this.cardStackManager$delegate.getValue();
    }

    @Override
    public void onCardSwipedDirection(Direction direction, int position) {
        // Only Right counts as known; every other direction, including null, marks the word
        // unknown.
        if (direction == Direction.Right) {
            onWordSwipedRight();
        } else {
            onWordSwipedLeft();
        }
    }

    /** A card left the stack: when it was the last one, the lesson's end is asked for (onTimerFinished). */
    @Override
    public void onCardSwiped(Direction direction) {
        // The top position passes the last index once every card is gone. For example, with 10
        // items the position becomes 10 after the tenth swipe, and 10 >= 10 triggers
        // onTimerFinished.
        if (getCardStackManager().getTopPosition() >= getAdapter().getItemCount()) {
            onTimerFinished();
        }
    }

    @Override
    public void onCardDragged(Direction direction) {
        Intrinsics.checkNotNullParameter(direction, "direction");
        LessonViewController2 presenter = getPresenter();
        if (presenter != null) {
            // Forwards the live drag direction to the presenter only if initViews has already
            // created it.
            presenter.navigate(direction);
        }
    }

    public final void applySwipeDirection(Direction direction) {
        SwipeSettings.Builder builder = new SwipeSettings.Builder();
        Direction navigateDirection = direction;
        // A null direction falls back to Left. The animation setting is replaced before swipe(),
        // so the swipe runs in the requested direction.
        if (navigateDirection == null) {
            navigateDirection = Direction.Left;
        }
        builder.setDirection(navigateDirection);
        SwipeSettings options = builder.build();
        getCardStackManager().setSwipeAnimationSetting(options);
        ((CardStackView) getCachedView(ViewIds.cardStackView)).swipe();
    }

    @Override
    public void onTimerFinished() {
        ((TimerWidget) getCachedView(ViewIds.timer)).cancelTimer();
        // A timeout ends the lesson when its last word is shown (handleIndexPassed without a look-up).
        getViewModel().handleIndexPassed(false);
    }

    @Override
    public int getLayoutId() {
        return com.torroro.words.R.layout.fragment_card_lesson_details;
    }

    @Override
    public View getCachedView(int i) {
        // On a miss, the view is looked up in the fragment's root view and cached. A null lookup
        // result is cached as null, so the next call searches again. Without a root view, nothing
        // is cached and null is returned.
        if (this.viewsById == null) {
            this.viewsById = new HashMap();
        }
        View view = (View) this.viewsById.get(Integer.valueOf(i));
        if (view == null) {
            View fragmentView = getView();
            if (fragmentView == null) {
                return null;
            }
            view = fragmentView.findViewById(i);
            this.viewsById.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void clearViews() {
        HashMap hashMap = this.viewsById;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViews();
    }

    public final void setTranslateWords(boolean isTranslatedWords) {
        // Does nothing when the value is unchanged. Otherwise the value is stored in the view
        // model, and every card is rebound between the two setHasFixedSize calls.
        if (this.translateWords != isTranslatedWords) {
            this.translateWords = isTranslatedWords;
            getViewModel().setFlashCardReversed(isTranslatedWords);
            ((CardStackView) getCachedView(ViewIds.cardStackView)).setHasFixedSize(Boolean.FALSE);
            getAdapter().notifyDataSetChanged();
            ((CardStackView) getCachedView(ViewIds.cardStackView)).setHasFixedSize(Boolean.TRUE);
        }
    }

    public static void applySwipeDirection$default(CardLessonDetailsFragment cardLessonDetailsFragment, Direction direction, int i, Object obj) {
        // Bit 0 of the mask selects the default argument, null, which applySwipeDirection treats
        // as Left.
        if ((i & 1) != 0) {
            direction = null;
        }
        cardLessonDetailsFragment.applySwipeDirection(direction);
    }

    /**
     * These static accessors let the inner callback classes reach the manager, the view model
     * (returned by getPresenter) and the translate flag.
     */
    public static final CardStackLayoutManager getLayoutManager(CardLessonDetailsFragment cardLessonDetailsFragment) {
        return cardLessonDetailsFragment.getCardStackManager();
    }

    public static final TrainViewModel getPresenter(CardLessonDetailsFragment cardLessonDetailsFragment) {
        return cardLessonDetailsFragment.getViewModel();
    }

    public static final boolean isTranslateWordsOf(CardLessonDetailsFragment it) {
        return it.translateWords;
    }

    public static final void setTranslateWordsOf(CardLessonDetailsFragment cardLessonDetailsFragment, boolean it) {
        cardLessonDetailsFragment.setTranslateWords(it);
    }

    public static final void swipeTo(CardLessonDetailsFragment cardLessonDetailsFragment, Direction direction) {
        cardLessonDetailsFragment.applySwipeDirection(direction);
    }
}
