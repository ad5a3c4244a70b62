/*
 * Command kinds, read and written in JSON as "catalog_update" or "lesson_update".
 */
package com.torroro.words.data.model;

import com.google.gson.annotations.SerializedName;

public enum CommandType {
  @SerializedName("catalog_update")
  CATALOG_UPDATE, @SerializedName("lesson_update")
  LESSON_UPDATE;
}
