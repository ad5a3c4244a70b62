/*
 * Command kinds that Gson reads and writes as the JSON strings catalog_update and lesson_update.
 */
package com.torroro.words.domain.model;

import com.google.gson.annotations.SerializedName;

public enum CommandType {
  @SerializedName("catalog_update")
  CATALOG_UPDATE,
  @SerializedName("lesson_update")
  LESSON_UPDATE
}
