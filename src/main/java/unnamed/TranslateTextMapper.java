/*
 * Single shared function that maps a Translate to its translation text. WordViewHolder passes it
 * to joinToString to build the subtitle, and the Lambda base records arity 1.
 */
package unnamed;

import com.torroro.words.domain.model.word.Translate;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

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
