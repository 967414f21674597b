/*
 * Turns a RecyclerView view-type number into a fresh view holder. createViewHolder switches on the
 * number, and each case asks the holder class's own static helper for the item view under parent,
 * then wraps it in that holder. The helpers are inflate, createBinding, create, createViewHolder,
 * inflate2, inflate3, or inflate on a nested FACTORY, factory, Companion, companion or COMPANION
 * object. Its parameters match RecyclerAdapterInterfaces.onCreateViewHolder, so an adapter can
 * delegate there. No state is kept, so one factory can serve any number of lists.
 */
package com.jaltenix.android.managers;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.jaltenix.android.ui.cards.MoreEpisodesViewHolder;
import com.jaltenix.android.ui.cards.BigCardViewHolder;
import com.jaltenix.android.ui.cards.BigStoryActivityHolder;
import com.jaltenix.android.ui.cards.BigStoryHotelHolder;
import com.jaltenix.android.ui.cards.BigStoryNearbyRestaurantHolder;
import com.jaltenix.android.ui.cards.BigStoryRestaurantHolder;
import com.jaltenix.android.ui.cards.BigStoryViewHolder;
import com.jaltenix.android.ui.cards.CollectionItemViewHolder;
import com.jaltenix.android.ui.cards.CollectionViewHolder;
import com.jaltenix.android.ui.cards.DetailBottomViewHolder;
import com.jaltenix.android.ui.cards.PlaceDetailHeaderViewHolder;
import com.jaltenix.android.ui.cards.NewTagsActivitiesNFitnessViewHolder;
import com.jaltenix.android.ui.cards.EmptyViewHolder2;
import com.jaltenix.android.ui.cards.EntityCardViewHolder;
import com.jaltenix.android.ui.cards.EventBigCardViewHolder;
import com.jaltenix.android.ui.cards.EventCardViewHolder;
import com.jaltenix.android.ui.cards.EventCollectionViewHolder;
import com.jaltenix.android.ui.cards.FacilityViewHolder;
import com.jaltenix.android.ui.cards.GridHolder;
import com.jaltenix.android.ui.cards.PlaceAboutViewHolder;
import com.jaltenix.android.ui.cards.HorizontalListViewHolder;
import com.jaltenix.android.ui.cards.NewTagsHotelsNGetawaysViewHolder;
import com.jaltenix.android.ui.cards.HubsViewHolder;
import com.jaltenix.android.ui.cards.NewTagsRestaurantViewHolder;
import com.jaltenix.android.ui.cards.InterestViewHolder;
import com.jaltenix.android.ui.cards.InviteFriendsViewHolder;
import com.jaltenix.android.ui.cards.LatestVideoViewHolder;
import com.jaltenix.android.ui.cards.PlaceItemDetailViewHolder;
import com.jaltenix.android.ui.cards.LoadMoreFooterViewHolder;
import com.jaltenix.android.ui.cards.MallCardHolder;
import com.jaltenix.android.ui.cards.MallMapCardHolder;
import com.jaltenix.android.ui.cards.MoreMallsViewHolder;
import com.jaltenix.android.ui.cards.MoreViewHolder;
import com.jaltenix.android.ui.cards.NearbyShoppingStoryHolder;
import com.jaltenix.android.ui.cards.NewTagsThingsToDoViewHolder;
import com.jaltenix.android.ui.cards.PlaceDetailMenuHolder;
import com.jaltenix.android.ui.cards.PlaceGridHolder;
import com.jaltenix.android.ui.cards.PlacesCardHolder;
import com.jaltenix.android.ui.cards.RestaurantCardHolder;
import com.jaltenix.android.ui.cards.RestaurantHolder;
import com.jaltenix.android.ui.cards.RestaurantStoryHolder;
import com.jaltenix.android.ui.cards.RestaurantViewHolder;
import com.jaltenix.android.ui.cards.ShoppingCardHolder;
import com.jaltenix.android.ui.cards.ShoppingHolder;
import com.jaltenix.android.ui.cards.ShoppingViewHolder;
import com.jaltenix.android.ui.cards.SmallCardViewHolder;
import com.jaltenix.android.ui.cards.SpotlightViewHolder;
import com.jaltenix.android.ui.cards.StoriesCardHolder;
import com.jaltenix.android.ui.cards.SubCategoryViewHolder;
import com.jaltenix.android.ui.cards.NewTagsShoppingViewHolder;
import com.jaltenix.android.ui.cards.TitleViewHolder;
import com.jaltenix.android.ui.cards.TrendingCardViewHolder;
import com.jaltenix.android.ui.cards.UpcomingEventsViewHolder;
import com.jaltenix.android.ui.cards.VideoListViewHolder;
import com.jaltenix.android.ui.cards.VideoSliderViewHolder;
import com.jaltenix.android.ui.cards.VotingDataViewHolder;
import com.jaltenix.android.ui.cards.VotingResultViewHolder;
import com.jaltenix.android.ui.cards.WebSeriesViewHolder;

public class ViewHolderFactory {

    /**
     * The context argument is accepted but neither stored nor used.
     */
    public ViewHolderFactory(Context context) {
        
    }

    /**
     * Returns a new, unbound holder on every call; binding data into it is left to the caller.
     * Unknown numbers never fail and fall to the default case.
     */
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        // Each number must equal the view type the adapter reports for the item. Renumbering a
        // case on one side only makes items come back with the wrong holder or the empty default.
        switch (viewType) {
            case 0:
                // Most cases, this one included, call a plain static inflate(parent) on the holder
                // class itself.
                return new BigCardViewHolder(BigCardViewHolder.inflate(parent));
            case 1:
                return  new LoadMoreFooterViewHolder(LoadMoreFooterViewHolder.inflate(parent));
            case 2:
                return  new SmallCardViewHolder(SmallCardViewHolder.FACTORY.inflate(parent));
            // Numbers 3 and 4 have no case, so they produce the default EmptyViewHolder2, the same
            // as any unlisted value.
            case 5:
                return new InterestViewHolder(InterestViewHolder.FACTORY.inflate(parent));
            case 6:
                return new EntityCardViewHolder(EntityCardViewHolder.FACTORY.inflate(parent));
            case 7:
                // HorizontalListViewHolder and VideoListViewHolder (48) reach their inflate
                // through a nested Companion object.
                return  new HorizontalListViewHolder(HorizontalListViewHolder.Companion.inflate(parent));
            case 8:
                return  new HubsViewHolder(HubsViewHolder.FACTORY.inflate(parent));
            case 9:
                return new CollectionItemViewHolder(CollectionItemViewHolder.inflate(parent));
            case 10:
                // This holder and those for 13, 14, 15, 29, 35, 40, 42, 45 and 51 are built from
                // createBinding(parent) instead of an inflate call.
                return new CollectionViewHolder(CollectionViewHolder.createBinding(parent));
            case 11:
                return  new InviteFriendsViewHolder(InviteFriendsViewHolder.inflate(parent));
            case 12:
                // DetailBottomViewHolder, TitleViewHolder, SpotlightViewHolder,
                // SubCategoryViewHolder and VideoSliderViewHolder reach inflate through a
                // lower-case factory field.
                return new DetailBottomViewHolder(DetailBottomViewHolder.factory.inflate(parent));
            case 13:
                return  new PlaceDetailHeaderViewHolder(PlaceDetailHeaderViewHolder.createBinding(parent));
            case 14:
                return  new PlaceAboutViewHolder(PlaceAboutViewHolder.createBinding(parent));
            case 15:
                return  new PlaceItemDetailViewHolder(PlaceItemDetailViewHolder.createBinding(parent));
            case 16:
                // PlaceDetailMenuHolder uses a lower-case companion field, while MoreViewHolder
                // (17) and UpcomingEventsViewHolder (26) use COMPANION.
                return  new PlaceDetailMenuHolder(PlaceDetailMenuHolder.companion.inflate(parent));
            case 17:
                return new MoreViewHolder(MoreViewHolder.COMPANION.inflate(parent));
            case 18:
                return new TitleViewHolder(TitleViewHolder.factory.inflate(parent));
            case 19:
                return  new EventCardViewHolder(EventCardViewHolder.inflate(parent));
            case 20:
                // Upper-case FACTORY fields serve numbers 2, 5, 6, 8, 20, 28, 30 and 38.
                return  new GridHolder(GridHolder.FACTORY.inflate(parent));
            case 21:
                return  new SpotlightViewHolder(SpotlightViewHolder.factory.inflate(parent));
            case 22:
                return new TrendingCardViewHolder(TrendingCardViewHolder.inflate(parent));
            case 23:
                return  new EventBigCardViewHolder(EventBigCardViewHolder.inflate(parent));
            case 24:
                return  new EventCollectionViewHolder(EventCollectionViewHolder.inflate(parent));
            case 25:
                // RestaurantStoryHolder and NearbyShoppingStoryHolder (32) take their view from
                // createViewHolder(parent).
                return new RestaurantStoryHolder(RestaurantStoryHolder.createViewHolder(parent));
            case 26:
                return  new UpcomingEventsViewHolder(UpcomingEventsViewHolder.COMPANION.inflate(parent));
            case 27:
                return new ShoppingViewHolder(ShoppingViewHolder.inflate(parent));
            case 28:
                return  new PlaceGridHolder(PlaceGridHolder.FACTORY.inflate(parent));
            case 29:
                return  new NewTagsShoppingViewHolder(NewTagsShoppingViewHolder.createBinding(parent));
            case 30:
                return  new ShoppingHolder(ShoppingHolder.FACTORY.inflate(parent));
            case 31:
                return new SubCategoryViewHolder(SubCategoryViewHolder.factory.inflate(parent));
            case 32:
                return new NearbyShoppingStoryHolder(NearbyShoppingStoryHolder.createViewHolder(parent));
            case 33:
                return  new FacilityViewHolder(FacilityViewHolder.inflate(parent));
            case 34:
                return new BigStoryRestaurantHolder(BigStoryRestaurantHolder.inflate(parent));
            case 35:
                return  new NewTagsRestaurantViewHolder(NewTagsRestaurantViewHolder.createBinding(parent));
            case 36:
                return  new RestaurantViewHolder(RestaurantViewHolder.inflate(parent));
            case 37:
                return new BigStoryNearbyRestaurantHolder(BigStoryNearbyRestaurantHolder.inflate(parent));
            case 38:
                return new RestaurantHolder(RestaurantHolder.FACTORY.inflate(parent));
            case 39:
                return new BigStoryHotelHolder(BigStoryHotelHolder.inflate(parent));
            case 40:
                return  new NewTagsHotelsNGetawaysViewHolder(NewTagsHotelsNGetawaysViewHolder.createBinding(parent));
            case 41:
                return new BigStoryViewHolder(BigStoryViewHolder.inflate(parent));
            case 42:
                return  new NewTagsThingsToDoViewHolder(NewTagsThingsToDoViewHolder.createBinding(parent));
            case 43:
                // RestaurantCardHolder and ShoppingCardHolder (44) use a static create(parent).
                return new RestaurantCardHolder(RestaurantCardHolder.create(parent));
            case 44:
                return new ShoppingCardHolder(ShoppingCardHolder.create(parent));
            case 45:
                return  new NewTagsActivitiesNFitnessViewHolder(NewTagsActivitiesNFitnessViewHolder.createBinding(parent));
            case 46:
                return  new BigStoryActivityHolder(BigStoryActivityHolder.inflate(parent));
            case 47:
                return new VideoSliderViewHolder(VideoSliderViewHolder.factory.inflate(parent));
            case 48:
                return  new VideoListViewHolder(VideoListViewHolder.Companion.inflate(parent));
            case 49:
                return  new LatestVideoViewHolder(LatestVideoViewHolder.inflate(parent));
            case 50:
                return  new WebSeriesViewHolder(WebSeriesViewHolder.inflate(parent));
            case 51:
                return  new MoreEpisodesViewHolder(MoreEpisodesViewHolder.createBinding(parent));
            case 52:
                // The two voting holders call inflate2 and inflate3 rather than inflate.
                return new VotingDataViewHolder(VotingDataViewHolder.inflate2(parent));
            case 53:
                return  new VotingResultViewHolder(VotingResultViewHolder.inflate3(parent));
            case 54:
                // Numbers 54 to 58 are the highest in use; 59 and above reach the default.
                return  new MallCardHolder(MallCardHolder.inflate(parent));
            case 55:
                return  new MoreMallsViewHolder(MoreMallsViewHolder.inflate(parent));
            case 56:
                return new StoriesCardHolder(StoriesCardHolder.inflate(parent));
            case 57:
                return new MallMapCardHolder(MallMapCardHolder.inflate(parent));
            case 58:
                return  new PlacesCardHolder(PlacesCardHolder.inflate(parent));
            // Any number without a case, negative ones included, gets an EmptyViewHolder2. A view
            // type added elsewhere but not here therefore shows as that empty holder rather than
            // raising an error.
            default:
                return new EmptyViewHolder2(EmptyViewHolder2.inflate(parent));
        }
    }
}
