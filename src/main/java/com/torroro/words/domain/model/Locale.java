/*
 * Holds the app's interface language code, read once from a string preference when the object is
 * built, and keeps the supported codes as constants. The companion derives a default code from the
 * language of the device's first system locale.
 */
package com.torroro.words.domain.model;

import android.content.res.Resources;

import androidx.core.os.ConfigurationCompat;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.StringPreference;

public final class Locale {
   public final String value;
   public static final String EN = "en";
   public static final String RU = "ru";
   public static final String ES = "es";
   public static final String BE = "be";
   public static final String UK = "uk";
   public static final com.torroro.words.domain.model.Locale.Companion Companion = new com.torroro.words.domain.model.Locale.Companion(null);

   public final String getValue() {
      return this.value;
   }

   public Locale(StringPreference localePreference) {
      Intrinsics.checkNotNullParameter(localePreference, "localePreference");
      // The value is captured at construction into a final field, so later changes to the
      // preference are not seen by this instance.
      this.value = localePreference.get();
   }

   public static final class Companion {
      // Russian, Ukrainian and Belarusian system languages fall back to Russian.
      public final String getDefaultLocale() {
         Resources system = Resources.getSystem();
         Intrinsics.checkNotNullExpressionValue(system, "Resources.getSystem()");
         // Only the first locale of the system configuration counts. Its language code alone
         // decides the result.
         java.util.Locale locale = ConfigurationCompat.getLocales(system.getConfiguration()).get(0);
         Intrinsics.checkNotNullExpressionValue(locale, "ConfigurationCompat.getL\u2026ystem().configuration)[0]");
         String value = locale.getLanguage();
         // "ru", "uk" and "be" all become "ru". Any other code, such as "es" or "de", is returned
         // unchanged.
         if (!Intrinsics.areEqual(value, "ru") && !Intrinsics.areEqual(value, "uk") && !Intrinsics.areEqual(value, "be")) {
            Intrinsics.checkNotNullExpressionValue(value, "value");
         } else {
            value = "ru";
         }

         return value;
      }

      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
