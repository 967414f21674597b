/*
 * Binds the user profile layout, a ScrollView root with twenty id-bearing views, to typed final
 * fields. These include the user's name and image, dividers, and rows for bookmarks, contact,
 * feedback and settings with their titles and subtitles. mapBindings() places each view in the
 * slot that sViewsWithIds names, and the constructor casts every slot before calling
 * invalidateAll(). There is no bound expression. The only state is dirtyFlags, which
 * invalidateAll() sets, executeBindings() clears and hasPendingBindings() tests, each under the
 * instance lock.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.phdmobi.timescity.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserProfileBinding extends BaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Twenty ids take slots 1 to 20 and slot 0 is the root, so the count passed to mapBindings()
     * is 21. A new id needs slot 21 and a count of 22.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_user_name_container, 1);
        sViewsWithIds.put(R.id.tv_user_name, 2);
        sViewsWithIds.put(R.id.tv_your_profile, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.divider1, 5);
        sViewsWithIds.put(R.id.iv_user_image, 6);
        sViewsWithIds.put(R.id.tv_user_image, 7);
        sViewsWithIds.put(R.id.separator_container, 8);
        sViewsWithIds.put(R.id.separator, 9);
        sViewsWithIds.put(R.id.select_bookmarks_view, 10);
        sViewsWithIds.put(R.id.tv_select_bookmarks, 11);
        sViewsWithIds.put(R.id.tv_select_bookmarks_subtitle, 12);
        sViewsWithIds.put(R.id.contact_us_view, 13);
        sViewsWithIds.put(R.id.tv_contact_us, 14);
        sViewsWithIds.put(R.id.select_feedback_view, 15);
        sViewsWithIds.put(R.id.tv_select_feedback, 16);
        sViewsWithIds.put(R.id.tv_select_feedback_subtitle, 17);
        sViewsWithIds.put(R.id.select_settings_view, 18);
        sViewsWithIds.put(R.id.tv_select_settings, 19);
        sViewsWithIds.put(R.id.tv_select_settings_subtitle, 20);
    }
    public final RelativeLayout contactUsView;
    public final View divider;
    public final View divider1;
    /**
     * Comes from a third-party circular image view library. The view with id iv_user_image must be
     * of that type, or the cast throws.
     */
    public final CircleImageView userImage;
    /**
     * Private, unlike the other fields, so the root ScrollView is reachable through this field
     * only from inside this class.
     */
    private final ScrollView scrollView;
    public final RelativeLayout selectBookmarksView;
    public final RelativeLayout selectFeedbackView;
    public final RelativeLayout selectSettingsView;
    public final View separator;
    public final LinearLayout separatorContainer;
    public final TextView contactUsText;
    public final TextView selectBookmarksText;
    public final TextView selectBookmarksSubtitle;
    public final TextView selectFeedbackText;
    public final TextView selectFeedbackSubtitle;
    public final TextView selectSettingsText;
    public final TextView selectSettingsSubtitle;
    public final TextView userImageLabel;
    public final TextView userNameText;
    public final LinearLayout userNameContainer;
    public final TextView yourProfileText;
    // runtime
    private long dirtyFlags = -1;

    public UserProfileBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.contactUsView = (RelativeLayout) bindings[13];
        this.divider = (View) bindings[4];
        this.divider1 = (View) bindings[5];
        this.userImage = (CircleImageView) bindings[6];
        // Slot 0 is the root view passed to the constructor, so the layout's top element must be a
        // ScrollView. Its layout tag is cleared after mapping.
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.selectBookmarksView = (RelativeLayout) bindings[10];
        this.selectFeedbackView = (RelativeLayout) bindings[15];
        this.selectSettingsView = (RelativeLayout) bindings[18];
        this.separator = (View) bindings[9];
        this.separatorContainer = (LinearLayout) bindings[8];
        this.contactUsText = (TextView) bindings[14];
        this.selectBookmarksText = (TextView) bindings[11];
        this.selectBookmarksSubtitle = (TextView) bindings[12];
        this.selectFeedbackText = (TextView) bindings[16];
        this.selectFeedbackSubtitle = (TextView) bindings[17];
        this.selectSettingsText = (TextView) bindings[19];
        this.selectSettingsSubtitle = (TextView) bindings[20];
        this.userImageLabel = (TextView) bindings[7];
        this.userNameText = (TextView) bindings[2];
        // The container in slot 1 and the name text in slot 2 are separate views, identified by
        // the ids tv_user_name_container and tv_user_name.
        this.userNameContainer = (LinearLayout) bindings[1];
        this.yourProfileText = (TextView) bindings[3];
        setRootTag(root);
        // runtime
        invalidateAll();
    }

    public static UserProfileBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/fragment_user_profile_0" is accepted. Since equals() runs on
        // the literal, a missing tag ends in the RuntimeException with "null" in its message, not
        // in a NullPointerException.
        if ("layout/fragment_user_profile_0".equals(view.getTag())) {
            return new UserProfileBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    // executes pending bindings: clears the dirty flags
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing in one locked block keeps a concurrent invalidateAll() from being lost between
        // the read and the reset.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    // marks all bindings dirty and requests a rebind
    @Override
    public void invalidateAll() {
        // Sets the flags under the lock but requests the rebind only after releasing it.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // reports whether bindings are pending
    @Override
    public boolean hasPendingBindings() {
        // Stays true from the end of the constructor until executeBindings() first runs, and again
        // after each later invalidateAll().
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
