/*
 * Supplies a ViewPager with one image page per RestaurantMediaType in the given list.
 * instantiateItem inflates a page layout and sets up an ImageRequest for that position's URL
 * before adding the page to the container. The page view itself is the key object, which is why
 * isViewFromObject compares by identity and destroyItem removes that view.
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

public class MallMapViewPagerAdapter extends PagerAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * The list is held by reference, so getCount follows its current size. Changes to it still
     * need notifyDataSetChanged on the pager.
     */
    private List<RestaurantMediaType> arrayList;


    public MallMapViewPagerAdapter(Context context, List<RestaurantMediaType> arrayList) {
        this.context = context;
        this.arrayList = arrayList;



    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The inflater is fetched again on each call. The field only holds the last one fetched.
        layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.media_type_item_layout, null);
        final ImageView imageView = (ImageView) view.findViewById(R.id.imageView);


                // The full URL is the fixed host prefix joined to the item's getUrl() value, with
                // placeholder_cover shown in the meantime.
                ImageRequest.builder(context)

                        .placeholder(R.drawable.placeholder_cover)
                                .url("https://media.example" + arrayList.get(position).getUrl())

                                .viewRef(imageView)
                                .build();

        // The page is inserted at child index 0. The pager places pages by their position, not by
        // child order.
        container.addView(view, 0);
        return view;
    }




    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public boolean isViewFromObject(View v, Object obj) {
        // True only for the exact view returned by instantiateItem.
        return (v == obj);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
