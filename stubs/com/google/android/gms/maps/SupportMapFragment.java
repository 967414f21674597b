package com.google.android.gms.maps;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Google Maps SDK's SupportMapFragment (play-services-maps for the support
 * library; the served 17.0.0 is built on androidx). It draws no map: its view is a grey box that
 * lists the markers as text. Callbacks handed to {@link #getMapAsync} are told on the main thread
 * once that view exists.
 */
public class SupportMapFragment extends Fragment {

    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private GoogleMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        frame.setBackgroundColor(Color.LTGRAY);
        TextView markers = new TextView(inflater.getContext());
        markers.setTextColor(Color.BLACK);
        markers.setGravity(Gravity.CENTER);
        frame.addView(markers, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        map = new GoogleMap(markers);
        frame.post(new Runnable() {
            @Override
            public void run() {
                notifyReady();
            }
        });
        return frame;
    }

    @Override
    public void onDestroyView() {
        map = null;
        super.onDestroyView();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        pending.add(callback);
        if (map != null) {
            getView().post(new Runnable() {
                @Override
                public void run() {
                    notifyReady();
                }
            });
        }
    }

    private void notifyReady() {
        while (map != null && !pending.isEmpty()) {
            pending.remove(0).onMapReady(map);
        }
    }
}
