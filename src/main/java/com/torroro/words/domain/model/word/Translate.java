/*
 * Pairs a translation id with its text. The text is checked for null, and the id is not
 * range-checked.
 */
package com.torroro.words.domain.model.word;

import kotlin.jvm.internal.Intrinsics;

public final class Translate {
   public final int id;
   public final String translate;

   public final int getId() {
      return this.id;
   }

   public final String getTranslate() {
      return this.translate;
   }

   public Translate(int id, String translate) {
      Intrinsics.checkNotNullParameter(translate, "translate");
      this.id = id;
      this.translate = translate;
   }
}
