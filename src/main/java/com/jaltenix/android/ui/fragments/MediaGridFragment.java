/*
 * Shows the media list passed in as a three-column staggered grid, and opens a full-screen viewer
 * at the tapped item. newInstance packs the list, id and type into the arguments, init reads them
 * back, and onSaveInstanceState writes the same keys. There is no presenter, and the progress,
 * error and click hooks do nothing. Analytics records the screen when it becomes visible.
 */
package com.jaltenix.android.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.phdmobi.timescity.R;
import com.jaltenix.android.base.BaseFragment;
import com.jaltenix.android.base.BasePresenter2;
import com.jaltenix.android.databinding.MediaGridFragmentLayoutBinding;
import com.jaltenix.android.datatypes.MediaType;
import com.jaltenix.android.error.ApiException;
import com.jaltenix.android.services.WhatsHotGA;
import com.jaltenix.android.ui.activities.MediaFullScreenActivity;
import com.jaltenix.android.ui.adapters.MediaGridAdapter;
import com.jaltenix.android.ui.widgets.decorators.ItemDecorationAlbumColumns;

import java.util.ArrayList;

public class MediaGridFragment extends BaseFragment<BasePresenter2, MediaGridFragmentLayoutBinding> {

    ArrayList<MediaType> mediaList;

    String mediaId, mediaType;
    Activity hostActivity;

    public static MediaGridFragment newInstance(ArrayList<MediaType> mediaList, String id, String type) {
        final Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("medias", mediaList);
        bundle.putString("ID", id);
        bundle.putString("TYPE", type);
        MediaGridFragment mediaGridFragment = new MediaGridFragment();
        mediaGridFragment.setArguments(bundle);

        return mediaGridFragment;

    }

    @Override
    protected void init(Bundle arguments) {
        // There is no null check, so arguments must be present, as newInstance sets them.
        mediaList = arguments.getParcelableArrayList("medias");
        mediaId = arguments.getString("ID");
        mediaType = arguments.getString("TYPE");
    }

    @Override
    public void showError(ApiException e) {

    }

    @Override
    protected BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.media_grid_fragment_layout;
    }

    @Override
    public void initViews() {
        // Kept so the back and item click listeners have an activity to act on.
        hostActivity=getActivity();
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hostActivity.onBackPressed();
            }
        });
        MediaGridAdapter mediaGridAdapter=new MediaGridAdapter(mediaList, new MediaGridAdapter.MediaItemClickListener() {
            @Override
            public void onItemClick(MediaGridAdapter.MediaGridViewHolder holder, View view) {
                // The holder's adapter position at click time indexes mediaList, so the viewer
                // opens on the item shown in the tapped cell.
                startActivity(MediaFullScreenActivity.createIntent(hostActivity,mediaList,holder.getAdapterPosition()));
            }
        });
        // The span count 3 must match the column count given to the decoration below.
        binding.photosRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL));
        binding.photosRecyclerView.addItemDecoration(new ItemDecorationAlbumColumns(getResources().getDimensionPixelSize(R.dimen.grid_item_margin), 3));
        binding.photosRecyclerView.setAdapter(mediaGridAdapter);
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These keys match the ones init reads.
        outState.putString("ID",mediaId);
        outState.putString("TYPE",mediaType);
        outState.putParcelableArrayList("medias",mediaList);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The screen name is set on every call, but it is reported only when the fragment becomes
        // visible.
        screenName = "Media_Gallary_Grid_Screen";
        if (isVisibleToUser)
            WhatsHotGA.setScreen(screenName);
    }
}
