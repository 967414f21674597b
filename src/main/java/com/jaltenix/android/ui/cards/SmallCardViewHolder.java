/*
 * Binds a compact story card for any WhatsHotEntity: it loads the cover image at the card's
 * dimension-resource size, sets a subtitle by entity kind and sets the title and first-tag label.
 * Events show a date range from the cached copy, places show the cached address, and the root view
 * is wired for taps. The shared FACTORY inflates the matching layout.
 */
package com.jaltenix.android.ui.cards;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.application.WhatsHotApplication;
import com.jaltenix.android.databinding.SmallCardViewBinding;
import com.jaltenix.android.data.db.daomodels.InterestModel;
import com.jaltenix.android.datatypes.EventType;
import com.jaltenix.android.datatypes.MediaType;
import com.jaltenix.android.datatypes.PlaceType;
import com.jaltenix.android.datatypes.WhatsHotEntity;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.image.ImageRequest;

public final class SmallCardViewHolder extends StoryViewHolder<SmallCardViewBinding,WhatsHotEntity> {

    public SmallCardViewHolder(SmallCardViewBinding itemView) {
        super(itemView);
    }

    @Override
    public void bind(WhatsHotEntity item) {
        MediaType mediaType = item.getCoverImage();
        // The requested width and height come from the same dimension resources as the card, so
        // the loaded bitmap matches its slot, and CENTER_CROP fills it without distortion.
        ImageRequest.builder().setMediaType(mediaType).setScaleType(ImageView.ScaleType.CENTER_CROP)
                .setPlaceholder(R.drawable.placeholder_cover)
                .setWidth(AppUtils.dimenPx(itemView.getContext(),R.dimen.similar_card_width))
                .setHeight(AppUtils.dimenPx(itemView.getContext(),R.dimen.similar_card_height))
                .setTarget(binding.ivCover).load();
        if( item instanceof EventType )
        {
            // The subtitle reads the application's cached copy of the entity rather than the
            // passed item, and the cast requires that cache to return an EventType for an event.
            EventType eventType = (EventType) WhatsHotApplication.getCachedEntity(item);
            binding.tvSubTitle.setText( AppUtils.formatEventDateRange(eventType.getStartTime(),eventType.getEndTime()) );
        }
        else if( item instanceof PlaceType )
        {
            PlaceType placeType = (PlaceType) WhatsHotApplication.getCachedEntity(item);
            // Without an address, the subtitle is cleared.
            if( placeType.getLocation() != null && placeType.getLocation().getAddress() != null )
                binding.tvSubTitle.setText( placeType.getLocation().getAddress() );
            else
                binding.tvSubTitle.setText("");
        }
        // The first tag is cast to InterestModel, so tag lists must hold that type. Clearing the
        // label when there are no tags keeps a recycled card from showing an old tag.
        if( !AppUtils.isEmptyObject(item.getTags()) )
        {
            InterestModel  interestModel = (InterestModel) item.getTags().get(0);
            binding.tvTag.setText(interestModel.getLabel());
        }
        else
            binding.tvTag.setText("");
        binding.tvTitle.setText(item.getName());
        binding.rootLayout.setOnClickListener(this);
        // The position is captured at bind time and stored on the root, so the shared click
        // handling can tell which row was tapped.
        binding.rootLayout.setTag(getAdapterPosition());
    }


    /**
     * Single shared instance; the private constructor stops any others from being created.
     */
    public static final SmallCardFactory FACTORY = new SmallCardFactory();

    public static final class SmallCardFactory
    {
        public final SmallCardViewBinding inflate(ViewGroup parent) {
            return DataBindingUtil.
                    inflate(LayoutInflater.from(parent.getContext()),
                            R.layout.small_card_view,parent, false);
        }

        private SmallCardFactory() {
        }
    }

}
