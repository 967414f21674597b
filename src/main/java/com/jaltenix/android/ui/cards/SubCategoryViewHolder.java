/*
 * Turns a ShoppingSubCategoryResult into a row of tappable chips, one per subcategory whose id is
 * not empty. Each chip carries its subcategory as a tag and forwards taps to the inherited
 * clickListener. The "see all" view taps go to this holder, and the static factory inflates the
 * row layout.
 */
package com.jaltenix.android.ui.cards;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.phdmobi.timescity.R;
import com.jaltenix.android.data.network.models.ShoppingSubCategoryResult;
import com.jaltenix.android.databinding.SubKeywordItemviewBinding;
import com.jaltenix.android.databinding.SubcategoryItemViewBinding;
import com.jaltenix.android.datatypes.ShoppingSubCategory;
import com.jaltenix.android.utils.DisplayUtils;

import java.util.ArrayList;

public final class SubCategoryViewHolder extends StoryViewHolder<SubcategoryItemViewBinding, ShoppingSubCategoryResult> {

    public SubCategoryViewHolder(SubcategoryItemViewBinding itemView) {
        super(itemView);
    }

    @Override
    public void bind(ShoppingSubCategoryResult item) {
        // The instanceof test passes for any non-null item, so only a null item skips binding.
        if (item instanceof ShoppingSubCategoryResult) {
            // The subcategory list must be non-null, because the loop below iterates it directly.
            ArrayList<ShoppingSubCategory> shoppingSubCategories = item.getShoppingSubCategories();
            binding.root.setVisibility(View.VISIBLE);
            // Old chips are removed first so a recycled row does not pile up chips from earlier
            // binds.
            binding.horizontalFlowLayout.removeAllViews();
            for (ShoppingSubCategory subCategory : shoppingSubCategories) {
                SubKeywordItemviewBinding chipBinding = DataBindingUtil.inflate(LayoutInflater.from(itemView.getContext()), R.layout.sub_keyword_itemview, null, false);
                // The chip keeps its subcategory as a tag, so the click listener can read which
                // one was tapped from the view.
                chipBinding.root.setTag(subCategory);
                // Entries with an empty id are inflated but never added; a null id still passes
                // this check.
                if( !"".equals(subCategory.getId()))
                {
                    chipBinding.tvShoppingCatagories.setText(subCategory.getName());
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Each side gets 6 × density pixels, so a density of 2 gives 12-pixel margins.
                    params.setMargins(DisplayUtils.getInstance().getDensity() * 6, DisplayUtils.getInstance().getDensity() * 6, DisplayUtils.getInstance().getDensity() * 6, DisplayUtils.getInstance().getDensity() * 6);
                    chipBinding.root.setLayoutParams(params);
                    // Chip taps go to clickListener only when one is set; otherwise they do
                    // nothing.
                    chipBinding.root.setOnClickListener((view) -> {
                        if (clickListener != null) {
                            clickListener.onClick(view);
                        }
                    });
                    binding.horizontalFlowLayout.addView(chipBinding.getRoot());

                }
            }
            binding.seeAll.setOnClickListener(this);

        }
    }

    public static final SubCategoryFactory factory = new SubCategoryFactory();

    public static final class SubCategoryFactory {
        public final SubcategoryItemViewBinding inflate(ViewGroup parent) {
            return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.subcategory_item_view, parent, false);
        }

        private SubCategoryFactory() {
        }
    }

}
