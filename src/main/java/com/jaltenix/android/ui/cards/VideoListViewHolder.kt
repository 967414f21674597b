/*
 * Shows a titled row of video cards that scrolls sideways and snaps page by page inside one outer
 * list item, and saves its scroll position in the bound HorizontalListInfo. The first bind does
 * the one-time layout setup. Each bind then makes a new adapter over the shared items list,
 * refills the list and scrolls back to the saved position and offset. Inner cards are bound
 * through VideoListAdapterCallbacks, and clicks are passed on with the bound info and this
 * holder's adapter position. No spacing decoration is added, and when the first visible view can't
 * be found, the saved offset stays unchanged.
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
import com.jaltenix.android.databinding.HorizontalRecyclerListVideosBinding
import com.jaltenix.android.datatypes.HorizontalListInfo
import com.jaltenix.android.interfaces.HorizontalListItemClickListener
import com.jaltenix.android.managers.ViewHolderFactory
import com.jaltenix.android.ui.adapters.AdapterParams
import com.jaltenix.android.ui.adapters.GroupedRecyclerAdapter

class VideoListViewHolder(itemView: HorizontalRecyclerListVideosBinding)
    : StoryViewHolder<HorizontalRecyclerListVideosBinding, HorizontalListInfo>(
        itemView) {

    /**
     * Null until the first bind; bind also uses it to decide whether the layout setup still has to
     * run.
     */
    private var adapter: GroupedRecyclerAdapter? = null
    /**
     * The same list instance is given to every new adapter, so it is cleared and refilled in
     * place.
     */
    private val items = ArrayList<AdapterParams>()
    /**
     * The info last bound; the scroll listener stores the scroll position and offset in it.
     */
    private var boundInfo: HorizontalListInfo? = null
    var itemClickListener: HorizontalListItemClickListener? = null
        private set


    /**
     * The listener must implement HorizontalListItemClickListener, or be non-null, or the cast
     * throws.
     */
    override fun setClickListener(listener: View.OnClickListener?) {
        this.itemClickListener = listener as HorizontalListItemClickListener
    }

    override fun bind(info: HorizontalListInfo?) {
        if (info == null) return
        boundInfo = info

        // The layout setup attaches a PagerSnapHelper, which throws if it is attached twice, so
        // the setup runs only once per holder.
        if (adapter == null) {
            setupLayoutManager(info)
        }

        // A fresh adapter on each bind lets the callbacks and the click handler see the info being
        // bound now.
        setupAdapter(info)

        info.data?.let {
            items.clear()
            items.addAll(it)
            // Scrolling after the refresh makes the saved position point into the new items.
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

        // A value of zero leaves the view's current minimum height untouched.
        if (info.minHeight != 0) {
            binding.recyclerView.minimumHeight = info.minHeight

        }
    }

    fun setupAdapter(item: HorizontalListInfo) {
        val factory = ViewHolderFactory(binding.container.context)
        val callbacks = VideoListAdapterCallbacks(item, factory)
        adapter = GroupedRecyclerAdapter(items, callbacks)
        adapter?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(button: View?) {
                button?.let {
                    // Passes the outer holder's adapterPosition, not the inner card's index.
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
                val current = boundInfo ?: return
                var lm: LinearLayoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
                // After a scroll that leaves card 3 partly off the left edge, 3 is stored here as
                // the position.
                current.firstVisibleItemPosition = lm.findFirstVisibleItemPosition()
                // When no view is found for that position, the earlier offset stays; otherwise x
                // is the card's left edge relative to the list, for example -40 for a card 40 px
                // off screen.
                lm.findViewByPosition(current.firstVisibleItemPosition)?.let {
                    current.firstVisibleItemOffset = it.x.toInt()
                }
            }
        })

        if (adapter == null) {
        }


        // Makes each fling stop on a single card.
        PagerSnapHelper().attachToRecyclerView(binding.recyclerView)
    }

    companion object {
        /**
         * Inflates the video row layout without attaching it; the RecyclerView adds it to the
         * parent.
         */
        fun inflate(parent: ViewGroup): HorizontalRecyclerListVideosBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.horizontal_recycler_list_videos, parent, false)
    }
}
