/*
 * Binds a collection story card: the author row, a title with HTML markup reduced to plain text,
 * the first tag, a bookmark toggle, and a horizontal two-row grid previewing places from the
 * collection. The first bind builds the inner adapter over the items list. Every bind clears and
 * refills that same list and then refreshes the adapter. Clicks on the share, tag, author, card
 * and bookmark views go to the inherited click handling, with the adapter position stored as each
 * view's tag. Taps inside the inner grid report the collection entity itself.
 */
package com.jaltenix.android.ui.cards;

import android.databinding.DataBindingUtil;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.phdmobi.timescity.R;
import com.jaltenix.android.databinding.CollectionViewBinding;
import com.jaltenix.android.datatypes.CollectionStoryListItem;
import com.jaltenix.android.datatypes.PlaceType;
import com.jaltenix.android.datatypes.StoryType;
import com.jaltenix.android.datatypes.UserInfo;
import com.jaltenix.android.datatypes.WhatsHotEntity;
import com.jaltenix.android.interfaces.AdapterInterfaces;
import com.jaltenix.android.interfaces.RecyclerViewItemClickListener;
import com.jaltenix.android.managers.GridSpanSizeLookup;
import com.jaltenix.android.managers.ViewHolderFactory;
import com.jaltenix.android.ui.adapters.AdapterParams;
import com.jaltenix.android.ui.adapters.GroupedRecyclerAdapter;
import com.jaltenix.android.ui.widgets.CustomLikeButton;
import com.jaltenix.android.ui.widgets.decorators.ListItemDecorator;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.DisplayUtils;
import com.jaltenix.android.utils.image.ImageRequest;

import java.util.ArrayList;

public class CollectionViewHolder extends StoryViewHolder<CollectionViewBinding, WhatsHotEntity> {

    private ViewHolderFactory viewHolderFactory;
    private GroupedRecyclerAdapter adapter;
    private RecyclerViewItemClickListener itemClickListener;
    /**
     * Rows for the inner grid. The adapter is built over this list in setupList, and bind refills
     * it before each refresh.
     */
    private ArrayList<AdapterParams> items = new ArrayList<>();
    /**
     * Latest entity passed to bind. The inner-grid click handler is created only once, in
     * setupList, so it reads this field to report the current collection rather than the first one
     * bound.
     */
    private WhatsHotEntity boundEntity;

    public CollectionViewHolder(CollectionViewBinding binding) {
        super(binding);
        // May be null if the inherited listener is set after construction, which is why the
        // inner-grid click handler reads it again at click time.
        itemClickListener = (RecyclerViewItemClickListener) clickListener;
    }

    public static CollectionViewBinding createBinding(ViewGroup parent) {
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.collection_view, parent, false);
    }

    @Override
    public void bind(final WhatsHotEntity entity) {

        // The cast assumes every entity bound here is a StoryType; any other WhatsHotEntity throws
        // ClassCastException.
        StoryType story = (StoryType) entity;
        // Cleared before refilling so a recycled holder shows none of the previous collection's
        // places.
        items.clear();
        boundEntity = entity;
        bindAuthor(story.getAuthorInfo());
        int following = story.getFollowing();
        String title = story.getName();
        // A following value of exactly 1 shows the bookmark as liked; 0 or any other value shows
        // it unliked.
        binding.bookmarkButton.setLiked(following == 1);

        // The fromHtml overload that takes a flag exists from API 24; older devices use the
        // one-argument form. toString drops the spans, leaving plain text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.titleText.setText(Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY).toString());
        }else {
            binding.titleText.setText(Html.fromHtml(title).toString());
        }

        // Label of the first tag, or empty when there are no tags. The tag view is hidden when
        // there are no tags or when AppUtils.isEmptyObject judges the label empty.
        String tagText = entity.getTags().size()==0? "": entity.getTags().get(0).getLabel();
        if (AppUtils.isEmptyObject(tagText) || entity.getTags().size() <= 0) {
            binding.tagText.setVisibility(View.GONE);
        } else {
            binding.tagText.setText(tagText);
            binding.tagText.setTag(entity.getTags().get(0));
            binding.tagText.setVisibility(View.VISIBLE);
        }

        // The inner adapter and layout are built only on the first bind; later binds reuse them.
        if (adapter == null) {
            setupList(entity);
        }

        ArrayList<CollectionStoryListItem> storyItems = story.getItems();

        // At most the first four collection items are examined. Example: 6 items with 3 places
        // among the first four give 3 place cells of view type 9, plus one trailing cell of view
        // type 17 that carries the collection entity. With only 3 items there is no trailing cell.
        int len = Math.min(storyItems.size(), 4);

        for (int i = 0; i < len; i++) {
            CollectionStoryListItem collectionItem = storyItems.get(i);
            WhatsHotEntity itemEntity = collectionItem.getEntity();
            // Non-place items are skipped, so fewer than four cells can appear even when len is 4.
            if (itemEntity instanceof PlaceType) {
                items.add(new AdapterParams(itemEntity, 9));
            }
        }

        if(len >=4){
            items.add(new AdapterParams(entity, 17));
        }

        // Must run after the list is refilled so the grid shows this collection.
        adapter.refresh();
        // Positions stored as tags let the shared click handler find which row was tapped.
        binding.shareButton.setTag(getAdapterPosition());
        binding.shareButton.setOnClickListener(this);
        binding.tagText.setOnClickListener(this);

        binding.bookmarkButton.setTag(getAdapterPosition());
        // Both like and unlike forward the button to the same listener, which has only the button
        // itself to tell the two apart.
        binding.bookmarkButton.setOnLikeListener(new CustomLikeButton.OnLikeListener() {
            @Override
            public void liked(CustomLikeButton likedButton) {
                if (clickListener != null) {
                    clickListener.onClick(likedButton);
                }
            }

            @Override
            public void unLiked(CustomLikeButton likedButton) {
                if (clickListener != null) {
                    clickListener.onClick(likedButton);
                }
            }
        });
        binding.rootLayout.setTag(getAdapterPosition());
        binding.rootLayout.setOnClickListener(this);
    }

    /**
     * Runs once per holder. Everything created here outlives later binds, so nothing in it may
     * capture the entity argument for use at click time.
     */
    private void setupList(final WhatsHotEntity entity) {
        // Two spans in a horizontal grid give two rows, with cells flowing across columns.
        GridLayoutManager manager =
                new GridLayoutManager(binding.getRoot().getContext(), 2, GridLayoutManager.HORIZONTAL,
                        false);
        binding.collectionRecycler.setLayoutManager(manager);
        viewHolderFactory = new ViewHolderFactory(binding.getRoot().getContext());
        adapter = new GroupedRecyclerAdapter(
                items, new AdapterInterfaces.RecyclerAdapterInterfaces() {

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int viewType,
                    Object item,
                    int listIndex) {
                // Every holder returned by viewHolderFactory must be a StoryViewHolder or this
                // cast fails. The list index is kept as the item view's tag.
                StoryViewHolder storyViewHolder = (StoryViewHolder) holder;
                storyViewHolder.bind(item);
                holder.itemView.setTag(listIndex);
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                    int viewType) {

                return viewHolderFactory.createViewHolder(parent, viewType);
            }
        });

        final GridSpanSizeLookup lookup = new GridSpanSizeLookup(4, 1, 2);
        manager.setSpanSizeLookup(lookup);
        // Spacing is 8 multiplied by the display density, e.g. 16 at a density of 2.0.
        binding.collectionRecycler
                .addItemDecoration(new ListItemDecorator
                        (DisplayUtils.getInstance()
                                .getDensity() * 8));
        adapter.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Reads the inherited listener again because it may have been set after the
                // constructor ran. The tapped cell is passed, but the entity and position reported
                // are the outer collection's.
                itemClickListener = (RecyclerViewItemClickListener) clickListener;
                if (itemClickListener != null) {
                    itemClickListener.onClick(v, boundEntity, getAdapterPosition());
                }
            }
        });
        binding.collectionRecycler.setAdapter(adapter);

    }

    /**
     * With no author, the name is cleared and the avatar hidden. Otherwise the avatar loads into a
     * square whose width and height both come from the profile-width dimension.
     */
    private void bindAuthor(UserInfo info) {
        String name = "";
        if (info == null) {
            binding.authorNameText.setText(name);
            binding.authorImage.setVisibility(View.GONE);
        } else {
            binding.authorImage.setVisibility(View.VISIBLE);

            binding.authorImage.setVisibility(View.VISIBLE);
            ImageRequest.builder(itemView.getContext())
                    .placeholder(R.drawable.emptyprofile)
                    .mediaType(info.getImage())
                    .width(AppUtils.dimenPx(itemView.getContext(), R.dimen.feed_author_profile_width))
                    .height(AppUtils.dimenPx(itemView.getContext(), R.dimen.feed_author_profile_width))
                    .into(binding.authorImage)
                    .execute();
            name = info.getName();
            binding.authorNameText.setText(name);
        }
        // The author row is made clickable and tagged with the position even when there is no
        // author.
        binding.authorInfoLayout.setOnClickListener(this);
        binding.authorInfoLayout.setTag(getAdapterPosition());
    }

}
