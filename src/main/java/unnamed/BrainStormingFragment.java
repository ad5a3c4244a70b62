/*
 * Runs a timed word lesson: cards in a ViewPager2, an on-screen keyboard driven through a
 * KeyboardController, and a LessonViewModel that emits BrainStormingTrainEvent values into
 * handleEvents. Companion.newInstance stores the lesson id and filter flag as arguments, and lazy
 * fields read them back. onViewCreated builds the keyboard controller, wires the pager, buttons
 * and keyboard, and only then starts the lesson. Card, keyboard and button callbacks report
 * answers to the view model, which moves on through navigateNext, either on its own after a delay
 * or on a button press. textToSpeech and networdServicesTranslateHelper must be assigned before
 * the view is created, because their getters throw while they are null, and findView caches views
 * until onDestroyView clears the cache.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.torroro.words.domain.model.LessonType;
import com.torroro.words.screen.purchase.PurchaseActivity;
import com.torroro.words.widget.TimerWidget;
import com.torroro.words.widget.LessonKeyboardView;
import com.google.android.material.button.MaterialButton;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public class BrainStormingFragment extends BaseLessonFragment<BrainStormingState, LessonViewModel> {

    /**
     * Reads "extra_lesson_id" from the arguments on first use. requireArguments throws if no
     * arguments were set. Mode NONE adds no locking, so it is only read from the main thread.
     */
    public final Lazy lessonId$delegate;
    /**
     * Read through getTextToSpeech and in onResume, which both throw
     * UninitializedPropertyAccessException while it is null.
     */
    public TextToSpeechHelper textToSpeech;
    /**
     * Null until initKeyboardController runs in onViewCreated. Some callers skip work when it is
     * null; others call checkNotNull and would throw.
     */
    public KeyboardController keyboardController;
    /**
     * Read by getTranslateHelper while createAdapter builds the card params, so it must be set
     * before getAdapter is first called.
     */
    public TranslateHelper networdServicesTranslateHelper;
    public final Lazy wordsWithoutDateFilter$delegate;
    /**
     * Maps a view id to the view found for it. findView creates it lazily and clearViewCache
     * empties it, so views of a destroyed layout are not returned for a new one.
     */
    public HashMap viewCache;
    /**
     * The three padding values come from dimension resources on first access and stay fixed for
     * the life of the fragment.
     */
    public final Lazy keyboardPadding$delegate;
    public final Lazy navigationPadding$delegate;
    public final Lazy nextButtonPadding$delegate;
    /**
     * Unlike the other delegates, this uses the default synchronized lazy. The first getAdapter
     * call runs createAdapter once.
     */
    public final Lazy adapter$delegate;
    public static final Companion companion = new Companion(null);

    /** The companion's newInstance, for Kotlin callers (LearnActivity). */
    public static BrainStormingFragment newInstance(Integer lessonId, boolean wordsWithoutDateFilter) {
        // Lets callers create the fragment without going through the companion field.
        return companion.newInstance(lessonId, wordsWithoutDateFilter);
    }

    /**
     * The constructor only prepares lazy delegates. Arguments, context and the view model are not
     * available yet, so each value is computed on first read.
     */
    public BrainStormingFragment() {
        final class LessonIdLambda extends Lambda<Integer> implements Function0<Integer> {
            LessonIdLambda() {
                super(0);
            }

            @Override
            public final Integer invoke() {
                Bundle bundle = BrainStormingFragment.this.requireArguments();
                Intrinsics.checkNotNullExpressionValue(bundle, "requireArguments()");
                return (Integer) bundle.getSerializable("extra_lesson_id");
            }
        }
        this.lessonId$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LessonIdLambda());
        final class WordsWithoutDateFilterLambda extends Lambda<Boolean> implements Function0<Boolean> {
            WordsWithoutDateFilterLambda() {
                super(0);
            }

            @Override
            public final Boolean invoke() {
                // getBoolean yields false when the key is absent, so a fragment created without
                // the flag applies the date filter.
                return BrainStormingFragment.this.requireArguments().getBoolean("extra_words_without_filter_by_date");
            }
        }
        this.wordsWithoutDateFilter$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new WordsWithoutDateFilterLambda());
        final class KeyboardPaddingLambda extends Lambda<Integer> implements Function0<Integer> {
            KeyboardPaddingLambda() {
                super(0);
            }

            @Override
            public final Integer invoke() {
                Context context = BrainStormingFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                return ContextExtensions.getDimen(context, com.torroro.words.R.dimen.brainstorming_keyboard_padding);
            }
        }
        this.keyboardPadding$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new KeyboardPaddingLambda());
        final class NavigationPaddingLambda extends Lambda<Integer> implements Function0<Integer> {
            NavigationPaddingLambda() {
                super(0);
            }

            @Override
            public final Integer invoke() {
                Context context;
                int dimenId;
                // The padding depends on isShowEnoughAndStart at the moment of first access.
                // createAdapter forces that read, so the choice is fixed when the adapter is
                // built.
                if (access$getViewModel(BrainStormingFragment.this).isShowEnoughAndStart()) {
                    context = BrainStormingFragment.this.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    dimenId = com.torroro.words.R.dimen.brainstorming_navigation_bottuns_padding;
                } else {
                    context = BrainStormingFragment.this.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    dimenId = com.torroro.words.R.dimen.brainstorming_navigation_bottuns2_padding;
                }
                return ContextExtensions.getDimen(context, dimenId);
            }
        }
        this.navigationPadding$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new NavigationPaddingLambda());
        final class NextButtonPaddingLambda extends Lambda<Integer> implements Function0<Integer> {
            NextButtonPaddingLambda() {
                super(0);
            }

            @Override
            public final Integer invoke() {
                Context context = BrainStormingFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                return ContextExtensions.getDimen(context, com.torroro.words.R.dimen.brainstorming_next_bottun_padding);
            }
        }
        this.nextButtonPadding$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new NextButtonPaddingLambda());
        final class AdapterLambda extends Lambda<DelegationAdapter<Object>> implements Function0<DelegationAdapter<Object>> {
            AdapterLambda() {
                super(0);
            }

            @Override
            public final DelegationAdapter<Object> invoke() {
                return access$buildAdapter(BrainStormingFragment.this);
            }
        }
        // The adapter delegate is resolved in setupViews when the pager receives it, which is
        // after the view exists, as the delegates it registers need a context.
        this.adapter$delegate = LazyKt.lazy(new AdapterLambda());
    }

    /**
     * These static bridges let the local and anonymous classes below call into the fragment.
     */
    public static final void access$advance(BrainStormingFragment $this) {
        $this.advanceAfterDelay();
    }

    public static final DelegationAdapter access$buildAdapter(BrainStormingFragment $this) {
        return $this.createAdapter();
    }

    public static final void access$dispatchEvent(BrainStormingFragment $this, BrainStormingTrainEvent lessonTrainEvent) {
        $this.handleEvents(lessonTrainEvent);
    }

    public static final LessonViewModel access$getViewModel(BrainStormingFragment $this) {
        return $this.getViewModel();
    }

    @Override
    public int getLayoutId() {
        return com.torroro.words.R.layout.fragment_brainstorming;
    }

    public final KeyboardController getKeyboardController() {
        return this.keyboardController;
    }

    public final boolean isWordsWithoutDateFilter() {
        // Unboxes the lazily read flag. The first call fails if the fragment has no arguments.
        return ((Boolean) this.wordsWithoutDateFilter$delegate.getValue()).booleanValue();
    }

    public final Integer getLessonId() {
        return (Integer) this.lessonId$delegate.getValue();
    }

    public static final int access$getKeyboardPadding(BrainStormingFragment $this) {
        return $this.getKeyboardPadding();
    }

    public static final int access$getNavigationPadding(BrainStormingFragment $this) {
        return $this.getNavigationPadding();
    }

    public static final int access$getNextButtonPadding(BrainStormingFragment $this) {
        return $this.getNextButtonPadding();
    }

    public final int getKeyboardPadding() {
        // Unboxes the lazily resolved dimension. The Number cast covers the Integer returned by
        // the delegate.
        return ((Number) this.keyboardPadding$delegate.getValue()).intValue();
    }

    public final int getNavigationPadding() {
        return ((Number) this.navigationPadding$delegate.getValue()).intValue();
    }

    public final int getNextButtonPadding() {
        return ((Number) this.nextButtonPadding$delegate.getValue()).intValue();
    }

    public final DelegationAdapter<Object> getAdapter() {
        return (DelegationAdapter) this.adapter$delegate.getValue();
    }

    public final TextToSpeechHelper getTextToSpeech() {
        // Fails fast with the property name instead of a later NullPointerException when the
        // helper was never assigned.
        TextToSpeechHelper textToSpeechHelper = this.textToSpeech;
        if (textToSpeechHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textToSpeech");
        }
        return textToSpeechHelper;
    }

    public final TranslateHelper getTranslateHelper() {
        // Same fail-fast check as getTextToSpeech, applied to the translate helper that
        // createAdapter reads.
        TranslateHelper translateHelper = this.networdServicesTranslateHelper;
        if (translateHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("networdServicesTranslateHelper");
        }
        return translateHelper;
    }

    /**
     * Dispatches on the concrete event type. Any type not matched here is ignored.
     */
    public final void handleEvents(final BrainStormingTrainEvent screenEvent) {
        if (screenEvent instanceof BrainStormingTrainEvent.WordLoaded) {
            ConstraintLayout mainContentContainer = (ConstraintLayout) findView(ViewIds.mainContentContainer);
            Intrinsics.checkNotNullExpressionValue(mainContentContainer, "mainContentContainer");
            // 0 is View.VISIBLE. The content container is revealed only once the first word has
            // arrived.
            mainContentContainer.setVisibility(0);
            // The same item goes to the adapter and, below, to the keyboard, so the card and the
            // keyboard show the same word.
            getAdapter().setItems(((BrainStormingTrainEvent.WordLoaded) screenEvent).getItem());
            ((ViewPager2) findView(ViewIds.viewPager)).postDelayed(new Runnable() {
                @Override
                public final void run() {
                    // The view is looked up again inside the delayed runnable and null-checked,
                    // because the view may be gone by the time the 200 ms delay ends.
                    ViewPager2 viewPager = (ViewPager2) BrainStormingFragment.this.findView(ViewIds.viewPager);
                    if (viewPager != null) {
                        ViewExtensions.fadeIn$default(viewPager, 300L, null, 0.0F, 6, null);
                    }
                }
            }, 200);
            // A new timer listener and end time are installed on every WordLoaded before the timer
            // is enabled.
            setupTimer();
            TimerWidget timerWidget = (TimerWidget) findView(ViewIds.timer);
            if (timerWidget != null) {
                timerWidget.setTimerEnabled(true);
            }
            KeyboardController keyboardController2 = this.keyboardController;
            Intrinsics.checkNotNull(keyboardController2);
            // checkNotNull throws if this event arrives before onViewCreated has built the
            // controller. The word is shown at the default position.
            KeyboardController.showWord$default(keyboardController2, ((BrainStormingTrainEvent.WordLoaded) screenEvent).getItem(), 0, 2, null);
        } else if (screenEvent instanceof BrainStormingTrainEvent.NavigateToNextItem) {
            // The items are replaced at once. The page change waits 100 ms so the pager can take
            // in the new items before moving.
            getAdapter().setItems(((BrainStormingTrainEvent.NavigateToNextItem) screenEvent).getItem());
            ((ViewPager2) findView(ViewIds.viewPager)).postDelayed(new Runnable() {
                @Override
                public final void run() {
                    ViewPager2 viewPager = (ViewPager2) BrainStormingFragment.this.findView(ViewIds.viewPager);
                    Intrinsics.checkNotNullExpressionValue(viewPager, "viewPager");
                    ViewPager2 currentPager = (ViewPager2) BrainStormingFragment.this.findView(ViewIds.viewPager);
                    Intrinsics.checkNotNullExpressionValue(currentPager, "viewPager");
                    // Both lookups return the same cached pager. If the current page is 3, the
                    // pager moves to page 4, and the keyboard then gets the item with its position
                    // and the progress value.
                    viewPager.setCurrentItem(currentPager.getCurrentItem() + 1);
                    BrainStormingTrainEvent.NavigateToNextItem event = (BrainStormingTrainEvent.NavigateToNextItem) screenEvent;
                    KeyboardController controller = BrainStormingFragment.this.getKeyboardController();
                    if (controller != null) {
                        controller.showWord(event.getItem(), event.getPosition());
                    }
                    KeyboardController progressController = BrainStormingFragment.this.getKeyboardController();
                    if (progressController != null) {
                        progressController.setProgress(event.getProgress());
                    }
                }
            }, 100);
        } else if (screenEvent instanceof BrainStormingTrainEvent.Idle) {
            // Idle and NavigateToFinishLesson are handed to the callback from the base class; Idle
            // releases it.
            getCallback().release();
        } else if (screenEvent instanceof BrainStormingTrainEvent.NavigateToFinishLesson) {
            getCallback().setListener(((BrainStormingTrainEvent.NavigateToFinishLesson) screenEvent).getParams());
        } else if (screenEvent instanceof BrainStormingTrainEvent.ShowTips) {
            KeyboardController keyboardController3 = this.keyboardController;
            if (keyboardController3 != null) {
                FragmentActivity requireActivity = requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                // Hints need the activity. The event is dropped when the controller is not built
                // yet.
                keyboardController3.showHints(requireActivity, (BrainStormingTrainEvent.ShowTips) screenEvent);
            }
        } else if (screenEvent instanceof BrainStormingTrainEvent.Ignored) {
            // This dialog ends the screen on every path. Premium starts PurchaseActivity and then
            // finishes the activity, cancel finishes it, and any dismissal finishes it as well.
            AppDialogBuilder purchaseDialogBuilder = new AppDialogBuilder(requireActivity());
            purchaseDialogBuilder.setMessage(getString(com.torroro.words.R.string.lesson_finished_brainstorming_free_attempts));
            purchaseDialogBuilder.setPositiveButton(getString(com.torroro.words.R.string.dialog_get_premium_short),
                    new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    PurchaseActivity.IntentFactory purchaseCompanion = PurchaseActivity.Companion;
                    Context context = BrainStormingFragment.this.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    purchaseCompanion.start(context);
                    BrainStormingFragment.this.requireActivity().finish();
                }
            });
            purchaseDialogBuilder.setNegativeButton(getString(com.torroro.words.R.string.dialog_cancel), new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    BrainStormingFragment.this.requireActivity().finish();
                }
            });
            purchaseDialogBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public final void onDismiss(DialogInterface dialog) {
                    BrainStormingFragment.this.requireActivity().finish();
                }
            });
            purchaseDialogBuilder.create().show();
        }
    }

    /**
     * Timer ticks go to the view model's onTimerTick, and the finish callback does nothing. The
     * end time comes from getProgressId, and onResume sets it again.
     */
    public final void setupTimer() {
        ((TimerWidget) findView(ViewIds.timer)).setTimerListener(new TimerWidget.TimerListener() {
            @Override
            public void onTick(long time) {
                access$getViewModel(BrainStormingFragment.this).onTimerTick(time);
            }

            @Override
            public void onFinish(long time) {
            }
        });
        ((TimerWidget) findView(ViewIds.timer)).setEndTime(getViewModel().getProgressId());
        TimerWidget timerWidget = (TimerWidget) findView(ViewIds.timer);
        Intrinsics.checkNotNullExpressionValue(timerWidget, "timer");
        // 0 is View.VISIBLE, which makes the timer visible once it is configured.
        timerWidget.setVisibility(0);
    }

    /**
     * Builds one CardParams snapshot shared by all five card delegates, plus one decision listener
     * shared by the word, audio and choice delegates. Nearly every setting is copied when the
     * adapter is built, so later changes to the view model's flags do not reach the cards. Only
     * getKeyboardHeight is computed on each call.
     */
    public final DelegationAdapter<Object> createAdapter() {
        final CardAdapterParams params = new CardParams() {
            public CardActionListener cardActionListener;
            // Field initializers run before the instance block below, so cardMode is read first.
            public final int cardMode = access$getViewModel(BrainStormingFragment.this).getCardMode();
            public final Function4<String, Integer, Boolean, LessonType, Unit> speakListener;
            public final boolean secondaryServiceAvailable;
            public final Function1<String, Unit> secondaryServiceListener;
            public final boolean extraInfoEnabled;
            public final boolean primaryServiceAvailable;
            public final Function1<String, Unit> primaryServiceListener;
            public final boolean autoNavigate;
            public final int navigationPadding;
            public final int nextButtonPadding;

            {
                final class SpeakLambda extends Lambda<Unit> implements Function4<String, Integer, Boolean, LessonType, Unit> {
                    SpeakLambda() {
                        super(4);
                    }

                    @Override
                    public Unit invoke(String word, Integer id, Boolean forced, LessonType type) {
                        // The boxed id and flag are unboxed here; a null id would fail on
                        // unboxing.
                        speak(word, id.intValue(), forced.booleanValue(), type);
                        return Unit.INSTANCE;
                    }

                    public final void speak(final String word, final int id, boolean forced, LessonType type) {
                        Intrinsics.checkNotNullParameter(word, "word");
                        // Audio lessons are voiced only on request; other lessons follow the text-to-speech setting
                        if (forced || BrainStormingFragment.this.getTextToSpeech().isEnabled() && type != LessonType.WORD_TRANSLATE
                                && type != LessonType.AUDIO_TRANSLATE && type != LessonType.CONSTRUCTOR_AUDIO) {
                            // new Handler() binds to the calling thread's Looper, so speech starts
                            // after the current callback returns. The id is passed as a string
                            // along with the fragment.
                            new Handler().post(new Runnable() {
                                @Override
                                public final void run() {
                                    BrainStormingFragment.this.getTextToSpeech().speak(word, String.valueOf(id), BrainStormingFragment.this);
                                }
                            });
                        }
                    }
                }
                speakListener = new SpeakLambda();
                // Service availability is read once here, so a service that becomes available
                // later is not offered to these cards.
                secondaryServiceAvailable = BrainStormingFragment.this.getTranslateHelper().isSecondaryServiceAvailable();
                final class SecondaryServiceLambda extends Lambda<Unit> implements Function1<String, Unit> {
                    SecondaryServiceLambda() {
                        super(1);
                    }

                    public final void openWord(String wordName) {
                        Intrinsics.checkNotNullParameter(wordName, "wordName");
                        TranslateHelper translateHelper = BrainStormingFragment.this.getTranslateHelper();
                        Context context = BrainStormingFragment.this.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "this@BrainStormingFragment.requireContext()");
                        // Opens the tapped word in the secondary service, using the fragment's
                        // context.
                        translateHelper.openInSecondaryService(context, wordName);
                    }

                    @Override
                    public Unit invoke(String wordName) {
                        openWord(wordName);
                        return Unit.INSTANCE;
                    }
                }
                this.secondaryServiceListener = new SecondaryServiceLambda();
                // The extra-info and auto-navigate flags are copied once, when the adapter is
                // created.
                this.extraInfoEnabled = access$getViewModel(BrainStormingFragment.this).isExtraInfoEnabled();
                primaryServiceAvailable = BrainStormingFragment.this.getTranslateHelper().isPrimaryServiceAvailable();
                final class PrimaryServiceLambda extends Lambda<Unit> implements Function1<String, Unit> {
                    PrimaryServiceLambda() {
                        super(1);
                    }

                    public final void openWord(String wordName) {
                        Intrinsics.checkNotNullParameter(wordName, "wordName");
                        TranslateHelper translateHelper = BrainStormingFragment.this.getTranslateHelper();
                        Context context = BrainStormingFragment.this.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "this@BrainStormingFragment.requireContext()");
                        // Same flow as the secondary listener, but it opens the word in the
                        // primary service.
                        translateHelper.openInPrimaryService(context, wordName);
                    }

                    @Override
                    public Unit invoke(String wordName) {
                        openWord(wordName);
                        return Unit.INSTANCE;
                    }
                }
                primaryServiceListener = new PrimaryServiceLambda();
                autoNavigate = access$getViewModel(BrainStormingFragment.this).isAutoNavigate();
                // Reading these paddings forces their lazy values. That also fixes which
                // navigation dimension isShowEnoughAndStart picked.
                navigationPadding = access$getNavigationPadding(BrainStormingFragment.this);
                nextButtonPadding = access$getNextButtonPadding(BrainStormingFragment.this);
            }

            @Override
            public int getNextButtonPadding() {
                return nextButtonPadding;
            }

            @Override
            public int getCardMode() {
                return cardMode;
            }

            @Override
            public boolean isPrimaryServiceAvailable() {
                return primaryServiceAvailable;
            }

            @Override
            public boolean isAutoNavigate() {
                return autoNavigate;
            }

            @Override
            public int getNavigationPadding() {
                return navigationPadding;
            }

            @Override
            public boolean isExtraInfoEnabled() {
                return this.extraInfoEnabled;
            }

            @Override
            public int getKeyboardHeight() {
                // Computed on each call so the cards follow the keyboard's current max height. For
                // example, a max height of 600 px plus a padding of 24 px gives 624.
                return ((LessonKeyboardView) BrainStormingFragment.this.findView(ViewIds.keyBoard)).getMaxHeight() + access$getKeyboardPadding(BrainStormingFragment.this);
            }

            @Override
            public Function1<String, Unit> getPrimaryServiceListener() {
                return primaryServiceListener;
            }

            public CardActionListener getCardActionListener() {
                return cardActionListener;
            }

            @Override
            public Function4<String, Integer, Boolean, LessonType, Unit> getSpeakListener() {
                return speakListener;
            }

            @Override
            public boolean isSecondaryServiceAvailable() {
                return secondaryServiceAvailable;
            }

            @Override
            public Function1<String, Unit> getSecondaryServiceListener() {
                return this.secondaryServiceListener;
            }
        };
        // Shared by the word, audio and choice cards. The answer is recorded first. Then the lesson
        // either advances on its own or shows the manual navigation buttons.
        final WordDecisionListener decision = new WordDecisionListener() {
            @Override
            public void onWordKnown(CardItem.Word word) {
                Intrinsics.checkNotNullParameter(word, "word");
                // The answer is recorded before advancing. advanceAfterDelay checks isAutoNavigate
                // again, so the delayed move happens only while auto-navigation is on.
                access$getViewModel(BrainStormingFragment.this).onAnswerCorrect();
                if (access$getViewModel(BrainStormingFragment.this).isAutoNavigate()) {
                    access$advance(BrainStormingFragment.this);
                } else {
                    KeyboardController controller = BrainStormingFragment.this.getKeyboardController();
                    Intrinsics.checkNotNull(controller);
                    // Without auto-navigation, the controller shows the navigation controls and
                    // the user moves on by hand.
                    controller.showNavigation();
                }
            }

            @Override
            public void onWordUnknown(CardItem.Word word) {
                Intrinsics.checkNotNullParameter(word, "word");
                // This mirrors onWordKnown, except that the answer is recorded as wrong.
                access$getViewModel(BrainStormingFragment.this).onAnswerWrong();
                if (access$getViewModel(BrainStormingFragment.this).isAutoNavigate()) {
                    access$advance(BrainStormingFragment.this);
                } else {
                    KeyboardController controller = BrainStormingFragment.this.getKeyboardController();
                    Intrinsics.checkNotNull(controller);
                    controller.showNavigation();
                }
            }
        };
        // The adapter starts empty. handleEvents fills it through setItems when words arrive.
        DelegationAdapter<Object> delegationAdapter = new DelegationAdapter<>();
        final class DelegatesInitializer extends Lambda<Unit> implements Function1<DelegatesBuilder, Unit> {
            DelegatesInitializer() {
                super(1);
            }

            public final void addDelegates(DelegatesBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$receiver");
                Context context = BrainStormingFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                // Five delegates are registered. Only the audio and choice cards report known or
                // unknown; the word cards take the buttons, the constructor cards the keyboard.
                builder.addDelegate(new WordCardDelegate(context, params, decision));
                // Each delegate gets its own requireContext call, so building the adapter throws
                // if the fragment is not attached.
                Context context1 = BrainStormingFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context1, "requireContext()");
                builder.addDelegate(new TranslationCardDelegate(context1, params));
                Context context2 = BrainStormingFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context2, "requireContext()");
                builder.addDelegate(new AudioCardDelegate(context2, params, decision));
                Context context3 = BrainStormingFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context3, "requireContext()");
                builder.addDelegate(new ConstructorCardDelegate(context3, params));
                Context context4 = BrainStormingFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context4, "requireContext()");
                // WordCardDelegate, AudioCardDelegate and ChoiceCardDelegate receive decision; the
                // translation and constructor delegates get only the params.
                builder.addDelegate(new ChoiceCardDelegate(context4, params, decision));
            }

            @Override
            public Unit invoke(DelegatesBuilder builder) {
                addDelegates(builder);
                return Unit.INSTANCE;
            }
        }
        // setupDelegates applies the initializer to the adapter's builder, which registers the
        // delegates before the adapter is returned.
        delegationAdapter.setupDelegates(new DelegatesInitializer());
        return delegationAdapter;
    }

    /**
     * Does nothing without auto-navigation. Otherwise navigateNext runs 900 ms later, which leaves
     * time for the answer feedback to show.
     */
    public final void advanceAfterDelay() {
        if (getViewModel().isAutoNavigate()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    access$getViewModel(BrainStormingFragment.this).navigateNext();
                }
            }, 900);
        }
    }

    public final void initKeyboardController(View view) {
        final class SpeakWordLambda extends Lambda<Unit> implements Function2<String, Integer, Unit> {
            SpeakWordLambda() {
                super(2);
            }

            @Override
            public Unit invoke(String word, Integer id) {
                speakWord(word, id.intValue());
                return Unit.INSTANCE;
            }

            public final void speakWord(final String word, final int id) {
                Intrinsics.checkNotNullParameter(word, "word");
                RecyclerView.Adapter adapter = BrainStormingFragment.this.getAdapter();
                ViewPager2 viewPager = (ViewPager2) BrainStormingFragment.this.findView(ViewIds.viewPager);
                Intrinsics.checkNotNullExpressionValue(viewPager, "viewPager");
                // Sends a SpeakPayload to the current card, so it updates through a partial rebind
                // instead of a full redraw, then posts the speech itself.
                adapter.notifyItemChanged(viewPager.getCurrentItem(), SpeakPayload.INSTANCE);
                new Handler().post(new Runnable() {
                    @Override
                    public final void run() {
                        BrainStormingFragment.this.getTextToSpeech().speak(word, String.valueOf(id), BrainStormingFragment.this);
                    }
                });
            }
        }
        final class ControllerActionLambda extends Lambda<Unit> implements Function0<Unit> {
            ControllerActionLambda() {
                super(0);
            }

            @Override
            public Unit invoke() {
                // Controller actions are forwarded to the view model's onControllerAction without
                // any other handling here.
                access$getViewModel(BrainStormingFragment.this).onControllerAction();
                return Unit.INSTANCE;
            }
        }
        boolean showEnough = getViewModel().isShowEnoughAndStart();
        // The controller shows manual navigation only when auto-navigation is off. The
        // text-to-speech and show-enough flags are read once, at creation.
        this.keyboardController = new KeyboardController(view, new SpeakWordLambda(), getTextToSpeech().isEnabled(), showEnough, !getViewModel().isAutoNavigate(), new ControllerActionLambda());
    }

    public final void setupToolbar() {
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        FragmentActivity requireActivity2 = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
        ActivityHelper.applyEdgeToEdge(requireActivity, requireActivity2, true);
        FragmentActivity requireActivity3 = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity3, "requireActivity()");
        // The status bar takes the background colour, and the toolbar title is set to the
        // brainstorming lesson title.
        ActivityHelper.setStatusBarColor(requireActivity3, com.torroro.words.R.color.background_color);
        AppCompatTextView toolbarTitle = (AppCompatTextView) findView(ViewIds.toolbarTitle);
        Intrinsics.checkNotNullExpressionValue(toolbarTitle, "toolbarTitle");
        toolbarTitle.setText(getString(com.torroro.words.R.string.lesson_title_brainstorming));
        ((ImageView) findView(ViewIds.closeBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The close button takes the same path as the back key: the timer is cancelled and
                // the confirmation dialog is shown.
                BrainStormingFragment.this.onBackPressed();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache after the view is destroyed makes findView look up views in the next
        // layout instead of returning old ones.
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The controller is built first because setupViews and handleEvents use it, and
        // startLesson runs last so that events it triggers find the adapter attached and the
        // controller ready.
        initKeyboardController(view);
        setupViews();
        getViewModel().startLesson(getLessonId(), isWordsWithoutDateFilter());
    }

    @Override
    public void onResume() {
        super.onResume();
        ((TimerWidget) findView(ViewIds.timer)).setEndTime(getViewModel().getProgressId());
        TextToSpeechHelper textToSpeechHelper = this.textToSpeech;
        if (textToSpeechHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textToSpeech");
        }
        textToSpeechHelper.resume();
        TimerWidget timerWidget = (TimerWidget) findView(ViewIds.timer);
        if (timerWidget != null) {
            timerWidget.startTimer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        TimerWidget timer = (TimerWidget) findView(ViewIds.timer);
        if (timer != null) {
            // Stopping the timer on pause is balanced by startTimer in onResume.
            timer.stopTimer();
        }
    }

    @Override
    public boolean onBackPressed() {
        TimerWidget timer = (TimerWidget) findView(ViewIds.timer);
        if (timer != null) {
            // The timer is cancelled while the dialog is open. Yes calls finishLesson; the other
            // two callbacks restart the timer.
            timer.cancelTimer();
        }
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        final class FinishLessonLambda extends Lambda<Unit> implements Function0<Unit> {
            FinishLessonLambda() {
                super(0);
            }

            @Override
            public Unit invoke() {
                access$getViewModel(BrainStormingFragment.this).finishLesson();
                return Unit.INSTANCE;
            }
        }
        final class ResumeTimerLambda extends Lambda<Unit> implements Function0<Unit> {
            ResumeTimerLambda() {
                super(0);
            }

            @Override
            public Unit invoke() {
                TimerWidget timerWidget = (TimerWidget) BrainStormingFragment.this.findView(ViewIds.timer);
                if (timerWidget != null) {
                    timerWidget.startTimer();
                }
                return Unit.INSTANCE;
            }
        }
        DialogsKtKt.createYesNoDialog(requireActivity, com.torroro.words.R.string.dialog_lesson_finishe_message, new FinishLessonLambda(), new ResumeTimerLambda(), new ResumeTimerLambda()).show();
        // Returns true so the back press counts as handled and the activity does not close on its
        // own.
        return true;
    }

    public final void setupViews() {
        setupToolbar();
        ViewPager2 viewPager = (ViewPager2) findView(ViewIds.viewPager);
        Intrinsics.checkNotNullExpressionValue(viewPager, "viewPager");
        viewPager.setAdapter(getAdapter());
        ViewPager2 viewPager2 = (ViewPager2) findView(ViewIds.viewPager);
        Intrinsics.checkNotNullExpressionValue(viewPager2, "viewPager");
        // With swiping disabled, only the setCurrentItem call in handleEvents changes pages.
        viewPager2.setUserInputEnabled(false);
        ViewPager2 viewPager3 = (ViewPager2) findView(ViewIds.viewPager);
        Intrinsics.checkNotNullExpressionValue(viewPager3, "viewPager");
        // ViewPager2 keeps up to two pages on each side of the current page created.
        viewPager3.setOffscreenPageLimit(2);
        ((MaterialButton) findView(ViewIds.skipBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                KeyboardController controller = BrainStormingFragment.this.getKeyboardController();
                Intrinsics.checkNotNull(controller);
                // The controller is reset before the view model hears of the skip, so the next
                // word starts from a clean keyboard state.
                controller.reset();
                access$getViewModel(BrainStormingFragment.this).onSkipClicked();
            }
        });
        ((MaterialButton) findView(ViewIds.trainBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                KeyboardController controller = BrainStormingFragment.this.getKeyboardController();
                Intrinsics.checkNotNull(controller);
                // Same order as skip: reset first, then onTrainClicked.
                controller.reset();
                access$getViewModel(BrainStormingFragment.this).onTrainClicked();
            }
        });
        ((TextView) findView(ViewIds.nextBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                access$getViewModel(BrainStormingFragment.this).navigateNext();
            }
        });
        final class LetterClickLambda extends Lambda<Unit> implements Function1<Character, Unit> {
            LetterClickLambda() {
                super(1);
            }

            public final void onLetterClick(char letter) {
                RecyclerView.Adapter adapter = BrainStormingFragment.this.getAdapter();
                ViewPager2 pager = (ViewPager2) BrainStormingFragment.this.findView(ViewIds.viewPager);
                Intrinsics.checkNotNullExpressionValue(pager, "viewPager");
                // Each typed letter goes to the current card as a LetterPayload, through a partial
                // rebind.
                adapter.notifyItemChanged(pager.getCurrentItem(), new LetterPayload(letter));
            }

            @Override
            public Unit invoke(Character letter) {
                onLetterClick(letter.charValue());
                return Unit.INSTANCE;
            }
        }
        ((LessonKeyboardView) findView(ViewIds.keyBoard)).setOnLetterClickListener(new LetterClickLambda());
        final class AnswerInputFinishedLambda extends Lambda<Unit> implements Function1<Boolean, Unit> {
            AnswerInputFinishedLambda() {
                super(1);
            }

            /**
             * Records the answer, sends an AnswerPayload to the current card, then asks for a
             * delayed advance, which happens only with auto-navigation on.
             */
            public final void onAnswerInputFinished(boolean correct) {
                LessonViewModel viewModel = access$getViewModel(BrainStormingFragment.this);
                if (correct) {
                    viewModel.onAnswerCorrect();
                } else {
                    viewModel.onAnswerWrong();
                }
                RecyclerView.Adapter adapter = BrainStormingFragment.this.getAdapter();
                ViewPager2 pager = (ViewPager2) BrainStormingFragment.this.findView(ViewIds.viewPager);
                Intrinsics.checkNotNullExpressionValue(pager, "viewPager");
                adapter.notifyItemChanged(pager.getCurrentItem(), new AnswerPayload(correct));
                access$advance(BrainStormingFragment.this);
            }

            @Override
            public Unit invoke(Boolean correct) {
                // The keyboard reports true when the word took too many wrong letters.
                onAnswerInputFinished(!correct.booleanValue());
                return Unit.INSTANCE;
            }
        }
        ((LessonKeyboardView) findView(ViewIds.keyBoard)).setOnAnswerInputFinishedListener(new AnswerInputFinishedLambda());
        // The keyboard's own next button also calls navigateNext. After this, the keyboard allows
        // one wrong attempt by default, shows its next button only without auto-navigation and
        // vibrates according to the view model setting.
        final class NavigateNextLambda extends Lambda<Unit> implements Function0<Unit> {
            NavigateNextLambda() {
                super(0);
            }

            @Override
            public Unit invoke() {
                access$getViewModel(BrainStormingFragment.this).navigateNext();
                return Unit.INSTANCE;
            }
        }
        ((LessonKeyboardView) findView(ViewIds.keyBoard)).setOnNavigateNextClickListener(new NavigateNextLambda());
        ((LessonKeyboardView) findView(ViewIds.keyBoard)).setDefaultMaxWrongAttempts(1);
        ((LessonKeyboardView) findView(ViewIds.keyBoard)).setShowNextBtn(!getViewModel().isAutoNavigate());
        ((LessonKeyboardView) findView(ViewIds.keyBoard)).setVibrateEffectEnabled(getViewModel().isVibrateEnabled());
    }

    @Override
    public LessonViewModel createViewModel() {
        // The LessonViewModel is fetched through the base class's factory, scoped to this
        // fragment.
        ViewModel viewModel = ViewModelProviders.of((Fragment) this, (ViewModelProvider.Factory) getViewModelFactory()).get(LessonViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProviders.of(th\u2026, factory)[T::class.java]");
        LessonViewModel brainStormingViewModel = (LessonViewModel) viewModel;
        final class HandleEventsReference extends FunctionReferenceImpl implements Function1 {
            HandleEventsReference(BrainStormingFragment fragment) {
                super(1, fragment, BrainStormingFragment.class, "handleEvents",
                        "handleEvents(Lcom/torroro/words/screen/learn/lesson/brainstorming/BrainStormingTrainEvent;)V",
                        0);
            }

            public Unit invoke(BrainStormingTrainEvent event) {
                onEvent(event);
                return Unit.INSTANCE;
            }

            @Override
            public Object invoke(Object event) {
                return invoke((BrainStormingTrainEvent) event);
            }

            public final void onEvent(BrainStormingTrainEvent p1) {
                Intrinsics.checkNotNullParameter(p1, "p1");
                // receiver is the fragment given to the reference's constructor, so each event
                // reaches that fragment's handleEvents.
                access$dispatchEvent((BrainStormingFragment) receiver, p1);
            }
        }
        // Lesson events from the view model are bound to handleEvents through the function
        // reference.
        LiveDataBinder.bind(this, brainStormingViewModel.getLessonEvents(), new HandleEventsReference(this));
        return brainStormingViewModel;
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns a cached view when present. Otherwise it returns null when there is no view yet or
     * any more, or looks the id up and caches it. A null lookup result is stored but reads back as
     * a miss, so it is looked up again next time.
     */
    public View findView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        HashMap hashMap = this.viewCache;
        if (hashMap == null) {
            Intrinsics.throwNpe();
        }
        View view = (View) hashMap.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        HashMap hashMap2 = this.viewCache;
        if (hashMap2 == null) {
            Intrinsics.throwNpe();
        }
        hashMap2.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Creates the fragment by reflection and attaches a Bundle filled by ArgumentsInitializer.
         * For example, (7, true) stores 7 under "extra_lesson_id" and true under the filter key.
         */
        public final BrainStormingFragment newInstance(Integer num, boolean z) {
            try {
                Function1 argumentsInitializer = new ArgumentsInitializer(num, z);
                Object newInstance = BrainStormingFragment.class.newInstance();
                Intrinsics.checkNotNullExpressionValue(newInstance, "T::class.java.newInstance()");
                Fragment fragment = (Fragment) newInstance;
                Bundle arguments = new Bundle();
                argumentsInitializer.invoke(arguments);
                fragment.setArguments(arguments);
                return (BrainStormingFragment) fragment;
            } catch (Throwable throwable) {
                // Any throwable from creation is rethrown unchanged. sneakyThrow never returns, so
                // the throw only ends the method without a return value.
                throw sneakyThrow(throwable);
            }
        }

        // Rethrows checked exceptions from newInstance() without wrapping them
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
