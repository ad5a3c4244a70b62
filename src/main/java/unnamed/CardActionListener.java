package unnamed;

/** A card's actions other than its answer; brainstorming cards set none. */
public interface CardActionListener {
}
