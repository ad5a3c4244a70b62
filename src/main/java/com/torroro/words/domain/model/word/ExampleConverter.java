/*
 * Converts a list of example entries to a JSON string and back, using the shared Gson instance. A
 * null list is stored as an empty string, and an empty string reads back as a new empty list, so
 * null comes back as an empty list.
 */
package com.torroro.words.domain.model.word;

import java.util.ArrayList;

import unnamed.GsonHolder;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.reflect.TypeToken;

public final class ExampleConverter {
   public static final com.torroro.words.domain.model.word.ExampleConverter INSTANCE;

   public static final String from(ArrayList<ExampleEntry> value) {
      if (value == null) {
         return "";
      }
      String json = GsonHolder.getGson().toJson(value);
      Intrinsics.checkNotNullExpressionValue(json, "gson.toJson(value)");
      return json;
   }

   public static final ArrayList<ExampleEntry> to(String value) {
      Intrinsics.checkNotNullParameter(value, "value");
      // The TypeToken keeps the element type, so Gson builds ExampleEntry objects instead of
      // generic maps.
      return value.length() == 0 ? new ArrayList() : (ArrayList)GsonHolder.getGson().fromJson(value, (new TypeToken<ArrayList<ExampleEntry>>() {
      }).getType());
   }

   static {
      com.torroro.words.domain.model.word.ExampleConverter instance = new com.torroro.words.domain.model.word.ExampleConverter();
      INSTANCE = instance;
   }
}
