/*
 * Binds a place detail header: first-tag label, rating, title, a "To the point" short bio, the
 * first media item and an open or closed label. bind reads the tags and rating itself, then calls
 * bindShortBio, bindMedia and bindOpeningHours, each of which shows or hides its own view. A tap
 * on the media opens MediaFullScreenActivity over the place's full media list.
 */
package com.jaltenix.android.ui.cards;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.phdmobi.timescity.R;
import com.jaltenix.android.databinding.PlaceDetailHeaderViewBinding;
import com.jaltenix.android.data.db.daomodels.InterestModel;
import com.jaltenix.android.datatypes.MediaType;
import com.jaltenix.android.datatypes.PlaceType;
import com.jaltenix.android.ui.activities.MediaFullScreenActivity;
import com.jaltenix.android.ui.widgets.DetailHeaderMediaView;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.ViewUtils;

public class PlaceDetailHeaderViewHolder extends StoryViewHolder<PlaceDetailHeaderViewBinding, PlaceType> {

  public PlaceDetailHeaderViewHolder(PlaceDetailHeaderViewBinding binding) {
    super(binding);
  }

  public static PlaceDetailHeaderViewBinding createBinding(ViewGroup viewGroup) {
    return DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.place_detail_header_view, viewGroup, false);
  }

  /**
   * Whether the opening-hours text is empty only decides visibility; the displayed label depends
   * solely on getOpenNow. A value of 1 gives "Open now", and any other value, 0 or 2 for example,
   * gives "Closed now".
   */
  private void bindOpeningHours(PlaceType place) {
    if (AppUtils.isEmptyObject(place.getOpeningHours())) {
      ViewUtils.setVisibility(View.GONE, binding.openingHr);
    } else {
      ViewUtils.setVisibility(View.VISIBLE, binding.openingHr);
      String openNow = "Closed now";
      if (place.getOpenNow() == 1) {
        openNow = "Open now";
      }
      binding.openingHr.setText(openNow);
    }
  }

  /**
   * The bio is trimmed before the empty check, so whitespace alone hides the view. removeAllViews
   * runs before addView so a recycled header holds one bio view, not several.
   */
  private void bindShortBio(PlaceType place) {
    if (AppUtils.isEmptyObject(AppUtils.trimOrEmpty(place.getShortBio()))) {
      ViewUtils.setVisibility(View.GONE, binding.placeDetailToThePoint);
    } else {
      binding.placeDetailToThePoint.removeAllViews();
      ViewUtils.setVisibility(View.VISIBLE, binding.placeDetailToThePoint);
      binding.placeDetailToThePoint.addView(
          binding.placeDetailToThePoint.setText("To the point: " + AppUtils.trimOrEmpty(place.getShortBio())));
    }
  }

  @Override
  public void bind(PlaceType place) {
    // The cast requires the first tag to be an InterestModel. When no label is found, placeTag
    // is cleared.
    if (place.getTags() != null
        && place.getTags().size() > 0
        && place.getTags().get(0) != null
        && ((InterestModel) place.getTags().get(0)).getLabel() != null) {
      binding.placeTag.setText(((InterestModel) place.getTags().get(0)).getLabel());
    } else {
      binding.placeTag.setText("");
    }

    // Shown only for ratings above zero, formatted with String.valueOf, so 4.5 becomes "4.5" and
    // 4.0 becomes "4.0".
    if (place.getRating() > 0d) {
      binding.ratingPlaceDetail.setText(String.valueOf(place.getRating()));
      ViewUtils.setVisibility(View.VISIBLE, binding.ratingPlaceDetail);
    } else {
      ViewUtils.setVisibility(View.GONE, binding.ratingPlaceDetail);
    }

    // place is dereferenced directly in bind, so callers must pass a non-null place.
    binding.titlePlaceDetail.setText(AppUtils.trimOrEmpty(place.getName()));
    bindShortBio(place);
    bindMedia(place);
    bindOpeningHours(place);
  }

  /**
   * Uses only the first media item; with a null or empty media list, the header media view is
   * hidden. The count badge comes from getMediaCount, not from the list size.
   */
  private void bindMedia(final PlaceType place) {
    MediaType mediaType = null;
    if (place != null && place.getMedia() != null && place.getMedia().size() > 0) {
      mediaType = place.getMedia().get(0);
    }
    if (mediaType == null) {
      ViewUtils.setVisibility(View.GONE, binding.placeDetailHeaderMediaView);
    } else {
      ViewUtils.setVisibility(View.VISIBLE, binding.placeDetailHeaderMediaView);
      binding.placeDetailHeaderMediaView.showGradientView(true);
      binding.placeDetailHeaderMediaView.setMediaType(mediaType);
      binding.placeDetailHeaderMediaView.setTotalImageCount(place.getMediaCount());
    }

    // The listener is set even when the media view is hidden.
    binding.placeDetailHeaderMediaView.setDetailHeaderMediaListener(new DetailHeaderMediaView.DetailHeaderMediaListener() {
      @Override
      public void onImageClicked(MediaType media) {
        if (place != null && !AppUtils.isEmptyObject(place.getMedia())) {
          // Opens the full-screen viewer over the whole media list starting at index 0, whichever
          // image was tapped.
          Intent intent = MediaFullScreenActivity.createIntent(itemView.getContext(), place.getMedia(), 0);
          itemView.getContext().startActivity(intent);
        }
      }

      @Override
      public void onMoreClicked() {
      }
    });
  }
}
