package com.torroro.words.data.model;

import android.content.res.Resources;

import unnamed.l80;
import unnamed.s52;
import unnamed.w52;
import unnamed.z9;

/**
 * Locale for everything in the app, different from Locale in jdk.
 * The current value is read from a preference.
 *
 */
public final class Locale {

    public final l80 localePreference;

    /**
     * The preference is read on every call and not cached, so a change shows up on the next read.
     */
    public final String getValue() {
        return this.localePreference.f();
    }

    public Locale(l80 localePreference) {
        w52.e(localePreference, "localePreference");
        this.localePreference = localePreference;
    }

    /**
     * Default companion with available locales values and helper functions
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(s52 marker) {
            this();
        }

        /**
         * @return ru for ru, uk and be system languages, otherwise the system language as is
         */
        public final String getDefaultLocale() {
            Resources system = Resources.getSystem();
            w52.d(system, "Resources.getSystem()");

            // Only the first entry of the system configuration's locale list is used. Any later
            // preferred languages are ignored.
            java.util.Locale item = z9.a(system.getConfiguration()).c(0);
            w52.d(item, "ConfigurationCompat.getL…ystem().configuration)[0]");
            String value = item.getLanguage();

            // Any other language, such as de, is returned unchanged even though no constant here
            // names it.
            if (!w52.a(value, "ru") && !w52.a(value, "uk") && !w52.a(value, "be")) {
                w52.d(value, "value");
            } else {
                value = "ru";
            }
            return value;
        }


    }

    public static final Locale.Companion Companion = new Locale.Companion(null);
    public static final String RU = "ru";
    public static final String UK = "uk";
    public static final String BE = "be";
    public static final String ES = "es";
    public static final String EN = "en";
}
