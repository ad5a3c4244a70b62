/*
 * Callbacks for a lesson card item being accepted or rejected.
 */
package unnamed;

public interface ItemDecisionListener {
    void onItemAccepted(WordListItem.LessonCardItem lessonCardItem);

    void onItemRejected(WordListItem.LessonCardItem lessonCardItem);
}
