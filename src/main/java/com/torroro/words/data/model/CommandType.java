package com.torroro.words.data.model;

import unnamed.fc1;

public enum CommandType {
  /**
   * Each constant carries its string through fc1, in lowercase snake case.
   */
  @fc1("catalog_update")
  CATALOG_UPDATE, @fc1("lesson_update")
  LESSON_UPDATE;
}
