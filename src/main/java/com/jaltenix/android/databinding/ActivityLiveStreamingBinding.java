/*
 * Binds the live-streaming layout: a root with a preview surface, four buttons and a URL field.
 * The inherited mapBindings places each id'd view in a 7-slot array and the constructor casts the
 * slots into public fields. With nothing bound and no includes, the flag overrides only track
 * whether a rebind was requested.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.phdmobi.timescity.R;

public class ActivityLiveStreamingBinding extends BaseBinding {

    /**
     * Null because the layout includes no other layouts, so no slot holds a nested binding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = 
        null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.preview, 1);
        sViewsWithIds.put(R.id.publish, 2);
        sViewsWithIds.put(R.id.swCam, 3);
        sViewsWithIds.put(R.id.record, 4);
        sViewsWithIds.put(R.id.swEnc, 5);
        sViewsWithIds.put(R.id.url, 6);
    }
    private long mDirtyFlags = -1L;
    // views
    public final SurfaceView preview;
    public final Button publishButton;
    public final Button recordButton;
    public final RelativeLayout rootLayout;
    public final Button swCamButton;
    public final Button swEncButton;
    public final EditText urlEditText;

    /**
     * Slot 0 is the root RelativeLayout and slots 1 to 6 follow the id table, 7 slots in all.
     */
    public ActivityLiveStreamingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.preview = (SurfaceView) bindings[1];
        this.publishButton = (Button) bindings[2];
        this.recordButton = (Button) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.swCamButton = (Button) bindings[3];
        this.swEncButton = (Button) bindings[5];
        this.urlEditText = (EditText) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Throws unless the view still carries this layout's tag. The constructor clears that tag, so
     * a view can be bound this way only once.
     */
    public static ActivityLiveStreamingBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_live_streaming_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLiveStreamingBinding(bindingComponent, view);
    }


}
