package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.OneShotPreDrawListener;

import com.torroro.words.domain.model.LessonType;
import com.torroro.words.domain.model.LessonTypeKt;
import com.torroro.words.widget.LessonKeyboardView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The brainstorming screen's keyboard area: loads each card's word into the lesson keyboard, speaks
 * it when speech is on, shows the progress, the tips, and the manual navigation (the next button)
 * when the lesson does not move on by itself.
 */
public class KeyboardController {
    private final View view;
    private final Function2<String, Integer, Unit> speakWord;
    private final boolean speechEnabled;
    private final boolean showEnough;
    private final boolean manualNavigation;
    private final Function0<Unit> action;
    private int progress;

    public KeyboardController(View view, Function2<String, Integer, Unit> speakWord, boolean speechEnabled,
                              boolean showEnough, boolean manualNavigation, Function0<Unit> action) {
        this.view = view;
        this.speakWord = speakWord;
        this.speechEnabled = speechEnabled;
        this.showEnough = showEnough;
        this.manualNavigation = manualNavigation;
        this.action = action;
    }

    private LessonKeyboardView keyboard() {
        return (LessonKeyboardView) view.findViewById(ViewIds.keyBoard);
    }

    /**
     * Loads the card's word into the keyboard, shown for a constructor card only; "I know it" /
     * "Learn it" show for a word card only (a choice card takes its answer on its variants). With
     * speech on, or on an audio card, speaks the word.
     */
    public void showWord(WordListItem.LessonCardItem item, int position) {
        String word = item.lessonWord.getName();
        LessonType type = item.getLessonType();
        boolean typed = LessonTypeKt.isConstructorType(type);
        LessonKeyboardView keyboard = keyboard();
        if (keyboard != null) {
            keyboard.setVisibility(typed ? View.VISIBLE : View.GONE);
            // A keyboard not laid out yet has no keys: the word goes in once it has them.
            if (keyboard.getChildCount() > 0) {
                keyboard.setWord(word, LessonKeyboardView.Mode.DISABLE);
            } else {
                OneShotPreDrawListener.add(keyboard, () -> keyboard.setWord(word, LessonKeyboardView.Mode.DISABLE));
            }
        }
        int buttons = typed || LessonTypeKt.isChoiceType(type) ? View.GONE : View.VISIBLE;
        view.findViewById(ViewIds.skipBtn).setVisibility(buttons);
        view.findViewById(ViewIds.trainBtn).setVisibility(buttons);
        View next = view.findViewById(ViewIds.nextBtn);
        if (next != null) {
            next.setVisibility(View.GONE);
        }
        if (speechEnabled || type == LessonType.AUDIO_TRANSLATE || type == LessonType.CONSTRUCTOR_AUDIO) {
            speakWord.invoke(word, item.lessonWord.getId());
        }
    }

    public static void showWord$default(KeyboardController controller, WordListItem.LessonCardItem item, int position, int mask, Object marker) {
        controller.showWord(item, (mask & 2) != 0 ? 0 : position);
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getProgress() {
        return progress;
    }

    /** Shows the tips' titles and texts on the screen's tip view, if it has one. */
    public void showHints(Activity activity, BrainStormingTrainEvent.ShowTips tips) {
        StringBuilder text = new StringBuilder();
        for (TipsInfo info : tips.getTipsInfos()) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(info.text.asString(activity));
        }
        View tipView = view.findViewById(ViewIds.toolbarTitle);
        if (tipView instanceof TextView && text.length() > 0) {
            ((TextView) tipView).setText(text);
        }
    }

    /** With manual navigation, shows the next button once a card is answered. */
    public void showNavigation() {
        View next = view.findViewById(ViewIds.nextBtn);
        if (next != null && manualNavigation) {
            next.setVisibility(View.VISIBLE);
        }
    }

    public void reset() {
        View next = view.findViewById(ViewIds.nextBtn);
        if (next != null) {
            next.setVisibility(View.GONE);
        }
    }

    public boolean isShowEnough() {
        return showEnough;
    }

    public void onAction() {
        action.invoke();
    }
}
