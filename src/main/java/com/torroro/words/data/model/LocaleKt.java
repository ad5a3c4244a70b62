/*
 * Tests the current value of an app Locale, which is read from its preference, against language
 * codes.
 */
package com.torroro.words.data.model;

import unnamed.w52;

/**
 * Helper to check locale is it right lang or not
 *
 */
public final class LocaleKt {
    public static final boolean isRuLocale(Locale $this$isRuLocale) {
        w52.e($this$isRuLocale, "$this$isRuLocale");
        return w52.a($this$isRuLocale.getValue(), "ru");
    }

    public static final boolean isCorrectLocale(Locale $this$isCorrectLocale) {
        w52.e($this$isCorrectLocale, "$this$isCorrectLocale");
        // Compares the value with "ru" and then with "es"; a match on either makes the result
        // true.
        return w52.a($this$isCorrectLocale.getValue(), "ru") || w52.a($this$isCorrectLocale.getValue(), "es");
    }
}
