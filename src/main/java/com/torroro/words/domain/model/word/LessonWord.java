/*
 * Holds three ids: a lesson, a word and a translation. LESSON_ID and WORD_ID store the names of
 * the lessonId and wordId fields as strings. The companion has no members besides its
 * constructors.
 */
package com.torroro.words.domain.model.word;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LessonWord implements Serializable {
   public final int lessonId;
   public final int wordId;
   public final int translateId;
   public static final com.torroro.words.domain.model.word.LessonWord.Companion Companion = new com.torroro.words.domain.model.word.LessonWord.Companion(null);
   public static final String LESSON_ID = "lessonId";
   public static final String WORD_ID = "wordId";

   public final int getLessonId() {
      return this.lessonId;
   }

   public final int getWordId() {
      return this.wordId;
   }

   public final int getTranslateId() {
      return this.translateId;
   }

   /**
    * The constructor checks no ranges, so any int values are accepted as ids.
    */
   public LessonWord(int lessonId, int wordId, int translateId) {
      this.lessonId = lessonId;
      this.wordId = wordId;
      this.translateId = translateId;
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
