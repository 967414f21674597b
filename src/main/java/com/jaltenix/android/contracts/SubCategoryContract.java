/*
 * Declares the contract for a sub-category screen: a presenter-side type bound to SubCategoryView,
 * whose callbacks show new entities and sub-categories, clear the list and toggle its footer.
 */
package com.jaltenix.android.contracts;

import com.jaltenix.android.base.BaseListView;
import com.jaltenix.android.base.BasePresenter;
import com.jaltenix.android.datatypes.ShoppingSubCategory;
import com.jaltenix.android.datatypes.WhatshotNewEntities;

import java.util.ArrayList;

public interface SubCategoryContract {
    interface SubCategoryBaseView extends BasePresenter<SubCategoryView> {
    }

    interface SubCategoryView extends BaseListView {
        void showNewEntities(ArrayList<WhatshotNewEntities> data);

        void clearList();

        void showListFooter();

        void showSubCategories(ArrayList<ShoppingSubCategory> list);

        void hideListFooter();
    }
}
