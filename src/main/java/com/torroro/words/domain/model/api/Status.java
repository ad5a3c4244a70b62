/*
 * Response outcomes that Gson reads from "Ok", "Error" and "NeedConfirmation". UNKNOWN has no
 * mapped JSON name.
 */
package com.torroro.words.domain.model.api;

import com.google.gson.annotations.SerializedName;

public enum Status {
  @SerializedName("Ok")
  OK,
  @SerializedName("Error")
  ERROR,
  @SerializedName("NeedConfirmation")
  NEED_CONFIRMATION,
  UNKNOWN
}
