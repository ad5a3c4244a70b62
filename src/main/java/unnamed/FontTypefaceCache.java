/*
 * Resolves Lottie typefaces and caches them by font family and by family plus style.
 * getTypefaceForStyle checks the styled cache, falls back to getTypefaceByName, and then derives
 * the style from words in the style string. getTypefaceByName first asks the optional resolver for
 * a typeface, then for an asset path. As a last resort it loads fonts/<family><extension> from the
 * assets of the view hosting the drawable.
 */
package unnamed;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.HashMap;
import java.util.Map;
import com.airbnb.lottie.model.MutablePair;
import com.airbnb.lottie.utils.Logger;

public class FontTypefaceCache {
    public final AssetManager assets;
    public final MutablePair<String> fontKey = new MutablePair<>();
    /**
     * Appended to the family name when the default asset path is built.
     */
    public String fontExtension = ".ttf";
    public TypefaceResolver delegate;
    public final Map<MutablePair<String>, Typeface> typefaceByKey = new HashMap();
    public final Map<String, Typeface> typefaceByName = new HashMap();

    public FontTypefaceCache(Drawable.Callback callback, TypefaceResolver typefaceResolver) {
        AssetManager assetManager = null;
        this.delegate = typefaceResolver;
        // Assets come only from a View callback; with any other callback, assets stays null for
        // all later asset loads.
        if (!(callback instanceof View)) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
        } else {
            assetManager = ((View) callback).getContext().getAssets();
        }
        this.assets = assetManager;
    }

    public final Typeface getTypefaceByName(String str) {
        Typeface typeface = this.typefaceByName.get(str);
        if (typeface != null) {
            return typeface;
        }
        String str2 = null;
        // The resolver's typeface wins. If it returns none, the resolver's font name is tried as
        // an asset path. If neither yields a typeface, the default path below is used.
        Typeface resolveTypeface = this.delegate == null ? null : this.delegate.resolveTypeface(str);
        if (!(this.delegate == null || resolveTypeface != null || (str2 = this.delegate.resolveFontName(str)) == null)) {
            resolveTypeface = Typeface.createFromAsset(this.assets, str2);
        }
        if (resolveTypeface == null) {
            // For example, family "Roboto" with the default extension loads "fonts/Roboto.ttf".
            resolveTypeface = Typeface.createFromAsset(this.assets, "fonts/" + str + this.fontExtension);
        }
        // The result is cached under the family name, whichever route produced it. The resolver is
        // therefore asked only on a name's first lookup, and a resolver set later through
        // setDelegate does not change names already cached.
        typefaceByName.put(str, resolveTypeface);
        return resolveTypeface;
    }

    public Typeface getTypefaceForStyle(String str, String str2) {
        this.fontKey.set(str, str2);
        Typeface typeface = this.typefaceByKey.get(this.fontKey);
        if (typeface != null) {
            return typeface;
        }
        Typeface applyFontStyle = applyFontStyle(getTypefaceByName(str), str2);
        typefaceByKey.put(this.fontKey, applyFontStyle);
        return applyFontStyle;
    }

    public void setDelegate(TypefaceResolver typefaceResolver) {
        this.delegate = typefaceResolver;
    }

    /**
     * Maps the style text to Typeface style constants by case-sensitive substring: "Bold Italic"
     * gives 3 (BOLD_ITALIC), "Italic" gives 2 (ITALIC), "Bold" gives 1 (BOLD), anything else gives
     * 0 (NORMAL). The base typeface is returned unchanged when its style already matches, so no
     * new Typeface is created.
     */
    public final Typeface applyFontStyle(Typeface typeface, String str) {
        int i;
        boolean contains = str.contains("Italic");
        boolean contains2 = str.contains("Bold");
        if (contains && contains2) {
            i = 3;
        } else if (contains) {
            i = 2;
        } else {
            i = contains2 ? 1 : 0;
        }
        if (typeface.getStyle() == i) {
            return typeface;
        }
        return Typeface.create(typeface, i);
    }
}
