/*
 * Binds a restaurant card from a WhatshotNewEntities item: its cover, first tag, title and the
 * author's name as subtitle. It also handles taps on the card and its share button. Both listeners
 * are attached in the constructor and act on whichever item bind stored last. A card tap logs an
 * analytics event when gaAction is set and asks the interactor for an entity detail fragment. A
 * share tap passes the item to ShareHelper and logs a share event named after the item's kind.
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
import com.jaltenix.android.databinding.RecyclerItemRestaurantLatestCardBinding;
import com.jaltenix.android.data.db.daomodels.InterestModel;
import com.jaltenix.android.datatypes.MediaType;
import com.jaltenix.android.datatypes.UserInfo;
import com.jaltenix.android.datatypes.WhatshotNewEntities;
import com.jaltenix.android.interfaces.BaseInteractor;
import com.jaltenix.android.services.WhatsHotGA;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.ShareHelper;
import com.jaltenix.android.utils.ViewUtils;
import com.jaltenix.android.utils.image.ImageRequest;

import java.util.ArrayList;

public class RestaurantCardHolder2 extends BindingViewHolder<RecyclerItemRestaurantLatestCardBinding> implements View.OnClickListener {
    /**
     * Taken from the binding root. share casts it to Activity, so the binding must be inflated
     * from an Activity context.
     */
    private final Context context;
    private WhatshotNewEntities entities;
    /* calllbacks and listeners */
    private BaseInteractor interactor;
    /*GA*/
    private String gaCategory, gaAction, gaLabel;

    {
        // default
        gaAction = "Detail";
    }

    public RestaurantCardHolder2(RecyclerItemRestaurantLatestCardBinding binding) {
        super(binding);
        context = binding.getRoot().getContext();
        binding.itemContainer.setOnClickListener(this);
        binding.shareButton.setOnClickListener(this);
    }

    /**
     * Inflated with no parent, so the root's XML layout attributes are not applied until a parent
     * lays it out.
     */
    public static RecyclerItemRestaurantLatestCardBinding createBinding
            (Context context) {
        return DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.recycler_item_restaurant_latest_card,
                null, false);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; taps on other views are ignored.
        switch (v.getId()) {
            case R.id.ll_restaurant_item:
                openDetail();
                break;
            case R.id.iv_share_restaurant:
                share();
                break;
        }
    }

    public void bind(WhatshotNewEntities entity) {
        this.entities = entity;
        bindEntity(entity);
    }

    private void setTags(ArrayList<InterestModel> tags) {
        String tag = "";
        if (!AppUtils.isEmptyObject(tags)) {
            tag = tags.get(0).getLabel();
            tag = AppUtils.trimOrEmpty(tag);
        }
        getBinding().tagText.setText(tag);

    }

    private void share() {
        // Exceptions from sharing are printed and swallowed, so the analytics event is still
        // logged.
        try {
            ShareHelper.withActivity((Activity) context).share("allApps", entities);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Defaults to a story share; isPlace is checked before isEvent.
        String event = "Shared Story";
        if(entities.isPlace()){
            event = "Shared Place";
        }
        else if(entities.isEvent()){
            event = "Shared Event";
        }
        WhatsHotGA.tapped(gaCategory, "Android_Share", event, gaLabel);
    }

    private void bindCover(WhatshotNewEntities entity) {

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
        // A null gaAction suppresses only the analytics event.
        if (gaAction != null) {
            WhatsHotGA.tapped(gaCategory, gaAction, "Tapped", gaLabel);
        }
        if (interactor != null) {
            // Builds the fragment from the stored item and gaLabel; nothing opens when no
            // interactor is set.
            interactor.onNewFragment(
                    AppUtils.createEntityDetailFragment(entities, gaLabel));
        }
    }

    private void bindEntity(WhatshotNewEntities entity) {
        bindCover(entity);

        setTags(entity.getTags());
        String title = entity.getName();
        setTitle(title);
        String address = "";
        String name = "";

        // The subtitle becomes the author name, or empty when there is no author. Prefixing the
        // empty address changes nothing, e.g. "" + "Ann" is "Ann".
        UserInfo info = entity.getInfoAuthor();
        if (info != null) {
            name = info.getName();
            if (!AppUtils.isEmptyObject(name)) {
                name = address + name;
            }
            address = name;
        }

        // Set on every bind so the subtitle size does not depend on how the view was used before.
        getBinding().subTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        setAuthor(address);
    }

    private void setTitle(String title) {
        getBinding().titleText.setText(AppUtils.trimOrEmpty(title));
    }

    /**
     * Forces the subtitle visible even when the author text is empty.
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
     * Replaces the default "Detail"; null turns off the tap analytics event.
     */
    public void setGaAction(String gaAction) {
        this.gaAction = gaAction;
    }

    public void setGaCategory(String gaCategory) {
        this.gaCategory = gaCategory;
    }

    public void setGaLabel(String gaLabel) {
        this.gaLabel = gaLabel;
    }
}
