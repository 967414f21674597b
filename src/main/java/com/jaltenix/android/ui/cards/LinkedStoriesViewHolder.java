/*
 * Card view holder for one linked story: it shows a center-cropped cover, the first tag's label,
 * the title and the author name. bind stores the item and fills the views. onClick later reads the
 * stored item to open its detail screen, so bind must run before any click. The interactor,
 * analytics and screen-name setters only store their values here.
 */
package com.jaltenix.android.ui.cards;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.databinding.LinkedStoriesCardBinding;
import com.jaltenix.android.datatypes.LinkedStoriesItems;
import com.jaltenix.android.datatypes.LinkedStoriesTags;
import com.jaltenix.android.datatypes.MediaType;
import com.jaltenix.android.datatypes.StoryType;
import com.jaltenix.android.datatypes.UserInfo;
import com.jaltenix.android.interfaces.BaseInteractor;
import com.jaltenix.android.ui.activities.HomeScreenActivity;
import com.jaltenix.android.ui.fragments.StoryDetailFragment;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.ViewUtils;
import com.jaltenix.android.utils.image.ImageRequest;

import java.util.ArrayList;

public class LinkedStoriesViewHolder extends BindingViewHolder<LinkedStoriesCardBinding>
    implements View.OnClickListener {

    private LinkedStoriesItems item;
    private BaseInteractor interactor;
    private String gaAction = "Detail";
    private String gaLabel;
    private String screenName;
    /**
     * Taken from the binding root once; bindCover uses it to turn the card dimension resources
     * into pixel sizes.
     */
    private final Context context;




    public LinkedStoriesViewHolder(LinkedStoriesCardBinding binding) {
        super(binding);
        context = binding.getRoot().getContext();

        // Both views route clicks to this holder, but onClick reacts only to the
        // ll_linked_stories_item id.
        binding.linkedStoriesItem.setOnClickListener(this);
        binding.shareLinkedStories.setOnClickListener(this);


    }

    /**
     * Inflates with no parent and without attaching, so the caller receives a detached root view.
     */
    public static LinkedStoriesCardBinding createBinding(Context context){
        return DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.also_on_linked_stories_card,null,false);
    }


    /**
     * Shows only the first tag's label, trimmed; for example, tags labelled " Food " and "Bars"
     * display "Food". When isEmptyObject reports the list as empty, the text is set to "" so a
     * recycled card does not keep an old tag.
     */
    private void showTags(ArrayList<LinkedStoriesTags> tags) {
        String concatenatedTags = "";
        if (!AppUtils.isEmptyObject(tags)) {
            concatenatedTags = AppUtils.trimOrEmpty(tags.get(0).getLabel());

        }
        getBinding().tagLinkedStories.setText(concatenatedTags);
    }

    /**
     * Requests the cover in the fixed width and height of the similar_card dimensions,
     * center-cropped, with placeholder_cover shown until the image loads.
     */
    private void bindCover(LinkedStoriesItems linkedStoriesItems) {
        MediaType coverImage = linkedStoriesItems.getCoverImage();
        ImageRequest.builder()
            .setMediaType(coverImage)
            .setPlaceholder(R.drawable.placeholder_cover)
            .setScaleType(ImageView.ScaleType.CENTER_CROP)
            .setWidth(AppUtils.dimenPx(context, R.dimen.similar_card_width))
            .setHeight(AppUtils.dimenPx(context, R.dimen.similar_card_height))
            .into(getBinding().coverLinkedStories)
            .load();
    }

    /**
     * The author stays "" when getInfoAuthor returns null, so setSubtitle then shows an empty but
     * visible subtitle.
     */
    private void bindDetails(LinkedStoriesItems linkedStoriesItems) {
        bindCover(linkedStoriesItems);
        showTags(linkedStoriesItems.getTags());
        setTitle(linkedStoriesItems.getName());
        String author = "";
        UserInfo info = linkedStoriesItems.getInfoAuthor();
        if (info != null) {
            author = info.getName();
            if (!AppUtils.isEmptyObject(author)) author += "";
        }
        // The 11sp subtitle size is set again on every bind, overriding whatever size the layout
        // declares.
        getBinding().subTitleLinkedStories.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);

        setSubtitle(author);
    }

    private void setTitle(String title) {
        getBinding().titleLinkedStories.setText(AppUtils.trimOrEmpty(title));
    }

    private void setSubtitle(String subtitle) {
        ViewUtils.setVisibility(View.VISIBLE, getBinding().subTitleLinkedStories);
        getBinding().subTitleLinkedStories.setText(AppUtils.trimOrEmpty(subtitle));
    }

    /**
     * The stored item is what onClick later passes to the detail screen.
     */
    public void bind(LinkedStoriesItems item) {
        this.item = item;
        bindDetails(item);
    }

    public void setInteractor(BaseInteractor interactor) {
        this.interactor = interactor;
    }

    public void setGaAction(String gaAction) {
        this.gaAction = gaAction;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void setGaLabel(String gaLabel) {
        this.gaLabel = gaLabel;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.ll_linked_stories_item:
                // The cast requires this card to be hosted in a HomeScreenActivity; under any
                // other context it throws ClassCastException.
                HomeScreenActivity activity = (HomeScreenActivity)itemView.getContext();


                // Opens StoryDetailFragment for the stored item's id and entity type, passing an
                // empty string and a null StoryType.
                activity.showFragment(StoryDetailFragment.newInstance(item.getId(),item.getEntityType(), "", (StoryType) null), true);
                break;

        }
    }
}
