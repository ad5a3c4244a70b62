package unnamed;

/** The answer typed on the lesson keyboard was right or wrong; the current card shows it. */
public final class AnswerPayload {
    public final boolean correct;

    public AnswerPayload(boolean correct) {
        this.correct = correct;
    }

    public boolean isCorrect() {
        return correct;
    }
}
