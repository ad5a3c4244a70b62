/*
 * Converts a TranslateEntity list to JSON text and parses it back.
 */
package com.torroro.words.data.model.word;

import java.util.ArrayList;

import unnamed.nd1;
import unnamed.pc0;
import unnamed.w52;

/**
 * Converter to convert translate entry list to and fro json
 *
 */

public final class TranslateConverter {
    public static final TranslateConverter INSTANCE = new TranslateConverter();

    public static final String from(ArrayList<TranslateEntity> value) {
        // A null list is not turned into an empty string here, unlike ExampleConverter.from.
        w52.e(value, "value");
        String json = pc0.a().q(value);
        w52.d(json, "gson.toJson(value)");
        return json;
    }

    public static final ArrayList<TranslateEntity> to(String value) {
        w52.e(value, "value");
        // An empty string gives a new empty list; any other text is parsed as a TranslateEntity
        // list.
        return value.length() == 0 ? new ArrayList<>() : (ArrayList) pc0.a().i(value, (new nd1<java.util.ArrayList<TranslateEntity>>() {
        }).getType());
    }

    private TranslateConverter() {
    }
}
