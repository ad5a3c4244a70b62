/*
 * API result states; UNKNOWN has no JSON name, so its constant name is used.
 */
package com.torroro.words.data.model.api;

import com.google.gson.annotations.SerializedName;

public enum Status {
  @SerializedName("Ok")
  OK, @SerializedName("Error")
  ERROR, @SerializedName("NeedConfirmation")
  NEED_CONFIRMATION, UNKNOWN;
}
