// A small working replacement of the esafirm image picker for this app: an image the user picked,
// known by its content URI.
package com.esafirm.imagepicker.model;

import android.net.Uri;

public class Image {
    private final long id;
    private final String name;
    private final Uri uri;

    public Image(long id, String name, Uri uri) {
        this.id = id;
        this.name = name;
        this.uri = uri;
    }

    public long getId() { return id; }

    public String getName() { return name; }

    public Uri getUri() { return uri; }
}
