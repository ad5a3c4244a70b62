package unnamed;

/** The header row of a section of a list, showing the section's title. */
public final class ListHeader {

    private final UiText title;

    public ListHeader(UiText title) {
        this.title = title;
    }

    public UiText getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ListHeader && title.equals(((ListHeader) other).title);
    }

    @Override
    public int hashCode() {
        return title.hashCode();
    }
}
