/*
 * Serializable, final pair of a translation id and its text; only translate goes through a
 * constructor check, while id is stored as given.
 */
package com.torroro.words.data.model.word;

import unnamed.w52;

/**
 * Entity to store  word translations
 *
 */
public final class TranslateEntity implements java.io.Serializable {

    public final int id;
    public final String translate;

    public TranslateEntity(int id, String translate) {
        w52.e(translate, "translate");
        this.id = id;
        this.translate = translate;
    }

    public final int getId() {
        return this.id;
    }

    public final String getTranslate() {
        return this.translate;
    }
}
