/*
 * A labelled radio control: a horizontal row holding a weighted TextView label at index 0 and an
 * AppCompatRadioButton at index 1. isChecked, setChecked and setText reach the two children by
 * those indices. Tapping the label toggles the button, and every checked-state change is forwarded
 * to the listener given to setOnClickListener. The label text and starting state are read from XML
 * only through the attribute-reading constructor.
 */
package com.jaltenix.android.ui.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;

public class WhatsHotRadioButton extends LinearLayout implements CompoundButton.OnCheckedChangeListener {

    /**
     * Called with this row as the view on every checked-state change, not on taps as such.
     */
    View.OnClickListener listener;
    String mText;
    private boolean mIsChecked;

    public WhatsHotRadioButton(Context context) {
        super(context, null);
        initView();
    }

    public WhatsHotRadioButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only this constructor, and the two-argument one that delegates here, reads switchText and
     * switchChecked; the others start with no label and unchecked.
     */
    public WhatsHotRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.switchButtonStyle, defStyleAttr, 0);
        mText = typedArray.getString(R.styleable.switchButtonStyle_switchText);
        mIsChecked = typedArray.getBoolean(R.styleable.switchButtonStyle_switchChecked, false);
        typedArray.recycle();
        initView();
    }

    public WhatsHotRadioButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        setOrientation(LinearLayout.HORIZONTAL);

        // Create TextView
        TextView tv = new TextView(getContext());
        // Zero width with weight 1 makes the label take all the width the button leaves.
        LayoutParams layoutParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1;
        tv.setLayoutParams(layoutParams);
        tv.setText(mText);
        tv.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textsize_medium));
        addView(tv);

        // Create Radio button
        AppCompatRadioButton button = new AppCompatRadioButton(getContext());
        button.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The first matching state wins: app_color when checked, and the empty state set catches
        // every other state as off_black.
        button.setSupportButtonTintList(new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_checked},
                        new int[]{}
                },
                new int[]{
                        ContextCompat.getColor(getContext(), R.color.app_color),
                        ContextCompat.getColor(getContext(), R.color.off_black)
                }
        ));
        addView(button);

        // Set before the change listener is attached, so the initial state notifies nobody.
        button.setChecked(mIsChecked);

        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the button itself, as a RadioButton, can only check it; a tap on the
                // label also unchecks it.
                setChecked(!isChecked());
            }
        });
        button.setOnCheckedChangeListener(this);
    }

    public boolean isChecked() {
        return ((AppCompatRadioButton) getChildAt(1)).isChecked();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (listener != null) {
            listener.onClick(WhatsHotRadioButton.this);
        }
    }

    public void setChecked(boolean isChecked) {
        ((AppCompatRadioButton) getChildAt(1)).setChecked(isChecked);
    }

    /**
     * With isOnTap false, the listener is detached around the change, so a programmatic update
     * does not notify the listener.
     */
    public void setChecked(boolean isChecked, boolean isOnTap) {
        if (isOnTap) {
            ((AppCompatRadioButton) getChildAt(1)).setChecked(isChecked);
        } else {
            ((AppCompatRadioButton) getChildAt(1)).setOnCheckedChangeListener(null);
            ((AppCompatRadioButton) getChildAt(1)).setChecked(isChecked);
            ((AppCompatRadioButton) getChildAt(1)).setOnCheckedChangeListener(this);
        }
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        listener = l;
    }

    public void setText(String s) {
        mText = s;
        ((TextView) getChildAt(0)).setText(s);
    }
}
