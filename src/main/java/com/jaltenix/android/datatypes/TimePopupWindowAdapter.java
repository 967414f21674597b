/*
 * Adapts a list of shopping timings to rows of the timings popup list. getView reuses a recycled
 * row when one is given, and a ViewHolder kept in the row's tag avoids repeated findViewById
 * calls. The list is kept as given, and getCount reads it on each call.
 */
package com.jaltenix.android.datatypes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.phdmobi.timescity.R;

import java.util.List;

/**
 * Lists opening-time ranges for the shopping timings popup; each row shows a start and an end.
 */
public class TimePopupWindowAdapter extends BaseAdapter {

    private List<TimingsShopping> items;

    public TimePopupWindowAdapter(List<TimingsShopping> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public TimingsShopping getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when there is none to recycle; otherwise the holder stored in
        // its tag is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.time_list_popup, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvPopupStartTime.setText(getItem(position).getStartTime());
        // The dash goes on the end time, so start "10:00" and end "22:00" display as "10:00" and
        // "-22:00".
        holder.tvPopupEndTime.setText("-" + getItem(position).getEndTime());
        return convertView;
    }

    static class ViewHolder {

        TextView tvPopupStartTime;
        TextView tvPopupEndTime;

        ViewHolder(View view) {
            tvPopupStartTime = (TextView) view.findViewById(R.id.tv_popup_start_time);
            tvPopupEndTime = (TextView) view.findViewById(R.id.tv_popup_end_time);
        }
    }
}
