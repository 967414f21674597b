/*
 * Binds each card in a horizontal video row: event cards get their position and the row's item
 * count for styling, latest-video cards get the same pair through spanIndex, and every card is
 * then bound to its item; the factory creates the card holders.
 */
package com.jaltenix.android.ui.cards

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

import com.jaltenix.android.datatypes.HorizontalListInfo
import com.jaltenix.android.interfaces.AdapterInterfaces
import com.jaltenix.android.managers.ViewHolderFactory
import android.databinding.ViewDataBinding

class VideoListAdapterCallbacks(private val info: HorizontalListInfo, private val factory: ViewHolderFactory) : AdapterInterfaces.RecyclerAdapterInterfaces {
    /**
     * item must be non-null here, because the cast to Any throws on null.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, viewType: Int, item: Any?, position: Int) {
        if (holder is EventCardViewHolder) {
            holder.setCardStyle(position, info.data.size)
        }

        if (holder is LatestVideoViewHolder) {
            holder.spanIndex(position, info.data.size)
        }

        (holder as StoryViewHolder<ViewDataBinding, Any>).bind(item as Any)
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return factory.createViewHolder(parent, viewType)
    }
}
