package unnamed;

import com.torroro.words.domain.model.word.Translate;

/**
 * Maps a Translate to its text; used as the element transform when a word's translations are
 * joined.
 */
public final class TranslateTextMapper extends Lambda<CharSequence> implements Function1<Translate, CharSequence> {

  public static final TranslateTextMapper INSTANCE = new TranslateTextMapper();

  public TranslateTextMapper() {
    super(1);
  }

  @Override
  public final CharSequence invoke(Translate it) {
    Intrinsics.e(it, "it");
    return it.getTranslate();
  }
}
