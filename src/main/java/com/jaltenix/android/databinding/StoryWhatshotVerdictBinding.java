/*
 * Binds a story verdict block: a linear layout root and a verdict text view found by id, exposed
 * for callers to set text on. Two slots are mapped; one dirty bit is set by invalidateAll and
 * cleared by executeBindings.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;

public class StoryWhatshotVerdictBinding extends BaseBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    
    private long dirtyFlags = -1;
    /**
     * Private, so callers work through verdictText or the binding's root view.
     */
    private final LinearLayout rootLayout;
    public final TextView verdictText;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The verdict text id maps to slot 1, read by the constructor as verdictText.
        sViewsWithIds.put(R.id.tv_story_verdict, 1);
    }
    
    public StoryWhatshotVerdictBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout marker from the root; setRootTag then attaches this binding to it.
        this.rootLayout.setTag(null);
        this.verdictText = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // The 0x1 stays set until the pass requested below runs.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock keeps a concurrent invalidateAll from being erased.
            this.dirtyFlags = 0;
        }
    }
    public static StoryWhatshotVerdictBinding bind(View view, DataBindingComponent bindingComponent) {
        
        // A mismatched or missing tag throws; a missing tag shows as "null" in the message.
        if (!"layout/layout_story_whatshot_verdict_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StoryWhatshotVerdictBinding(bindingComponent, view);
    }
}
