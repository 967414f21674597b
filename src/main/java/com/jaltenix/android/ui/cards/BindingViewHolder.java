/*
 * Generic RecyclerView holder that keeps the data-binding object whose root view became the item
 * view, so subclasses reach child views through getBinding() instead of lookups.
 */
package com.jaltenix.android.ui.cards;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

public class BindingViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder{

    private T binding;

    public BindingViewHolder(T binding) {
        super(binding.getRoot());
        setBinding(binding);
    }

    public T getBinding(){
        return binding;
    }

    public void setBinding(T binding) {
        this.binding = binding;
    }
}
