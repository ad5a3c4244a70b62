/*
 * Converts a list of translations to a JSON string and back, using the shared Gson instance.
 * Unlike ExampleConverter, from rejects a null list instead of writing an empty string. An empty
 * string still reads back as a new empty list.
 */
package com.torroro.words.domain.model.word;

import java.util.ArrayList;

import unnamed.GsonHolder;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.reflect.TypeToken;

public final class TranslateConverter {
   public static final com.torroro.words.domain.model.word.TranslateConverter INSTANCE;

   public static final String from(ArrayList<Translate> value) {
      Intrinsics.checkNotNullParameter(value, "value");
      String json = GsonHolder.getGson().toJson(value);
      Intrinsics.checkNotNullExpressionValue(json, "gson.toJson(value)");
      return json;
   }

   public static final ArrayList<Translate> to(String value) {
      Intrinsics.checkNotNullParameter(value, "value");
      // Non-empty text is parsed with a TypeToken, so the elements come back as Translate objects.
      return value.length() == 0 ? new ArrayList() : (ArrayList)GsonHolder.getGson().fromJson(value, (new TypeToken<ArrayList<Translate>>() {
      }).getType());
   }

   static {
      com.torroro.words.domain.model.word.TranslateConverter instance = new com.torroro.words.domain.model.word.TranslateConverter();
      INSTANCE = instance;
   }
}
