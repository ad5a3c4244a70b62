package com.torroro.words.data.model.word;

import unnamed.w52;

/**
 * Helper to check is it favorite lesson
 *
 */
public final class LessonEntityKt {

    /**
     * Favorite lesson always has id 2
     *
     * @return boolean
     */
    public static final boolean isFavorite(LessonEntity $this$isFavorite) {
        w52.e($this$isFavorite, "$this$isFavorite");
        // Any lesson stored with id 2 counts as favorite, whatever its other fields.
        return $this$isFavorite.getId() == 2;
    }
}
