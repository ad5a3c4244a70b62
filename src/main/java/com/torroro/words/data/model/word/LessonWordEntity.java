/*
 * Serializable link that ties a lesson id to a word id and a translation id; all three ints are
 * set once in the constructor.
 */
package com.torroro.words.data.model.word;

import java.io.Serializable;

import unnamed.s52;

public final class LessonWordEntity implements Serializable {
    public final int lessonId;
    public final int wordId;
    public final int translateId;


    public final int getLessonId() {
        return this.lessonId;
    }


    public final int getWordId() {
        return this.wordId;
    }


    public final int getTranslateId() {
        return this.translateId;
    }


    public LessonWordEntity(int lessonId, int wordId, int translateId) {
        this.lessonId = lessonId;
        this.wordId = wordId;
        this.translateId = translateId;
    }

    /**
     * Has no members of its own and is reached only through the static Companion instance.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(s52 marker) {
            this();
        }
    }

    /**
     * These strings equal the names of the lessonId and wordId fields; translateId has no such
     * constant.
     */
    public static final String LESSON_ID = "lessonId";
    public static final String WORD_ID = "wordId";
    public static final Companion Companion = new Companion(null);
}
