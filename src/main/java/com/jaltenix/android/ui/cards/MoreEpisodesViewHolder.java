/*
 * Binds one web-series episode card: it picks a cover image and a layout variant, fills the
 * duration, series name, title, shortened description and update time, then wires the row and
 * bookmark clicks. A row click starts VideoDetailActivity with the episode's type and id. Bookmark
 * like and unlike events both go to the inherited clickListener, and the button's tag carries the
 * adapter position read at bind time.
 */
package com.jaltenix.android.ui.cards;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.databinding.DataBindingUtil;

import com.phdmobi.timescity.R;
import com.jaltenix.android.databinding.MoreEpisodesCardBinding;
import com.jaltenix.android.datatypes.MediaType;
import com.jaltenix.android.datatypes.WebSeriesEpisodes;
import com.jaltenix.android.ui.activities.VideoDetailActivity;
import com.jaltenix.android.ui.widgets.CustomLikeButton;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.ViewUtils;
import com.jaltenix.android.utils.image.ImageRequest;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MoreEpisodesViewHolder extends StoryViewHolder<MoreEpisodesCardBinding, WebSeriesEpisodes>
    implements View.OnClickListener {

  public MoreEpisodesViewHolder(MoreEpisodesCardBinding binding) {
    super(binding);
  }

  public static MoreEpisodesCardBinding createBinding(ViewGroup viewGroup) {
    return DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.more_episodes_card, viewGroup, false);
  }

  private void setCategory(String category) {
    binding.categoryText.setText(AppUtils.trimOrEmpty(category));
  }

  private void setDuration(String duration) {
    binding.durationText.setText(AppUtils.trimOrEmpty(duration));
  }

  private void setTitle(String title) {
    binding.titleText.setText(AppUtils.trimOrEmpty(title));
  }

  @Override
  public void bind(final WebSeriesEpisodes episodes) {
    // All three variables come from getAppCover, so the fallback chain below ends with finalImage
    // equal to the app cover, or to getCoverImage when the app cover is null.
    MediaType appCoverVertical = episodes.getAppCover();
    MediaType appCoverSquare = episodes.getAppCover();
    MediaType appCoverOthers = episodes.getAppCover();

    if (appCoverOthers == null) {
      appCoverOthers = appCoverSquare;
    }
    if (appCoverOthers == null) {
      appCoverOthers = appCoverVertical;
    }
    if (appCoverOthers == null) {
      appCoverOthers = episodes.getCoverImage();
    }
    final MediaType finalImage = appCoverOthers;
    int isFollowing = episodes.getFollowing();
    // Rows at positions 0, 3, 6 and so on use the double-image container when a cover exists; for
    // example, position 4 gives 4 % 3 = 1, so it uses the plain card. getAdapterPosition returns
    // -1 when the holder has no position, and -1 % 3 is -1 in Java, so that case also uses the
    // plain card.
    if (getAdapterPosition() % 3 == 0 && appCoverVertical !=null && appCoverSquare != null) {
      binding.doubleImageContainer.setVisibility(View.VISIBLE);
      binding.cardView.setVisibility(View.GONE);
      ImageRequest.builder(itemView.getContext())
          .setMediaType(appCoverVertical)
          .setScaleType(ImageView.ScaleType.FIT_XY)
          .into(binding.coverImage)
          .setPlaceholder(R.drawable.placeholder_cover)
          .show();
    } else {
      binding.cardView.setVisibility(View.VISIBLE);
      binding.doubleImageContainer.setVisibility(View.GONE);
      ImageRequest.builder(itemView.getContext())
          .into(binding.storyImage)
          .setScaleType(ImageView.ScaleType.FIT_XY)
          .setMediaType(finalImage)
          .setPlaceholder(R.drawable.placeholder_cover)
          .show();
    }
    setDuration(episodes.getDuration());
    setCategory(episodes.getWebseriesName());
    setTitle(episodes.getVideoTitle());
    String description = episodes.getVideoDescription();
    // The text is cut to its first 85 characters, and ".." is appended whether or not it was cut.
    // A 100-character text shows 85 characters plus "..", and "Hi" shows "Hi..".
    if (description != null) {
      if (description.length() > 85) {
        description = description.substring(0, 85);
      }
      binding.descriptionsView.setWebContent(description + "..");
      ViewUtils.setVisibility(View.VISIBLE, binding.descriptionsView);
    } else {
      ViewUtils.setVisibility(View.GONE, binding.descriptionsView);
    }

    ViewUtils.setVisibility(View.VISIBLE, binding.publishDateText);
    long publishedTime = episodes.getUpdatedOn();
    // getUpdatedOn is treated as seconds, so it is multiplied by 1000 for Date's milliseconds. The
    // pattern uses the device's default locale and time zone, giving a three-letter month, day,
    // year, two spaces, a bar, two spaces, then the 24-hour time.
    SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy  |  HH:mm");
    String monthName = sdf.format(new Date(publishedTime * 1000L));
    binding.publishDateText.setText("Updated On " + monthName);

    binding.rootLayout.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // The episode is captured by the anonymous listener, so a click always opens the episode
        // from the most recent bind.
        Intent intent = new Intent(itemView.getContext(), VideoDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("type", episodes.getType());
        bundle.putString("id", episodes.getId());
        intent.putExtras(bundle);
        itemView.getContext().startActivity(intent);
      }
    });

    // Only a following value of exactly 1 shows the button as liked; any other value shows it
    // unliked.
    binding.bookmarkButton.setLiked(isFollowing == 1);
    binding.bookmarkButton.setOnClickListener(this);

    binding.bookmarkButton.setOnLikeListener(new CustomLikeButton.OnLikeListener() {
      @Override public void liked(CustomLikeButton likeButton) {
        // Liking and unliking are forwarded the same way; the receiver must read the button's own
        // state to tell them apart.
        if (clickListener != null) {
          clickListener.onClick(likeButton);
        }
      }

      @Override public void unLiked(CustomLikeButton likeButton) {
        if (clickListener != null) {
          clickListener.onClick(likeButton);
        }
      }
    });
    binding.bookmarkButton.setTag(getAdapterPosition());
  }
}
