// A small working replacement of FloatingSearchView (arimorty 2.1.1) for this app: the text field
// of the search bar, a platform EditText.
package com.arlib.floatingsearchview.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class SearchInputView extends EditText {
    public SearchInputView(Context context) {
        super(context);
    }

    public SearchInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
