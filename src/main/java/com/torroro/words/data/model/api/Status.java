package com.torroro.words.data.model.api;

import unnamed.fc1;

public enum Status {
  /**
   * UNKNOWN is the only constant without an fc1 string.
   */
  @fc1("Ok")
  OK, @fc1("Error")
  ERROR, @fc1("NeedConfirmation")
  NEED_CONFIRMATION, UNKNOWN;
}
