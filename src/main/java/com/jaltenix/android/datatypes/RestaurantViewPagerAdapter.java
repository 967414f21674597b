/*
 * Feeds a ViewPager one image page per media entry, with the restaurant's app cover forced in as
 * page zero. The constructor prepends the cover entry to the given list and getCount reports that
 * list's size. instantiateItem inflates a layout for a position and has ImageRequest load that
 * entry's URL, behind a fixed host prefix, into its ImageView.
 */
package com.jaltenix.android.datatypes;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.utils.image.ImageRequest;

import java.util.List;

public class RestaurantViewPagerAdapter extends PagerAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<RestaurantMediaType> arrayList;
    private WhatshotNewEntities restaurant;

    public RestaurantViewPagerAdapter(Context context, List<RestaurantMediaType> arrayList, WhatshotNewEntities restaurant) {
        this.context = context;
        this.restaurant = restaurant;
        this.arrayList = arrayList;
        // the cover image is shown as the first page
        RestaurantMediaType restaurantMediaType = new RestaurantMediaType();
        // The stored cover value is the cover URL without its first 22 characters; instantiateItem
        // later prepends its fixed prefix to it as to every other entry. A URL shorter than 22
        // characters throws StringIndexOutOfBoundsException.
        restaurantMediaType.setUrl(restaurant.getAppCover().getUrl().substring(22));
        // Inserting at index 0 changes the caller's own list, so the caller sees one more element
        // and each original entry moves up one position; building two adapters on the same list
        // adds two cover pages.
        this.arrayList.add(0, restaurantMediaType);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // The inflater is fetched again for each page and kept in the field only until the next
        // call.
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.media_type_item_layout, null);

        ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
        ImageRequest.builder(context)
                .placeholder(R.drawable.placeholder_cover)
                .url("https://images.example" + arrayList.get(position).getUrl())
                .viewRef(imageView)
                .build();
        // The same view is attached to the container and returned as the page key, which lets
        // isViewFromObject match the two by identity.
        container.addView(view, 0);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
