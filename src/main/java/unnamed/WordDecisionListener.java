package unnamed;

/** A card's answer: the user knew the word or did not. */
public interface WordDecisionListener {
    void onWordKnown(CardItem.Word word);

    void onWordUnknown(CardItem.Word word);
}
