/*
 * Holder for a placeholder row inflated from the empty_view layout. bind ignores its argument and
 * leaves the view unchanged, so the row looks the same at every position.
 */
package com.jaltenix.android.ui.cards;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.phdmobi.timescity.R;
import com.jaltenix.android.databinding.EmptyViewBinding;

public class EmptyViewHolder2 extends StoryViewHolder<EmptyViewBinding, Object> {

    public EmptyViewHolder2(EmptyViewBinding binding) {
        super(binding);
    }

    public static EmptyViewBinding inflate(ViewGroup parent) {
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.empty_view, parent, false);
    }

    @Override
    public void bind(Object entity) {

    }
}
