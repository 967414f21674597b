/*
 * Renders an event card with a title, a genre and a bookmark state, above a horizontal two-row
 * grid of inner cards. bind refreshes the header views on every call. The inner RecyclerView, its
 * ViewHolderFactory and its GroupedRecyclerAdapter are built only on a holder's first bind and
 * reused after that. Share, bookmark and root clicks go to the listener stored through
 * setClickListener. A click on an inner item goes to the same listener cast to
 * RecyclerViewItemClickListener, together with the bound entity and this card's adapter position.
 */
package com.jaltenix.android.ui.cards;

import android.databinding.DataBindingUtil;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.phdmobi.timescity.R;
import com.jaltenix.android.databinding.CollectionViewForEventsBinding;
import com.jaltenix.android.datatypes.NewEventType;
import com.jaltenix.android.datatypes.WhatsHotEntity;
import com.jaltenix.android.interfaces.AdapterInterfaces;
import com.jaltenix.android.interfaces.RecyclerViewItemClickListener;
import com.jaltenix.android.managers.GridSpanSizeLookup;
import com.jaltenix.android.managers.ViewHolderFactory;
import com.jaltenix.android.ui.adapters.AdapterParams;
import com.jaltenix.android.ui.adapters.GroupedRecyclerAdapter;
import com.jaltenix.android.ui.widgets.CustomLikeButton;
import com.jaltenix.android.ui.widgets.decorators.ListItemDecorator;
import com.jaltenix.android.utils.DisplayUtils;

import java.util.ArrayList;

/**
 When binding, this holder sets itself as the click listener of the share button and the root layout.
 */

public class EventCollectionViewHolder extends StoryViewHolder<CollectionViewForEventsBinding, NewEventType> {

    /**
     * Null until the first bind; bind tests it to decide whether setupRecycler still has to run.
     */
    private GroupedRecyclerAdapter adapter;
    private ViewHolderFactory viewHolderFactory;
    /**
     * Item parameters handed to the inner adapter; bind clears this list at the start of each
     * call.
     */
    private ArrayList<AdapterParams> params = new ArrayList<>();
    /**
     * Entity from the latest bind, read when an inner item is clicked so the listener receives the
     * current card's data.
     */
    private WhatsHotEntity boundEntity;
    /**
     * Assigned when the holder is constructed, and assigned again from clickListener on each inner
     * item click, so a listener stored later through setClickListener is still the one called.
     */
    private RecyclerViewItemClickListener listener = (RecyclerViewItemClickListener) clickListener;

    public EventCollectionViewHolder(CollectionViewForEventsBinding binding) {
        super(binding);
    }

    public static CollectionViewForEventsBinding inflate(ViewGroup parent) {
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.collection_view_for_events,
                parent, false);
    }

    /**
     * Builds the inner list once per holder. It sets up a horizontal GridLayoutManager with span
     * count 2, which gives two rows because spans run across the scroll direction. Then it adds
     * the inner adapter, a span size lookup, a spacing decoration and a click handler, and
     * attaches the adapter last.
     */
    private void setupRecycler(final WhatsHotEntity entity) {
        final GridLayoutManager gridLayoutManager
                = new GridLayoutManager(binding.getRoot().getContext(), 2, LinearLayoutManager.HORIZONTAL, false);
        binding.eventRecycler.setLayoutManager(gridLayoutManager);
        viewHolderFactory = new ViewHolderFactory(binding.getRoot().getContext());
        // Inner holders are made by the factory and must be StoryViewHolders. Each item view is
        // tagged with its position.
        adapter = new GroupedRecyclerAdapter(params, new AdapterInterfaces.RecyclerAdapterInterfaces() {
            @Override
            public void onBindViewHolder(final RecyclerView.ViewHolder holder, int viewType, Object data, int position) {
                ((StoryViewHolder) holder).bind(data);
                holder.itemView.setTag(position);
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                return viewHolderFactory.createViewHolder(parent, type);
            }
        });

        gridLayoutManager.setSpanSizeLookup(new GridSpanSizeLookup(4, 1, 2));
        // Spacing is 8 times the display density, and the int cast drops any fraction: at density
        // 2.625 it is 21 pixels.
        binding.eventRecycler.addItemDecoration(new ListItemDecorator((int) (8 * DisplayUtils.getInstance().getDensity())));
        // The position passed on is this outer card's adapter position, not the position of the
        // inner item. A listener that is not a RecyclerViewItemClickListener makes the cast throw
        // ClassCastException.
        adapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener = (RecyclerViewItemClickListener) clickListener;
                if (listener != null)
                    listener.onClick(v, boundEntity, getAdapterPosition());
            }
        });
        binding.eventRecycler.setAdapter(adapter);
    }

    /**
     * The bookmark shows as liked only when getFollowing returns exactly 1. The genre reads the
     * category's name, so getCatagoryNewEvent must not return null.
     */
    @Override
    public void bind(NewEventType entity) {
        params.clear();
        boundEntity = entity;
        int isFollowing = entity.getFollowing();
        String name = entity.getName();
        binding.bookmarkButton.setLiked(isFollowing == 1);
        // The name is parsed as HTML and shown as plain text. API 24 and later pass
        // FROM_HTML_MODE_LEGACY; older versions use the one-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.eventTitleText.setText(Html.fromHtml(name, Html.FROM_HTML_MODE_LEGACY).toString());
        } else {
            binding.eventTitleText.setText(Html.fromHtml(name).toString());
        }
        binding.genreText.setText(entity.getCatagoryNewEvent().getName());

        // the inner list is only set up once per holder
        if (this.adapter == null) {
            setupRecycler(entity);
        }

        // Each clickable view is tagged with this card's adapter position, because the listener
        // receives only the clicked view.
        binding.shareButton.setTag(getAdapterPosition());
        binding.shareButton.setOnClickListener(this);

        binding.bookmarkButton.setTag(getAdapterPosition());
        // Liking and unliking both forward the button as the clicked view, so the listener gets
        // the same call in either case.
        binding.bookmarkButton.setOnLikeListener(new CustomLikeButton.OnLikeListener() {
            @Override
            public void liked(CustomLikeButton likeButton) {
                if (clickListener != null) {
                    clickListener.onClick(likeButton);
                }

            }

            @Override
            public void unLiked(CustomLikeButton unLikeButton) {
                if (clickListener != null) {
                    clickListener.onClick(unLikeButton);
                }

            }
        });


        // The root reaches the stored listener through the inherited onClick.
        binding.rootLayout.setTag(getAdapterPosition());
        binding.rootLayout.setOnClickListener(this);

    }
}
