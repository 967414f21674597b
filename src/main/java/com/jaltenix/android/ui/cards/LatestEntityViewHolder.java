/*
 * A card for a latest-entity item that keeps the bound entity plus the settings used when it is
 * tapped: an interactor for navigation, an analytics category, a screen name and a source. The
 * constructor wires the root and the share icon to onClick once, and onClick dispatches by view id
 * either to sharing, which also logs a share event, or to opening a detail fragment after logging
 * a tap. bindEntities must run before any click, because both paths read the stored entity; the
 * setters can be called in any order.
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
import com.jaltenix.android.data.db.daomodels.InterestModel;
import com.jaltenix.android.databinding.RecyclerLatestItemEntityCardBinding;
import com.jaltenix.android.datatypes.MediaType;
import com.jaltenix.android.datatypes.UserInfo;
import com.jaltenix.android.datatypes.WhatshotNewEntities;
import com.jaltenix.android.interfaces.BaseInteractor;
import com.jaltenix.android.services.WhatsHotGA;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.ShareHelper;
import com.jaltenix.android.utils.image.ImageRequest;

import java.util.ArrayList;

public class LatestEntityViewHolder extends BindingViewHolder<RecyclerLatestItemEntityCardBinding> implements View.OnClickListener {

    /**
     * The binding is inflated with no parent, so the caller decides where the view goes.
     */
    public static RecyclerLatestItemEntityCardBinding inflate(Context context) {
        return DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.recycler_latest_item_entity_card, null, false);
    }

    private BaseInteractor interactor;
    private final Context context;
    private WhatshotNewEntities entities;
    private String source;
    /**
     * Defaults to "Detail". Setting it to null turns off the tap analytics in openEntity.
     */
    private String category = "Detail";

    public LatestEntityViewHolder(RecyclerLatestItemEntityCardBinding binding) {
        super(binding);
        context = binding.getRoot().getContext();
        // Listeners are set once here rather than on each bind, because they read whatever entity
        // bindEntities last stored.
        binding.rootLayout.setOnClickListener(this);
        binding.ivShare.setOnClickListener(this);
    }

    private void showTags(ArrayList<InterestModel> tags) {
        // Only the first tag is shown, trimmed, and a null or empty list shows an empty label.
        String tag = AppUtils.isEmptyObject(tags) ? "" : AppUtils.trimOrEmpty(tags.get(0).getLabel());
        getBinding().tvLatestTag.setText(tag);
    }

    private void shareEntity() {
        try {
            // The holder's context must be an Activity. A failed cast or share error is caught and
            // printed, and the analytics event below is still sent.
            ShareHelper.withActivity((Activity) context)
                    .share("allApps", entities);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String share;
        // Places are checked first, so an entity that is both a place and an event logs "Shared
        // Place", and one that is neither logs "Shared Story".
        if (entities.isPlace()) {
            share = "Shared Place";
        } else if (entities.isEvent()) {
            share = "Shared Event";
        } else {
            share = "Shared Story";
        }
        WhatsHotGA.tapped(screenName, "Android_Share", share, source);
    }

    private void loadCover(WhatshotNewEntities entities) {
        MediaType mediaType = entities.getCoverImage();
        ImageRequest.builder()
                .setMediaType(mediaType)
                .setPlaceholder(R.drawable.placeholder_cover)
                .setScaleType(ImageView.ScaleType.CENTER_CROP)
                .setWidth(AppUtils.dimenPx(context, R.dimen.similar_card_width))
                .setHeight(AppUtils.dimenPx(context, R.dimen.similar_card_height))
                .setTarget(getBinding().ivLatestCover)
                .display();
    }

    private void openEntity() {
        if (null != category) {
            WhatsHotGA.tapped(screenName, category, "Tapped", source);
        }
        // Without an interactor, the tap is still logged but nothing opens.
        if (null != interactor) {
            interactor.onNewFragment(AppUtils.createEntityDetailFragment(entities, source));
        }


    }


    private void bindDetails(WhatshotNewEntities entities) {
        loadCover(entities);
        showTags(entities.getTags());
        setTitle(entities.getName());

        // The subtitle stays empty when the entity has no author.
        String subTitle = "";
        UserInfo author = entities.getInfoAuthor();
        if (author != null) {
            subTitle = author.getName();
            if(!AppUtils.isEmptyObject(subTitle)) {
                subTitle =  (subTitle);
            }
        }
        // The text size is reset to 11 sp on every bind, overriding whatever the layout declares.
        getBinding().tvLatestSubTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        setSubtitle(subTitle);


    }








    private void setTitle(String title) {
        getBinding().tvLatestTitle.setText(AppUtils.trimOrEmpty(title));
    }

    private void setSubtitle(String subtitle) {
        getBinding().tvLatestSubTitle.setText(AppUtils.trimOrEmpty(subtitle));
    }

    public void bindEntities(WhatshotNewEntities entities) {
        this.entities = entities;
        bindDetails(entities);
    }

    public void setInteractor(BaseInteractor interactor) {
        this.interactor = interactor;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Read by both the share and the open analytics calls; it is null until setScreenName is
     * called.
     */
    private String screenName;

    @Override
    public void onClick(View v) {
        // Taps on views with any other id are ignored.
        switch (v.getId()) {
            case R.id.iv_share:
                shareEntity();
                break;
            case R.id.ll_latest_item:
                openEntity();
                break;
        }
    }


}
