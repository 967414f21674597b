/*
 * Shows a section header with the list's name. Only for the "For You" section is the top separator
 * hidden, and a filter label with the selected city is shown when the item's for-you flag is 1.
 */
package com.jaltenix.android.ui.cards;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.phdmobi.timescity.R;
import com.jaltenix.android.databinding.TitleViewBinding;
import com.jaltenix.android.datatypes.HorizontalListInfo;
import com.jaltenix.android.utils.ConstantsManager;

public final class TitleViewHolder extends StoryViewHolder<TitleViewBinding, HorizontalListInfo> {

	public TitleViewHolder(TitleViewBinding itemView) {
		super(itemView);
	}

	@Override
	public void bind(HorizontalListInfo item) {
		binding.titleView.setText(item.getName());
		// Separator and filter are reset first so a reused holder does not keep the "For You"
		// state.
		binding.topSeparator.setVisibility(View.VISIBLE);
		binding.filter.setVisibility(View.GONE);
		// The match is exact and case-sensitive.
		if(item.getName().equals("For You")) {
			binding.topSeparator.setVisibility(View.GONE);
			if(item.getForyouTab()==1) {
				binding.filter.setVisibility(View.VISIBLE);
				binding.filter.setText(ConstantsManager.getSelectedCityName());
				// Registers this holder as the listener, so the click handling lives in
				// StoryViewHolder.
				binding.filter.setOnClickListener(this);
			}
		}
	}

	/**
	 * Inflation is offered through a shared Factory instance instead of a static method; it
	 * returns a detached binding.
	 */
	public static final Factory factory = new Factory();

	public static final class Factory {

		public TitleViewBinding inflate(ViewGroup parent) {
			return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
					R.layout.title_view, parent, false);
		}
	}
}
