package unnamed;

import java.util.List;

/**
 * The brainstorming screen's view of LessonViewModel's events: each kind here is one that the
 * view model sends as a ScreenEvent (WordLoaded is WordLoadedFirstTime, NavigateToFinishLesson
 * is NavigateToFinishLessonScreen). Ignored is a kind the view model does not send.
 */
public abstract class BrainStormingTrainEvent {

    public interface Idle {
    }

    public static final class Ignored extends ScreenEvent {
    }

    public interface ShowTips {
        List<TipsInfo> getTipsInfos();
    }

    public interface NavigateToFinishLesson {
        LessonParams getParams();
    }

    public interface NavigateToNextItem {
        WordListItem.LessonCardItem getItem();

        int getProgress();

        /** The card's place in the lesson, sent by the view model as the event's progress. */
        default int getPosition() {
            return getProgress();
        }
    }

    public interface WordLoaded {
        WordListItem.LessonCardItem getItem();
    }
}
