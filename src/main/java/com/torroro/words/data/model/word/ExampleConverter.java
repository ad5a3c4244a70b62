/*
 * Turns an ExampleEntry list into a JSON string and back again.
 */
package com.torroro.words.data.model.word;

import java.util.ArrayList;

import unnamed.nd1;
import unnamed.pc0;
import unnamed.w52;

/**
 * Converter to convert word example entry list to and fro json
 *
 */

public final class ExampleConverter {
    public static final ExampleConverter INSTANCE = new ExampleConverter();

    public static final String from(ArrayList<ExampleEntry> value) {
        String json;

        // A null list is stored as an empty string, which to() reads back as a new empty list, not
        // as null.
        if (value == null) {
            json = "";
        } else {
            json = pc0.a().q(value);
            w52.d(json, "gson.toJson(value)");
        }

        return json;
    }

    public static final ArrayList<ExampleEntry> to(String value) {
        w52.e(value, "value");
        // An empty string returns a new list without parsing; any other text is parsed as an
        // ExampleEntry list.
        return value.length() == 0 ? new ArrayList<>() : (ArrayList) pc0.a().i(value, (new nd1<ArrayList<ExampleEntry>>() {
        }).getType());
    }

    private ExampleConverter() {
    }
}
