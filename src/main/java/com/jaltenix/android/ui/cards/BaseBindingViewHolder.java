/*
 * Base for data-binding RecyclerView holders: it keeps the inflated binding, whose root becomes
 * the item view, and hands any click it receives to one optional listener. Subclasses fill their
 * views in bindData and register the holder itself as a view's click listener, so those clicks
 * reach whatever listener setClickListener stored last.
 */
package com.jaltenix.android.ui.cards;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseBindingViewHolder<T extends ViewDataBinding, O> extends RecyclerView.ViewHolder implements View.OnClickListener {
    public T binding;
    View.OnClickListener clickListener;

    public BaseBindingViewHolder(T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public abstract void bindData(O o, int position);

    @Override
    public void onClick(View v) {
        // A null listener turns the click into a no-op, so views can be clicked before
        // setClickListener is called.
        if (clickListener != null)
            clickListener.onClick(v);
    }
}
