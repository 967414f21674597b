package com.jaltenix.android.ui.cards;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A generic abstract {@linkplain RecyclerView.ViewHolder}
 *  for story generation
 *
 *
 * @param <T> The generic data binding class to inflate view
 *            in {@link #binding} field
 * @param <O> The model object class to bind to the view
 */
public abstract class StoryViewHolder<T extends ViewDataBinding, O> extends RecyclerView.ViewHolder
        implements View.OnClickListener{

    /**The data binding object to bind fields to*/
    public T binding;
    /**The click listener on the components*/
    View.OnClickListener clickListener;


    /**
     * The item view is the binding's root, so the binding has to be inflated before the holder is
     * built.
     */
    public StoryViewHolder(T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Binds the model data to the views
     * @param object The model data for the View Holder
     */
    public abstract void bind(O object);

    /**
     * Sets the click listener that receives the clicks forwarded by this holder
     * @param listener The listener to forward clicks to
     */
    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }


    @Override
    public void onClick(View v) {
        // With no listener set, clicks are dropped instead of forwarded.
        if (clickListener != null)
            clickListener.onClick(v);
    }

}
