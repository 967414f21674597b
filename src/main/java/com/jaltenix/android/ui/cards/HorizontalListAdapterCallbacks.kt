/*
 * Binds the cards of a horizontal row: event and trending cards first get their position and the
 * row's item count so they can style themselves, then each card binds its own item; the factory
 * passed in creates every card holder.
 */
package com.jaltenix.android.ui.cards

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

import com.jaltenix.android.datatypes.HorizontalListInfo
import com.jaltenix.android.interfaces.AdapterInterfaces
import com.jaltenix.android.managers.ViewHolderFactory
import android.databinding.ViewDataBinding

class HorizontalListAdapterCallbacks(private val info: HorizontalListInfo, private val factory: ViewHolderFactory) : AdapterInterfaces.RecyclerAdapterInterfaces {
    /**
     * Every holder the factory makes must be a StoryViewHolder, or the final cast throws; its
     * generic arguments are not checked at runtime.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, viewType: Int, item: Any?, position: Int) {
        if (holder is EventCardViewHolder) {
            holder.setCardStyle(position, info.data.size)
        }

        if (holder is TrendingCardViewHolder) {
            holder.setEventBackground(position, info.data.size)
        }

        (holder as StoryViewHolder<ViewDataBinding, Any>).bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return factory.createViewHolder(parent, viewType)
    }
}
