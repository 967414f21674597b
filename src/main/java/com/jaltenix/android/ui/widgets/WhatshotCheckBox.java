/*
 * Builds a labelled check box in code: a weighted TextView on the left and a tinted
 * AppCompatCheckBox on the right, both created in initView. Tapping the label toggles the box, and
 * every checked-state change is reported to the listener passed to setOnClickListener, with this
 * layout as the view. The methods find both children by position, so the label must stay child 0
 * and the box child 1.
 */
package com.jaltenix.android.ui.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;

public class WhatshotCheckBox extends LinearLayout implements CompoundButton.OnCheckedChangeListener {

    String mText;
    private boolean mIsChecked;
    /**
     * Gets a click for every checked change and never for taps on the layout itself, because
     * setOnClickListener stores it without passing it to the super class.
     */
    View.OnClickListener listener;


    public WhatshotCheckBox ( Context context ) {
        super(context,null);
        initView();
    }

    public WhatshotCheckBox ( Context context , AttributeSet attrs ) {
        this(context,attrs,0);
    }

    /**
     * Only this constructor, and the two-argument one that calls it, reads the label and initial
     * state from XML; the others leave the label empty and the box unchecked.
     */
    public WhatshotCheckBox ( Context context , AttributeSet attrs , int defStyleAttr ) {
        super(context,attrs,defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.switchButtonStyle,defStyleAttr,0);
        // The checked state defaults to false.
        mText = typedArray.getString(R.styleable.switchButtonStyle_switchText);
        mIsChecked = typedArray.getBoolean(R.styleable.switchButtonStyle_switchChecked,false);
        typedArray.recycle();
        initView();
    }

    public WhatshotCheckBox (Context context, AttributeSet attrs, int
            defStyleAttr, int defStyleRes ) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView(){
        setOrientation(HORIZONTAL);
        TextView textView = new TextView(getContext());
        LinearLayout.LayoutParams textviewParam = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        textviewParam.weight = 1;
        textView.setLayoutParams(textviewParam);
        textView.setText(mText);
        textView.setTextColor(ContextCompat.getColor(getContext(),R.color.black));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.textsize_medium));
        addView(textView);
        AppCompatCheckBox checkBox = new AppCompatCheckBox(getContext());
        checkBox.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
        // The first matching state set wins: checked uses app_color, and the empty set matches
        // every other state, giving off_black.
        checkBox.setSupportButtonTintList(new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_checked},
                        new int[]{}
                },
                new int[]{
                        ContextCompat.getColor(getContext(), R.color.app_color),
                        ContextCompat.getColor(getContext(), R.color.off_black)
                }
        ));
        addView(checkBox);
        // Set before the change listener is attached, so the initial state is not reported.
        checkBox.setChecked(mIsChecked);

        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the box, so the toggle reaches onCheckedChanged and the stored
                // listener like a direct tap.
                setChecked(!isChecked());
            }
        });
        checkBox.setOnCheckedChangeListener(this);
    }

    public boolean isChecked ( ) {
        return ((AppCompatCheckBox)getChildAt(1)).isChecked();
    }

    @Override
    public void onCheckedChanged ( CompoundButton buttonView , boolean isChecked ) {
        if(listener!=null){
            listener.onClick(this);
        }
    }

    public void setChecked(boolean flag){
        ((AppCompatCheckBox)getChildAt(1)).setChecked(flag);
    }

    /**
     * With listenChanges false the change listener is detached around the update and reattached
     * after, so the state changes without calling the stored listener.
     */
    public void setChecked ( boolean flag,boolean listenChanges){
        if(listenChanges){
            setChecked(flag);
        }else{
            ((AppCompatCheckBox)getChildAt(1)).setOnCheckedChangeListener(null);
            setChecked(flag);
            ((AppCompatCheckBox)getChildAt(1)).setOnCheckedChangeListener(this);
        }

    }

    @Override
    public void setOnClickListener ( OnClickListener l ) {
        listener = l;
    }

    /**
     * Updates both the stored text and the label at child index 0.
     */
    public void setText(String str){
        mText = str;
        ((TextView)getChildAt(0)).setText(mText);
    }
}
