/*
 * Immutable record that pairs an integer word id with transcription, translate and examples
 * strings; the constructor sets all four final fields without null checks, so any string may be
 * null.
 */
package com.torroro.words.data.model;

public final class UpdateWordMigration {

    public final int id;
    public final String transcription;
    public final String translate;
    /**
     * Examples are held as one string, not as a list.
     */
    public final String examples;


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

    public UpdateWordMigration(int id, String transcription, String translate, String examples) {
        this.id = id;
        this.transcription = transcription;
        this.translate = translate;
        this.examples = examples;
    }
}
