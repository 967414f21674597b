/*
 * Groups two callback contracts: one supplies view-holder creation and binding for a RecyclerView
 * adapter, the other receives view details and per-view callbacks.
 */
package com.jaltenix.android.interfaces;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class AdapterInterfaces {



    public interface RecyclerAdapterInterfaces {
         RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);
         void onBindViewHolder(RecyclerView.ViewHolder holder, int viewType, Object item, int position);
    }




    public interface OnViewCalledListener {
        void setViewDetails(ArrayList<?> d1, String d2, String d3);
        void onViewCalled(View view, int viewType, Object item);
    }
}
