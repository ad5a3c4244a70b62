package unnamed;

/** The current card's word is being spoken. */
public final class SpeakPayload {
    public static final SpeakPayload INSTANCE = new SpeakPayload();

    private SpeakPayload() {
    }
}
