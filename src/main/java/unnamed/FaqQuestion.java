/*
 * Immutable, serializable question and answer pair with value equality. Two instances are equal
 * when both strings match, and hashCode combines the same two fields, so the two methods stay
 * consistent.
 */
package unnamed;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class FaqQuestion implements Serializable {

    public final String question;

    public final String answer;

    public final String getAnswer() {
        return this.answer;
    }

    public final String getQuestion() {
        return this.question;
    }

    /**
     * Both strings are required; passing null throws here, before any field is set.
     */
    public FaqQuestion(String question, String answer) {
        Intrinsics.checkNotNullParameter(question, "question");
        Intrinsics.checkNotNullParameter(answer, "answer");
        this.question = question;
        this.answer = answer;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FaqQuestion) {
                FaqQuestion otherQuestion = (FaqQuestion) other;
                if (Intrinsics.areEqual(question, otherQuestion.question) && Intrinsics.areEqual(answer, otherQuestion.answer)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Computes 31 * hash(question) + hash(answer). For question "a" (97) and answer "b" (98) this
     * gives 97 * 31 + 98 = 3105.
     */
    @Override
    public int hashCode() {
        String value = question;
        int questionHash = (value != null ? value.hashCode() : 0) * 31;
        value = answer;
        int answerHash = value != null ? value.hashCode() : 0;
        return questionHash + answerHash;
    }

    @Override
    public String toString() {
        return "FaqQuestion(question=" + question + ", answer=" + answer + ")";
    }
}
