/*
 * Shows a trending card with a title and a cover image for an event or a story. bind reads the
 * name from the application's cached copy of the entity and strips HTML from it. It loads the app
 * cover, or the regular cover when the app cover is null, and makes the whole card clickable
 * through the inherited onClick. setEventBackground separately picks one of four backgrounds by
 * position.
 */
package com.jaltenix.android.ui.cards;

import android.databinding.DataBindingUtil;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.application.WhatsHotApplication;
import com.jaltenix.android.databinding.TrendingCardViewBinding;
import com.jaltenix.android.datatypes.EventType;
import com.jaltenix.android.datatypes.MediaType;
import com.jaltenix.android.datatypes.StoryType;
import com.jaltenix.android.datatypes.WhatsHotEntity;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.image.ImageRequest;

public class TrendingCardViewHolder extends StoryViewHolder<TrendingCardViewBinding, WhatsHotEntity> implements View.OnClickListener {

    public TrendingCardViewHolder(TrendingCardViewBinding binding) {
        super(binding);
    }


    public static TrendingCardViewBinding inflate(ViewGroup parent) {
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.trending_card_view, parent, false);
    }

    /**
     * Cycles through four backgrounds by position modulo 4: position 5 gives 1 and the second
     * drawable, and position 8 gives 0 and the first. Java's % keeps the sign, so a negative
     * position such as -1 gives -1, falls to the default and gets the first drawable.
     */
    void setEventBackground(int position, int itemCount) {
        switch (position % 4) {
            case 0:
                binding.colorfulTransparentBg.setBackgroundResource(R.drawable.home_event_bg_1);
                break;
            case 1:
                binding.colorfulTransparentBg.setBackgroundResource(R.drawable.home_event_bg_2);
                break;
            case 2:
                binding.colorfulTransparentBg.setBackgroundResource(R.drawable.home_event_bg_3);
                break;
            case 3:
                binding.colorfulTransparentBg.setBackgroundResource(R.drawable.home_event_bg_4);
                break;
            default:
                binding.colorfulTransparentBg.setBackgroundResource(R.drawable.home_event_bg_1);
                break;
        }

    }

    /**
     * Only EventType and StoryType entities set the title; for any other type the title view is
     * not touched. Each branch reads the name from the copy returned by
     * WhatsHotApplication.getCachedEntity, not from the passed object.
     */
    @Override
    @SuppressWarnings("deprecation")
    public void bind(WhatsHotEntity entity) {

        if (entity instanceof EventType) {
            EventType eventType = (EventType) WhatsHotApplication.getCachedEntity((EventType) entity);
            String eventName = eventType.getName();

            // API 24 and later use FROM_HTML_MODE_LEGACY; older releases use the deprecated
            // one-argument call, whose warning the annotation on bind suppresses.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.tvStoryTitle.setText(Html.fromHtml(eventName, Html.FROM_HTML_MODE_LEGACY).toString());
            } else {
                binding.tvStoryTitle.setText(Html.fromHtml(eventName).toString());
            }
        } else if (entity instanceof StoryType) {
            StoryType storyType = (StoryType) WhatsHotApplication.getCachedEntity((StoryType) entity);
            String name = storyType.getName();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.tvStoryTitle.setText(Html.fromHtml(name, Html.FROM_HTML_MODE_LEGACY).toString());
            } else {
                binding.tvStoryTitle.setText(Html.fromHtml(name).toString());
            }
        }

        MediaType appCover = entity.getAppCover();
        // The app cover wins, and the regular cover image is used only when the app cover is null.
        MediaType coverImage = (appCover != null) ? appCover : entity.getCoverImage();


        ImageRequest.builder(itemView.getContext())
                .into(binding.ivStoryImage)
                .scaleType(ImageView.ScaleType.CENTER_CROP)
                .mediaType(coverImage)
                .width(AppUtils.dimenPx(itemView.getContext(), R.dimen.event_list_item_width))
                .height(AppUtils.dimenPx(itemView.getContext(), R.dimen.big_card_height))
                .placeholder(R.drawable.placeholder_cover)
                .show();
        // The root is tagged with the adapter position and sends clicks to the stored listener
        // through the inherited onClick.
        binding.root.setTag(getAdapterPosition());
        binding.root.setOnClickListener(this);
    }
}
