package unnamed;

import android.graphics.Typeface;

/**
 * Resolves font names and typefaces.
 */
abstract public class TypefaceResolver {

    /**
     * @param fontFamily font family name
     * @return resolved font name
     */
    abstract public String resolveFontName(String fontFamily);

    /**
     * @param fontName font name
     * @return typeface for the given font name
     */
    abstract public Typeface resolveTypeface(String fontName);

}
