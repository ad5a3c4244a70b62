/*
 * Predicates on a Locale's code that use exact, case-sensitive comparison. isRuLocale accepts only
 * "ru", and isCorrectLocale accepts "ru" or "es", so "en" or "RU" give false.
 */
package com.torroro.words.domain.model;

import kotlin.jvm.internal.Intrinsics;

public final class LocaleKt {
   public static final boolean isRuLocale(Locale $this$isRuLocale) {
      Intrinsics.checkNotNullParameter($this$isRuLocale, "$this$isRuLocale");
      return Intrinsics.areEqual($this$isRuLocale.getValue(), "ru");
   }

   public static final boolean isCorrectLocale(Locale $this$isCorrectLocale) {
      Intrinsics.checkNotNullParameter($this$isCorrectLocale, "$this$isCorrectLocale");
      return Intrinsics.areEqual($this$isCorrectLocale.getValue(), "ru") || Intrinsics.areEqual($this$isCorrectLocale.getValue(), "es");
   }
}
