package unnamed;

/**
 * Which part of a text SpannableTextBuilder makes a link: every occurrence of the given phrase.
 */
public final class LinkSpec {
    public final String phrase;

    private LinkSpec(String phrase) {
        this.phrase = phrase;
    }

    public static LinkSpec create(String phrase) {
        return new LinkSpec(phrase);
    }

    public String getPhrase() {
        return phrase;
    }
}
