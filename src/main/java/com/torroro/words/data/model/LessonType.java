package com.torroro.words.data.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import unnamed.l22;
import unnamed.s22;
import unnamed.s52;
import unnamed.w52;
import unnamed.w72;

/**
 * preferenceName is the stored string form. Constants can be renamed freely, but changing a string
 * makes values already stored under it unreadable, because unknown strings are skipped.
 */
public enum LessonType {
    WORD_NEW("word_new"),
    WORD_FULL_NEW("word_full_new"),
    REPEAT("repeat"),
    FLASHCARDS("flashcards"),
    BRAINSTORMING("brainstorming"),
    WORD_TRANSLATE("word_translate"),
    TRANSLATE_WORD("translate_word"),
    AUDIO_TRANSLATE("audio_translate"),
    PRONUNCIATION("pronunciation"),
    CONSTRUCTOR_AUDIO("constructor_audio"),
    CONSTRUCTOR("constructor");

    public static final Companion Companion = new Companion(null);
    public final String preferenceName;

    LessonType(String preferenceName) {
        this.preferenceName = preferenceName;
    }

    public final String getPreferenceName() {
        return this.preferenceName;
    }

    /**
     * Companion with extension methods to convert {@link LessonType} to {@link String} and back
     *
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(s52 marker) {
            this();
        }

        /**
         * Returns the first type whose preference name matches, or null when none does.
         */
        private final LessonType fromString(String value) {
            LessonType[] types = values();
            int length = types.length;

            LessonType type;
            int index;
            for (index = 0; index < length; ++index) {
                type = types[index];
                if (w72.l(type.getPreferenceName(), value, true)) {
                    return type;
                }
            }

            return null;
        }

        /**
         * Convert set of string to set of lesson types
         *
         * @param stringSet Set of lesson types in string format
         * @return Set of lesson types
         */
        public final Set<LessonType> stringSetToLessonTypes(Set<String> stringSet) {
            w52.e(stringSet, "stringSet");
            Set<LessonType> lessonTypes = new LinkedHashSet<>();
            Iterator<String> iterator = stringSet.iterator();

            while (iterator.hasNext()) {
                String value = iterator.next();
                // Unmatched strings are dropped quietly, so the result can be smaller than the
                // input. The LinkedHashSet keeps the input's iteration order.
                LessonType type = fromString(value);
                if (type != null) {
                    lessonTypes.add(type);
                }
            }

            return lessonTypes;
        }

        /**
         * Convert set of Lesson Types to set of string
         *
         * @param lessonTypes Set of lesson types
         * @return Set of lesson types in string format
         */
        public final Set<String> lessonTypesToStringSet(Set<? extends LessonType> lessonTypes) {
            w52.e(lessonTypes, "lessonTypes");
            // Every preference name is distinct, so the result always has as many entries as the
            // input.
            Collection<String> names = new ArrayList<>(l22.o(lessonTypes, 10));
            Iterator<? extends LessonType> iterator = lessonTypes.iterator();

            while (iterator.hasNext()) {
                names.add(iterator.next().getPreferenceName());
            }

            return s22.T(names);
        }
    }
}
