/*
 * Lists the lesson modes, and ties each one to a fixed lowercase string used as its stored
 * preference name. The companion converts a set of modes into a set of those strings and converts
 * such a set back, so a selection of modes can be saved as strings and restored. On the way back,
 * strings that match no mode are dropped.
 */
package com.torroro.words.domain.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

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
  CONSTRUCTOR("constructor")
  ;

  public final String getPreferenceName() {
    return this.preferenceName;
  }

  public final String preferenceName;

  private LessonType(String preferenceName) {
    this.preferenceName = preferenceName;
  }

  public static final class Companion {
    public final Set<String> lessonTypesToStringSet(Set<? extends LessonType> lessonTypes) {
      Intrinsics.checkNotNullParameter(lessonTypes, "lessonTypes");
      // The list is sized to the input set first. toSet then returns the names as a set, and each
      // constant's name is distinct, so no entries are lost.
      Collection<String> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(lessonTypes, 10));
      Iterator<? extends LessonType> iterator = lessonTypes.iterator();

      while(iterator.hasNext()) {
         destination.add(iterator.next().getPreferenceName());
      }

      return CollectionsKt.toSet(destination);
    }

    public final Set<LessonType> stringSetToLessonTypes(Set<String> stringSet){
      Intrinsics.checkNotNullParameter(stringSet, "stringSet");
      // LinkedHashSet keeps the input set's iteration order. Names that match no mode are skipped,
      // so {"Repeat", "foo"} gives {REPEAT}, and an empty input gives an empty set.
      LinkedHashSet<LessonType> destination = new LinkedHashSet<>();

      for (String name : stringSet) {
         LessonType type = this.fromString(name);
         if (type != null) {
            destination.add(type);
         }
      }
      return destination;
    }

    // Case-insensitive lookup by preference name; null when nothing matches.
    private final LessonType fromString(final String name) {
      // The first constant whose name matches wins. Names are unique, so at most one can match.
      for (LessonType type : LessonType.values()) {
         if (StringsKt.equals(type.getPreferenceName(), name, true)) {
            return type;
         }
      }
      return null;
    }

    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }

  public static final Companion Companion = new Companion(null);
}
