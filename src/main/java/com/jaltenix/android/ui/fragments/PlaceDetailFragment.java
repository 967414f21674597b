/*
 * Shows one place as a vertical list of rows built from adapterParams, then appends nearby places
 * below it. initViews clears the rows and builds the adapter. A cached place that is not partial
 * is rendered at once; otherwise the presenter is asked for the detail, which comes back through
 * showPlaceType. Nearby places come either from the saved list or from the presenter through
 * showEntities. Bookmark taps with no current user go through a login popup with request code 101
 * and finish in onActivityResult. Phone calls go through PermissionHelper, and one bottomSheet
 * dialog is shared by the contact list and the permission rationale.
 */
package com.jaltenix.android.ui.fragments;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.application.WhatsHotApplication;
import com.jaltenix.android.base.BaseFragment;
import com.jaltenix.android.base.BasePresenter2;
import com.jaltenix.android.contracts.PlaceContract;
import com.jaltenix.android.data.prefs.BookmarkManager;
import com.jaltenix.android.databinding.ActivityPlaceDetailBinding;
import com.jaltenix.android.databinding.LayoutBottomSheetTringTringBinding;
import com.jaltenix.android.databinding.ListItemPhoneNumberBinding;
import com.jaltenix.android.datatypes.HorizontalListInfo;
import com.jaltenix.android.datatypes.PlaceType;
import com.jaltenix.android.datatypes.WhatsHotEntity;
import com.jaltenix.android.error.ApiException;
import com.jaltenix.android.interfaces.AdapterInterfaces;
import com.jaltenix.android.managers.ViewHolderFactory;
import com.jaltenix.android.presenter.PlacePresenter;
import com.jaltenix.android.services.WhatsHotGA;
import com.jaltenix.android.ui.activities.HomeScreenActivity;
import com.jaltenix.android.ui.activities.LoginPopUpActivity;
import com.jaltenix.android.ui.adapters.AdapterParams;
import com.jaltenix.android.ui.adapters.GroupedRecyclerAdapter;
import com.jaltenix.android.ui.cards.AdapterClickHandler;
import com.jaltenix.android.ui.cards.StoryViewHolder;
import com.jaltenix.android.ui.widgets.CustomLikeButton;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.ShareHelper;
import com.jaltenix.android.utils.permissions.PermissionHelper;

import java.util.ArrayList;

public class PlaceDetailFragment extends BaseFragment
        implements PlaceContract.Presenter, CustomLikeButton.OnLikeListener {
    /**
     * Set only from saved state in init and then handed to the presenter; onActivityResult
     * compares it with the id of the entity returned by login.
     */
    private String placeId = null;
    /**
     * Kept so a rebuilt view can show nearby places again without another load; saved under
     * key_nearby_places.
     */
    private ArrayList<WhatsHotEntity> nearbyPlaces;
    private PlaceType place;
    /**
     * Created lazily and reused: showContactSheet and showPermissionRationale each replace its
     * content with setContentView before showing it.
     */
    private BottomSheetDialog bottomSheet;
    private LinearLayoutManager layoutManager;
    private ViewHolderFactory viewHolderFactory;
    GroupedRecyclerAdapter adapter;
    /**
     * The list the adapter renders, filled by appending. setPlace adds the place rows first, and
     * showEntities adds the nearby rows after them.
     */
    private ArrayList<AdapterParams> adapterParams = new ArrayList<>();
    String gaLabel;


    /**
     * The PLACE_ID and gaLabel keys are the ones init and onSaveInstanceState use.
     */
    public static PlaceDetailFragment newInstance(String placeId, String screenName,
                                                  String gaLabel, PlaceType item) {
        PlaceDetailFragment fragment = new PlaceDetailFragment();
        Bundle args = new Bundle();
        args.putString("PLACE_ID", placeId);
        args.putString("gaLabel", gaLabel);
        args.putParcelable("place_item", item);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Asks for CALL_PHONE. When granted, it closes the sheet and dials. A denial shows the
     * rationale with action 0, which asks again. "Never ask again" shows it with action 1, which
     * opens the app settings.
     */
    private void callPhoneNumber(final String phnone) {
        PermissionHelper.request(getActivity(), Manifest.permission.CALL_PHONE,
                new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted(String[] permissions) {
                        dismissBottomSheet();
                        AppUtils.dialPhone(context, phnone);
                    }

                    @Override
                    public void onDenied(String[] permissions, int[] grantResults) {
                        showPermissionRationale("Before calling, you must grant necessary permission"
                                , 0, phnone);
                    }

                    @Override
                    public void onNeverAskAgain(String[] permissions, int[] grantResults) {
                        showPermissionRationale("Please allow phone call permission in the settings"
                                , 1, phnone);
                    }
                });
    }

    /**
     * Appends rather than replaces, so it relies on initViews having cleared the list. A place
     * with a menu or dineout menu adds four rows (types 13, 15, 14, 16); otherwise it adds three.
     */
    private void setPlace(PlaceType place) {
        this.place = place;
        adapterParams.add(new AdapterParams(place, 13));
        adapterParams.add(new AdapterParams(place, 15));
        adapterParams.add(new AdapterParams(place, 14));

        // The menu row is only shown when the place has a menu or a dineout menu
        if (!AppUtils.isEmptyObject(place.getMenu()) || !AppUtils.isEmptyObject(place.getDineoutMenu())) {
            adapterParams.add(new AdapterParams(place, 16));
        }

        adapter.refresh();

        indexEntity(place);
        cacheEntity(place);
    }

    private void goBack() {
        activity.onBackPressed();

    }

    /**
     * With no current user, the scale-down animation runs first and the login popup is started
     * from its end callback. The bookmark itself is not toggled on this path.
     */
    private void bookmarkPlace() {
        if ((AppUtils.getCurrentUser() == null)) {
            ((HomeScreenActivity) activity).animateScaleDown(new HomeScreenActivity.OnAnimationEndListener() {
                @Override
                public void onAnimationDone() {
                    getActivity().startActivityForResult(LoginPopUpActivity.createIntent(context, screenName,
                            place), 101);
                }
            });
        } else {
            // Toggled now when logged in; a logged-out tap is toggled in onActivityResult after the login.
            BookmarkManager.getInstance().toggleFollow(place);
            updateBookmarkIcon();
            WhatsHotGA.tapped(screenName,
                    "Android Bookmark",
                    "Bookmarked Story",
                    gaLabel);
        }
    }

    private void sharePlace() {

        ((PlacePresenter) presenter).loadPlaceUrl();
        ShareHelper.withActivity(activity).share("allApps", place);

        WhatsHotGA.tapped(screenName,
                "Android_Share",
                "Shared Place",
                gaLabel);

    }


    /**
     * The liked state is only set when place is already known, for example after restoring from
     * saved state; the listeners are attached either way.
     */
    private void setupViews() {
        if (place != null) {
            ((ActivityPlaceDetailBinding) binding).ivBookmark.setLiked((place.getFollowing()) == 1);
        }
        ((ActivityPlaceDetailBinding) binding).ivBack.setOnClickListener(this);
        ((ActivityPlaceDetailBinding) binding).ivBookmark.setOnLikeListener(this);
        ((ActivityPlaceDetailBinding) binding).ivShare.setOnClickListener(this);
    }

    /**
     * Reads the following flag from the application's cached copy of the place, not from the place
     * field, and picks the matching drawable.
     */
    private void updateBookmarkIcon() {
        PlaceType cached = WhatsHotApplication.getCachedEntity(place);
        if (cached.getFollowing() == 1) {
            ((ActivityPlaceDetailBinding) binding).ivBookmark.setUnlikeDrawableRes(R.drawable.icon_header_dark_bookmark_selected);
        } else {
            ((ActivityPlaceDetailBinding) binding).ivBookmark.setUnlikeDrawableRes(R.drawable.icon_header_dark_bookmark);
        }
    }

    /**
     * Returns true only when a sheet was actually visible and has now been dismissed.
     */
    private boolean dismissBottomSheet() {
        boolean rv = false;

        if (bottomSheet != null && bottomSheet.isShowing()) {
            bottomSheet.dismiss();

            rv = true;
        }
        return rv;
    }

    /**
     * Does nothing while the sheet is already showing. Each time it opens, it inflates a fresh
     * layout with one row per contact number. Each row's call button starts the permission flow
     * for that number.
     */
    private void showContactSheet() {
        if ((bottomSheet == null) || !bottomSheet.isShowing()) {
            if (bottomSheet == null) {
                bottomSheet = new BottomSheetDialog(context);
            }

            LayoutBottomSheetTringTringBinding viewBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(context), R.layout.layout_bottom_sheet_tring_tring,
                    null, false);

            for (final String contact : place.getContact()) {
                ListItemPhoneNumberBinding phoneNumbers = DataBindingUtil.inflate(
                        LayoutInflater.from(context), R.layout.list_item_phone_number, null, false);

                phoneNumbers.phoneNumberText.setText(contact);
                phoneNumbers.callButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callPhoneNumber(contact);
                    }
                });

                viewBinding.layoutPhoneList.addView(phoneNumbers.getRoot());
            }

            bottomSheet.setContentView(viewBinding.getRoot());
            bottomSheet.show();
        }
    }

    /**
     * Without saved state, placeId keeps its field value. The presenter is given the id in both
     * cases.
     */
    @Override
    protected void init(Bundle savedState) {
        if (savedState != null) {
            placeId = savedState.getString("PLACE_ID");
            nearbyPlaces = savedState.getParcelableArrayList("key_nearby_places");
            gaLabel = savedState.getString("gaLabel");
            place = WhatsHotApplication.getPlaceType(placeId);
        }
        ((PlacePresenter) presenter).setPlaceId(placeId);
    }

    /**
     * Sets the partial flag to 0 before caching. On a later view rebuild, initViews then sees
     * isPartialData() != 1 and renders from the cache instead of reloading.
     */
    @Override
    public void showPlaceType(PlaceType placeType) {
        placeType.setIsPartialData(0);

        WhatsHotApplication.cachePlace(placeType);

        setPlace(placeType);

        if (AppUtils.isEmptyObject(nearbyPlaces)) {
            ((PlacePresenter) presenter).loadNearbyPlaces();
        } else {
            showEntities(nearbyPlaces);
        }
    }

    @Override
    public void showError(ApiException exception) {

    }


    /**
     * Any visible sheet is closed first and the same dialog is reused. It is made non-cancelable
     * only when it is created here; a dialog first made by showContactSheet keeps its own setting.
     */
    protected void showPermissionRationale(String message, final int action, final String phnone) {
        dismissBottomSheet();

        if (bottomSheet == null) {
            bottomSheet = new BottomSheetDialog(context);
            bottomSheet.setCancelable(false);
        }
        View customView = LayoutInflater.from(context).inflate(R.layout.layout_bottom_sheet_permission,
                null);

        TextView messageText = (TextView) customView.findViewById(R.id.message);
        messageText.setText(message);

        Button cancel = (Button) customView.findViewById(R.id.cancel_action);
        Button takeMe = (Button) customView.findViewById(R.id.ok_action);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheet.dismiss();
            }
        });

        takeMe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheet.dismiss();
                // Action 0 asks for the permission again, action 1 opens the app settings, and any
                // other value only dismisses the sheet.
                switch (action) {
                    case 0:
                        callPhoneNumber(phnone);
                        break;
                    case 1:
                        PermissionHelper.openAppSettings(getActivity());
                        break;
                    default:
                        break;
                }
            }
        });
        bottomSheet.setContentView(customView);
        bottomSheet.show();

    }

    /**
     * Null or empty data adds nothing. Otherwise it adds one header row (type 18), one type 2 row
     * per entity and a trailing type 12 row with a null model. For example, 3 nearby places append
     * 5 rows.
     */
    @Override
    public void showEntities(ArrayList<WhatsHotEntity> data) {
        if (!AppUtils.isEmptyObject(data)) {
            nearbyPlaces = data;
            HorizontalListInfo horizontalListInfo = new HorizontalListInfo();

            horizontalListInfo.setName("Near By Places");

            adapterParams.add(new AdapterParams(horizontalListInfo, 18));

            for (int i = 0; i < nearbyPlaces.size(); i++) {
                adapterParams.add(new AdapterParams(nearbyPlaces.get(i), 2));

            }
            adapterParams.add(new AdapterParams(null, 12));
            adapter.refresh();

        }
    }

    /**
     * Creates a new presenter on every call.
     */
    protected BasePresenter2 getPresenter() {
        return createPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_place_detail;
    }

    @Override
    protected void initViews() {
        setupViews();


        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        ((ActivityPlaceDetailBinding) binding).placeDetailRv.setLayoutManager(layoutManager);

        // Must exist before the adapter is bound, because onCreateViewHolder delegates to it.
        viewHolderFactory = new ViewHolderFactory(context);

        // The rows are rebuilt for each new view, so the list starts empty.
        adapterParams.clear();

        adapter = new GroupedRecyclerAdapter(adapterParams, new AdapterInterfaces.RecyclerAdapterInterfaces() {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int viewType, Object model,
                                         int position) {
                ((StoryViewHolder) holder).bind(model);
                // The row's adapter position is stored as its view tag.
                holder.itemView.setTag(Integer.valueOf(position));
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return viewHolderFactory.createViewHolder(parent, viewType);
            }
        });

        ((ActivityPlaceDetailBinding) binding).placeDetailRv.setAdapter(adapter);
        adapter.setOnClickListener(this);

        // A null place or a place with isPartialData() == 1 falls to loadPlaceDetail. Otherwise
        // the cached copy is used and rendered straight away.
        if (place != null && place.isPartialData() != 1) {
            place = WhatsHotApplication.getCachedEntity(place);
            setPlace(place);

            if (AppUtils.isEmptyObject(nearbyPlaces)) {
                ((PlacePresenter) presenter).loadNearbyPlaces();
            } else {
                showEntities(nearbyPlaces);
            }
        } else {
            ((PlacePresenter) presenter).loadPlaceDetail();
            // The rows were just cleared, so showProgress does show the spinner here.
            showProgress();
        }


    }

    @Override
    public void hideProgress() {
        ((ActivityPlaceDetailBinding) binding).root.showProgress(false);
    }

    protected PlacePresenter createPresenter() {
        // Built with the placeId held at the moment of the call. init passes the id on
        // again afterwards.
        return new PlacePresenter(placeId);
    }


    /**
     * The spinner appears only while no rows exist, so loads that happen over shown content do not
     * cover it.
     */
    @Override
    public void showProgress() {
        if (AppUtils.isEmptyObject(adapterParams)) {
            ((ActivityPlaceDetailBinding) binding).root.showProgress(true);
        }
    }


    /**
     * Liking and unliking both go through bookmarkPlace, which toggles the state.
     */
    @Override
    public void liked(CustomLikeButton likeButton) {
        bookmarkPlace();
    }

    @Override
    public void unLiked(CustomLikeButton likeButton) {
        bookmarkPlace();
    }

    /**
     * Only request 101 with a successful login and the bookmark flag set goes on. The returned
     * entity id must match placeId after trimming, ignoring case. Only then is the deferred toggle
     * applied and the list and icon refreshed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            if (data != null && data.getBooleanExtra("intent_login_status", false)) {
                if (data.getBooleanExtra("intent_is_detail_bookmark_clicked",
                        false)) {
                    WhatsHotEntity entity = data.getParcelableExtra("intent_entity");
                    if (entity != null && AppUtils.trimOrEmpty(entity.getId()).
                            equalsIgnoreCase(AppUtils.trimOrEmpty(placeId))) {
                        BookmarkManager.getInstance().toggleFollow(place);

                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        updateBookmarkIcon();
                    }

                }


            }
        }
    }

    @Override
    public void onClick(View v) {
        // The back, share, suggest-edit, call and map views are handled here; any other clicked
        // view, including adapter rows, goes to AdapterClickHandler with the current rows.
        switch (v.getId()) {
            case R.id.iv_back:
                goBack();
                break;
            case R.id.iv_share:
                sharePlace();
                break;
            case R.id.suggest_edit:
                AppUtils.sendFeedbackEmail(context, place != null ?
                        AppUtils.trimOrEmpty(place.getShareUrl()) : "");
                break;
            case R.id.call_container:
                // The contact sheet opens only when the place has contact numbers.
                if (!AppUtils.isEmptyObject(place.getContact())) {
                    showContactSheet();
                }
                break;
            case R.id.map_container:
                AppUtils.openInMaps(context, place.getLocation(), place.getName());
                break;
            default:
                new AdapterClickHandler(getInteractor(), adapterParams, "NearBy Places").onClick(v);
                break;
        }
    }

    @Override
    public void onDestroyView() {

        // The child fragment tagged mapView has its view torn down before this fragment's own view
        // goes.
        android.support.v4.app.Fragment mapView = getChildFragmentManager().findFragmentByTag("mapView");
        if (mapView != null) {
            mapView.onDestroyView();
        }
        ShareHelper.withActivity(activity).hideProgress();
        super.onDestroyView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on so PermissionHelper can settle the request started in
        // callPhoneNumber.
        PermissionHelper.handleResult(getActivity(), requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Stores the id, gaLabel and nearby list that init reads back, plus whatever the presenter
     * saves.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("PLACE_ID", placeId);
        ((PlacePresenter) presenter).onSaveInstanceState(outState);
        outState.putString("gaLabel", gaLabel);
        outState.putParcelableArrayList("key_nearby_places", nearbyPlaces);
    }

}
