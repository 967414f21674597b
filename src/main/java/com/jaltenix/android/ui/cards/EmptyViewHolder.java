/*
 * Holder for an empty-state row: it inflates the empty view layout and binds no data, so any
 * object, including null, may be passed to bindData.
 */
package com.jaltenix.android.ui.cards;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.phdmobi.timescity.R;
import com.jaltenix.android.databinding.EmptyViewBinding;

public class EmptyViewHolder extends BaseBindingViewHolder<EmptyViewBinding, Object> {

    public EmptyViewHolder(EmptyViewBinding binding) {
        super(binding);
    }


    public static EmptyViewBinding inflate(ViewGroup parent) {
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.empty_view, parent, false);
    }


    /**
     * Nothing is bound, so the view stays as it was inflated.
     */
    @Override
    public void bindData(Object o, int position) {

    }
}
