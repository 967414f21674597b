/*
 * Pages through a list of media images in a ViewPager, and either constructor prepends the parent
 * item's cover image as page 0. instantiateItem inflates one page per position and loads the image
 * from a fixed host plus the item's stored URL. It returns the page view itself, which
 * isViewFromObject matches by identity and destroyItem removes from the container.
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

public class ShoppingViewPagerAdapter extends PagerAdapter {

    private ShoppingType shoppingType;
    private NewEventType newEventType;
    private Context context;
    private LayoutInflater layoutInflater;
    private List<ShoppingMediaType> arrayList;

    /**
     * Inserts into the list it is given, so the caller's list must be mutable and grows by one.
     * shoppingType must have an app cover, or the getUrl call throws.
     */
    public ShoppingViewPagerAdapter(Context context, List<ShoppingMediaType> arrayList, ShoppingType shoppingType) {
        this.context = context;
        this.shoppingType = shoppingType;
        this.arrayList = arrayList;
        // The cover image is shown as the first page
        ShoppingMediaType shoppingMediaType = new ShoppingMediaType();
        shoppingMediaType.setUrl(shoppingType.getAppCoverShopping().getUrl());
        this.arrayList.add(0, shoppingMediaType);
    }
    /**
     * Works like the shopping constructor, but the first page comes from the event's web cover;
     * the caller's list must again be mutable, and it gains one entry.
     */
    public ShoppingViewPagerAdapter(Context context, List<ShoppingMediaType> arrayList, NewEventType newEventType) {
        this.context = context;
        this.newEventType = newEventType;
        this.arrayList = arrayList;
        // The cover image is shown as the first page
        ShoppingMediaType shoppingMediaType = new ShoppingMediaType();
        shoppingMediaType.setUrl(newEventType.getWebCovorNewEvent().getUrl());
        this.arrayList.add(0, shoppingMediaType);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // The count includes the inserted cover, so a list that held three media items reports
        // four pages.
        return arrayList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        layoutInflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.media_type_item_layout, null);
        ImageView slideImage = (ImageView) view.findViewById(R.id.imageView);
        // The stored URL is appended as-is to the fixed host prefix, so each item's value is used
        // as a path under that host.
        final String urlCover = "https://media.example" + arrayList.get(position).getUrl();
        ImageRequest
                .builder(context)
                .placeholder(R.drawable.placeholder_cover)
                .url(urlCover)
                .viewRef(slideImage)
                .build();
        // The page view itself is returned as the key object, which is why isViewFromObject can
        // compare with ==.
        container.addView(view, 0);
        return view;
    }
}
