/*
 * Shows a swipeable pager of detail screens for a list of AdapterParams, opening at a given index.
 * initViews calls setupViewPager, which picks one of five FragmentStatePagerAdapter inner classes
 * from the runtime type of the first list item and attaches it to the binding's ViewPager. Each
 * inner adapter reads the shared stories list and gaLabel to build one detail fragment per page,
 * and falls back to an empty fragment when an item is null or of another type. The list, start
 * index and label move through Bundles under the keys "story_list", "position" and "gaLabel",
 * which newInstance and onSaveInstanceState write and init reads. There is no presenter logic: a
 * StubPresenter is created and the progress and error callbacks do nothing.
 */
package com.jaltenix.android.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.phdmobi.timescity.R;
import com.jaltenix.android.base.BaseFragment;
import com.jaltenix.android.base.BasePresenter2;
import com.jaltenix.android.contracts.EmptyContract;
import com.jaltenix.android.presenter.StubPresenter;
import com.jaltenix.android.databinding.StoryDetailParentBinding;
import com.jaltenix.android.datatypes.EventType;
import com.jaltenix.android.datatypes.NewEventType;
import com.jaltenix.android.datatypes.PlaceType;
import com.jaltenix.android.datatypes.ShoppingType;
import com.jaltenix.android.datatypes.StoryType;
import com.jaltenix.android.error.ApiException;
import com.jaltenix.android.ui.adapters.AdapterParams;

import java.util.ArrayList;

public class StoryDetailParentFragment extends BaseFragment implements EmptyContract.Presenter{

    /**
     * At most one of these five adapter fields is assigned, the one matching the first item's
     * type; the rest stay null.
     */
    ShoppingPagerAdapter shoppingAdapter;
    NewEventPagerAdapter newEventAdapter;
    StoryPagerAdapter storyAdapter;
    EventDetailPagerAdapter eventAdapter;
    PlacePagerAdapter placeAdapter;
    /**
     * Shared by every inner adapter: each getCount returns its size and each getItem indexes into
     * it, so it must stay non-null once an adapter is attached.
     */
    ArrayList<AdapterParams> stories;
    /**
     * Index of the page shown first, passed to setCurrentItem; nothing in this class changes it
     * after restore, so the saved value is the one that was restored.
     */
    int position;
    /**
     * If a restored bundle has no "gaLabel" entry, getString returns null and replaces this empty
     * default.
     */
    private String gaLabel = "";

    @Override
    protected BasePresenter2 createPresenter() {
        // Goes through the overridable newPresenter, so a subclass can supply a different
        // presenter without touching this method.
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_story_detail_parent;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Only a restored state is read here, using the same keys that onSaveInstanceState and
        // newInstance write.
        if(savedInstanceState != null) {
            stories = savedInstanceState.getParcelableArrayList("story_list");
            position = savedInstanceState.getInt("position");
            gaLabel = savedInstanceState.getString("gaLabel");
        }
    }

    @Override
    protected void initViews() {
        // All visible setup lives in setupViewPager, so it needs stories and position to be filled
        // in beforehand.
        setupViewPager();
    }

    /**
     * Progress and error callbacks are left empty, so this screen shows no loading or error state
     * of its own.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showError(ApiException error) {

    }

    protected StubPresenter newPresenter() {
        return new StubPresenter();
    }
    /**
     * With a null or empty list nothing happens at all: no adapter, no start page and no page
     * listener.
     */
    private void setupViewPager() {
        if(stories != null && stories.size() > 0) {

            // The type of the first item decides which pager adapter is used for the whole list
            if (stories.get(0).getItem() instanceof StoryType) {

                // The child fragment manager makes each page fragment a child of this fragment
                // rather than of the activity.
                storyAdapter = new StoryPagerAdapter (getChildFragmentManager());
                ((StoryDetailParentBinding) binding).viewPager.setAdapter(storyAdapter);

            } else if (stories.get(0).getItem() instanceof PlaceType) {

                placeAdapter = new PlacePagerAdapter(getChildFragmentManager());
                ((StoryDetailParentBinding) binding).viewPager.setAdapter(placeAdapter);

            } else if (stories.get(0).getItem() instanceof EventType) {

                eventAdapter = new EventDetailPagerAdapter(getChildFragmentManager());
                ((StoryDetailParentBinding) binding).viewPager.setAdapter(eventAdapter);

            } else if (stories.get(0).getItem() instanceof NewEventType) {

                newEventAdapter = new NewEventPagerAdapter(getChildFragmentManager());
                ((StoryDetailParentBinding) binding).viewPager.setAdapter(newEventAdapter);

            }else if (stories.get(0).getItem() instanceof ShoppingType) {

                // If the first item matches none of the five types, no adapter is set, but the
                // start page and listener are still applied below.
                shoppingAdapter = new ShoppingPagerAdapter(getChildFragmentManager());
                ((StoryDetailParentBinding) binding).viewPager.setAdapter(shoppingAdapter);

            }

            ((StoryDetailParentBinding) binding).viewPager.setCurrentItem(position);

            ((StoryDetailParentBinding) binding).viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                // All three callbacks are empty, so swiping updates no state here, the position
                // field included.
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });

        }
    }

    /**
     * Writes the same three keys into the fragment's arguments that init and onSaveInstanceState
     * use for saved state.
     */
    public static StoryDetailParentFragment newInstance(ArrayList<AdapterParams> stories, int position, String gaLabel) {
        StoryDetailParentFragment fragment = new StoryDetailParentFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("story_list", stories);
        args.putInt("position", position);
        args.putString("gaLabel", gaLabel);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * FragmentStatePagerAdapter builds page fragments on demand and can destroy off-screen ones
     * while keeping their saved state, which suits a long list.
     */
    public class StoryPagerAdapter extends FragmentStatePagerAdapter {

        StoryPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {

            // The pager calls this for each index from 0 to getCount() - 1.
            return getStoryFragment(i);
        }

        public StoryDetailFragment getStoryFragment(int position) {
            StoryDetailFragment storyDetailFragment = null;
            // For a mixed list such as [StoryType, PlaceType], this adapter is chosen, and page 1
            // fails the instanceof check and gets the empty fallback fragment.
            if(stories.get(position) != null && stories.get(position).getItem() != null && stories.get(position).getItem() instanceof StoryType ) {
                StoryType story = ((StoryType) stories.get(position).getItem());
                storyDetailFragment = StoryDetailFragment.newInstance(story.getId(), story.getType(), gaLabel, story);
            }else {
                // The fallback page gets empty id and type, a null item and the unchanged label.
                storyDetailFragment = StoryDetailFragment.newInstance("", "", gaLabel, (StoryType) null);
            }
            return storyDetailFragment;
        }

        @Override
        public int getCount() {
            // Counts every item, including ones this adapter can only show as fallback pages.
            return stories.size();
        }
    }

    public class EventDetailPagerAdapter extends FragmentStatePagerAdapter {

        EventDetailPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {

            return getEventFragment(i);
        }

        public EventDetailFragment getEventFragment(int position) {
            EventDetailFragment eventDetailFragment = null;
            if(stories.get(position) != null && stories.get(position).getItem() != null && stories.get(position).getItem() instanceof EventType) {
                EventType event = (EventType)stories.get(position).getItem();
                // Valid event pages get a suffixed label, so "Home" becomes "Home - Detail
                // Screen"; fallback pages keep the plain gaLabel.
                String detailLabel = gaLabel + " - Detail Screen";
                eventDetailFragment = EventDetailFragment.newInstance(event.getId(), event.getType(), detailLabel, event);
            }else {
                eventDetailFragment = EventDetailFragment.newInstance("", "", gaLabel, null);
            }
            return eventDetailFragment;
        }

        @Override
        public int getCount() {
            return stories.size();
        }
    }

    public class PlacePagerAdapter extends FragmentStatePagerAdapter {

        PlacePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {

            return getPlaceFragment(i);
        }

        public PlaceDetailFragment getPlaceFragment(int position) {
            PlaceDetailFragment placeDetailFragment = null;
            if(stories.get(position) != null && stories.get(position).getItem() != null && stories.get(position).getItem() instanceof PlaceType) {
                PlaceType place = ((PlaceType)stories.get(position).getItem());
                // Like the event adapter, the place adapter suffixes the label; the story,
                // new-event and shopping adapters pass gaLabel unchanged.
                String detailLabel = gaLabel + " - Detail Screen";
                placeDetailFragment = PlaceDetailFragment.newInstance(place.getId(), place.getType(), detailLabel, place);
            }else {
                placeDetailFragment = PlaceDetailFragment.newInstance("", "", gaLabel, null);
            }
            return placeDetailFragment;
        }

        @Override
        public int getCount() {
            return stories.size();

        }
    }


    public class NewEventPagerAdapter extends FragmentStatePagerAdapter {

        NewEventPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {

            return getNewEventFragment(i);
        }

        public NewEventsDetailsFragment getNewEventFragment(int position) {
            NewEventsDetailsFragment newEventDetailFragment = null;
            if(stories.get(position) != null && stories.get(position).getItem() != null && stories.get(position).getItem() instanceof NewEventType) {
                NewEventType newEvent = (NewEventType)stories.get(position).getItem();
                // New-event pages get the raw gaLabel without the detail-screen suffix.
                newEventDetailFragment = NewEventsDetailsFragment.newInstance(newEvent.getId(), newEvent.getType(), gaLabel, newEvent);
            }else {
                newEventDetailFragment = NewEventsDetailsFragment.newInstance("", "", gaLabel, null);
            }
            return newEventDetailFragment;
        }

        @Override
        public int getCount() {
            return stories.size();
        }
    }

    public class ShoppingPagerAdapter extends FragmentStatePagerAdapter {

        ShoppingPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {

            return getShoppingFragment(i);
        }

        public ShoppingDetailFragment getShoppingFragment(int position) {
            ShoppingDetailFragment shoppingDetailFragment = null;
            if(stories.get(position) != null && stories.get(position).getItem() != null && stories.get(position).getItem() instanceof ShoppingType) {
                ShoppingType shopping = (ShoppingType)stories.get(position).getItem();
                // Shopping pages also get the raw gaLabel.
                shoppingDetailFragment = ShoppingDetailFragment.newInstance(shopping.getId(), shopping.getType(), gaLabel, shopping);
            }else {
                shoppingDetailFragment = ShoppingDetailFragment.newInstance("", "", gaLabel, null);
            }
            return shoppingDetailFragment;
        }

        @Override
        public int getCount() {
            return stories.size();
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // super runs first, then the fragment's own entries are added to the same bundle.
        super.onSaveInstanceState(outState);
        // The list, position and gaLabel are written to outState.
        outState.putParcelableArrayList("story_list", stories);
        // This is the position field, not the pager's current page, since nothing here reads the
        // page back from the pager.
        outState.putInt("position", position);
        outState.putString("gaLabel", gaLabel);
    }

}
