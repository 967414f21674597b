/*
 * Adapts a list of TimingsRestaurant entries into list rows that show each entry's start and end
 * time. getView reuses a recycled row when one is given and keeps the row's text views in a holder
 * stored as the view's tag, so each view is looked up only once.
 */
package com.jaltenix.android.datatypes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.phdmobi.timescity.R;

import java.util.List;

public class TimePopupRestaurantAdapter extends BaseAdapter {

    private List<TimingsRestaurant> items;

    public TimePopupRestaurantAdapter(List<TimingsRestaurant> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public TimingsRestaurant getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id, 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TimePopupWindowAdapter.ViewHolder holder;

        // A new row is inflated only when there is no recycled view to reuse; otherwise the holder
        // is taken from the tag set here.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.time_list_popup, null);
            holder = new TimePopupWindowAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (TimePopupWindowAdapter.ViewHolder) convertView.getTag();
        }
        holder.tvPopupStartTime.setText(getItem(position).getStartTime());
        // The end time gets a leading dash, so start "10:00" and end "22:00" display as "10:00"
        // and "-22:00".
        holder.tvPopupEndTime.setText("-" + getItem(position).getEndTime());


        return convertView;
    }

    /**
     * Looks up the start and end time text views of an inflated row once.
     */
    static class ViewHolder {

        TextView tvPopupStartTime;
        TextView tvPopupEndTime;

        ViewHolder(View view) {
            tvPopupStartTime = (TextView) view.findViewById(R.id.tv_popup_start_time);
            tvPopupEndTime = (TextView) view.findViewById(R.id.tv_popup_end_time);
        }
    }
}
