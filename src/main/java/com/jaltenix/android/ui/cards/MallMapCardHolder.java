/*
 * Binds one mall guide entry to the card used in the map list. It has the same flow as the plain
 * mall card, but inflates the malls_map_data_card layout. bind fills the name, address and cover
 * image, opens the mall detail screen when the card is tapped, and sets up the bookmark button.
 * Like and unlike events go to the inherited clickListener, with the row's adapter position stored
 * on the button as its tag.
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
import com.jaltenix.android.databinding.MallsMapDataCardBinding;
import com.jaltenix.android.datatypes.WhatshotMallGuideType;
import com.jaltenix.android.ui.activities.HomeScreenActivity;
import com.jaltenix.android.ui.fragments.MallGuideDetailFragment;
import com.jaltenix.android.ui.widgets.CustomLikeButton;
import com.jaltenix.android.utils.image.ImageRequest;

public class MallMapCardHolder extends StoryViewHolder<MallsMapDataCardBinding, WhatshotMallGuideType>
        implements View.OnClickListener {

    public MallMapCardHolder(MallsMapDataCardBinding binding) {
        super(binding);
    }

    /**
     * attachToParent is false because the RecyclerView attaches the view itself once this binding
     * is wrapped in a holder.
     */
    public static MallsMapDataCardBinding inflate(ViewGroup parent) {
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.malls_map_data_card, parent, false);
    }

    @Override public void bind(final WhatshotMallGuideType entity) {
        // A null entity returns early and leaves the recycled views showing the previous row's
        // content.
        if (entity == null) {
            return;
        }

        int isFav = entity.getFollowing();

        // The HTML name is turned into plain text in both branches; only the Html.fromHtml
        // overload differs, and the flags form exists from API 24.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (entity.getName() != null) {
                // Only the plain text of the HTML name is kept; "A &amp; B" shows as "A & B".
                binding.nameText.setText(Html.fromHtml(entity.getName(), Html.FROM_HTML_MODE_LEGACY).toString());
            }
        } else {
            if (entity.getName() != null) {
                binding.nameText.setText(Html.fromHtml(entity.getName()).toString());
            }
        }

        binding.locationText.setText(entity.getDisplayAddress());

        // The path stays empty when the entity has no media type, and then the request URL is just
        // the host prefix.
        String url = "";

        if (entity.getRestaurantMediaType() != null) {
            url = entity.getRestaurantMediaType().getUrl();
        }

        ImageRequest.builder(itemView.getContext())
                .setView(binding.mallImage)
                .setScaleType(ImageView.ScaleType.FIT_XY)
                .setUrl("https://media.cityguide.example" + url)
                .setPlaceholderId(R.drawable.placeholder_cover)
                .load();

        binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card's context must be a HomeScreenActivity, or this cast throws on tap.
                HomeScreenActivity homeScreenActivity = (HomeScreenActivity) itemView.getContext();
                homeScreenActivity.showFragment(MallGuideDetailFragment.newInstance(
                        entity.getId(),
                        entity.getEntityType(),
                        "", null), true);
            }
        });

        // The button shows as liked only when following equals 1.
        binding.bookmarkButton.setLiked(isFav == 1 ? true : false);
        binding.bookmarkButton.setOnClickListener(this);
        binding.bookmarkButton.setOnLikeListener(new CustomLikeButton.OnLikeListener() {
            @Override public void liked(CustomLikeButton likeButton) {
               // Both callbacks pass the button on unchanged and do nothing when no clickListener
               // is set.
               if(clickListener != null){
                   clickListener.onClick(likeButton);
               }
            }

            @Override public void unLiked(CustomLikeButton likeButton) {
                if(clickListener != null){
                    clickListener.onClick(likeButton);
                }
            }
        });
        // The tag stores the adapter position from this bind so that whoever handles the button
        // can map it back to a row.
        binding.bookmarkButton.setTag(getAdapterPosition());
    }

}
