/*
 * Screen events for a training flow. Each subclass except Ignored also implements a matching
 * BrainStormingTrainEvent sub-interface. Subclasses that carry data compare by value, with
 * hashCode consistent with equals, while Idle and Ignored keep identity equality.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public abstract class ScreenEvent extends BrainStormingTrainEvent {

    public ScreenEvent() {

    }

    public static final class Idle extends ScreenEvent implements BrainStormingTrainEvent.Idle {
        /**
         * Shared Idle instance; the constructor stays public, so other instances can still be made
         * and compare unequal to this one.
         */
        public static final ScreenEvent.Idle instance = new ScreenEvent.Idle();

        public Idle() {
            super();
        }
    }

    /**
     * Ignored carries no data and does not override equals, so two instances are never equal.
     */
    public static final class Ignored extends ScreenEvent {
    }

    public static final class ShowTips extends ScreenEvent implements BrainStormingTrainEvent.ShowTips {
        public final List<TipsInfo> tipsInfos;

        public ShowTips(List<TipsInfo> tipsInfos) {
            super();
            // Null lists are rejected here, so the null branch in hashCode returns 0 only for
            // values built some other way.
            Intrinsics.checkNotNullParameter(tipsInfos, "tipsInfos");
            this.tipsInfos = tipsInfos;
        }

        public final List<TipsInfo> getTipsInfos() {
            return tipsInfos;
        }

        @Override
        public boolean equals(Object obj) {
            // Equal when the other object is the same instance or another ShowTips with an equal
            // tips list.
            if (this != obj) {
                if (!(obj instanceof ShowTips)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.tipsInfos, ((ShowTips) obj).tipsInfos)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            List<TipsInfo> tipsInfos = this.tipsInfos;
            if (tipsInfos != null) {
                return tipsInfos.hashCode();
            }
            return 0;
        }

        @Override
        public String toString() {
            return "ShowTips(tipsInfos=" + this.tipsInfos + ")";
        }
    }

    public static final class NavigateToFinishLessonScreen extends ScreenEvent implements BrainStormingTrainEvent.NavigateToFinishLesson {
        public final LessonParams params;

        public NavigateToFinishLessonScreen(LessonParams params) {
            super();
            Intrinsics.checkNotNullParameter(params, "params");
            this.params = params;
        }

        public final LessonParams getParams() {
            return params;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (!(obj instanceof NavigateToFinishLessonScreen)) {
                    return false;
                }
                // Parameters are compared with Intrinsics.areEqual, which delegates to
                // LessonParams.equals.
                if (!Intrinsics.areEqual(this.params, ((NavigateToFinishLessonScreen) obj).params)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            LessonParams params = this.params;
            if (params != null) {
                return params.hashCode();
            }
            return 0;
        }

        @Override
        public String toString() {
            return "NavigateToFinishLessonScreen(params=" + this.params + ")";
        }
    }

    public static final class NavigateToNextItem extends ScreenEvent implements BrainStormingTrainEvent.NavigateToNextItem {
        public final WordListItem.LessonCardItem item;
        public final int progress;
        public final int countOfTrainedWords;

        public NavigateToNextItem(WordListItem.LessonCardItem item, int progress, int countOfTrainedWords) {
            super();
            Intrinsics.checkNotNullParameter(item, "item");
            this.item = item;
            this.progress = progress;
            this.countOfTrainedWords = countOfTrainedWords;
        }

        public final int getCountOfTrainedWords() {
            return countOfTrainedWords;
        }

        public final WordListItem.LessonCardItem getItem() {
            return item;
        }

        public final int getProgress() {
            return progress;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (!(obj instanceof NavigateToNextItem)) {
                    return false;
                }
                NavigateToNextItem other = (NavigateToNextItem) obj;
                // All three fields must match: the item by equals, and progress and
                // countOfTrainedWords by value.
                if (!Intrinsics.areEqual(this.item, other.item) || this.progress != other.progress
                        || this.countOfTrainedWords != other.countOfTrainedWords) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            WordListItem.LessonCardItem item = this.item;
            // Combines the fields with the usual factor of 31. For example, an item hash of 7,
            // progress 3 and count 2 give (7 * 31 + 3) * 31 + 2 = 6822.
            return ((item != null ? item.hashCode() : 0) * 31 + this.progress) * 31 + this.countOfTrainedWords;
        }

        @Override
        public String toString() {
            return "NavigateToNextItem(item=" + this.item + ", progress=" + this.progress
                    + ", countOfTrainedWords=" + this.countOfTrainedWords + ")";
        }
    }

    public static final class WordLoadedFirstTime extends ScreenEvent implements BrainStormingTrainEvent.WordLoaded {
        public final WordListItem.LessonCardItem item;

        public WordLoadedFirstTime(WordListItem.LessonCardItem item) {
            super();
            Intrinsics.checkNotNullParameter(item, "item");
            this.item = item;
        }

        public final WordListItem.LessonCardItem getItem() {
            return item;
        }

        @Override
        public boolean equals(Object obj) {
            // Equal when the other object is the same instance or another WordLoadedFirstTime with
            // an equal item.
            if (this != obj) {
                if (!(obj instanceof WordLoadedFirstTime)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.item, ((WordLoadedFirstTime) obj).item)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            WordListItem.LessonCardItem item = this.item;
            if (item != null) {
                return item.hashCode();
            }
            return 0;
        }

        @Override
        public String toString() {
            return "WordLoadedFirstTime(item=" + this.item + ")";
        }
    }
}
