/*
 * Holds the closing block of a detail screen and fills its quote text on each bind, ignoring the
 * bound object. `factory` is a shared `Companion` whose `inflate` builds the
 * `detail_bottom_layout` binding passed to the constructor.
 */
package com.jaltenix.android.ui.cards;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.phdmobi.timescity.R;
import com.jaltenix.android.databinding.DetailBottomLayoutBinding;
import com.jaltenix.android.utils.ConstantsManager;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DetailBottomViewHolder extends StoryViewHolder<DetailBottomLayoutBinding, Object> {

    public static final Companion factory = new Companion(null);

    public DetailBottomViewHolder(DetailBottomLayoutBinding binding) {
        super(binding);
    }

    @Override
    public void bind(Object obj) {
        // Each bind sets the text anew from `ConstantsManager.getRandomQuote`, so the quote is
        // replaced whenever the holder is rebound.
        binding.quoteText.setText(ConstantsManager.getRandomQuote());
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is unused; this constructor only delegates to the private one so
         * that `factory` can be created.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final DetailBottomLayoutBinding inflate(ViewGroup parent) {
            return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.detail_bottom_layout, parent, false);
        }
    }
}
