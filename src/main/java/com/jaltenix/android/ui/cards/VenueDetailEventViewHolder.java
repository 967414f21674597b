/*
 * Venue row for a place detail event: it shows the event's name and address. A tap on the map icon
 * asks the Google Maps app to show the event's coordinates. bind stores the event for showOnMap,
 * so it must run before the map icon is tapped. The analytics and interactor setters only store
 * their values here.
 */
package com.jaltenix.android.ui.cards;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import com.phdmobi.timescity.R;
import com.jaltenix.android.databinding.RecyclerItemVenueDetailEventBinding;
import com.jaltenix.android.datatypes.PlaceDetailNewEvents;
import com.jaltenix.android.datatypes.TimingsShopping;
import com.jaltenix.android.interfaces.BaseInteractor;
import com.jaltenix.android.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class VenueDetailEventViewHolder extends BindingViewHolder<RecyclerItemVenueDetailEventBinding>
    implements View.OnClickListener {

    List<TimingsShopping> timings = new ArrayList<>();
    private PlaceDetailNewEvents event;
    private BaseInteractor interactor;
    private String gaAction = "Detail";
    private String gaLabel;
    private String gaCategory;
    /**
     * Taken from the binding root; showOnMap uses it to start the maps activity.
     */
    private final Context context;


    public VenueDetailEventViewHolder(RecyclerItemVenueDetailEventBinding binding) {
        super(binding);
        context = binding.getRoot().getContext();

        // The map icon is the only view wired to onClick.
        binding.ivMap.setOnClickListener(this);
    }

    /**
     * Inflates with no parent and without attaching, so the caller gets a detached root view.
     */
    public static RecyclerItemVenueDetailEventBinding createBinding(Context context) {
        return DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.recycler_item_venue_detail_event, null, false);
    }


    /**
     * Does nothing unless both latitude and longitude are non-null. The URI joins them as
     * "lat,lng" after "q=loc:", followed by a bracketed label. setClassName aims the intent at the
     * Maps app's MapsActivity instead of letting the system choose a handler.
     */
    private void showOnMap() {

        if (event.getLatitude() != null && event.getLongitude() != null) {
            String uri = "http://maps.google.com/maps?q=loc:" + event.getLatitude() + "," + event.getLongitude() + " (Label which you want)";
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
            context.startActivity(intent);
        }
    }

    /**
     * The event's name goes into the tvVanueCity view and its address into the location view, both
     * trimmed.
     */
    private void bindDetails(PlaceDetailNewEvents place) {
        setVenueCity(place.getName());
        setAddress(place.getAddress());
    }

    private void setAddress(String address) {
        getBinding().tvEventDetailsLocation.setText(AppUtils.trimOrEmpty(address));
    }

    private void setVenueCity(String name) {
        getBinding().tvVanueCity.setText(AppUtils.trimOrEmpty(name));
    }

    public void bind(PlaceDetailNewEvents item) {
        // Kept so that showOnMap can read this event's coordinates later.
        this.event = item;
        bindDetails(item);
    }

    public void setInteractor(BaseInteractor interactor) {
        this.interactor = interactor;
    }

    public void setGaAction(String gaAction) {
        this.gaAction = gaAction;
    }

    public void setGaCategory(String gaCategory) {
        this.gaCategory = gaCategory;
    }

    public void setGaLabel(String gaLabel) {
        this.gaLabel = gaLabel;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_map:
                showOnMap();
                break;
        }
    }
}
