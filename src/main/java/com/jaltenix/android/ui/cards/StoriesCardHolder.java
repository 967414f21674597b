/*
 * Binds one story entry to a card in a list. It shows a cover image, the first tag's label, a
 * title and an author line, and opens the story detail screen on tap. The constructor registers
 * the holder itself as the click listener for the root layout and the share image. bind later
 * replaces the root's listener with one that opens the story, so after the first bind only the
 * share image still reaches this holder's onClick. The private helpers are called only from bind
 * and each writes one part of the card.
 */
package com.jaltenix.android.ui.cards;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.databinding.MallStoriesCardBinding;
import com.jaltenix.android.data.db.daomodels.InterestModel;
import com.jaltenix.android.datatypes.MediaType;
import com.jaltenix.android.datatypes.StoryType;
import com.jaltenix.android.datatypes.UserInfo;
import com.jaltenix.android.datatypes.WhatshotMallGuideType;
import com.jaltenix.android.ui.activities.HomeScreenActivity;
import com.jaltenix.android.ui.fragments.StoryDetailFragment;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.ViewUtils;
import com.jaltenix.android.utils.image.ImageRequest;

import java.util.ArrayList;

public class StoriesCardHolder extends StoryViewHolder<MallStoriesCardBinding, WhatshotMallGuideType>
        implements View.OnClickListener {
    /**
     * The context is taken from the binding's root view when the holder is built and stays fixed
     * for the holder's lifetime.
     */
    private final Context context;

    public StoriesCardHolder(MallStoriesCardBinding binding) {
        super(binding);
        this.context = binding.getRoot().getContext();

        binding.rootLayout.setOnClickListener(this);
        binding.shareImage.setOnClickListener(this);
    }

    public static MallStoriesCardBinding inflate(ViewGroup parent) {
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.mall_stories_card, parent, false);
    }

    private void setTitle(String title) {
        // Null or padded titles are passed through AppUtils.trimOrEmpty before display.
        binding.titleText.setText(AppUtils.trimOrEmpty(title));
    }

    private void setTags(ArrayList<InterestModel> tags) {
        String tag = "";
        // Only the first tag's label is shown; an empty tag list leaves the tag text blank.
        if (!AppUtils.isEmptyObject(tags)) {
            tag = AppUtils.trimOrEmpty(tags.get(0).getLabel());
        }
        binding.tagText.setText(tag);
    }

    private void loadCover(WhatshotMallGuideType story) {
        MediaType cover1 = story.getCoverImage1();
        MediaType cover2 = story.getCoverImage2();
        MediaType webCover = story.getWebCover();
        MediaType mediaType = null;

        // The cover is chosen in order web cover, second cover, first cover, then the general
        // cover image, which may itself be null.
        if (webCover != null) {
            mediaType = webCover;
        } else if (cover2 != null) {
            mediaType = cover2;
        } else if (cover1 != null) {
            mediaType = cover1;
        }

        if (mediaType == null) {
            mediaType = story.getCoverImage();
        }

        // This builder gets no context; loadWithViewContext takes it from the target view, and the
        // size comes from the similar-card dimension resources.
        ImageRequest.builder()
                .setMediaType(mediaType)
                .setPlaceholderId(R.drawable.placeholder_cover)
                .setScaleType(ImageView.ScaleType.CENTER_CROP)
                .setWidth(AppUtils.dimenPx(itemView.getContext(), R.dimen.similar_card_width))
                .setHeight(AppUtils.dimenPx(itemView.getContext(), R.dimen.similar_card_height))
                .setView(binding.coverImage)
                .loadWithViewContext();
    }

    private void setAuthor(String author) {
        // The subtitle is made visible on every call, even when the author text is empty.
        ViewUtils.setVisibility(View.VISIBLE, binding.subTitleText);
        binding.subTitleText.setText(AppUtils.trimOrEmpty(author));
    }

    /**
     * story must not be null, because loadCover reads from it before any check is made.
     */
    @Override
    public void bind(final WhatshotMallGuideType story) {
        loadCover(story);
        setTags(story.getTags());
        setTitle(story.getName());

        String author = "";
        UserInfo infoAuthor = story.getInfoAuthor();
        if (infoAuthor != null) {
            author = infoAuthor.getName();
            if (!AppUtils.isEmptyObject(author)) {
                author = "" + author;
            }
        }
        // The subtitle size is set again to 11sp on each bind, so every recycled card shows the
        // same size.
        binding.subTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        setAuthor(author);

        // This replaces the constructor's listener on rootLayout, so root taps no longer reach
        // this holder's onClick.
        binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeScreenActivity homeScreenActivity = (HomeScreenActivity) itemView.getContext();
                homeScreenActivity.showFragment(StoryDetailFragment.newInstance(
                        story.getId(),
                        story.getEntityType(),
                        "", (StoryType) null), true);
            }
        });
    }

}
