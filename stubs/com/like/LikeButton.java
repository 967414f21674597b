package com.like;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for LikeButton's LikeButton (LikeButton is not served by any registry here): a
 * FrameLayout that flips between liked and unliked on each click and shows the state as
 * "activated" to its children, so their state-list drawables show it.
 */
public class LikeButton extends FrameLayout implements View.OnClickListener {

    private boolean liked;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LikeButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        liked = !liked;
        setActivated(liked);
    }
}
