/*
 * Holder for a "view more" row whose only action is the viewMore view. bind ignores the entity and
 * makes the holder that view's click listener, so clicks pass through the inherited onClick to the
 * stored listener. Inflation is reached through the static COMPANION object.
 */
package com.jaltenix.android.ui.cards;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.phdmobi.timescity.R;
import com.jaltenix.android.databinding.ViewMoreViewBinding;
import com.jaltenix.android.datatypes.WhatsHotEntity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MoreViewHolder extends StoryViewHolder<ViewMoreViewBinding, WhatsHotEntity> {

    /**
     * Shared instance through which callers reach inflate.
     */
    public static final Companion COMPANION = new Companion(null);


    public MoreViewHolder( ViewMoreViewBinding viewMoreViewBinding) {
        super(viewMoreViewBinding);
        // Kotlin's runtime check throws if the binding is null, and names it "itemView" in the
        // message.
        Intrinsics.checkParameterIsNotNull(viewMoreViewBinding, "itemView");
    }


    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is not used; this constructor only delegates to the private one.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }


        /**
         * Inflates without attaching to the parent. The check throws if inflation returned null,
         * and the result is then cast to the concrete binding type.
         */
        public final ViewMoreViewBinding inflate( ViewGroup viewGroup) {
            Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
            ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.view_more_view, viewGroup, false);
            Intrinsics.checkExpressionValueIsNotNull(inflate, "DataBindingUtil.inflate(\u2026more_view, parent, false)");
            return (ViewMoreViewBinding) inflate;
        }
    }


    @Override
    public void bind(WhatsHotEntity whatsHotEntity) {
        this.binding.viewMore.setOnClickListener(this);
    }
}
