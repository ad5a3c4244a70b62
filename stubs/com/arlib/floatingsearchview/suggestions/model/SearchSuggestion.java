// A small working replacement of FloatingSearchView (arimorty 2.1.1) for this app, which can't run
// beside AndroidX (its classes and layouts need the old support library): a suggestion shown under
// the search bar.
package com.arlib.floatingsearchview.suggestions.model;

import android.os.Parcelable;

public interface SearchSuggestion extends Parcelable {
    /** The text the suggestion shows. */
    String getBody();
}
