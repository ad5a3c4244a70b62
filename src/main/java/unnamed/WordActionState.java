/*
 * Represents training-screen events as subclasses of WordActionState, each carrying the current
 * TrainSession. The clicked and long-pressed variants also carry the card item. The subclasses add
 * no behavior, so the subclass itself tells which event occurred.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public class WordActionState {

  public final TrainSession state;

  public WordActionState(TrainSession state) {
    // A null session is rejected here before any subclass body runs, so the checks after super()
    // in the subclasses never see null.
    Intrinsics.checkNotNullParameter(state, "state");
    this.state = state;
  }

  public TrainSession getState() {
    return this.state;
  }

  /** Nothing to show for this event; the screen keeps its card. */
  public static final class NoItem extends WordActionState {

    public NoItem(TrainSession state) {
      super(state);
    }
  }

  public static final class IdleState extends WordActionState {

    public IdleState(TrainSession state) {
      super(state);
      Intrinsics.checkNotNullParameter(state, "state");
    }
  }

  public static final class StartedState extends WordActionState {

    public StartedState(TrainSession state) {
      super(state);
      Intrinsics.checkNotNullParameter(state, "state");
    }
  }

  public static final class RestartedState extends WordActionState {

    public RestartedState(TrainSession state) {
      super(state);
      Intrinsics.checkNotNullParameter(state, "state");
    }
  }

  public static final class FinishedState extends WordActionState {

    public FinishedState(TrainSession state) {
      super(state);
      Intrinsics.checkNotNullParameter(state, "state");
    }
  }

  public static final class WordLongPressed extends WordActionState {

    public final WordListItem.LessonCardItem word;

    /**
     * The session is checked in super() and the word after it; the card item is stored as given.
     */
    public WordLongPressed(TrainSession state, WordListItem.LessonCardItem word) {
      super(state);
      Intrinsics.checkNotNullParameter(state, "state");
      Intrinsics.checkNotNullParameter(word, "word");
      this.word = word;
    }

    public final WordListItem.LessonCardItem getWord() {
      return this.word;
    }
  }

  public static final class WordClicked extends WordActionState {

    public final WordListItem.LessonCardItem word;

    /**
     * Checked the same way as WordLongPressed; the two differ only in type.
     */
    public WordClicked(TrainSession state, WordListItem.LessonCardItem word) {
      super(state);
      Intrinsics.checkNotNullParameter(state, "state");
      Intrinsics.checkNotNullParameter(word, "word");
      this.word = word;
    }

    public final WordListItem.LessonCardItem getWord() {
      return this.word;
    }
  }
}
