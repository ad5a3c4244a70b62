package unnamed;

/** A letter typed on the lesson keyboard, for the current card. */
public final class LetterPayload {
    public final char letter;

    public LetterPayload(char letter) {
        this.letter = letter;
    }

    public char getLetter() {
        return letter;
    }
}
