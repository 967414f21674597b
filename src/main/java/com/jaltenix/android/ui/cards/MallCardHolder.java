/*
 * Binds one mall guide entry to a card in a list. The static inflate method builds the binding
 * from the malls_data_card layout, and the constructor hands that binding to StoryViewHolder. bind
 * runs on every reuse: it writes the name and address, loads the cover image from a fixed media
 * host, and sends taps on the card to the mall detail screen. Bookmark like and unlike events go
 * to the inherited clickListener, and the adapter position is stored as the button's tag.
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
import com.jaltenix.android.databinding.MallsDataCardBinding;
import com.jaltenix.android.datatypes.WhatshotMallGuideType;
import com.jaltenix.android.ui.activities.HomeScreenActivity;
import com.jaltenix.android.ui.fragments.MallGuideDetailFragment;
import com.jaltenix.android.ui.widgets.CustomLikeButton;
import com.jaltenix.android.utils.image.ImageRequest;

public class MallCardHolder extends StoryViewHolder<MallsDataCardBinding, WhatshotMallGuideType>
        implements View.OnClickListener {

    public MallCardHolder(MallsDataCardBinding binding) {
        super(binding);
    }

    /**
     * The view is inflated with attachToParent set to false, so the RecyclerView can add it to the
     * parent itself; the holder is then built from the returned binding.
     */
    public static MallsDataCardBinding inflate(ViewGroup parent) {
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.malls_data_card, parent, false);
    }

    /**
     * A null entity returns early, so every view keeps whatever the previous bind wrote into it.
     */
    @Override public void bind(final WhatshotMallGuideType entity) {
        if (entity == null) {
            return;
        }

        int isFav = entity.getFollowing();

        // API 24 and up use the flags overload of Html.fromHtml and older releases use the
        // one-argument form; both branches write the same plain text, and a null name leaves the
        // old text in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (entity.getName() != null) {
                // toString() keeps only the plain text, so "Mall &amp; More" shows as "Mall &
                // More".
                binding.nameText.setText(Html.fromHtml(entity.getName(), Html.FROM_HTML_MODE_LEGACY).toString());
            }
        } else {
            if (entity.getName() != null) {
                binding.nameText.setText(Html.fromHtml(entity.getName()).toString());
            }
        }

        binding.locationText.setText(entity.getDisplayAddress());

        // The path stays empty when there is no media type, so the image request goes to the host
        // prefix alone.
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
                // The cast requires the holder's context to be a HomeScreenActivity; any other
                // context throws ClassCastException when the card is tapped.
                HomeScreenActivity homeScreenActivity = (HomeScreenActivity) itemView.getContext();
                homeScreenActivity.showFragment(MallGuideDetailFragment.newInstance(
                        entity.getId(),
                        entity.getEntityType(),
                        "", null), true);
            }
        });

        // Only a following value of exactly 1 shows the button as liked; 0 or any other number
        // shows it as not liked.
        binding.bookmarkButton.setLiked(isFav == 1 ? true : false);
        binding.bookmarkButton.setOnClickListener(this);
        binding.bookmarkButton.setOnLikeListener(new CustomLikeButton.OnLikeListener() {
            @Override public void liked(CustomLikeButton likeButton) {
               // Liked and unliked both forward the same button, so the receiver must read the new
               // state from the button itself.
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
        // The tag holds the adapter position at bind time, so a listener that receives the button
        // can find which row it belongs to.
        binding.bookmarkButton.setTag(getAdapterPosition());
    }

}
