/*
 * Immutable record of new transcription, translation and example text for the word with the given
 * id. None of the strings is checked for null, so any of them may be null.
 */
package com.torroro.words.domain.model;

public final class UpdateWordMigration {
  public final int id;

  public final int getId() {
    return this.id;
  }

  public final String getTranscription() {
    return this.transcription;
  }

  public final String getTranslate() {
    return this.translate;
  }

  public final String getExamples() {
    return this.examples;
  }

  public final String transcription;
  public final String translate;
  public final String examples;

  public UpdateWordMigration(int id, String transcription, String translate, String examples) {
    this.id = id;
    this.transcription = transcription;
    this.translate = translate;
    this.examples = examples;
  }
}
