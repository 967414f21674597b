/*
 * Shows a titled row of cards that scrolls sideways and snaps page by page inside one outer list
 * item, and keeps the row's scroll position in the bound HorizontalListInfo. The first bind does
 * the one-time layout setup: layout manager, scroll listener, spacing and snap helper. Every bind
 * then builds a fresh adapter over the same items list, refills that list, refreshes it and
 * scrolls back to the saved position. The scroll listener writes position and offset into
 * whichever info is bound, so binding a recycled holder to that info later puts the row back where
 * the user left it. Clicks on inner cards go to the listener given through setClickListener.
 */
package com.jaltenix.android.ui.cards

import android.os.Build
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.PagerSnapHelper
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.databinding.DataBindingUtil

import com.phdmobi.timescity.R
import com.jaltenix.android.databinding.HorizontalRecyclerListBinding
import com.jaltenix.android.datatypes.HorizontalListInfo
import com.jaltenix.android.interfaces.HorizontalListItemClickListener
import com.jaltenix.android.managers.ViewHolderFactory
import com.jaltenix.android.ui.adapters.AdapterParams
import com.jaltenix.android.ui.adapters.GroupedRecyclerAdapter
import com.jaltenix.android.ui.widgets.decorators.HorizontalSpaceItemDecoration
import com.jaltenix.android.utils.DisplayUtils

class HorizontalListViewHolder(itemView: HorizontalRecyclerListBinding)
    : StoryViewHolder<HorizontalRecyclerListBinding, HorizontalListInfo>(
        itemView) {

    /**
     * Null until the first bind; bind also uses it to tell whether the one-time layout setup has
     * already run.
     */
    private var adapter: GroupedRecyclerAdapter? = null
    /**
     * One list instance is handed to every adapter built in setupAdapter, so it is cleared and
     * refilled in place rather than replaced.
     */
    private val items = ArrayList<AdapterParams>()
    /**
     * The info last bound; the scroll listener writes the scroll state into it.
     */
    private var currentInfo: HorizontalListInfo? = null
    var itemClickListener: HorizontalListItemClickListener? = null
        private set


    /**
     * The listener must implement HorizontalListItemClickListener; any other listener, or null,
     * makes the cast throw.
     */
    override fun setClickListener(listener: View.OnClickListener?) {
        this.itemClickListener = listener as HorizontalListItemClickListener
    }

    override fun bind(info: HorizontalListInfo?) {
        if (info == null) return
        currentInfo = info

        // Attaching a second PagerSnapHelper to the same RecyclerView throws, so layout setup runs
        // only while no adapter exists yet.
        if (adapter == null) {
            setupLayoutManager(info)
        }

        // This runs on every bind so that the callbacks and the click handler capture this info
        // rather than one from an earlier bind.
        setupAdapter(info)

        info.data?.let {
            items.clear()
            items.addAll(it)
            // The scroll comes after the refresh so the saved position refers to the new items.
            adapter?.refresh()
            (binding.recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(info.firstVisibleItemPosition, info.firstVisibleItemOffset)
        }

        info.name?.let {
            binding.tvTitle.visibility = View.VISIBLE
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.tvTitle.setText(Html.fromHtml(info.name, Html.FROM_HTML_MODE_LEGACY), TextView.BufferType.SPANNABLE)
            } else {
                binding.tvTitle.setText(Html.fromHtml(info.name), TextView.BufferType.SPANNABLE)
            }
        } ?: run {
            binding.tvTitle.visibility = View.GONE
        }

        // Zero sets no minimum here, and any minimum set by an earlier bind stays on the view.
        if (info.minHeight != 0) {
            binding.recyclerView.minimumHeight = info.minHeight

        }
    }

    fun setupAdapter(item: HorizontalListInfo) {
        val factory = ViewHolderFactory(binding.container.context)
        val callbacks = HorizontalListAdapterCallbacks(item, factory)
        adapter = GroupedRecyclerAdapter(items, callbacks)
        adapter?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(button: View?) {
                button?.let {
                    // Reports the bound info and the outer holder's adapterPosition, not the index
                    // of the inner card that was clicked.
                    itemClickListener?.onHorizontalListItemClick(button, item, adapterPosition)
                }
            }
        })
        binding.recyclerView.adapter = adapter
    }

    fun setupLayoutManager(item: HorizontalListInfo) {
        val layoutManager = LinearLayoutManager(binding.container.context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.recyclerView.layoutManager = layoutManager

        // Keeps the scroll position in the item so it can be restored on the next bind
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val item = currentInfo ?: return
                var lm: LinearLayoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
                item.firstVisibleItemPosition = lm.findFirstVisibleItemPosition()
                // x is the view's left edge relative to the list, so a card scrolled 40 px off the
                // left stores -40, which scrollToPositionWithOffset later uses to put it back; if
                // no view is found, the offset becomes 0.
                item.firstVisibleItemOffset = lm.findViewByPosition(item.firstVisibleItemPosition)?.x?.toInt() ?: 0
            }
        })

        if (adapter == null) {
            // Spacing of 8 dp converted to pixels, for example 16 px at density 2.
            binding.recyclerView.addItemDecoration(HorizontalSpaceItemDecoration(8 * DisplayUtils.getInstance().getDensity()))
        }


        // Makes flings settle on one card at a time.
        PagerSnapHelper().attachToRecyclerView(binding.recyclerView)
    }

    companion object {
        /**
         * Inflates the row layout without attaching it to the parent; the RecyclerView attaches it
         * later.
         */
        fun inflate(parent: ViewGroup): HorizontalRecyclerListBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.horizontal_recycler_list, parent, false)
    }
}
