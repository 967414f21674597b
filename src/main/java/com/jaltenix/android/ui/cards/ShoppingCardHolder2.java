/*
 * Binds a shopping card for either a story or a new-style event, and handles taps on the card and
 * its share button. bind stores the entity and fills the views by type. Stories get the regular
 * cover, first tag and author subtitle. New-style events get the web cover, category name, a
 * shortened address and a formatted date range. Card taps log an analytics event when gaAction is
 * set and ask the interactor to open a detail fragment; share taps pass the entity to ShareHelper
 * and log a share event. Entities of other types are stored, but the views stay as the previous
 * bind left them.
 */
package com.jaltenix.android.ui.cards;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.databinding.RecyclerItemShoppingLatestCardBinding;
import com.jaltenix.android.data.db.daomodels.InterestModel;
import com.jaltenix.android.datatypes.MediaType;
import com.jaltenix.android.datatypes.NewEventType;
import com.jaltenix.android.datatypes.StoryType;
import com.jaltenix.android.datatypes.UserInfo;
import com.jaltenix.android.datatypes.WhatsHotEntity;
import com.jaltenix.android.interfaces.BaseInteractor;
import com.jaltenix.android.services.WhatsHotGA;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.ShareHelper;
import com.jaltenix.android.utils.ViewUtils;
import com.jaltenix.android.utils.image.ImageRequest;

import java.util.ArrayList;

public class ShoppingCardHolder2 extends BindingViewHolder<RecyclerItemShoppingLatestCardBinding> implements View.OnClickListener {
    /**
     * Taken from the binding root. share casts it to Activity, so the binding must be inflated
     * from an Activity context.
     */
    private final Context context;
    private WhatsHotEntity entity;
    /* calllbacks and listeners */
    private BaseInteractor interactor;
    /*GA*/
    private String gaCategory, gaAction, gaLabel;

    {
        // default
        gaAction = "Detail";
    }

    public ShoppingCardHolder2(RecyclerItemShoppingLatestCardBinding binding) {
        super(binding);
        context = binding.getRoot().getContext();
        // Attached once; onClick tells the views apart by id and acts on the last bound entity.
        binding.itemContainer.setOnClickListener(this);
        binding.shareButton.setOnClickListener(this);
    }

    /**
     * Inflated with no parent, so the root's layout attributes wait for the parent that adds the
     * view.
     */
    public static RecyclerItemShoppingLatestCardBinding createBinding
            (Context context) {
        return DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.recycler_item_shopping_latest_card,
                null, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_shopping_item:
                openDetail();
                break;
            case R.id.iv_share_shopping:
                share();
                break;
        }
    }

    public void bind(WhatsHotEntity entity) {
        this.entity = entity;

        if (entity instanceof StoryType) {
            StoryType story = (StoryType) entity;
            bindStory(story);
        } else if (entity instanceof NewEventType) {
            NewEventType event = (NewEventType) entity;
            bindNewEvent(event);
        }

    }

    /**
     * Needs at least one place detail; the first one supplies the address and the start and end
     * times.
     */
    private void bindNewEvent(NewEventType event) {
        bindWebCover(event);
        // The category name is written untrimmed, unlike the story tag path.
        setTagText(event.getCatagoryNewEvent().getName());
        setTitle(event.getName());
        String address = event.getPlaceDetails().get(0).getAddress();
        // Addresses over 30 characters are cut to 30 with no ellipsis; a 45-character address
        // keeps characters 0 to 29.
        if (address.length() > 30) {
            address = address.substring(0, 30);
        }
        setAddress(address);

        // Times are narrowed to int before AppUtils formats the range.
        String dateTime = AppUtils.formatDateTimeRange(event.getPlaceDetails().get(0).getStartTime().intValue(), event.getPlaceDetails().get(0).getEndTime().intValue());
        setSchedule(dateTime);

    }

    private void bindStory(StoryType story) {
        bindCover(story);
        setTags(story.getTags());
        String title = story.getName();
        setTitle(title);
        String address = "";
        String name = "";

        // The subtitle ends up as the author's name, or empty when there is no author. The empty
        // address prefix leaves a name unchanged.
        UserInfo info = story.getAuthorInfo();
        if (info != null) {
            name = info.getName();
            if (!AppUtils.isEmptyObject(name)) {
                name = address + name;
            }
            address = name;
        }

        // Reapplied on every bind because the holder may be recycled.
        getBinding().subTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        setAuthor(address);
    }

    /**
     * The first tag's trimmed label, or empty for null or empty lists as judged by
     * AppUtils.isEmptyObject.
     */
    private void setTags(ArrayList<InterestModel> tags) {
        String tag = "";
        if (!AppUtils.isEmptyObject(tags)) {
            tag = tags.get(0).getLabel();
            tag = AppUtils.trimOrEmpty(tag);
        }
        getBinding().tagText.setText(tag);

    }

    private void share() {
        // Share failures are printed and swallowed, so the analytics event below still fires.
        try {
            ShareHelper.withActivity((Activity) context).share("allApps", entity);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Defaults to a story share; isPlace takes precedence over isEvent.
        String event = "Shared Story";
        if (entity.isPlace()) {
            event = "Shared Place";
        } else if (entity.isEvent()) {
            event = "Shared Event";
        }
        WhatsHotGA.tapped(gaCategory, "Android_Share", event, gaLabel);
    }

    /**
     * setSchedule and setAddress both force their views visible, and in this class only new-style
     * events call them.
     */
    private void setSchedule(String dateTime) {
        ViewUtils.setVisibility(View.VISIBLE,
                getBinding().similarDateText);
        getBinding().similarDateText.setText(AppUtils.trimOrEmpty(dateTime));
    }

    private void setAddress(String address) {
        ViewUtils.setVisibility(View.VISIBLE,
                getBinding().similarLocationText);
        getBinding().similarLocationText.setText(AppUtils.trimOrEmpty(address));
    }

    private void bindCover(WhatsHotEntity entity) {

        MediaType coverImage = entity.getCoverImage();

        int width = AppUtils.dimenPx(context, R.dimen.similar_card_width);
        int height = AppUtils.dimenPx(context, R.dimen.similar_card_height);

        ImageRequest.builder()
                .load(coverImage)
                .placeholder(R.drawable.placeholder_cover)
                .scaleType(ImageView.ScaleType.CENTER_CROP)
                .width(width)
                .height(height)
                .into(getBinding().coverImage)
                .load();
    }

    private void openDetail() {
        // A null gaAction drops only the analytics event; with no interactor, nothing opens.
        if (gaAction != null) {
            WhatsHotGA.tapped(gaCategory, gaAction, "Tapped", gaLabel);
        }
        if (interactor != null) {
            interactor.onNewFragment(
                    AppUtils.createDetailFragment(entity, gaLabel));
        }
    }

    /**
     * Same sizing and crop as bindCover, but loads getWebCover instead of getCoverImage.
     */
    private void bindWebCover(WhatsHotEntity entity) {

        MediaType coverImage = entity.getWebCover();

        int width = AppUtils.dimenPx(context, R.dimen.similar_card_width);
        int height = AppUtils.dimenPx(context, R.dimen.similar_card_height);

        ImageRequest.builder()
                .load(coverImage)
                .placeholder(R.drawable.placeholder_cover)
                .scaleType(ImageView.ScaleType.CENTER_CROP)
                .width(width)
                .height(height)
                .into(getBinding().coverImage)
                .load();
    }

    /**
     * Writes to the tag view, untrimmed.
     */
    private void setTagText(String tag) {
        getBinding().tagText.setText(tag);
    }

    private void setTitle(String title) {
        title = AppUtils.trimOrEmpty(title);
        getBinding().titleText.setText(title);
    }

    /**
     * Forces the subtitle visible even when the author is empty.
     */
    private void setAuthor(String author) {
        ViewUtils.setVisibility(View.VISIBLE,
                getBinding().subTitleText);
        getBinding().subTitleText.setText(AppUtils.trimOrEmpty(author));
    }

    /*Setter*/
    public void setInteractor(BaseInteractor interactor) {
        this.interactor = interactor;
    }

    /**
     * Replaces the default "Detail"; null turns off the tap event.
     */
    public void setGaAction(String gaAction) {
        this.gaAction = gaAction;
    }

    /**
     * Category and label stay null unless set and are passed to analytics unchanged.
     */
    public void setGaCategory(String gaCategory) {
        this.gaCategory = gaCategory;
    }

    public void setGaLabel(String gaLabel) {
        this.gaLabel = gaLabel;
    }
}
