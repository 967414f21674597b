/*
 * Feeds a ViewPager with one page per video. instantiateItem inflates a page, fills in the cover
 * image, series name, title and last-update time, and makes the page open the video's detail
 * screen. instantiateItem returns the page view itself as the key, so isViewFromObject matches by
 * identity and destroyItem removes that same view. The page count follows the list size, and a
 * null list gives zero pages.
 */
package com.jaltenix.android.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.datatypes.WhatshotVideosEntity;
import com.jaltenix.android.ui.activities.VideoDetailActivity;
import com.jaltenix.android.utils.ViewUtils;
import com.jaltenix.android.utils.image.ImageRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class VideoSliderAdapter extends PagerAdapter {
 
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<WhatshotVideosEntity> videos;

    public VideoSliderAdapter(Context context, ArrayList<WhatshotVideosEntity> videos) {
        this.context = context;
        this.videos = videos;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    	((ViewPager) container).removeView((View) object);
    }

	@Override
	public int getCount() {
		return videos == null ? 0 : videos.size();
	}

	@Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // The inflater is fetched again for each page. The page is inflated without a parent and
        // attached to the container at the end of the method.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.video_slider_items, null);
        ImageView imageView = (ImageView) itemView.findViewById(R.id.iv_webseries_view_pager);
        TextView webserirsName = (TextView) itemView.findViewById(R.id.tv_web_series_name);
        TextView webserirsTitle = (TextView) itemView.findViewById(R.id.tv_spot_light_title);
        TextView webserirsdate = (TextView) itemView.findViewById(R.id.tv_video_publish_date);
        LinearLayout homeWebSeriesContainer = (LinearLayout) itemView.findViewById(R.id.ll_latest_video_root);
        ImageRequest.builder(context)
	        .into(imageView)
	        .load(videos.get(position).getAppCover())
	        .placeholder(R.drawable.placeholder_cover)
	        .scaleType(ImageView.ScaleType.FIT_XY)
	        .show();
        webserirsName.setText(videos.get(position).getWebseriesName());
        webserirsTitle.setText(videos.get(position).getVideoTitle());

        ViewUtils.setVisibility(View.VISIBLE, webserirsdate);
        // updatedOn is in seconds, and multiplying by 1000 gives the milliseconds Date expects, so
        // 90 becomes 90000. The formatter uses the default locale and time zone.
        long dateMills = videos.get(position).getUpdatedOn();
        Date date = new Date(dateMills * 1000L);
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy  |  HH:mm");
        webserirsdate.setText("Updated On " + dateFormat.format(date));
        // A tap starts VideoDetailActivity, passing the video's type and id as string extras under
        // "type" and "id".
        homeWebSeriesContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,VideoDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type",videos.get(position).getType());
                bundle.putString("id",videos.get(position).getId());
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        ((ViewPager) container).addView(itemView, 0);
        return itemView;
    }
}
