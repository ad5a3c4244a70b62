package unnamed;

/** What a brainstorming card reports about: the card's word. */
public final class CardItem {
    private CardItem() {
    }

    public static final class Word {
        public final WordListItem.LessonCardItem item;

        public Word(WordListItem.LessonCardItem item) {
            this.item = item;
        }

        public WordListItem.LessonCardItem getItem() {
            return item;
        }
    }
}
