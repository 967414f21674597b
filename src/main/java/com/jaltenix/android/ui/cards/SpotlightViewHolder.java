/*
 * Binds a spotlight story card sized to half the screen height. It shows the cover image, an
 * HTML-stripped title and the selected city name. The title comes from the cached StoryType, while
 * the image prefers the passed item's web cover and falls back to its general cover. The root and
 * the city label both route taps to this holder, and the static factory inflates the layout.
 */
package com.jaltenix.android.ui.cards;

import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.application.WhatsHotApplication;
import com.jaltenix.android.databinding.SpotlightViewBinding;
import com.jaltenix.android.datatypes.MediaType;
import com.jaltenix.android.datatypes.StoryType;
import com.jaltenix.android.datatypes.WhatsHotEntity;
import com.jaltenix.android.utils.ConstantsManager;
import com.jaltenix.android.utils.image.ImageRequest;

public final class SpotlightViewHolder extends StoryViewHolder<SpotlightViewBinding,WhatsHotEntity> {

    public SpotlightViewHolder(SpotlightViewBinding itemView) {
        super(itemView);
    }

    @Override
    public void bind(WhatsHotEntity item) {

        final ViewGroup.LayoutParams params = binding.root.getLayoutParams();
        // The height comes from the system display metrics on every bind, so the card is always
        // half the physical screen height, whatever its parent.
        params.height = Resources.getSystem().getDisplayMetrics().heightPixels/2;
        binding.root.setLayoutParams(params);
        // A null item leaves the card's earlier content in place.
        if( item != null) {
            // Only StoryType items may be bound here, because both the cache lookup and the cover
            // lookup cast to it.
            StoryType story = (StoryType) WhatsHotApplication.getCachedEntity((StoryType) item);
            String titleText = story.getName();
            MediaType coverImage = ((StoryType) item).getWapCover();
            if(null==coverImage){
                coverImage = item.getCoverImage();
            }
            // The image is requested at full screen width by half screen height, matching the
            // card's size.
            ImageRequest.
                    builder(itemView.getContext())
                    .setTarget(binding.ivStoryImage)
                    .setMediaType(coverImage)
                    .setWidth(Resources.getSystem().getDisplayMetrics().widthPixels)
                    .setHeight(Resources.getSystem().getDisplayMetrics().heightPixels / 2)
                    .setPlaceholder(R.drawable.placeholder_cover)
                    .setScaleType(ImageView.ScaleType.CENTER_CROP)
                    .start();
            // The flagged fromHtml overload exists from API 24. Calling toString() drops all
            // spans, so tags in the title are stripped and plain text is shown.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N){
                binding.tvStoryTitle.setText(Html.fromHtml(titleText, Html.FROM_HTML_MODE_LEGACY).toString());
            } else {
                binding.tvStoryTitle.setText(Html.fromHtml(titleText).toString());
            }

            // setLetterSpacing exists only from API 21, so older devices keep default spacing.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP){
                binding.tvStoryTitle.setLetterSpacing(0.05f);
                binding.featured.setLetterSpacing(0.05f);
                binding.filter.setLetterSpacing(0.1f);
            }
            binding.filter.setText(ConstantsManager.getSelectedCityName());
            binding.root.setTag(getAdapterPosition());
            // Root and city label share this holder as listener; the root also carries the adapter
            // position as its tag.
            binding.root.setOnClickListener(this);
            binding.filter.setOnClickListener(this);
        }
    }



    public static final SpotlightFactory factory = new SpotlightFactory();

    public static final class SpotlightFactory
    {
        public final SpotlightViewBinding inflate(ViewGroup parent){
            return DataBindingUtil.
                    inflate(LayoutInflater.from(parent.getContext()),
                            R.layout.spotlight_view,parent, false);
        }

        private SpotlightFactory() {
        }
    }


}
