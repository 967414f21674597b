/*
 * Auto-complete field whose suggestions are maps; picking one puts that map's "description" value
 * into the field.
 */
package com.jaltenix.android.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

import java.util.HashMap;

public class CustomAutoCompleteTextView extends AutoCompleteTextView {


    public CustomAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected CharSequence convertSelectionToString(Object selectedItem) {
        // Each adapter item must be a HashMap, or this cast throws ClassCastException.
        return (CharSequence) ((HashMap) selectedItem).get("description");
    }
}
