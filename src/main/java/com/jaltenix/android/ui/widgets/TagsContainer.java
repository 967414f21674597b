/*
 * Adds no behaviour to LinearLayout; its three constructors pass their arguments straight to the
 * matching superclass constructors, so it can be inflated from XML or created in code.
 */
package com.jaltenix.android.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TagsContainer extends LinearLayout {

    public TagsContainer(Context context) {
        super(context);
    }

    public TagsContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagsContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
