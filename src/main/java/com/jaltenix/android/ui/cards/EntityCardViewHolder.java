/*
 * Binds an event or place entity into a card: it loads a cover, shows a date range for events or
 * an address for places, then the first tag and the name, and routes taps on the root to the
 * holder's own click handler. The shared Factory inflates the card layout, and its binding is
 * passed to the constructor.
 */
package com.jaltenix.android.ui.cards;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.phdmobi.timescity.R;
import com.jaltenix.android.application.WhatsHotApplication;
import com.jaltenix.android.databinding.EventItemViewBinding;
import com.jaltenix.android.datatypes.EventType;
import com.jaltenix.android.datatypes.MediaType;
import com.jaltenix.android.datatypes.PlaceType;
import com.jaltenix.android.datatypes.WhatsHotEntity;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.image.ImageRequest;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EntityCardViewHolder
        extends StoryViewHolder<EventItemViewBinding, WhatsHotEntity> {
    /**
     * A single shared factory instance holds no state, so callers use it rather than building
     * their own.
     */
    public static final EntityCardViewHolder.Factory FACTORY = new EntityCardViewHolder.Factory(null);

    @Override
    public void bind(WhatsHotEntity object) {
        MediaType mediaType = object.getCoverImage();
        // Width and height both come from similar_card_height, so the cover is requested as a
        // square.
        ImageRequest.builder()
                .setMediaType(mediaType)
                .setPlaceholder(R.drawable.placeholder_cover)
                .setWidth(AppUtils.dimenPx(itemView.getContext(), R.dimen.similar_card_height))
                .setHeight(AppUtils.dimenPx(itemView.getContext(), R.dimen.similar_card_height))
                .setTarget(binding.ivCover)
                .load();
        if (object instanceof EventType) {
            // Event and place details are read from the application's cached copy of the entity,
            // not from the bound object. An entity that is neither type leaves tvDateTime
            // unchanged.
            EventType eventType = (EventType) WhatsHotApplication.getCachedEntity(object);
            String date = AppUtils.formatEventDateRange(eventType.getStartTime(), eventType.getEndTime());
            binding.tvDateTime.setText(date);
        } else if (object instanceof PlaceType) {
            PlaceType placeType = (PlaceType) WhatsHotApplication.getCachedEntity(object);
            // A place with no location shows an empty line instead of an address.
            binding.tvDateTime.setText(placeType.getLocation() != null ? placeType.getLocation().getAddress() : "");
        }

       // With no tags, tvTag is cleared.
       if(!AppUtils.isEmptyObject(object.getTags())) {
           String tag = object.getTags().get(0).getLabel();
           binding.tvTag.setText(tag);
       } else {
           binding.tvTag.setText("");
       }
        binding.tvTitle.setText(object.getName());

        binding.rootLayout.setOnClickListener(this);
        // The adapter position is stored as an Integer tag so the click handler can tell which
        // item was tapped.
        binding.rootLayout.setTag(Integer.valueOf(this.getAdapterPosition()));
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * The marker argument is ignored, and the call just delegates to the private constructor.
         */
        public Factory(DefaultConstructorMarker constructormarker) {
            this();
        }

        public final EventItemViewBinding inflate(ViewGroup parent) {
            // attachToParent is false because the list attaches the item view itself.
            return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.event_item_view,parent, false);
        }
    }

    public EntityCardViewHolder(EventItemViewBinding binding) {
        super(binding);
    }


}
