/*
 * Binds a compact card for an event, place, story or new-style event, and reacts to taps on the
 * card and its share button. bind records the entity and picks a type-specific routine that fills
 * the cover, tag, title and subtitle; new-style events also fill the address and schedule. A card
 * tap logs an analytics event when gaAction is set and asks the interactor to open a detail
 * fragment. A share tap hands the entity to ShareHelper and logs a share event. The interactor and
 * the analytics category, action and label come from setters and should be set before the first
 * tap.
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
import com.jaltenix.android.databinding.RecyclerItemEntityCardBinding;
import com.jaltenix.android.data.db.daomodels.InterestModel;
import com.jaltenix.android.datatypes.EventType;
import com.jaltenix.android.datatypes.LocationType;
import com.jaltenix.android.datatypes.MediaType;
import com.jaltenix.android.datatypes.NewEventType;
import com.jaltenix.android.datatypes.PlaceType;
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

public class EntityCardHolder extends BindingViewHolder<RecyclerItemEntityCardBinding> implements View.OnClickListener {
    /**
     * Taken from the binding's root view. share casts it to Activity, so the card must be inflated
     * with an Activity context.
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

    public EntityCardHolder(RecyclerItemEntityCardBinding binding) {
        super(binding);
        context = binding.getRoot().getContext();
        // Listeners are attached once here. onClick tells the two views apart by id and acts on
        // whatever entity was bound last.
        binding.itemContainer.setOnClickListener(this);
        binding.shareButton.setOnClickListener(this);
    }

    /**
     * Inflated without a parent, so the root's XML layout attributes are not applied as layout
     * params at this point.
     */
    public static RecyclerItemEntityCardBinding createBinding(Context context) {
        return DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.recycler_item_entity_card, null, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_item:
                openDetail();
                break;
            case R.id.iv_share:
                share();
                break;
        }
    }

    /**
     * The entity is stored before the type check. An entity that matches none of the four types
     * still becomes the one tapped or shared, while the views keep their previous contents.
     */
    public void bind(WhatsHotEntity entity) {
        this.entity = entity;

        if (entity instanceof EventType) {
            EventType event = (EventType) entity;
            bindEvent(event);
        } else if (entity instanceof PlaceType) {
            PlaceType place = (PlaceType) entity;
            bindPlace(place);
        } else if (entity instanceof StoryType) {
            StoryType story = (StoryType) entity;
            bindStory(story);
        }else if (entity instanceof NewEventType) {
            NewEventType event = (NewEventType) entity;
            bindNewEvent(event);
        }

    }

    /**
     * Only the first place detail supplies the address and times, so placeDetails must hold at
     * least one entry. The tag comes from the event category name, untrimmed.
     */
    private void bindNewEvent(NewEventType event) {
            bindCover(event);
            setTagText(event.getCatagoryNewEvent().getName());
            setTitle(event.getName());
            String address = event.getPlaceDetails().get(0).getAddress();
            // Addresses longer than 30 characters are cut to the first 30 with no ellipsis; e.g. a
            // 45-character address shows characters 0 to 29.
            if(address.length() > 30) {
                address = address.substring(0,30);
            }
            setAddress(address);

            // Start and end times are narrowed to int before formatting.
            String dateTime = AppUtils.formatDateTimeRange(event.getPlaceDetails().get(0).getStartTime().intValue(),event.getPlaceDetails().get(0).getEndTime().intValue());
            setSchedule(dateTime);

    }

    private void bindEvent(EventType event) {
        bindCover(event);
        setTags(event.getTags());
        String name = event.getName();
        setTitle(name);

        // The subtitle shows the venue name, or empty text when the event has no place.
        PlaceType placeType = event.getPlaceInfo();
        name = "";
        if (placeType != null) {
            name = placeType.getName();
        }
        setLocation(name);
    }

    private void bindPlace(PlaceType placeType) {

        // The rating view is made visible only for a positive rating. A rating of zero hides the
        // view.
        if ((float) placeType.getRating() > 0.0F) {
            ViewUtils.setVisibility(View.VISIBLE,
                    getBinding().ratingView);
            getBinding().ratingView.setRating((float) placeType.getRating());
        } else {
            ViewUtils.setVisibility(View.GONE,
                    getBinding().ratingView);
        }

        bindCover(placeType);
        setTags(placeType.getTags());
        String name = placeType.getName();
        setTitle(name);

        // The subtitle shows the locality name, or empty text when the place has no location.
        LocationType location = placeType.getLocation();
        name = "";
        if (location != null) {
            name = location.getLocalityName();
        }

        // Text size is set on every bind because a recycled holder may last have shown a story at
        // 11sp.
        getBinding().subTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        setLocation(name);
    }

    private void bindStory(StoryType story) {

        bindCover(story);
        setTags(story.getTags());
        String title = story.getName();
        setTitle(title);
        String address = "";
        String name = "";

        // The subtitle ends up as the author name, or empty when there is no author. Prefixing the
        // empty address string leaves the name unchanged, e.g. "" + "Ann" is "Ann".
        UserInfo info = story.getAuthorInfo();
        if (info != null) {
            name = info.getName();
            if (!AppUtils.isEmptyObject(name)) {
                name = address + name;
            }
            address = name;
        }

        getBinding().subTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        setLocation(address);
    }

    /**
     * Shows the trimmed label of the first tag only, or empty text for a null or empty list as
     * judged by AppUtils.isEmptyObject.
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
        try {
            // Any exception from sharing is printed and swallowed, so the analytics event below is
            // still sent.
            ShareHelper.withActivity((Activity) context).share("allApps", entity);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The event name defaults to a story share. Places and events override it, checked in that
        // order.
        String event = "Shared Story";
        if(entity.isPlace()){
            event = "Shared Place";
        }
        else if(entity.isEvent()){
            event = "Shared Event";
        }
        WhatsHotGA.tapped(gaCategory, "Android_Share", event, gaLabel);
    }

    private void bindCover(WhatsHotEntity entity) {

        MediaType coverImage = entity.getCoverImage();

        // The cover is loaded center-cropped at the similar-card size taken from dimension
        // resources.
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
        // A null gaAction skips only the analytics event; the detail still opens.
        if (gaAction != null) {
            WhatsHotGA.tapped(gaCategory, gaAction, "Tapped", gaLabel);
        }
        // Without an interactor the tap does nothing beyond analytics.
        if (interactor != null) {
            interactor.onNewFragment(
                    AppUtils.createDetailFragment(entity, gaLabel));
        }
    }

    /**
     * Writes to the tag view, untrimmed.
     */
    private void setTagText(String tag) {
        getBinding().tagText.setText(tag);
    }

    /**
     * trimOrEmpty turns null or padded titles into trimmed text.
     */
    private void setTitle(String title) {
        title = AppUtils.trimOrEmpty(title);
        getBinding().titleText.setText(title);
    }

    private void setAddress(String address) {
        ViewUtils.setVisibility(View.VISIBLE,
                getBinding().similarLocationText);
        getBinding().similarLocationText.setText(AppUtils.trimOrEmpty(address));
    }

    private void setSchedule(String dateTime) {
        ViewUtils.setVisibility(View.VISIBLE,
                getBinding().similarDateText);
        getBinding().similarDateText.setText(AppUtils.trimOrEmpty(dateTime));
    }

    /**
     * Writes to the subtitle view; unlike setAddress, it does not change visibility.
     */
    private void setLocation(String address) {
        getBinding().subTitleText.setText(AppUtils.trimOrEmpty(address));
    }

    /*Setter*/
    public void setInteractor(BaseInteractor interactor) {
        this.interactor = interactor;
    }

    /**
     * Replaces the default action "Detail"; null turns off the tap analytics event.
     */
    public void setGaAction(String gaAction) {
        this.gaAction = gaAction;
    }

    /**
     * Category and label stay null until set and are passed to analytics as they are.
     */
    public void setGaCategory(String gaCategory) {
        this.gaCategory = gaCategory;
    }

    public void setGaLabel(String gaLabel) {
        this.gaLabel = gaLabel;
    }
}
