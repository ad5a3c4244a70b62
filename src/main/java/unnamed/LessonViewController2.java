/*
 * Controls the lesson screen's bottom buttons, swipe navigation, voice input, tooltips and spoken
 * words inside one container view, and turns button taps into the caller's callbacks.
 * updateLesson, reached through onLessonTypeUpdated, stores the lesson type and the known flag.
 * The two click listeners, updateButtonsState and updateButtonLabels read that pair to choose
 * which callback fires, which buttons are enabled, whether swiping is allowed and what the labels
 * say. A click makes its button unclickable until the next updateLesson. setupVoiceInput installs
 * the recognizer callback that startRecognition's results and errors come back through.
 */
package unnamed;

import com.torroro.cardsstack.Direction;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.torroro.words.R;
import com.torroro.words.domain.model.word.Word;
import com.torroro.words.domain.model.LessonType;
import com.torroro.words.domain.model.LessonTypeKt;
import com.torroro.words.widget.LessonKeyboardView;
import com.torroro.words.widget.voice.RecognitionProgressView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.android.extensions.LayoutContainer;

public class LessonViewController2 implements LayoutContainer {
    public final Context context;
    public final View containerView;
    /**
     * The four callbacks fire from the two button listeners; which one fires depends on lessonType
     * and isKnown at the moment of the tap.
     */
    public final Function0<Unit> onDontKnowChoiceClick;
    public final Function0<Unit> onDontKnowClick;
    public final Function0<Unit> onKnowClick;
    public final Function0<Unit> onNextClick;
    public final TextToSpeechHelper textToSpeech;
    /**
     * Wraps the same container view; resetNavigation, navigate, updateLesson and
     * updateButtonsState drive its swipe direction and whether swiping is allowed.
     */
    public NavigationHelper navigator;
    /**
     * WORD_NEW with isKnown false is the starting pair. updateLesson compares against it, so a
     * first call with that same pair leaves the layout's own button labels in place.
     */
    public LessonType lessonType = LessonType.WORD_NEW;
    public boolean isKnown;
    /**
     * Created on the first lookup; maps a view id to the view found under the container.
     */
    public HashMap viewCache;

    public LessonViewController2(TextToSpeechHelper textToSpeech2, Function0<Unit> dontKnowChoiceBtnClickListener, Function0<Unit> nextBtnClickListener, Function0<Unit> dontKnowBtnClickListener, Function0<Unit> knowBtnClickListener, View containerView2) {
        Intrinsics.checkNotNullParameter(textToSpeech2, "textToSpeech");
        Intrinsics.checkNotNullParameter(dontKnowChoiceBtnClickListener, "dontKnowChoiceBtnClickListener");
        Intrinsics.checkNotNullParameter(nextBtnClickListener, "nextBtnClickListener");
        Intrinsics.checkNotNullParameter(dontKnowBtnClickListener, "dontKnowBtnClickListener");
        Intrinsics.checkNotNullParameter(knowBtnClickListener, "knowBtnClickListener");
        Intrinsics.checkNotNullParameter(containerView2, "containerView");
        this.textToSpeech = textToSpeech2;
        this.onDontKnowChoiceClick = dontKnowChoiceBtnClickListener;
        this.onNextClick = nextBtnClickListener;
        this.onDontKnowClick = dontKnowBtnClickListener;
        this.onKnowClick = knowBtnClickListener;
        this.containerView = containerView2;
        // The navigator and the context both come from the container view, so they are ready
        // before the click listeners below can run.
        this.navigator = new NavigationHelper(getContainerView());
        View containerView3 = getContainerView();
        Context context2 = containerView3.getContext();
        this.context = context2;
        ((AppCompatTextView) findCachedView(ViewIds.dontKnowBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Clickability is dropped at once so a second tap cannot fire another callback;
                // updateLesson makes the button clickable again for the next card.
                View view2 = LessonViewController2.this.findCachedView(ViewIds.dontKnowBtn);
                Intrinsics.checkNotNullExpressionValue(view2, "dontKnowBtn");
                ((TextView) view2).setClickable(false);
                // Yes/no lessons and known words invoke onDontKnowClick. Otherwise
                // onDontKnowChoiceClick fires, and enableNextButton turns on the next button while
                // disabling this one, so moving on has to go through the next button.
                if (LessonTypeKt.isYesNoType(LessonViewController2.this.getLessonType()) || LessonViewController2.this.isKnown()) {
                    LessonViewController2.getDontKnowClick(LessonViewController2.this).invoke();
                    return;
                }
                LessonViewController2.getDontKnowChoiceClick(LessonViewController2.this).invoke();
                LessonViewController2.this.enableNextButton();
            }
        });
        ((AppCompatTextView) findCachedView(ViewIds.nextBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Same double-tap guard as the don't-know button, undone by updateLesson.
                View view2 = LessonViewController2.this.findCachedView(ViewIds.nextBtn);
                Intrinsics.checkNotNullExpressionValue(view2, "nextBtn");
                ((TextView) view2).setClickable(false);
                // Yes/no lessons and known words invoke onKnowClick; any other case invokes
                // onNextClick.
                if (LessonTypeKt.isYesNoType(LessonViewController2.this.getLessonType()) || LessonViewController2.this.isKnown()) {
                    LessonViewController2.getKnowClick(LessonViewController2.this).invoke();
                } else {
                    LessonViewController2.getNextClick(LessonViewController2.this).invoke();
                }
            }
        });
    }

    /**
     * Static accessors let the anonymous listeners reach the private callbacks; each returns its
     * field unchanged.
     */
    public static final Function0 getDontKnowClick(LessonViewController2 lessonViewController2) {
        return lessonViewController2.onDontKnowClick;
    }

    public static final Function0 getDontKnowChoiceClick(LessonViewController2 lessonViewController2) {
        return lessonViewController2.onDontKnowChoiceClick;
    }

    public static final Function0 getKnowClick(LessonViewController2 lessonViewController2) {
        return lessonViewController2.onKnowClick;
    }

    public static final Function0 getNextClick(LessonViewController2 lessonViewController2) {
        return lessonViewController2.onNextClick;
    }

    public static final TextToSpeechHelper getTextToSpeech(LessonViewController2 lessonViewController2) {
        return lessonViewController2.textToSpeech;
    }

    /**
     * Serves views from the map after the first lookup under the container. A miss stores null,
     * and a stored null reads as a miss, so an id that is absent from the layout is searched again
     * on every call. Returns null without caching when there is no container.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View containerView2 = getContainerView();
            if (containerView2 == null) {
                return null;
            }
            view = containerView2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public View getContainerView() {
        return this.containerView;
    }

    /**
     * Called after a don't-know choice. The next button becomes the only enabled way forward until
     * updateButtonsState enables the don't-know button again.
     */
    public final void enableNextButton() {
        View findCachedView = findCachedView(ViewIds.nextBtn);
        Intrinsics.checkNotNullExpressionValue(findCachedView, "nextBtn");
        ((TextView) findCachedView).setEnabled(true);
        View findCachedView2 = findCachedView(ViewIds.dontKnowBtn);
        Intrinsics.checkNotNullExpressionValue(findCachedView2, "dontKnowBtn");
        ((TextView) findCachedView2).setEnabled(false);
    }

    public final LessonType getLessonType() {
        return this.lessonType;
    }

    public final boolean isKnown() {
        return this.isKnown;
    }

    /**
     * Passes null as the swipe direction, the counterpart of navigate, which passes a concrete
     * direction.
     */
    public final void resetNavigation() {
        this.navigator.updateSwipeState(null);
    }

    public final void navigate(Direction direction) {
        Intrinsics.checkNotNullParameter(direction, "direction");
        this.navigator.updateSwipeState(direction);
    }

    /**
     * Hands the three listeners to the keyboard view unchanged; the last flag switches the
     * keyboard's vibration effect on or off.
     */
    public final void setupKeyboard(Function1<? super Character, Unit> onLetterClickListener, Function1<? super Boolean, Unit> onAnswerInputFinishedListener, Function0<Unit> onNavigateNextClickListener, boolean z) {
        Intrinsics.checkNotNullParameter(onLetterClickListener, "onLetterClickListener");
        Intrinsics.checkNotNullParameter(onAnswerInputFinishedListener, "onAnswerInputFinishedListener");
        Intrinsics.checkNotNullParameter(onNavigateNextClickListener, "onNavigateNextClickListener");
        ((LessonKeyboardView) findCachedView(ViewIds.keyBoard)).setOnLetterClickListener(onLetterClickListener);
        ((LessonKeyboardView) findCachedView(ViewIds.keyBoard)).setOnAnswerInputFinishedListener(onAnswerInputFinishedListener);
        ((LessonKeyboardView) findCachedView(ViewIds.keyBoard)).setOnNavigateNextClickListener(onNavigateNextClickListener);
        ((LessonKeyboardView) findCachedView(ViewIds.keyBoard)).setVibrateEffectEnabled(z);
    }

    /**
     * Wires the next and voice buttons to the listener and gives the recognition view its
     * recognizer and a callback. That callback returns the views to the idle state after every
     * result or error.
     */
    public final void setupVoiceInput(SpeechRecognizer speechRecognizer, VoiceListener voiceListener) {
        Intrinsics.checkNotNullParameter(speechRecognizer, "speechRecognizer");
        Intrinsics.checkNotNullParameter(voiceListener, "onVoiceListener");
        ((FloatingActionButton) findCachedView(ViewIds.nextBtnFab)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                View view2 = LessonViewController2.this.findCachedView(ViewIds.nextBtnFab);
                Intrinsics.checkNotNullExpressionValue(view2, "nextBtnFab");
                // 8 is View.GONE: the next button leaves the layout until a recognition result or
                // error shows it again.
                view2.setVisibility(8);
                voiceListener.onNextClick();
            }
        });
        View findCachedView = findCachedView(ViewIds.voiceBtn);
        Intrinsics.checkNotNullExpressionValue(findCachedView, "voiceBtn");
        // 0 is View.VISIBLE, so the voice button is shown as soon as voice input is set up.
        findCachedView.setVisibility(0);
        ((FloatingActionButton) findCachedView(ViewIds.voiceBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                voiceListener.onVoiceClick();
            }
        });
        ((RecognitionProgressView) findCachedView(ViewIds.recognitionView)).setSpeechRecognizer(speechRecognizer);
        ((RecognitionProgressView) findCachedView(ViewIds.recognitionView)).setRecognitionListener(new RecognitionCallback() {
            @Override
            public void onError(int i) {
                // The error code goes to the listener first. Then the views go back to idle: the
                // voice button scales in over 100 ms and is re-enabled at full opacity, the
                // recognition view is dimmed to 0.6, the next button is shown and the animation
                // stops.
                voiceListener.onError(i);
                View findCachedView = LessonViewController2.this.findCachedView(ViewIds.voiceBtn);
                Intrinsics.checkNotNullExpressionValue(findCachedView, "voiceBtn");
                ViewAnimations.scaleIn(findCachedView, 100L);
                View findCachedView2 = LessonViewController2.this.findCachedView(ViewIds.voiceBtn);
                Intrinsics.checkNotNullExpressionValue(findCachedView2, "voiceBtn");
                findCachedView2.setEnabled(true);
                View findCachedView3 = LessonViewController2.this.findCachedView(ViewIds.voiceBtn);
                Intrinsics.checkNotNullExpressionValue(findCachedView3, "voiceBtn");
                findCachedView3.setAlpha(1.0f);
                View findCachedView4 = LessonViewController2.this.findCachedView(ViewIds.recognitionView);
                Intrinsics.checkNotNullExpressionValue(findCachedView4, "recognitionView");
                findCachedView4.setAlpha(0.6f);
                View findCachedView5 = LessonViewController2.this.findCachedView(ViewIds.nextBtnFab);
                Intrinsics.checkNotNullExpressionValue(findCachedView5, "nextBtnFab");
                findCachedView5.setVisibility(0);
                ((RecognitionProgressView) LessonViewController2.this.findCachedView(ViewIds.recognitionView)).stop();
            }

            @Override
            public void onReadyForSpeech(Bundle bundle) {
                Intrinsics.checkNotNullParameter(bundle, "results");
                // While the recognizer listens, the voice button is disabled and dimmed to 0.6
                // until a result or error re-enables it.
                View findCachedView = LessonViewController2.this.findCachedView(ViewIds.voiceBtn);
                Intrinsics.checkNotNullExpressionValue(findCachedView, "voiceBtn");
                findCachedView.setEnabled(false);
                View findCachedView2 = LessonViewController2.this.findCachedView(ViewIds.voiceBtn);
                Intrinsics.checkNotNullExpressionValue(findCachedView2, "voiceBtn");
                findCachedView2.setAlpha(0.6f);
            }

            @Override
            public void onResults(Bundle bundle) {
                Intrinsics.checkNotNullParameter(bundle, "results");
                // The key is the value of SpeechRecognizer.RESULTS_RECOGNITION. When the bundle
                // holds no such list the listener gets nothing, but the views are reset all the
                // same.
                ArrayList<String> stringArrayList = bundle.getStringArrayList("results_recognition");
                if (stringArrayList != null) {
                    voiceListener.onResults(stringArrayList);
                }
                // Same return to idle as in onError.
                View findCachedView = LessonViewController2.this.findCachedView(ViewIds.voiceBtn);
                Intrinsics.checkNotNullExpressionValue(findCachedView, "voiceBtn");
                ViewAnimations.scaleIn(findCachedView, 100L);
                View findCachedView2 = LessonViewController2.this.findCachedView(ViewIds.voiceBtn);
                Intrinsics.checkNotNullExpressionValue(findCachedView2, "voiceBtn");
                findCachedView2.setEnabled(true);
                View findCachedView3 = LessonViewController2.this.findCachedView(ViewIds.voiceBtn);
                Intrinsics.checkNotNullExpressionValue(findCachedView3, "voiceBtn");
                findCachedView3.setAlpha(1.0f);
                View findCachedView4 = LessonViewController2.this.findCachedView(ViewIds.recognitionView);
                Intrinsics.checkNotNullExpressionValue(findCachedView4, "recognitionView");
                findCachedView4.setAlpha(0.6f);
                View findCachedView5 = LessonViewController2.this.findCachedView(ViewIds.nextBtnFab);
                Intrinsics.checkNotNullExpressionValue(findCachedView5, "nextBtnFab");
                findCachedView5.setVisibility(0);
                ((RecognitionProgressView) LessonViewController2.this.findCachedView(ViewIds.recognitionView)).stop();
            }
        });
        Context context2 = this.context;
        Intrinsics.checkNotNullExpressionValue(context2, "context");
        // The progress view gets five colors, all the accent color, so every bar looks the same.
        int colorFromRes = ViewExtensionsKt.getColorFromRes(context2, R.color.colorAccent);
        ((RecognitionProgressView) findCachedView(ViewIds.recognitionView)).setColors(new int[]{colorFromRes, colorFromRes, colorFromRes, colorFromRes, colorFromRes});
    }

    public final void stopTextToSpeech() {
        this.textToSpeech.stop();
    }

    /**
     * Builds one tooltip per tutorial item, each aimed at the button its type names, and starts
     * them together as one group.
     */
    public final void showTooltips(Activity activity, BaseTrainEvent.TutorialEvent tutorialEvent) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(tutorialEvent, "event");
        TooltipGroup tooltipGroup = new TooltipGroup();
        List arrayList = new ArrayList();
        Iterator it = tutorialEvent.getItems().iterator();
        // Counts items only to detect overflow past Integer.MAX_VALUE, which throws.
        int i = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int i2 = i + 1;
            if (i >= 0) {
                TipsInfo tutorialItem = (TipsInfo) next;
                View view = null;
                // Add-to-learn points at the don't-know button, both skip-it types at the next
                // button, and pronunciation at the voice button. Any other type throws
                // NoWhenBranchMatchedException, so a new tip type needs a case here.
                switch (tutorialItem.getType()) {
                    case NEW_WORD_APPEARED_ADD_TO_LEARN:
                        view = (AppCompatTextView) findCachedView(ViewIds.dontKnowBtn);
                        break;
                    case NEW_WORD_APPEARED_SKIP_IT:
                    case OLD_WORD_APPEARED_SKIP_IT:
                        view = (AppCompatTextView) findCachedView(ViewIds.nextBtn);
                        break;
                    case PRONUNCIATION:
                        view = (FloatingActionButton) findCachedView(ViewIds.voiceBtn);
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                Intrinsics.checkNotNullExpressionValue(view, "it");
                arrayList.add(view);
                TooltipView tooltipView = new TooltipView(activity);
                UiText text = tutorialItem.getText();
                Context context2 = this.context;
                Intrinsics.checkNotNullExpressionValue(context2, "context");
                // Title and description are resolved against the controller's own context; the
                // activity passed in only hosts the tooltip view.
                tooltipView.setTitle(text.toCharSequence(context2).toString());
                UiText description = tutorialItem.getDescription();
                Context context3 = this.context;
                Intrinsics.checkNotNullExpressionValue(context3, "context");
                tooltipView.setDescription(description.toCharSequence(context3).toString());
                Context context4 = this.context;
                Intrinsics.checkNotNullExpressionValue(context4, "context");
                tooltipView.setColor(ViewExtensionsKt.getColorFromRes(context4, R.color.colorAccent));
                tooltipView.setTarget(view);
                tooltipGroup.addShowCase(tooltipView);
                i = i2;
            } else {
                // index overflowed while iterating
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
        // The group starts only when at least one target was collected, so an empty item list
        // shows nothing. The start is posted to the first target's message queue instead of
        // running immediately.
        View view2 = (View) CollectionsKt.getOrNull(arrayList, 0);
        if (view2 != null) {
            view2.post(new Runnable() {
                @Override
                public final void run() {
                    tooltipGroup.start();
                }
            });
        }
    }

    /**
     * Speaks only when the flag forces it or the helper reports speech enabled. The call is posted
     * through a new Handler on the calling thread's looper, so it runs after the current message.
     * The number becomes the utterance id as text; for example, 42 gives "42".
     */
    public final void speak(String str, int i, boolean z, Fragment fragment) {
        Intrinsics.checkNotNullParameter(str, "text");
        if (z || this.textToSpeech.isSpeechEnabled()) {
            new Handler().post(new Runnable() {
                @Override
                public final void run() {
                    LessonViewController2.getTextToSpeech(LessonViewController2.this).speak(str, String.valueOf(i), fragment);
                }
            });
        }
    }

    public final void startRecognition(SpeechRecognizer speechRecognizer) {
        // The recognition view is brought to full opacity and its animation started before
        // listening begins; the callbacks dim it back to 0.6 afterwards.
        View findCachedView = findCachedView(ViewIds.recognitionView);
        Intrinsics.checkNotNullExpressionValue(findCachedView, "recognitionView");
        findCachedView.setAlpha(1.0f);
        ((RecognitionProgressView) findCachedView(ViewIds.recognitionView)).invalidate();
        ((RecognitionProgressView) findCachedView(ViewIds.recognitionView)).play();
        // Asks for free-form US English recognition, limited to that language preference, with a
        // minimum input length of 1000 ms; the calling package identifies this app to the
        // recognizer.
        Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
        Context context2 = this.context;
        Intrinsics.checkNotNullExpressionValue(context2, "context");
        intent.putExtra("calling_package", context2.getPackageName());
        intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
        intent.putExtra("android.speech.extra.LANGUAGE", "en-US");
        intent.putExtra("android.speech.extra.LANGUAGE_PREFERENCE", "en-US");
        intent.putExtra("android.speech.extras.SPEECH_INPUT_MINIMUM_LENGTH_MILLIS", 1000);
        intent.putExtra("android.speech.extra.ONLY_RETURN_LANGUAGE_PREFERENCE", "en-US");
        // With a null recognizer only the animation runs and no callback will arrive.
        if (speechRecognizer != null) {
            speechRecognizer.startListening(intent);
        }
    }

    public void updateLesson(LessonType lessonType2, boolean z) {
        Intrinsics.checkNotNullParameter(lessonType2, "lessonType");
        // Constructor and pronunciation cards hide the navigation buttons and turn swiping off;
        // other types show the buttons again. updateButtonsState, called below, sets swiping again
        // from the yes/no type and the known flag, so its setting is the one that stays.
        if (lessonType2 == LessonType.CONSTRUCTOR || lessonType2 == LessonType.PRONUNCIATION) {
            this.navigator.setSwiping(false);
            View findCachedView = findCachedView(ViewIds.lessonNavigationContainer);
            Intrinsics.checkNotNullExpressionValue(findCachedView, "lessonNavigationContainer");
            findCachedView.setVisibility(8);
        } else {
            View findCachedView2 = findCachedView(ViewIds.lessonNavigationContainer);
            Intrinsics.checkNotNullExpressionValue(findCachedView2, "lessonNavigationContainer");
            findCachedView2.setVisibility(0);
        }
        // The comparison runs before the fields are overwritten: labels are rewritten only when
        // the type or known flag changes, so these steps must stay in this order.
        if (this.isKnown != z || lessonType2 != this.lessonType) {
            updateButtonLabels(z, lessonType2);
        }
        this.lessonType = lessonType2;
        this.isKnown = z;
        updateButtonsState();
        // Both buttons become clickable again, undoing the guard set by their click listeners.
        View findCachedView3 = findCachedView(ViewIds.dontKnowBtn);
        Intrinsics.checkNotNullExpressionValue(findCachedView3, "dontKnowBtn");
        ((TextView) findCachedView3).setClickable(true);
        View findCachedView4 = findCachedView(ViewIds.nextBtn);
        Intrinsics.checkNotNullExpressionValue(findCachedView4, "nextBtn");
        ((TextView) findCachedView4).setClickable(true);
    }

    public final void updateButtonsState() {
        // A non-yes/no lesson with an unknown word leaves only the don't-know button enabled and
        // turns swiping off; every other case enables both buttons and swiping.
        if (!LessonTypeKt.isYesNoType(this.lessonType) && !this.isKnown) {
            View findCachedView = findCachedView(ViewIds.nextBtn);
            Intrinsics.checkNotNullExpressionValue(findCachedView, "nextBtn");
            findCachedView.setEnabled(false);
            View findCachedView2 = findCachedView(ViewIds.dontKnowBtn);
            Intrinsics.checkNotNullExpressionValue(findCachedView2, "dontKnowBtn");
            findCachedView2.setEnabled(true);
            this.navigator.setSwiping(false);
            return;
        }
        View findCachedView3 = findCachedView(ViewIds.nextBtn);
        Intrinsics.checkNotNullExpressionValue(findCachedView3, "nextBtn");
        findCachedView3.setEnabled(true);
        View findCachedView4 = findCachedView(ViewIds.dontKnowBtn);
        Intrinsics.checkNotNullExpressionValue(findCachedView4, "dontKnowBtn");
        findCachedView4.setEnabled(true);
        this.navigator.setSwiping(true);
    }

    public final void updateButtonLabels(boolean z, LessonType lessonType2) {
        // Known words get the i-know and dont-know labels whatever the type. Otherwise the next
        // button reads remember for yes/no types and next for the rest, and the don't-know button
        // reads dont-remember.
        if (z) {
            View findCachedView = findCachedView(ViewIds.nextBtn);
            Intrinsics.checkNotNullExpressionValue(findCachedView, "nextBtn");
            ((TextView) findCachedView).setText(this.context.getString(R.string.lesson_button_navigation_i_know));
            View findCachedView2 = findCachedView(ViewIds.dontKnowBtn);
            Intrinsics.checkNotNullExpressionValue(findCachedView2, "dontKnowBtn");
            ((TextView) findCachedView2).setText(this.context.getString(R.string.lesson_button_navigation_dont_know));
            return;
        }
        if (LessonTypeKt.isYesNoType(lessonType2)) {
            View findCachedView3 = findCachedView(ViewIds.nextBtn);
            Intrinsics.checkNotNullExpressionValue(findCachedView3, "nextBtn");
            ((TextView) findCachedView3).setText(this.context.getString(R.string.lesson_button_navigation_remember));
        } else {
            View findCachedView4 = findCachedView(ViewIds.nextBtn);
            Intrinsics.checkNotNullExpressionValue(findCachedView4, "nextBtn");
            ((TextView) findCachedView4).setText(this.context.getString(R.string.lesson_button_navigation_next));
        }
        View findCachedView5 = findCachedView(ViewIds.dontKnowBtn);
        Intrinsics.checkNotNullExpressionValue(findCachedView5, "dontKnowBtn");
        ((TextView) findCachedView5).setText(this.context.getString(R.string.lesson_button_navigation_dont_remember));
    }

    public final void updateKeyboard(LessonType lessonType2, String str) {
        Intrinsics.checkNotNullParameter(lessonType2, "lessonType");
        Intrinsics.checkNotNullParameter(str, "word");
        // Only constructor lessons show the letter keyboard and pass it the word; every other type
        // hides it. A missing keyboard view is tolerated only in the hiding branch, because the
        // null check on the visibility call throws first in the constructor branch.
        if (lessonType2 == LessonType.CONSTRUCTOR) {
            View findCachedView = findCachedView(ViewIds.keyBoard);
            Intrinsics.checkNotNullExpressionValue(findCachedView, "keyBoard");
            findCachedView.setVisibility(0);
            LessonKeyboardView lessonKeyboardView = (LessonKeyboardView) findCachedView(ViewIds.keyBoard);
            if (lessonKeyboardView != null) {
                // default-argument call: only the word is passed
                lessonKeyboardView.setWord(str);
                return;
            }
            return;
        }
        LessonKeyboardView lessonKeyboardView2 = (LessonKeyboardView) findCachedView(ViewIds.keyBoard);
        if (lessonKeyboardView2 != null) {
            ViewVisibilityUtils.setVisible(lessonKeyboardView2, false);
        }
    }

    public final void setToolbarTitle(LessonType lessonType2) {
        Integer num;
        // Constructor and pronunciation share one title, as do the two new-word types. A null type
        // or any type not listed leaves the toolbar title as it was.
        if (lessonType2 != null) {
            switch (lessonType2) {
                case TRANSLATE_WORD:
                    num = Integer.valueOf(R.string.lesson_title_translate_word);
                    break;
                case AUDIO_TRANSLATE:
                    num = Integer.valueOf(R.string.lesson_title_audio);
                    break;
                case FLASHCARDS:
                    num = Integer.valueOf(R.string.lesson_title_flashcards);
                    break;
                case WORD_TRANSLATE:
                    num = Integer.valueOf(R.string.lesson_title_word_translate);
                    break;
                case CONSTRUCTOR:
                case PRONUNCIATION:
                    num = Integer.valueOf(R.string.lesson_title_constructor);
                    break;
                case WORD_FULL_NEW:
                case WORD_NEW:
                    num = Integer.valueOf(R.string.lesson_title_new);
                    break;
                case REPEAT:
                    num = Integer.valueOf(R.string.lesson_title_repeat);
                    break;
                default:
                    num = null;
                    break;
            }
        } else {
            num = null;
        }
        if (num != null) {
            int intValue = num.intValue();
            View toolbarTitle = findCachedView(ViewIds.toolbarTitle);
            Intrinsics.checkNotNullExpressionValue(toolbarTitle, "toolbarTitle");
            ((TextView) toolbarTitle).setText(getContainerView().getContext().getString(intValue));
        }
    }

    /** The training's type: the toolbar shows its title. */
    public final void setLessonType(LessonType lessonType2) {
        setToolbarTitle(lessonType2);
    }

    /**
     * A card of the lesson is shown (BaseTrainEvent.UpdateLesson, whose title is the card's word):
     * the toolbar keeps the training's title and the letter keyboard gets the word to build.
     */
    public final void showLessonName(LessonType lessonType2, String title) {
        Intrinsics.checkNotNullParameter(lessonType2, "lessonType");
        Intrinsics.checkNotNullParameter(title, "title");
        setToolbarTitle(lessonType2);
        updateKeyboard(lessonType2, title);
    }

    /** The hint line under the card: shown with the text given, hidden without one. */
    public final void showLessonHint(LessonType lessonType2, String description) {
        // Looked up directly rather than through the cache; the call does nothing if the view is
        // missing or is not a TextView.
        View hint = getContainerView().findViewById(ViewIds.hintText);
        if (hint instanceof TextView) {
            ((TextView) hint).setText(description);
            ViewVisibilityUtils.setVisible(hint, description != null && description.length() > 0);
        }
    }

    /** The buttons, navigation and voice views follow the card's training type. */
    public final void onLessonTypeUpdated(LessonType lessonType2) {
        // Keeps the stored known flag, so only the lesson type can change through this overload.
        onLessonTypeUpdated(lessonType2, this.isKnown);
    }

    /** The card shown is a new word's (isNew): its answer is final, "I know" or "I don't know". */
    public final void onLessonTypeUpdated(LessonType lessonType2, boolean isNew) {
        Intrinsics.checkNotNullParameter(lessonType2, "lessonType");
        // The flag is stored as isKnown and then drives the labels, enabled buttons and swiping;
        // the recognition views follow the type afterwards.
        updateLesson(lessonType2, isNew);
        updateRecognitionViews(lessonType2);
    }

    /**
     * A word to voice (asked by the training, or tapped as a hint): spoken through the text to
     * speech; a hint tap speaks even when automatic speech is off.
     */
    public final void showWordDetails(String name, int index, boolean isFromHint, Fragment fragment) {
        Intrinsics.checkNotNullParameter(name, "name");
        speak(name, index, isFromHint, fragment);
    }

    /**
     * A card was answered (CardLessonDetailsFragment's word event): the word is spoken; forced
     * speaks it even when automatic speech is off.
     */
    public final void showResult(Word word, boolean isCorrect, boolean forced, Fragment fragment) {
        // The word's name is spoken, and its id is used as the utterance id.
        speak(word.getName(), word.getId(), forced, fragment);
    }

    /** Events the training passes on to the screen: a tutorial shows its tooltips. */
    public final void handleExternalEvent(Activity activity, BaseTrainEvent event) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Any other event type is ignored.
        if (event instanceof BaseTrainEvent.TutorialEvent) {
            showTooltips(activity, (BaseTrainEvent.TutorialEvent) event);
        }
    }

    public final void updateRecognitionViews(LessonType lessonType2) {
        Intrinsics.checkNotNullParameter(lessonType2, "lessonType");
        // Pronunciation cards scale the voice button in over 100 ms and fade the recognition view
        // in over 200 ms. Other types hide the voice button and hide the recognition view through
        // setVisibleOrHidden, skipping either one if it is missing.
        if (lessonType2 == LessonType.PRONUNCIATION) {
            FloatingActionButton floatingActionButton = (FloatingActionButton) findCachedView(ViewIds.voiceBtn);
            if (floatingActionButton != null) {
                ViewAnimations.scaleIn(floatingActionButton, 100L);
            }
            View findCachedView = findCachedView(ViewIds.recognitionView);
            Intrinsics.checkNotNullExpressionValue(findCachedView, "recognitionView");
            ViewAnimations.fadeIn(findCachedView, 200L);
            return;
        }
        FloatingActionButton floatingActionButton2 = (FloatingActionButton) findCachedView(ViewIds.voiceBtn);
        if (floatingActionButton2 != null) {
            ViewVisibilityUtils.setVisible(floatingActionButton2, false);
        }
        RecognitionProgressView recognitionView = (RecognitionProgressView) findCachedView(ViewIds.recognitionView);
        if (recognitionView != null) {
            ViewVisibilityUtils.setVisibleOrHidden(recognitionView, false);
        }
    }
}
