/*
 * Pages through story cover images in a ViewPager, with the story's app cover inserted as the
 * first page. Each page is inflated when it is requested. Its image is loaded from a fixed host
 * joined with the cover's url, and the page view itself serves as the page key.
 */
package com.jaltenix.android.ui.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.datatypes.StoryType;
import com.jaltenix.android.datatypes.WhatsHotEntity;
import com.jaltenix.android.utils.image.ImageRequest;

import java.util.ArrayList;

public class StoryCoverPagerAdapter extends PagerAdapter {
	private Context context;
	private StoryType story;
	private ArrayList<WhatsHotEntity> covers;
	private LayoutInflater inflater;

	public StoryCoverPagerAdapter(Context context,
			ArrayList<WhatsHotEntity> covers, StoryType story) {
		this.context = context;
		this.story = story;
		this.covers = covers;

		// Inserting at index 0 changes the caller's list and shifts the rest, so 3 covers become 4
		// pages with the app cover first. story and its app cover must be non-null.
		StoryType firstCover = new StoryType();
		firstCover.setUrl(story.getAppCover().getUrlMedia());
		this.covers.add(0, firstCover);

	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public int getCount() {
		return covers.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View itemView = inflater.inflate(R.layout.media_type_item_layout, null);
		ImageView imgDisplay = (ImageView) itemView
				.findViewById(R.id.imageView);
		// Each entry's url is appended as-is to the host, including the one taken from the app
		// cover.
		String url = "https://images.example"
				+ covers.get(position).getUrl();

		ImageRequest.builder(context).placeholder(R.drawable.placeholder_cover).url(url)
				.fit().into(imgDisplay).display();

		((ViewPager) container).addView(itemView, 0);
		return itemView;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Pages are keyed by their own view: instantiateItem returns it and destroyItem removes
		// it.
		return view == object;
	}

}
