package unnamed;

import com.torroro.words.domain.model.word.Translate;

/**
 * Maps each Translate to its text; the one shared INSTANCE is used when joining subtitles.
 */
public final class TranslateTextMapper extends Lambda<CharSequence> implements Function1<Translate, CharSequence> {
    public static final TranslateTextMapper INSTANCE = new TranslateTextMapper();

    @Override
    public final CharSequence invoke(Translate it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return (CharSequence)it.getTranslate();
    }

    public TranslateTextMapper() {
        super(1);
    }
}
