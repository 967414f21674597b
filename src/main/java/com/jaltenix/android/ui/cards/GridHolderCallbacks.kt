/*
 * Adapter callbacks for GridHolder's inner list. ViewHolderFactory creates child holders by view
 * type, and binding passes each entry to that holder's bind.
 */
package com.jaltenix.android.ui.cards

import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.jaltenix.android.interfaces.AdapterInterfaces
import com.jaltenix.android.managers.ViewHolderFactory

class GridHolderCallbacks(private val viewHolderFactory : ViewHolderFactory) : AdapterInterfaces.RecyclerAdapterInterfaces {

    /**
     * The type arguments are erased, so the cast checks only StoryViewHolder. A null item fails
     * the non-null cast.
     */
    override fun onBindViewHolder(vh: RecyclerView.ViewHolder?, viewType: Int, item: Any?, position: Int) {
        (vh as StoryViewHolder<ViewDataBinding, Any>).bind(item as Any)
    }

    override fun onCreateViewHolder(parent: ViewGroup?, type: Int): RecyclerView.ViewHolder {
        return viewHolderFactory.createViewHolder(parent, type)
    }
}
