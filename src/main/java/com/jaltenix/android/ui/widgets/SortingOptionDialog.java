/*
 * Shows a dialog listing six sort orders and reports the one tapped. The constructor sets the
 * content view right away, puts a checkmark at the end of the row whose constant equals the
 * current sorting, and registers the dialog as each row's click handler. onClick maps the row id
 * back to its constant, notifies the listener and dismisses. onCreate widens the window to full
 * width when the dialog is created.
 */
package com.jaltenix.android.ui.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.StringDef;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;

public class SortingOptionDialog extends Dialog implements View.OnClickListener {

    /**
     * These string values are passed to the listener and compared with the current sorting, so
     * callers must pass exactly these constants for a checkmark to appear.
     */
    public static final String NEAREST_TO_FARTHEST = "nearestToFarthest";
    public static final String FARTHEST_TO_NEAREST = "farthestToNearest";
    public static final String RELEVANCE = "relvence";
    public static final String NOW_TO_LATER = "nowToLater";
    public static final String LATER_TO_NOW = "laterToNow";
    public static final String POPULARITY = "popularity";

    /**
     * Lets lint check that only the six constants are passed where this annotation appears; it
     * adds no check at runtime.
     */
    @StringDef({NEAREST_TO_FARTHEST,FARTHEST_TO_NEAREST,RELEVANCE,POPULARITY,NOW_TO_LATER,LATER_TO_NOW})
    public @interface SortingMethod{

    }

    public interface InteractionListener {
        void onOptionItemSelected(@SortingMethod String selectedOption);
    }

    InteractionListener mListener;

    /**
     * Read only in init to place the checkmark; it is not updated when an option is picked, since
     * the dialog closes on each pick.
     */
    @SortingMethod String mCurrentSorting;

    /**
     * currentSorting must be non-null because init calls equals on it, and listener must be
     * non-null before any row is tapped.
     */
    public SortingOptionDialog(Context context, InteractionListener listener,@SortingMethod String
            currentSorting) {
        super(context);
        mListener = listener;
        mCurrentSorting = currentSorting;
        init();

    }
    private void init() {
        // Setting the content view in the constructor, before onCreate, lets findViewById return
        // the rows at once.
        setContentView(R.layout.dialog_sorting_options);
        TextView tv = (TextView) findViewById(R.id.tv_relevance);
        tv.setOnClickListener(this);

        // At most one row gets the checkmark because the six constants are distinct; a value
        // matching none marks no row.
        if(mCurrentSorting.equals(RELEVANCE)){
            tv.setCompoundDrawablesWithIntrinsicBounds(null,null, ContextCompat.getDrawable(getContext(), R.drawable.checkmark), null);
        }

        TextView popularity = (TextView) findViewById(R.id.tv_popularity);
        popularity.setOnClickListener(this);

        if(mCurrentSorting.equals(POPULARITY)){
            popularity.setCompoundDrawablesWithIntrinsicBounds(null,null, ContextCompat.getDrawable(getContext(), R.drawable.checkmark), null);
        }

        TextView nearestToFarthest = (TextView) findViewById(R.id.tv_nearest_to_farthest);
        nearestToFarthest.setOnClickListener(this);

        if(mCurrentSorting.equals(NEAREST_TO_FARTHEST)){
            nearestToFarthest.setCompoundDrawablesWithIntrinsicBounds(null,null, ContextCompat.getDrawable(getContext(), R.drawable.checkmark), null);
        }

        TextView farthestToNearest = (TextView) findViewById(R.id.tv_farthest_to_nearest);
        farthestToNearest.setOnClickListener(this);

        if(mCurrentSorting.equals(FARTHEST_TO_NEAREST)){
            farthestToNearest.setCompoundDrawablesWithIntrinsicBounds(null,null, ContextCompat.getDrawable(getContext(), R.drawable.checkmark), null);
        }

        TextView laterToNow = (TextView) findViewById(R.id.tv_later_to_now);
        laterToNow.setOnClickListener(this);
        if(mCurrentSorting.equals(LATER_TO_NOW)){
            laterToNow.setCompoundDrawablesWithIntrinsicBounds(null,null, ContextCompat.getDrawable(getContext(), R.drawable.checkmark), null);
        }

        TextView nowToLater = (TextView) findViewById(R.id.tv_now_to_later);
        nowToLater.setOnClickListener(this);

        if(mCurrentSorting.equals(NOW_TO_LATER)){
            nowToLater.setCompoundDrawablesWithIntrinsicBounds(null,null, ContextCompat.getDrawable(getContext(), R.drawable.checkmark), null);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_relevance:{
                mListener.onOptionItemSelected(RELEVANCE);
            }break;

            case R.id.tv_popularity: {
                mListener.onOptionItemSelected(POPULARITY);
            }break;

            case R.id.tv_nearest_to_farthest: {
                mListener.onOptionItemSelected(NEAREST_TO_FARTHEST);
            }break;

            case R.id.tv_farthest_to_nearest: {
                mListener.onOptionItemSelected(FARTHEST_TO_NEAREST);
            }break;

            case R.id.tv_later_to_now: {
                mListener.onOptionItemSelected(LATER_TO_NOW);
            }break;

            case R.id.tv_now_to_later: {
                mListener.onOptionItemSelected(NOW_TO_LATER);
            }break;
        }

        // Runs after the switch, so a click from a view with no matching id notifies no one but
        // still closes the dialog.
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the width is changed; the other window attributes are written back as they were
        // read.
        WindowManager.LayoutParams wmlp = getWindow().getAttributes();
        wmlp.width = RelativeLayout.LayoutParams.MATCH_PARENT;

        getWindow().setAttributes(wmlp);
    }
}
