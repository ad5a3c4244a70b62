/*
 * Word and translation pair; of stores word as first and translation as second.
 */
package unnamed;

public abstract class TextPair2 {

  public static TextPair2 of(String word, String translation) {
    return new AutoValue_TextPair2(word, translation);
  }

  public abstract String getFirst();

  public abstract String getSecond();
}
