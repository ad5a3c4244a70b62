/*
 * Static setter that stores the given Locale in an IntroActivity's public locale field.
 */
package unnamed;

import com.torroro.words.domain.model.Locale;
import com.torroro.words.screen.intro.IntroActivity;

public final class IntroLocaleUpdater {
    public static void setLocale(IntroActivity introActivity, Locale locale) {
        introActivity.locale = locale;
    }
}
